/*
 * Runs several draw animations as one by forwarding start, applyToCanvas and isEnded to every
 * child in array order. Children draw onto the same canvas, so later entries paint over earlier
 * ones. The group counts as finished only when every child has finished, and its duration is the
 * longest child's.
 */
package com.dalmenia.betdroid_lib.ui.drawanimation;

import android.graphics.Canvas;

public class CompositeDrawAnimation implements DrawAnimation {


    //----------------------- attributes -----------------------

    private DrawAnimation []animationsList;



    //----------------------- constructor -----------------------

    public CompositeDrawAnimation(DrawAnimation[] animationsList) {
        this.animationsList = animationsList;
    }



    //----------------------- DrawAnimation methods -----------------------

    @Override
    public void applyToCanvas(Canvas canvas, int animationLayoutWidth, int animationLayoutHeight) {
        // Array order is drawing order: the last child is drawn on top.
        for (int i = 0; i < animationsList.length; i++) {
            animationsList[i].applyToCanvas(canvas, animationLayoutWidth, animationLayoutHeight);
        }
    }

    @Override
    public long getDuration() {
        // Starts at 0, so an empty list reports 0; with children of 300 ms and 500 ms the result
        // is 500.
        long duration = 0;

        for (int i = 0; i < animationsList.length; i++) {
            duration= Math.max(duration, animationsList[i].getDuration());
        }
        return duration;
    }

    @Override
    public long getStartOffset() {
        throw new IllegalAccessError("Not implemented!");
    }

    @Override
    public boolean isEnded() {
        // &= does not short-circuit, so every child's isEnded is called even after a false; an
        // empty list counts as ended.
        boolean isEnded = true;

        for (int i = 0; i < animationsList.length; i++) {
            isEnded &= animationsList[i].isEnded();
        }
        return isEnded;
    }

    @Override
    public void setDuration(long durationMs) {
        throw new IllegalAccessError("Impossible to set duration for composite animation!");
    }

    @Override
    public void setStartOffset(long startOffset) {
        throw new IllegalAccessError("Not implemented!");
    }

    @Override
    public void start() {
        for (int i = 0; i < animationsList.length; i++) {
            animationsList[i].start();
        }
    }
}
