/*
 * Base for live alert screens that require a logged-in user and close themselves when the app
 * configuration turns live alerts off. Configuration is listened to only between onResume and
 * onPause, and the close runs on the UI thread.
 */
package com.dalmenia.betdroid_lib.ui.fragment;

import com.dalmenia.betdroid_lib.brandconfig.AppConfig;

public abstract class AbstractLiveAlertsFragment extends AbstractNavigableFragment implements AppConfig.ConfigListener {
    public abstract void subscribeToLiveAlerts();

    @Override
    public boolean isLoggedInRequired() {
        return true;
    }

    @Override
    public void onConfigObtained(AppConfig config) {
        // Checks the feature flag on AppConfig.instance(); when mHomeActivity is null, nothing
        // happens.
        if (!AppConfig.instance().getFeaturesConfig().isEnableLiveAlerts() && mHomeActivity != null) {
            mHomeActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mHomeActivity.getHomeFManager().closeCurrentApplicationFragment();
                }
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        AppConfig.instance().removeConfigListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppConfig.instance().addConfigListener(this);
    }
}
