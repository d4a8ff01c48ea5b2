/*
 * A subclass under this package whose constructors all pass through. The one-argument form calls
 * the parent's two-argument constructor with null attributes.
 */
package com.dalmenia.betdroid_lib.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The icon-font text view of the screens (layouts name it under this package); the glyph font and
 * the rotation come from the uploader's FontIconTextView, which this joins.
 */
public class FontIconTextView extends com.ralvetro.uploader.FontIconTextView {

    public FontIconTextView(Context context) {
        super(context, null);
    }

    public FontIconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FontIconTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
