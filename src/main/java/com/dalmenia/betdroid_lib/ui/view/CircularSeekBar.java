/*
 * Draws a circular progress ring with a number in its centre and animates the ring from a start
 * percentage to a target percentage. setStartProgress and setProgress take percentages, and count
 * is the total shown when progress is 100. The angle field drives both the drawn arc and the
 * derived currentProgress and currentCount. startAnimationWithDelay runs CircularAnimation to move
 * the angle frame by frame, update jumps straight to the target, and clearAnimations resets it to
 * zero. onMeasure computes the circle geometry that onDraw uses.
 */
package com.dalmenia.betdroid_lib.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.Transformation;

import com.dalmenia.betdroid_lib.R;

public class CircularSeekBar extends View {

    /**
     * Where the arc begins, in canvas degrees. 270 points straight up, since 0 is at the three
     * o'clock position and angles grow clockwise.
     */
    private float startAngle;
    private int progress;
    

    /**
     * Total displayed for a full circle; the centre text and currentCount scale it by a
     * percentage.
     */
    private int count;
    
    private int currentProgress;
    private int currentCount;
    
    public int getCurrentProgress() {
        return currentProgress;
    }

    private void setCurrentProgress(int currentProgress) {
        this.currentProgress = currentProgress;
    }

    public int getCurrentCount() {
        return currentCount;
    }

    public void setCurrentCount(int currentCount) {
        this.currentCount = currentCount;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    private int startProgress = 0;
    private int size;
    
    private int width;
    private int height;
    private float left;
    private float right;
    private float bottom;
    private float cx;
    private float cy;
    private float top;
    private float outerRadius;   
    private int duration;
    private Animation mDisposableAnimation;
    private RectF rect;
    private Paint progressCircle;
    private Paint backgroundCircle;
    private Paint textInCircle;
    private int angle;    
    public float getAngle() {
        return angle;
    }

    private void setAngle(int angle) {
        this.angle = angle;
        
        // Converts the sweep to a percentage: angle 180 gives 50, so currentProgress becomes 50
        // and, with count 10, currentCount becomes 5.
        float donePercent = ((float)this.angle/360F)*100F;
        setCurrentProgress(Math.round((donePercent/100F) * 100F));
        setCurrentCount(Math.round(getCount() * donePercent / 100F));
    }

    public void setStartProgress(int progress) {
        this.startProgress = progress;
    }
    
    private int getStartProgress() {
        return startProgress;
    }
    
    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {        
        // Values above 100 are capped at 100; any other value, including a negative one, is stored
        // unchanged.
        if(progress > 100) {
            this.progress = 100;
        }else {
            this.progress = progress;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        // The circle fits the smaller side. Both terms of outerRadius use integer division: a 300
        // by 200 view gives size 200 and radius 100 - 20 = 80.
        size = width > height ? height : width;
        cx = width / 2F;
        cy = height / 2F;
        outerRadius = size / 2 - height /10;
        left = cx - outerRadius;
        right = cx + outerRadius;
        top = cy - outerRadius;
        bottom = cy + outerRadius;
        // rect bounds the arc, and onDraw also derives the text size from its height.
        rect.set(left, top, right, bottom);
    }

    private String getInternalTitle() {
        
        // Uses the target progress, not the animated angle, so the number stays fixed while the
        // ring animates: progress 40 with count 25 shows 10.
        float p = ((float)getProgress() / 100F);
        return String.valueOf(Math.round(getCount() * p)); 
    }
    
    @Override
    protected void onDraw(final Canvas canvas) {

        // Stroke width scales with the circle, using integer division: a size of 300 gives 20
        // pixels.
        progressCircle.setStrokeWidth(size / 15);
        backgroundCircle.setStrokeWidth(size / 15);
        
        // Draw background
        canvas.drawCircle(cx, cy, outerRadius, backgroundCircle); 
        // Progress
        canvas.drawArc(rect, startAngle, angle, false, progressCircle);        
        
        //draw Text
        textInCircle.setTextSize(rect.height() / 2.55F);
        textInCircle.setTypeface(Typeface.MONOSPACE);
        textInCircle.setColor(Color.TRANSPARENT);
        textInCircle.setStyle(Paint.Style.FILL);
        canvas.drawPaint(textInCircle);
        final String progressText =getInternalTitle();
        textInCircle.setColor(Color.WHITE);
        drawCenter(canvas, textInCircle, progressText);
        
        super.onDraw(canvas);
        
    }
    
    private void drawCenter(Canvas canvas, Paint paint, String text) {
        // Centres the text in the canvas clip bounds, not at cx and cy. Subtracting r.left and
        // r.bottom offsets the glyph bounds, so the visible text is centred rather than its
        // baseline origin.
        int cHeight = canvas.getClipBounds().height();
        int cWidth = canvas.getClipBounds().width();
        Rect r = new Rect();
        paint.setTextAlign(Paint.Align.LEFT);
        paint.getTextBounds(text, 0, text.length(), r);
        float x = cWidth / 2f - r.width() / 2f - r.left;
        float y = cHeight / 2f + r.height() / 2f - r.bottom;
        canvas.drawText(text, x, y, paint);
    }
    
    public void setProgressColor(int color) {
        progressCircle.setColor(color);
    }
    
    public void setProgressBackgroundColor(int color) {
        backgroundCircle.setColor(color);
    }
    
    public void setDuration(int duration) {
        this.duration = duration;        
    }
    
    public int getDuration() {
        return duration;
    }
    
    public CircularSeekBar(final Context context) {
        super(context);
        duration = 2000;
        startAngle = 270;
        rect = new RectF();
        progressCircle = new Paint();        
        backgroundCircle = new Paint();
        textInCircle = new Paint();
        progressCircle.setColor(getContext().getResources().getColor(R.color.bwin_yellow));
        backgroundCircle.setColor(getContext().getResources().getColor(R.color.grey_circle_opacity60));
        progressCircle.setAntiAlias(true);
        backgroundCircle.setAntiAlias(true);
        textInCircle.setAntiAlias(true);
        backgroundCircle.setStyle(Paint.Style.STROKE);
        progressCircle.setStyle(Paint.Style.STROKE);
    }

    public CircularSeekBar(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        duration = 2000;
        startAngle = 270;
        angle = 0;
        rect = new RectF();
        progressCircle = new Paint();        
        backgroundCircle = new Paint();
        textInCircle = new Paint();
        progressCircle.setColor(getContext().getResources().getColor(R.color.bwin_yellow));
        backgroundCircle.setColor(getContext().getResources().getColor(R.color.grey_circle_opacity60));
        progressCircle.setAntiAlias(true);
        backgroundCircle.setAntiAlias(true);
        textInCircle.setAntiAlias(true);
        backgroundCircle.setStyle(Paint.Style.STROKE);
        progressCircle.setStyle(Paint.Style.STROKE);
    }

    public CircularSeekBar(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        duration = 2000;
        startAngle = 270;
        angle = 0;
        rect = new RectF();
        progressCircle = new Paint();        
        backgroundCircle = new Paint();
        textInCircle = new Paint();
        progressCircle.setColor(getContext().getResources().getColor(R.color.bwin_yellow));
        backgroundCircle.setColor(getContext().getResources().getColor(R.color.grey_circle_opacity60));
        progressCircle.setAntiAlias(true);
        backgroundCircle.setAntiAlias(true);
        textInCircle.setAntiAlias(true);
        backgroundCircle.setStyle(Paint.Style.STROKE);
        progressCircle.setStyle(Paint.Style.STROKE);
    }
    
    private class CircularAnimation extends Animation {

        @Override
        protected void applyTransformation(final float interpolatedTime, final Transformation t) {
            // Interpolates the percentage from startProgress to progress and converts it to
            // degrees: going from 0 to 50, an interpolated time of 0.5 gives 25 percent, or 90
            // degrees. OvershootInterpolator pushes the time briefly past 1, so the arc sweeps
            // beyond the target before settling.
            float newAngle = ((getStartProgress()+ (getProgress() - getStartProgress() ) * interpolatedTime) / 100F) * 360F;
            setAngle(Math.round(newAngle));
            invalidate();            
        }
    
    };
    
    public void startAnimationWithDelay(final int delay) {
        // A zero target starts no animation and leaves the current angle as it is.
        if(progress!=0) {
            CircularAnimation animation = new CircularAnimation();
            animation.setStartOffset(delay);
            animation.setDuration(800);
            animation.setInterpolator(new BounceInterpolator());
            animation.setInterpolator(new OvershootInterpolator(1.6F));
            startAnimation(animation);           
        }
    }
    
    public void clearAnimations() {
        setAngle(0);          
        invalidate();
    }
    
    public void update() {
        // Uses the same formula as CircularAnimation with the interpolated time fixed at 1, so the
        // ring shows its final angle without animating.
        final float newAngle = (getStartProgress() + (getProgress() - getStartProgress()) * 1) / 100F * 360F;
        setAngle(Math.round(newAngle));
        invalidate();        
    }
}
