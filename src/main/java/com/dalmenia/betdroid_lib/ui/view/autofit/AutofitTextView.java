/*
 * Fits one line of text to the view's width. Width, text and size changes all run refit, which
 * measures the text with a copy of the paint and lowers the size one pixel at a time from the
 * stored maximum. The fitted size is applied under a guard flag, so it does not become the new
 * maximum.
 */
package com.dalmenia.betdroid_lib.ui.view.autofit;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A single-line text view that shrinks its text until it fits the width, down to a minimum of 8sp;
 * the size from the layout or setTextSize is the maximum.
 */
public class AutofitTextView extends AppCompatTextView {

    private static final float MIN_TEXT_SIZE_SP = 8f;

    private float mMaxTextSize;
    /**
     * True only while refit applies a fitted size, so setTextSize does not take that size as a new
     * maximum.
     */
    private boolean mFitting;

    public AutofitTextView(Context context) {
        super(context);
        init();
    }

    public AutofitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AutofitTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mMaxTextSize = getTextSize();
        setMaxLines(1);
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        if (!mFitting) {
            mMaxTextSize = getTextSize();
            refit();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        refit();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        refit();
    }

    private void refit() {
        int available = getWidth() - getPaddingLeft() - getPaddingRight();
        // The width is 0 before layout, and the maximum is still 0 while the superclass
        // constructor sets the initial text, so both cases wait for a later call.
        if (available <= 0 || mMaxTextSize <= 0) {
            return;
        }
        float minSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, MIN_TEXT_SIZE_SP,
                getResources().getDisplayMetrics());
        Paint paint = new Paint(getPaint());
        String text = getText().toString();
        float size = mMaxTextSize;
        paint.setTextSize(size);
        // Example: with a maximum of 40 px and a minimum of 16 px (8sp at density 2), text too
        // wide at 40 is measured at 39, 38 and so on. The loop stops at the first size that fits
        // or once the size reaches 16.
        while (size > minSize && paint.measureText(text) > available) {
            size -= 1f;
            paint.setTextSize(size);
        }
        if (size != getTextSize()) {
            mFitting = true;
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            mFitting = false;
        }
    }
}
