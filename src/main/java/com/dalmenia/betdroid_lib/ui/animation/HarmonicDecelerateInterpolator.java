/*
 * Interpolator that follows sin(πt/2); at halfway it has already covered about 0.71 of the way.
 */
package com.dalmenia.betdroid_lib.ui.animation;

import android.view.animation.Interpolator;

/** Quarter sine: starts fastest and slows to the end (0 to 1). */
public class HarmonicDecelerateInterpolator implements Interpolator {

    @Override
    public float getInterpolation(float t) {
        return (float) Math.sin(t * Math.PI / 2.0);
    }
}
