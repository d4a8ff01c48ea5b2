package com.dalmenia.betdroid_lib.ui.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dalmenia.betdroid_lib.carousel.CarouselType;
import com.dalmenia.betdroid_lib.content_description.ContentDescription;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;

/**
 * Base of the screens of the carousel navigation stack: the header, back and swipe handling of
 * AbstractNavigationFragment plus the NavigableFragment contract, with a fade in and out and
 * empty lifecycle hooks that subclasses extend.
 */
public abstract class AbstractNavigableFragment extends AbstractNavigationFragment implements NavigableFragment {

    @Override
    public Fragment getInstance() {
        return this;
    }

    @Override
    public ContentDescription getContentDescription() {
        return getType() == null ? null : new ContentDescription(getType());
    }

    /** The carousel entry of this screen; screens outside the carousel have none (null). */
    @Override
    public CarouselType getType() {
        return null;
    }

    /** Content screens stay in the stack under the screens opened over them. */
    @Override
    public boolean isContent() {
        return false;
    }

    @Override
    public boolean isLoggedInRequired() {
        return false;
    }

    @Override
    public Animator getEnterAnimation(float fromAlpha, float toAlpha) {
        return ObjectAnimator.ofFloat(getView(), "alpha", fromAlpha, toAlpha);
    }

    @Override
    public Animator getExitAnimation() {
        return ObjectAnimator.ofFloat(getView(), "alpha", 1f, 0f);
    }

    @Override
    public void onStartEnter(boolean uncover) {
    }

    @Override
    public void onStartExit(NavigableFragment coveredFragment) {
    }

    @Override
    public void onEndEnter() {
    }

    @Override
    public void onEndExit(NavigableFragment coveredFragment) {
    }

    @Override
    public void onCover(NavigableFragment coveredFragment) {
    }

    @Override
    public void onUncover() {
    }

    @Override
    public void onChangedContent(Bundle bundle) {
    }

    @Override
    public void onActivityPause() {
    }

    @Override
    public void onActivityResume() {
    }

    @Override
    public void refresh() {
    }

    @Override
    public void stopRefresh() {
    }
}
