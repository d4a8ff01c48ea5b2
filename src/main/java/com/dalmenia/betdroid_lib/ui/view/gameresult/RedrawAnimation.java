/*
 * Drives per-frame redraws through the view animation system. It runs an endless one-second cycle
 * whose only effect is to invalidate the view.
 */
package com.dalmenia.betdroid_lib.ui.view.gameresult;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Changes nothing on the view; it only invalidates it on every animation frame so the draw
 * animation of a GameResultView gets drawn. It repeats until the view clears it.
 */
class RedrawAnimation extends Animation {

    private final View mView;

    RedrawAnimation(View view) {
        mView = view;
        // The duration only sets the cycle length; with infinite repeats the animation never ends
        // on its own.
        setDuration(1000);
        setRepeatCount(INFINITE);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        mView.invalidate();
    }
}
