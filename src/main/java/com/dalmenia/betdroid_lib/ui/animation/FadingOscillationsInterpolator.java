/*
 * Interpolator that multiplies a two-cycle sine by an amplitude shrinking linearly to zero.
 */
package com.dalmenia.betdroid_lib.ui.animation;

import android.view.animation.Interpolator;

/**
 * Oscillation whose amplitude fades linearly to zero: starts and ends at 0, values from -1 to 1.
 */
public class FadingOscillationsInterpolator implements Interpolator {

    @Override
    public float getInterpolation(float t) {
        // For example, t 0.125 gives sin(π/2)·0.875 = 0.875, while t 0.5 and t 1 both give 0, so
        // the result ends where it began.
        return (float) (amplitudeFunction(t) * oscillationFunction(t));
    }

    /** 1 at the start, 0 at the end. */
    protected static double amplitudeFunction(double x) {
        return 1.0 - x;
    }

    /** Two full cycles over 0..1, starting at 0. */
    private static double oscillationFunction(double x) {
        return Math.sin(x * 4.0 * Math.PI);
    }
}
