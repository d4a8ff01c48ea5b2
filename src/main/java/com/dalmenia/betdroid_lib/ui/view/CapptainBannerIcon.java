/*
 * Shows the brand's home icon as a font glyph. Every constructor calls init, which applies the
 * application's icon typeface and then sets the icon text from the brand configuration, replacing
 * any text given through XML attributes.
 */
package com.dalmenia.betdroid_lib.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.util.FontIconSelector;

public class CapptainBannerIcon extends TextView{
    
    public CapptainBannerIcon(final Context context) {
        super(context);
        init();
    }

    public CapptainBannerIcon(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CapptainBannerIcon(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init(){
        setTypeface(FontIconSelector.getUsedTypeface(BetdroidApplication.instance()));
        setText(BetdroidApplication.instance().getBrandConfig().getHomeIcon());
    }

}
