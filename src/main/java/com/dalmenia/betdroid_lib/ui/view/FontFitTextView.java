package com.dalmenia.betdroid_lib.ui.view;

import android.content.Context;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * TextView that shrinks its text size so the text fits into the view bounds.
 */
public class FontFitTextView extends TextView {

    /**
     * Scratch paint for measuring, so trial sizes never touch the view's own paint.
     */
    private Paint mPaint;

    private float initialTextSizePx;

    private static final float SPACING_MULT = 1.0f;
    private static final float SPACING_ADD = 0.0f;

    private TextSizeManager textSizeManager;
    private boolean singleLineMode = true;

    /**
     * Lower bound for the shrink loops; text may still overflow at this size.
     */
    private static final int MINIMAL_TEXT_SIZE_PX = 5;

    public FontFitTextView(Context context) {
        super(context);
        initialize(null);
    }

    public FontFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(attrs);
    }

    public FontFitTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(attrs);
    }

    /**
     * Calculate height of the text laid out with the specified width and text size.
     *
     * @return height of new lines
     */
    private int getTextHeight(CharSequence text, TextPaint paint, int width, float textSize) {
        // Changes the passed-in paint's size; callers pass the view's own paint, so its size stays
        // at the last tried value.
        paint.setTextSize(textSize);
        StaticLayout layout =
            new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_CENTER, SPACING_MULT, SPACING_ADD, true);
        return layout.getHeight();
    }

    private void initialize(AttributeSet attrs) {
        mPaint = new Paint();
        initialTextSizePx = this.getTextSize();
    }

    private void refitText(String text, int textWidth, boolean notify) {
        if (singleLineMode == true) {
            refitTextSingleline(text, textWidth, notify);
        }
        else {
            refitTextMultiline(text, textWidth, notify);
        }

    }

    private void refitTextMultiline(String text, int textWidth, boolean notify) {
        // Needs a laid-out view; with zero width there is nothing to fit, so the size is left
        // unchanged.
        if (textWidth > 0 && getWidth() > 0) {
            float calculateTextSizePx = initialTextSizePx;
            // Steps down 1 px at a time from the initial size, each step building a fresh
            // StaticLayout, so cost grows with how far the text must shrink.
            while (isTextOutOfBounds(calculateTextSizePx) && calculateTextSizePx > MINIMAL_TEXT_SIZE_PX) {
                // decrease text size because text is out of bounds
                calculateTextSizePx--;
            }
            // make text size a little smaller.
            setNewTextSize(calculateTextSizePx - 1f, notify);
        }
    }

    /**
     * Fits a single unwrapped line by width only; height is not checked.
     */
    private void refitTextSingleline(String text, int textWidth, boolean notify) {
        if (textWidth > 0 && this.getWidth() > 0) {
            mPaint.set(this.getPaint());
            mPaint.setTextSize(initialTextSizePx);

            float textLengthPx = mPaint.measureText(text);
            float viewWidthPx = textWidth - this.getPaddingLeft() - this.getPaddingRight();

            if (textLengthPx <= viewWidthPx) {
                // text fits into the layout
                setNewTextSize(initialTextSizePx, notify);
                return;
            }

            // starting text size derived from the width ratio
            float widthCalculatedTextSize = initialTextSizePx / (viewWidthPx / textLengthPx) + 1;

            // The first check measures with the initial size set above, since the paint changes
            // only inside the loop.
            while (viewWidthPx <= mPaint.measureText(text) && widthCalculatedTextSize > MINIMAL_TEXT_SIZE_PX) {
                // just decrease text size until the whole text becomes visible.
                widthCalculatedTextSize--;
                mPaint.setTextSize(widthCalculatedTextSize);
            }
            setNewTextSize(widthCalculatedTextSize, notify);
        }
    }

    /**
     * Set new text size. If notify==true method will notify listeners.
     *
     * @param notify true to notify listeners.
     */
    private void setNewTextSize(float referenceWidthForCalculatedTextSize, boolean notify) {
        // Goes straight to the superclass, which sets the size in raw pixels and avoids scaling by
        // display density.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, referenceWidthForCalculatedTextSize);
        // Observers are told so linked views can use the same size; recalcTextSize passes false to
        // skip this.
        if (notify == true && textSizeManager != null) {
            textSizeManager.notifyObservers(this);
        }
    }

    public TextSizeManager getTextSizeManager() {
        return textSizeManager;
    }

    public boolean isSingleLineModeEnabled() {
        return singleLineMode;
    }

    public boolean isTextOutOfBounds(float textSize) {
        // Only the padded inner area counts when checking the fit.
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();

        return getTextHeight(getText(), this.getPaint(), width, textSize) > height;
    }

    /*
     * Re size the font so the specified text fits in the text box * assuming the text box is the specified width.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        refitText(this.getText().toString(), w, true);
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int after) {
        refitText(text.toString(), this.getWidth(), true);
    }

    /**
     * Try to calculate new text size from the scratch
     */
    public void recalcTextSize() {
        // Resets to the initial size first, so refitting begins from the full size and not the
        // last shrunk one.
        setNewTextSize(initialTextSizePx, false);
        refitText(getText().toString(), getWidth(), false);
    }

    public void setSingleLineModeEnabled(boolean enabled) {
        this.singleLineMode = enabled;

    }

    public void setTextSizeManager(TextSizeManager manager) {
        // Passing the same manager again does nothing, so the view is not added as an observer
        // twice.
        if (textSizeManager == manager) {
            return;
        }

        if (manager == null) {
            // remove manager
            textSizeManager.removeObserver(this);
            textSizeManager = null;
        }
        else {
            textSizeManager = manager;

            // The listener applies the shared size through the superclass directly, so it does not
            // trigger another refit or notify the other views.
            textSizeManager.addObserver(this, new TextSizeManager.onTextSizeChangeListener() {

                @Override
                public void onTextSizeChange(float textSizePx) {
                    FontFitTextView.super.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
                }

            });
        }
    }
}
