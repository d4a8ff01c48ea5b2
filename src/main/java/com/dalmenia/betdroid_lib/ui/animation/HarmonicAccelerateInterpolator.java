/*
 * Interpolator that follows 1 − cos(πt/2); at halfway it has covered only about 0.29 of the way.
 */
package com.dalmenia.betdroid_lib.ui.animation;

import android.view.animation.Interpolator;

/** Quarter cosine: starts slowly and ends fastest (0 to 1). */
public class HarmonicAccelerateInterpolator implements Interpolator {

    @Override
    public float getInterpolation(float t) {
        return (float) (1.0 - Math.cos(t * Math.PI / 2.0));
    }
}
