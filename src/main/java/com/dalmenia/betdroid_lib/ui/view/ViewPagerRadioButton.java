/*
 * Page indicator dot: a radio button that draws only a filled circle, in the active color (white
 * by default) when checked and in a color from a color resource otherwise, sized by the radio
 * width and height it is given. ViewPagerRadioGroup creates these dots and pushes its own colors
 * and sizes into them through the setters.
 */
package com.dalmenia.betdroid_lib.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.util.UiHelper;

public class ViewPagerRadioButton extends RadioButton {

    private int mColor;
    private int mColorActive;
    private int mRadioHeight;
    private int mRadioWidth;

    private Paint paint;

    public ViewPagerRadioButton(Context context) {
        super(context);
        paint = new Paint();
        init(context);
    }

    public ViewPagerRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        init(context);
    }

    private void init(Context context) {
        setLayoutParams(new ViewGroup.LayoutParams(mRadioWidth, mRadioHeight));
        mColor = context.getResources().getColor(R.color.white_60);
        mColorActive = Color.WHITE;
        mRadioHeight = UiHelper.getPixelForDp(getContext(), 16);
        mRadioWidth = UiHelper.getPixelForDp(getContext(), 24);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (isChecked())
        {
            paint.setColor(mColorActive);
        }
        else
        {
            paint.setColor(mColor);
        }
        int differenceInRadius = UiHelper.getPixelForDp(getContext(), 4);
        // Draws only the circle, with no radio drawable or text. Example: with a height of 16dp
        // and a width of 24dp, the center is at (12dp, 8dp) and the radius is 8dp minus 4dp, so
        // 4dp.
        canvas.drawCircle(mRadioWidth/2, mRadioHeight/2, mRadioHeight/2-differenceInRadius, paint);
    }

    /**
     * The setters only store values, and they take effect on the next draw.
     */
    public void setColor(int color) {
        mColor = color;
    }

    public void setColorActive(int color) {
        mColorActive = color;
    }

    public void setRadioHeight(int height) {
        mRadioHeight = height;
    }

    public void setRadioWidth(int width) {
        mRadioWidth = width;
    }
}
