/*
 * Tracks whether the screen is settled, on top of the base navigation fragment's transition
 * callbacks, and offers empty edit-mode hooks.
 */
package com.dalmenia.betdroid_lib.ui.fragment;

/**
 * Base of the list screens of the carousel navigation stack. It is AbstractNavigationFragment,
 * which carries the NavigableFragment contract (header, back and swipe handling, fade in and out,
 * lifecycle hooks), plus the settled state: a screen is settled once its enter transition ended
 * and until it starts to leave. Carousel edit mode is passed on to it.
 */
public abstract class AbstractNavigableFragment extends AbstractNavigationFragment {

    private boolean mSettled;

    /** True between the end of the enter transition and the start of the exit. */
    protected boolean isSettled() {
        return mSettled;
    }

    @Override
    public void onEndEnter() {
        super.onEndEnter();
        // Set after super, so code run by the base's end-of-enter handling still sees false.
        mSettled = true;
    }

    @Override
    public void onStartExit(NavigableFragment coveredFragment) {
        // Cleared before super, so the base's exit handling already sees false.
        mSettled = false;
        super.onStartExit(coveredFragment);
    }

    /** The carousel went into edit mode. */
    public void onEditModeEnabled() {
    }

    /** The carousel left edit mode. */
    public void onEditModeDisabled() {
    }
}
