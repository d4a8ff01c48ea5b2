/*
 * Hosts the alerts screen as a navigable fragment that needs a logged-in user, and passes each
 * lifecycle step on to a Controller delegate taken from the home activity's fragment manager. The
 * delegate is fetched and attached in onAttach, then receives createView, destroyView, pause and
 * resume. It is detached and set to null in onDetach, so it can only be used between attach and
 * detach. Back presses go to the delegate only while the user is logged in.
 */
package com.dalmenia.betdroid_lib.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.carousel.CarouselType;
import com.dalmenia.betdroid_lib.tracking.Tracker;
import com.dalmenia.betdroid_lib.ui.Controller;

public class MyAlertsFragment extends AbstractNavigableFragment {

    private Controller mFragmentDelegate;

    @Override
    public CarouselType getType() {
        return CarouselType.MY_ALERTS;
    }

    @Override
    public int getHeaderPanelTitleID() {
        return R.string.string_empty;
    }

    @Override
    public int getContentLayoutID() {
        return R.layout.fragment_my_alerts;
    }

    @Override
    public boolean isLoggedInRequired() {
        return true;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The delegate comes from the alerts component, not from this fragment, and attach gives
        // it the home activity before any view callback reaches it.
        mFragmentDelegate = mHomeActivity.getHomeFManager().getMyAlertsComponent().getFragmentDelegate();
        mFragmentDelegate.attach(mHomeActivity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) super.onCreateView(inflater, container, savedInstanceState);
        // The base class inflates the content layout and the delegate fills it in; the cast
        // assumes the base returns a ViewGroup.
        mFragmentDelegate.createView(inflater, container, savedInstanceState, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mFragmentDelegate.destroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mFragmentDelegate.detach();
        // Cleared so the fragment no longer holds the delegate; any lifecycle call that reached it
        // after this would throw a NullPointerException.
        mFragmentDelegate = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        mFragmentDelegate.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Tracker.handleMyAlertsPage(mContext);
        mFragmentDelegate.resume();
    }

    @Override
    public boolean onBackPressed() {
        if (!mHomeActivity.isLoggedIn()) {
            // When logged out the press is reported as not handled, so the caller deals with it
            // instead of the delegate.
            return false;
        }

        return mFragmentDelegate.back();
    }
}
