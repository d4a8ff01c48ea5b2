/*
 * Text view that draws a carousel icon as a font glyph: the icon string becomes its text, and it
 * is rendered in the typeface returned by FontIconSelector.
 */
package com.dalmenia.betdroid_lib.carousel;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.util.FontIconSelector;

public class FontIconView extends TextView implements CarouselIcon {
    private static final int TEXT_SIZE = 24;

    public FontIconView(Context context) {
        super(context);
        initialize();
    }

    public FontIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public FontIconView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    @Override
    public void setIconResource(String res) {
        setText(res);
    }

    /**
     * Every constructor runs this: 24 dip text, centered horizontally and pinned to the bottom, in
     * the inactive icon color. A subclass that overrides setTextColor has that override called
     * here during construction.
     */
    private void initialize() {
        setTypeface(FontIconSelector.getUsedTypeface(getContext()));
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, TEXT_SIZE);
        setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        setTextColor(CarouselView.INACTIVE_ICON_COLOR);
    }
}
