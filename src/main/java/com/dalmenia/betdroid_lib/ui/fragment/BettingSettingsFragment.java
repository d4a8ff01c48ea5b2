/*
 * Hosts the betting settings screen and hands its lifecycle to a BettingSettingsController, which
 * is built on the inflated view in onCreateView and then receives the activity-created, start,
 * resume and pause calls in that order. It is marked as login-related and slides down when
 * removed.
 */
package com.dalmenia.betdroid_lib.ui.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.settings.BettingSettingsController;

public class BettingSettingsFragment extends AbstractNavigationFragment {
    private BettingSettingsController mSettingsController;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The controller is built here, so every later lifecycle call assumes onCreateView has
        // already run.
        mSettingsController = new BettingSettingsController(mHomeActivity, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Always passes null, so the controller gets no saved state even after recreation.
        mSettingsController.onActivityCreated(null);
    }

    @Override
    public void onStart() {
        super.onStart();
        mSettingsController.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mSettingsController.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mSettingsController.onPause();
    }

    @Override
    public boolean isLoginRelatedFragment() {
        return true;
    }

    @Override
    public Animation getRemovingAnimation() {
        return AnimationUtils.loadAnimation(mContext, R.anim.frag_slide_down_out);
    }

    @Override
    public int getContentLayoutID() {
        return R.layout.fragment_betting_settings;
    }

    @Override
    public int getHeaderPanelTitleID() {
        return R.string.betting_settings_title;
    }
}
