/*
 * Draws a filled circle in two halves of the animation progress. In the first half a circle grows
 * from a fixed point out to the farthest layout corner while fading in. In the second half a fully
 * opaque circle centred in the layout goes from the centre-to-corner distance to the configured
 * end radius. Drawing is clipped so nothing lands in the top padding band.
 */
package com.dalmenia.betdroid_lib.ui.drawanimation;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.animation.Interpolator;

import com.dalmenia.betdroid_lib.ui.animation.BwinAnimationUtils;
import com.dalmenia.betdroid_lib.ui.animation.HarmonicAccelerateInterpolator;
import com.dalmenia.betdroid_lib.ui.animation.HarmonicDecelerateInterpolator;

public class RippleCircleAnimation extends AbstractDrawAnimation {


    //------------------------------------- interpolators -------------------------------------

    private Interpolator step1Interpolator = new HarmonicDecelerateInterpolator();

    private Interpolator step2Interpolator = new HarmonicAccelerateInterpolator();

    private static final int ALPHA_START_VALUE = 0;

    private static final int ALPHA_END_VALUE = 255;

    /**
     * Used only in the first half; the second half keeps alpha at ALPHA_END_VALUE.
     */
    private Interpolator alphaInterpolator = new HarmonicDecelerateInterpolator();

    private int circleEndRadius;

    private int centerPointX;

    private int centerPointY;


    private int circleColor;
    private Paint paint = new Paint();


    //--------------------- interface ---------------------


    public RippleCircleAnimation(int circleColor, int circleEndRadius, int centerPointX, int centerPointY) {
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        this.circleColor = circleColor;
        this.circleEndRadius = circleEndRadius;
        this.centerPointX = centerPointX;
        this.centerPointY = centerPointY;
    }



    //--------------------- implement AbstractDrawAnimation methods ---------------------

    @Override
    public void applyToCanvasInternal(Canvas canvas, int animationLayoutWidth, int animationLayoutHeight, float timeTillStart) {
        float centerX;
        float centerY;
        float currentRadius;
        int currentAlpha;

        // Each half is rescaled to its own 0..1 fraction: 0.25 becomes 2 * 0.25 = 0.5 in the first
        // branch, and 0.75 becomes 2 * (0.75 - 0.5) = 0.5 in the second.
        if (timeTillStart <= 0.5f) {
            // Uses the distance to the farthest corner so the grown circle covers the whole
            // layout; for 1080x1920 with centre (200, 300), dx = 880, dy = 1620 and maxRadius is
            // about 1844.
            final int dx = Math.max(centerPointX, animationLayoutWidth - centerPointX);
            final int dy = Math.max(centerPointY, animationLayoutHeight - centerPointY);
            final float maxRadius = (float) Math.sqrt(dx * dx + dy * dy);
            centerX = centerPointX;
            centerY = centerPointY;

            currentRadius = BwinAnimationUtils.interpolate(0, maxRadius, step1Interpolator, 2 * timeTillStart);
            currentAlpha = (int) BwinAnimationUtils.interpolate(ALPHA_START_VALUE, ALPHA_END_VALUE, alphaInterpolator, 2 * timeTillStart);
        } else {
            // Integer division, so an odd width of 1081 gives 540; for 1080x1920 the starting
            // radius is sqrt(540² + 960²), about 1101.
            centerX = animationLayoutWidth / 2;
            centerY = animationLayoutHeight / 2;

            final float center2cornerRadius = (float) Math.sqrt(centerX * centerX + centerY * centerY);
            currentRadius = BwinAnimationUtils.interpolate(center2cornerRadius, circleEndRadius, step2Interpolator, 2 * (timeTillStart - 0.5f));


            currentAlpha = ALPHA_END_VALUE;
        }

        // setColor also replaces the paint's alpha with the colour's own alpha, so setAlpha has to
        // come after it.
        paint.setColor(circleColor);
        paint.setAlpha(currentAlpha);
        canvas.clipRect(0, getPaddingTop(), animationLayoutWidth, animationLayoutHeight);
        canvas.drawCircle(centerX, centerY, currentRadius, paint);
    }
}
