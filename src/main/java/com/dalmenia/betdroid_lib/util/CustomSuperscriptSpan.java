/*
 * Shrinks text to 80% of its surrounding size for both measuring and drawing, and lifts its
 * baseline only when drawing.
 */
package com.dalmenia.betdroid_lib.util;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Raises the spanned text (e.g. a star icon after a name) by a third of the text size, at a
 * slightly smaller size, without changing the line height.
 */
public class CustomSuperscriptSpan extends MetricAffectingSpan {

    static final float SIZE_FACTOR = 0.8f;

    @Override
    public void updateDrawState(TextPaint paint) {
        // ascent() is negative, so adding a third of it moves the baseline up; it is read before
        // the size shrinks, so the lift follows the original size.
        paint.baselineShift += (int) (paint.ascent() / 3);
        paint.setTextSize(paint.getTextSize() * SIZE_FACTOR);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        paint.setTextSize(paint.getTextSize() * SIZE_FACTOR);
    }
}
