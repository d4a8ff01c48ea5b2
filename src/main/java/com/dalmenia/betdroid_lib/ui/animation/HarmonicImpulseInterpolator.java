/*
 * Interpolator that adds a half-sine bump to a straight line ending at the given value.
 */
package com.dalmenia.betdroid_lib.ui.animation;

import android.view.animation.Interpolator;

/**
 * Linear run to the end value with one half-sine impulse on top: end·t + impulse·sin(π·t). A
 * negative impulse lags behind the line and catches up at the end.
 */
public class HarmonicImpulseInterpolator implements Interpolator {

    private final float mEndValue;
    private final float mImpulse;

    public HarmonicImpulseInterpolator(float endValue, float impulse) {
        mEndValue = endValue;
        mImpulse = impulse;
    }

    @Override
    public float getInterpolation(float t) {
        // For example, end 1 and impulse -0.2 give 0.3 at t 0.5. The sine is 0 at both ends, so t
        // 1 yields exactly the end value.
        return (float) (mEndValue * t + mImpulse * Math.sin(Math.PI * t));
    }
}
