/*
 * Fades a view's background drawable from one alpha to another by setting the alpha on each
 * animation frame.
 */
package com.dalmenia.betdroid_lib.ui.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class BackgroundAlphaAnimation extends Animation {

    private View mView;
    private int initialAlpha;
    private int step;

    public BackgroundAlphaAnimation(View v, int fromAlpha, int toAlpha) {
        mView = v;
        initialAlpha = fromAlpha;
        step = toAlpha - fromAlpha;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // For example, with fromAlpha 0 and toAlpha 200, interpolatedTime 0.5 gives 0 + (int)(200
        // * 0.5) = 100. The view must have a background, and values follow Drawable's 0–255 alpha
        // range.
        mView.getBackground().setAlpha( initialAlpha + (int)(step * interpolatedTime ));
    }
}
