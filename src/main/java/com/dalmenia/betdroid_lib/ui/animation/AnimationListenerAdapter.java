/*
 * Empty implementation of all three Animation listener callbacks, so subclasses override only the
 * ones they need.
 */
package com.dalmenia.betdroid_lib.ui.animation;

import android.view.animation.Animation;

/** An Animation.AnimationListener that does nothing; subclasses override the callbacks they need. */
public class AnimationListenerAdapter implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    /**
     * LockAnimationListener overrides this end callback to release the UI lock.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
