/*
 * A toggle button whose label is drawn bold while checked and in normal weight otherwise, with the
 * style reapplied on every setChecked call.
 */
package com.dalmenia.betdroid_lib.betslip;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.ToggleButton;

public class BslipModeCToggleButton extends ToggleButton{
    
    public BslipModeCToggleButton(Context context) {
        super(context);
    }
    
    public BslipModeCToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public BslipModeCToggleButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        // The style goes both into the typeface and into the second argument so that the drawn
        // weight follows the checked flag.
        int style = checked ? Typeface.BOLD : Typeface.NORMAL;
        setTypeface(Typeface.defaultFromStyle(style), style);
    }
}
