/*
 * Base for list screens that forwards the start, cancel and finish of a swipe to the home fragment
 * manager. It resolves the HomeActivity on each call and passes itself when a swipe finishes.
 */
package com.dalmenia.betdroid_lib.ui.fragment;

import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;

public abstract class ApplicationFragment extends AbstractBwinListFragment {
    @Override
    public void onStartSwiping() {
        ((HomeActivity) getActivity()).getHomeFManager().onStartSwiping();
    }

    @Override
    public void onSwipeCancelled() {
        ((HomeActivity) getActivity()).getHomeFManager().onSwipeCancelled();
    }

    @Override
    public void onSwipeFinished() {
        ((HomeActivity) getActivity()).getHomeFManager().onSwipeFinished(ApplicationFragment.this);
    }
}
