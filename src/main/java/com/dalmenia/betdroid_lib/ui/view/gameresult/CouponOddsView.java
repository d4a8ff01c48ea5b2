/*
 * An auto-fitting text view for odds whose text switches between bold and normal weight as its
 * selected state changes.
 */
package com.dalmenia.betdroid_lib.ui.view.gameresult;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.dalmenia.betdroid_lib.ui.view.autofit.AutofitTextView;

public class CouponOddsView extends AutofitTextView {


    public CouponOddsView(Context context) {
        super(context);
    }

    public CouponOddsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CouponOddsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // The new weight is derived from the current typeface, so the family already set, such as
        // monospace, is kept.
        setTypeface(Typeface.create(getTypeface(), selected ? Typeface.BOLD : Typeface.NORMAL));
    }
}
