/*
 * Draws its text in the themeicons font so that icon strings show as glyphs, and can rotate that
 * drawing about its centre. Every constructor sets the font. setRotationAngle stores an angle that
 * onDraw applies before the normal text drawing.
 */
package com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.dalmenia.betdroid_lib.R;

public class ThemesFontIconTextView extends AppCompatTextView {
    /**
     * Degrees, clockwise; the value is 0 until set, which draws the text unrotated.
     */
    private float rotationAngle;

    public ThemesFontIconTextView(Context context) {
        super(context);
        initialize(context);
    }

    public ThemesFontIconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public ThemesFontIconTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    private void initialize(Context context) {
        Typeface typeface = ResourcesCompat.getFont(context, R.font.themeicons);
        setTypeface(typeface);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // save and restore keep the rotation from affecting anything drawn after this view.
        canvas.save();
        // The pivot uses integer halves, so a 49-pixel width gives 24, not 24.5.
        canvas.rotate(rotationAngle, getWidth() / 2, getHeight() / 2);
        super.onDraw(canvas);
        canvas.restore();
    }

    public void setRotationAngle(float angle) {
        rotationAngle = angle;
        // invalidate schedules onDraw, so the new angle shows in the next frame.
        invalidate();
    }
}
