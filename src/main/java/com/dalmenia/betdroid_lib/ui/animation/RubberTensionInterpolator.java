/*
 * Maps input t to f(10t)/f(10)·0.4 with f(x) = x − 0.2·x^1.5. f rises on 0..10, so the output
 * climbs from 0 to 0.4 with slowing growth.
 */
package com.dalmenia.betdroid_lib.ui.animation;

import android.view.animation.Interpolator;

/**
 * A Rubber band tension effect.
 */
public class RubberTensionInterpolator implements Interpolator
{
    private static final double RESULT_FUNCTION_AMPLITUDE = .4; // maximum output value
    private static final double FUNCTION_DEFINITION_RANGE = 10.;

    private double baseFunction(double x)
    {
        return x - (0.2 * Math.pow(x, 3d / 2d));
    }

    @Override
    public float getInterpolation(float x)
    {
        // f(10) ≈ 3.675, so input 1 gives exactly 0.4. Input 0.5 gives f(5) ≈ 2.764, which maps to
        // about 0.30.
        double rangeValue = baseFunction(FUNCTION_DEFINITION_RANGE);
        return (float) (baseFunction(FUNCTION_DEFINITION_RANGE * x) / rangeValue * RESULT_FUNCTION_AMPLITUDE);
    }

}
