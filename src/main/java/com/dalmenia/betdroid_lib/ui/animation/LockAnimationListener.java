/*
 * Listener that locks clicks through ActivityHelper for as long as an animation runs.
 */
package com.dalmenia.betdroid_lib.ui.animation;

import android.view.animation.Animation;

import com.dalmenia.betdroid_lib.ui.ActivityHelper;

/**
 * Locks clicks and the UI while the animation runs (fragment and panel transitions), and frees
 * them when it ends. Subclasses call super.
 */
public class LockAnimationListener extends AnimationListenerAdapter {

    @Override
    public void onAnimationStart(Animation animation) {
        // The span covers the start offset plus the duration, for example 100 + 300 = 400 ms.
        ActivityHelper.setClickLocked(animation.getStartOffset() + animation.getDuration());
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Zero releases the lock as soon as the animation ends.
        ActivityHelper.setClickLocked(0);
    }
}
