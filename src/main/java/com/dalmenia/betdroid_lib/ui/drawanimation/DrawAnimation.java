/*
 * Contract for an animation that draws itself onto a canvas each frame, with a duration and start
 * offset in milliseconds, a start call and an end state.
 */
package com.dalmenia.betdroid_lib.ui.drawanimation;

import android.graphics.Canvas;

/** An animation drawn straight onto a view's canvas on each frame, with its own timing. */
public interface DrawAnimation {

    void applyToCanvas(Canvas canvas, int animationLayoutWidth, int animationLayoutHeight);

    long getDuration();

    long getStartOffset();

    boolean isEnded();

    void setDuration(long durationMs);

    void setStartOffset(long startOffset);

    void start();
}
