package com.dalmenia.betdroid_lib.ui.animation;

/**
 * Return value from 0 to -1
 *
 */

public class NegativeFadingOscillationsInterpolator extends FadingOscillationsInterpolator
{

    /**
     * Fading oscillation shifted below zero
     *
     * @param t - normalize value;
     * @return - value from 0 to -1;
     */
    @Override
    public float getInterpolation(float t)
    {
        // The oscillation runs from -1 to 1, so (a·osc - a)/2 stays between -a and 0.
        double amplitude = amplitudeFunction(t);
        return (float) ((amplitude * oscillationFunction(t)) - amplitude) / 2;
    }

    private static double oscillationFunction(double x)
    {
        // Two full cycles over 0..1, shifted by π/2 so it starts at its peak of 1 and the result
        // starts at 0.
        return Math.sin((x * 4.0 * Math.PI) + (Math.PI / 2));
    }
}
