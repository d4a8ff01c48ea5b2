/*
 * A RadioButton that paints itself only as a filled circle, using the active color when checked
 * and the normal color otherwise. Size, padding and colors are set from outside, as
 * ViewPagerRadioGroup does, and take effect on the next draw.
 */
package com.dalmenia.betdroid_lib.ui.view.pager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RadioButton;

public class ViewPagerRadioButton extends RadioButton {

    private Paint paint;

    private int mSize;
    private int mPadding;

    private int mColor;
    private int mColorActive;

    public ViewPagerRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();

    }

    public ViewPagerRadioButton(Context context) {
        super(context);
        paint = new Paint();
    }

    public void setSize(int size) {
        this.mSize = size;
    }

    /**
     * This one-argument overload only stores the value used to place the circle; it does not
     * change the view's own padding.
     */
    public void setPadding(int padding) {
        this.mPadding = padding;
    }

    public void setColor(int color) {
        mColor = color;
    }
    
    public void setColorActive(int colorActive) {
        mColorActive = colorActive;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (isChecked()) {
            paint.setColor(mColorActive);
        } else {
            paint.setColor(mColor);
        }
        // super.onDraw is not called, so none of RadioButton's usual drawing appears. The circle
        // is centered in a square of size plus twice the padding, using integer division; for
        // example, size 10 and padding 7 give center 12 and radius 5.
        canvas.drawCircle((mSize + mPadding * 2) / 2, (mSize + mPadding * 2) / 2, mSize / 2, paint);
    }
}
