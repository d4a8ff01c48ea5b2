/*
 * Keeps the timing of a draw animation in plain fields. start() stamps the uptime clock, and each
 * applyToCanvas turns the elapsed time into a progress value that subclasses draw with in
 * applyToCanvasInternal. Padding is only stored here, for subclasses to read.
 */
package com.dalmenia.betdroid_lib.ui.drawanimation;

import android.graphics.Canvas;
import android.os.SystemClock;

/**
 * Timing of a draw animation: after start() and the start offset, each frame draws with the
 * progress from 0 to 1 over the duration; the animation has ended once a frame reached 1. The
 * padding keeps the drawing off the edges of the host view.
 */
public abstract class AbstractDrawAnimation implements DrawAnimation {

    private long duration;
    private long startOffset;
    /**
     * -1 marks "not started"; applyToCanvas draws nothing until start() sets this field.
     */
    private long startTime = -1;
    private boolean ended;
    private int paddingLeft, paddingTop, paddingRight, paddingBottom;

    /**
     * The last argument carries the progress from 0 to 1, not a time.
     */
    public abstract void applyToCanvasInternal(Canvas canvas, int animationLayoutWidth, int animationLayoutHeight,
                                               float timeTillStart);

    @Override
    public void applyToCanvas(Canvas canvas, int animationLayoutWidth, int animationLayoutHeight) {
        if (startTime < 0 || ended) {
            return;
        }
        // For example, with offset 100 and duration 400, 300 ms after start the elapsed time is
        // 200 and the progress is 0.5.
        long elapsed = SystemClock.uptimeMillis() - startTime - startOffset;
        if (elapsed < 0) {
            return;
        }
        // A duration of 0 or less jumps straight to 1, so one frame is drawn and the animation
        // ends. The min clamps late frames, so the last frame is drawn at exactly 1.
        float progress = duration <= 0 ? 1f : Math.min(1f, (float) elapsed / duration);
        // save and restore keep subclass transforms and clips from leaking into the rest of the
        // host's drawing.
        canvas.save();
        applyToCanvasInternal(canvas, animationLayoutWidth, animationLayoutHeight, progress);
        canvas.restore();
        if (progress >= 1f) {
            ended = true;
        }
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public void setDuration(long durationMs) {
        this.duration = durationMs;
    }

    @Override
    public long getStartOffset() {
        return startOffset;
    }

    @Override
    public void setStartOffset(long startOffset) {
        this.startOffset = startOffset;
    }

    @Override
    public boolean isEnded() {
        return ended;
    }

    @Override
    public void start() {
        startTime = SystemClock.uptimeMillis();
        // Calling start again restarts from zero, even after the animation has ended.
        ended = false;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public int getPaddingRight() {
        return paddingRight;
    }

    public int getPaddingBottom() {
        return paddingBottom;
    }
}
