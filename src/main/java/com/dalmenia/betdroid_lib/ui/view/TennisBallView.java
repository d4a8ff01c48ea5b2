/*
 * Draws a single ball that travels diagonally across the view as progress goes from 0 to 1,
 * trailed by a line that fades from the ball color to transparent. setProgress clamps the value
 * and invalidates, and onDraw turns it into ball and tail positions through getXValue and
 * getYValue, which read the direction flags and vertical edges set by their setters. When
 * animation is on, one parabola drives both opacity and ball scale, so the ball is faint and
 * smaller near both ends and fully opaque at full size midway.
 */
package com.dalmenia.betdroid_lib.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.util.UiHelper;

/**
 * TennisBallView is view which displays progress using a moving ball with a tail.
 */
public class TennisBallView extends FrameLayout {
    private static final float BALL_SIZE = UiHelper.getPixelForDp(BetdroidApplication.instance(), 10f);
    private static final int BALL_COLOR = ContextCompat.getColor(BetdroidApplication.instance(), R.color.white_60);
    public static final float DEFAULT_SCALE = 0.85f;

    /** Current progress and ball scale */
    private float mProgress = 0, mScale = 1;

    /** Useful values for drawing */
    private float mTopEdge, mBottomEdge;
    private Paint mBallPaint, mTailPaint;

    /**
     * Negative means the ball moves left to right, and any other value reverses it; the vertical
     * flag below works the same way for top to bottom.
     */
    private int mHorizontalPosition = -1;
    private int mVerticalPosition = -1;
    private boolean isAnimated;

    public TennisBallView(Context context) {
        super(context);
        init();
    }

    public TennisBallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TennisBallView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /** Computes alpha value for current progress using parabola equation */
    private float getAlphaInterpolation(float time) {
         final double inflectionPoint = 0.25;

         final double t;
         // With an inflection of 0.25 the root is 0.5, so t = 2*time - 1 and the result is 1 - t²:
         // 0 at time 0 and 1, peaking at 1 when time is 0.5.
         t = time / Math.sqrt(inflectionPoint) - 1 / (Math.sqrt(inflectionPoint) * 2);

         return (float)(-Math.pow(t, 2) + 1);
    }

    private float getXValue(float time) {
        // Going left to right, the center runs from half a ball to width minus half a ball; the
        // reversed branch starts at width minus half a ball and ends at BALL_SIZE.
        return mHorizontalPosition < 0 ? BALL_SIZE / 2 + getWidth() * time - BALL_SIZE * time :
                (getWidth() - BALL_SIZE / 2) * (1 - time) + BALL_SIZE * time;
    }

    private float getYValue(float time) {
        return mVerticalPosition < 0 ? mTopEdge + (mBottomEdge - mTopEdge) * time :
                mTopEdge + (mBottomEdge - mTopEdge) * (1 - time);
    }

    private void init() {
        // A layout skips its own onDraw unless told otherwise, and the ball is drawn there.
        setWillNotDraw(false);

        mBallPaint = new Paint();
        mBallPaint.setAntiAlias(true);
        mBallPaint.setColor(Color.WHITE);

        mTailPaint = new Paint();
        mTailPaint.setStrokeWidth(BALL_SIZE - UiHelper.getPixelForDp(getContext(), 2f));
    }

    public float getProgress() {
        return mProgress;
    }
    public float getScale() {
        return mScale;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final float ballX = getXValue(mProgress);
        final float ballY = getYValue(mProgress);

        // The tail end lags the ball by 57% of the progress, capped at 0.26: at 0.4 it lags 0.228,
        // and at 1.0 the cap puts it at 0.74.
        float tailTime = mProgress - 0.57f * mProgress;
        if (mProgress - tailTime > 0.26f) {
            tailTime = mProgress - 0.26f;
        }
        final float tailX = getXValue(tailTime);
        final float tailY = getYValue(tailTime);

        int a = isAnimated ? (int) (getAlphaInterpolation(mProgress) * 255) : 255;
        // Overwrites any value given to setScale on every animated frame, keeping the scale
        // between 0.75 and 1.
        if (isAnimated) mScale = getAlphaInterpolation(mProgress) * 0.25f + 0.75f;
        mBallPaint.setAlpha(a);
        mTailPaint.setAlpha(a);

        mTailPaint.setShader(new LinearGradient(ballX, 0, tailX, 0,
                BALL_COLOR, 0x00000000, Shader.TileMode.CLAMP));
        // Draw tail
        canvas.drawLine(tailX, tailY, ballX, ballY, mTailPaint);

        // Draw ball
        canvas.drawCircle(ballX, ballY,
                BALL_SIZE / 2 * mScale, mBallPaint);
    }

    public void setAnimated(boolean animated) {
        this.isAnimated = animated;
    }

    public void setHorizontalPosition(int position) {
        this.mHorizontalPosition = position;
    }

    /** Change progress value and invalidate view */
    public void setProgress(float progress) {
        if (progress < 0) {
            progress = 0;
        } else if (progress > 1) {
            progress = 1;
        }
        mProgress = progress;

        // Invalidate
        invalidate();
    }

    public void setScale(float scale) {
        this.mScale = scale;
        invalidate();
    }

    /**
     * Does not invalidate; until it is called both edges are 0, so every y value is 0.
     */
    public void setVerticalEdges(float topEdge, float bottomEdge) {
        mTopEdge = topEdge;
        mBottomEdge = bottomEdge;
    }

    public void setVerticalPosition(int position) {
        this.mVerticalPosition = position;
    }
}
