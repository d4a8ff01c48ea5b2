/*
 * Interpolator that holds a wrapped interpolator back until a threshold, then stretches it over
 * the remaining time.
 */
package com.dalmenia.betdroid_lib.ui.animation;

import android.view.animation.Interpolator;

/** Stays at 0 until the threshold, then runs the wrapped interpolator over the rest of the time. */
public class StartThresholdInterpolator implements Interpolator {

    private final Interpolator mInterpolator;
    private final float mThreshold;

    public StartThresholdInterpolator(Interpolator interpolator, float threshold) {
        mInterpolator = interpolator;
        mThreshold = threshold;
    }

    @Override
    public float getInterpolation(float t) {
        if (t <= mThreshold) {
            return 0f;
        }
        // For example, threshold 0.25 and t 0.625 pass 0.375 / 0.75 = 0.5 to the wrapped
        // interpolator. A threshold of 1 or more always returns early, so the division never sees
        // zero.
        return mInterpolator.getInterpolation((t - mThreshold) / (1f - mThreshold));
    }
}
