/*
 * Interpolator that runs an anticipate curve in the first half and an overshoot curve in the
 * second, each squeezed into half the time and half the value range.
 */
package com.dalmenia.betdroid_lib.ui.animation;

import android.view.animation.Interpolator;

/**
 * Pulse for badge count changes: pulls back first, overshoots the end and settles on it, with the
 * anticipate/overshoot curve of the framework (tension multiplied by the extra tension).
 */
public class AnticipateOvershootPulsingInterpolator implements Interpolator {

    private final float mTension;

    public AnticipateOvershootPulsingInterpolator(float tension, float extraTension) {
        // For example, tension 2 and extra tension 1.5 give 3.
        mTension = tension * extraTension;
    }

    private static float anticipate(float t, float tension) {
        return t * t * ((tension + 1) * t - tension);
    }

    private static float overshoot(float t, float tension) {
        return t * t * ((tension + 1) * t + tension);
    }

    @Override
    public float getInterpolation(float t) {
        // Both halves meet at 0.5. With tension 3, t 0.25 gives -0.125 (pulling back), t 0.75
        // gives 1.125 (past the end), and t 1 gives 1.
        if (t < 0.5f) {
            return 0.5f * anticipate(t * 2.0f, mTension);
        }
        return 0.5f * (overshoot(t * 2.0f - 2.0f, mTension) + 2.0f);
    }
}
