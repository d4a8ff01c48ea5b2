/*
 * Builds the two effects a result cell draws. On check it returns a RippleCircleAnimation from the
 * touch point lasting 400 ms; on uncheck, its own ShrinkCircleAnimation lasting 250 ms. Both take
 * the caller's cell offsets as padding. The caller plays the returned animation, and this class
 * keeps no state.
 */
package com.dalmenia.betdroid_lib.ui.view.gameresult;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.dalmenia.betdroid_lib.ui.drawanimation.AbstractDrawAnimation;
import com.dalmenia.betdroid_lib.ui.drawanimation.DrawAnimation;
import com.dalmenia.betdroid_lib.ui.drawanimation.RippleCircleAnimation;

/** Builds the draw animations a GameResultView plays when its result is checked or unchecked. */
final class GameResultAnimationBuilder {

    private static final long CHECK_DURATION = 400;
    private static final long UNCHECK_DURATION = 250;

    private GameResultAnimationBuilder() {
    }

    /**
     * A ripple from the touched point over the cell; FILL keeps the whole cell highlighted, CIRCLE
     * settles to a circle of the given amplitude.
     */
    static DrawAnimation buildCheckAnimation(Context context, int amplitude, int topOffset, int bottomOffset,
                                             int leftOffset, int rightOffset, int color, int pointX, int pointY,
                                             AnimationType type) {
        int endRadius = type == AnimationType.CIRCLE ? amplitude
                : Math.max(amplitude, context.getResources().getDisplayMetrics().widthPixels);
        RippleCircleAnimation animation = new RippleCircleAnimation(color, endRadius, pointX, pointY);
        animation.setPadding(leftOffset, topOffset, rightOffset, bottomOffset);
        animation.setDuration(CHECK_DURATION);
        return animation;
    }

    /** The highlight shrinks into the touched point and fades out. */
    static DrawAnimation buildUncheckAnimation(int color, int topOffset, int bottomOffset, int leftOffset,
                                               int rightOffset, int pointX, int pointY) {
        ShrinkCircleAnimation animation = new ShrinkCircleAnimation(color, pointX, pointY);
        animation.setPadding(leftOffset, topOffset, rightOffset, bottomOffset);
        animation.setDuration(UNCHECK_DURATION);
        return animation;
    }

    private static final class ShrinkCircleAnimation extends AbstractDrawAnimation {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int pointX;
        private final int pointY;

        ShrinkCircleAnimation(int color, int pointX, int pointY) {
            paint.setColor(color);
            paint.setStyle(Paint.Style.FILL);
            this.pointX = pointX;
            this.pointY = pointY;
        }

        @Override
        public void applyToCanvasInternal(Canvas canvas, int width, int height, float progress) {
            // The start radius reaches the cell corner farthest from the touch point. Example: a
            // 200 by 100 cell touched at (50, 30) gives dx 150, dy 70 and a radius of about 165.5.
            int dx = Math.max(pointX, width - pointX);
            int dy = Math.max(pointY, height - pointY);
            // Squaring as doubles avoids int overflow for large offsets.
            float maxRadius = (float) Math.sqrt((double) dx * dx + (double) dy * dy);
            // Alpha and radius both fall linearly, from full at progress 0 to nothing at 1.
            paint.setAlpha((int) (255 * (1f - progress)));
            // Clipping keeps the circle inside the padded inner area of the cell.
            canvas.clipRect(getPaddingLeft(), getPaddingTop(), width - getPaddingRight(), height - getPaddingBottom());
            canvas.drawCircle(pointX, pointY, maxRadius * (1f - progress), paint);
        }
    }
}
