/*
 * mMaxTextSize holds the size the caller last set. fitText starts from that ceiling and steps down
 * 1px at a time until the measured text fits the padded width or the 8sp floor is reached. It
 * applies the result through super.setTextSize, so shrinking never lowers the ceiling. Fitting
 * reruns on every size or text change.
 */
package com.dalmenia.betdroid_lib.ui.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/** A one-line text view that lowers its text size until the text fits its width (down to 8sp). */
public class AutoTextResizeTextView extends AppCompatTextView {

    private static final float MIN_TEXT_SIZE_SP = 8f;

    /**
     * The ceiling, in pixels; it is only ever raised or lowered by callers of setTextSize.
     */
    private float mMaxTextSize;

    public AutoTextResizeTextView(Context context) {
        super(context);
        mMaxTextSize = getTextSize();
    }

    public AutoTextResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMaxTextSize = getTextSize();
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        // Only external calls reach this override. fitText calls super directly, so its reduced
        // size is not taken as the new ceiling.
        mMaxTextSize = getTextSize();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitText(w);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // This can run during the superclass constructor, before mMaxTextSize is set, and before
        // layout, when the width is 0. The guard in fitText returns in both cases.
        fitText(getWidth());
    }

    private void fitText(int viewWidth) {
        int available = viewWidth - getPaddingLeft() - getPaddingRight();
        if (available <= 0 || mMaxTextSize <= 0) {
            return;
        }
        float minSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, MIN_TEXT_SIZE_SP,
                getResources().getDisplayMetrics());
        // A copy, so that trial sizes do not touch the paint the view draws with.
        Paint paint = new Paint(getPaint());
        float size = mMaxTextSize;
        paint.setTextSize(size);
        String text = getText().toString();
        // Example: ceiling 48px, floor 8sp at density 2 (16px). A text too wide at 48px is
        // measured at 47, 46 and so on, and the loop stops at the first size that fits, or at 16px
        // even if the text still overflows.
        while (size > minSize && paint.measureText(text) > available) {
            size -= 1f;
            paint.setTextSize(size);
        }
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
