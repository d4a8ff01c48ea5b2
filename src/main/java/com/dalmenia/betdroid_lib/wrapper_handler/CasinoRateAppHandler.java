/*
 * Decides when to show the rate-app prompt, using a pending flag in Prefs to carry a deferred
 * prompt across messages. A WITHDRAW or POST_LOGIN message runs the full eligibility check in
 * showRateApp, which either shows the prompt or marks it pending while a sensitive page is open.
 * Any other message shows a pending prompt once the page is not sensitive and the user is logged
 * in.
 */
package com.dalmenia.betdroid_lib.wrapper_handler;

import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.FeedbackConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.RateAppConfig;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivityWrapper;

import app.webview.WebMessageHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class CasinoRateAppHandler extends WebMessageHandler {
    private HomeActivity mHomeActivity;

    public CasinoRateAppHandler(HomeActivity homeActivity) {
        mHomeActivity = homeActivity;
    }

    public boolean isValidCCB(String webMessage) {
        return false;
    }

    @Override
    public void messageFromWeb(JSONObject jsonObject) {
        try {
            // A message without an event name throws JSONException, which is caught below, so
            // nothing happens.
            if (jsonObject.getString(CCBConstants.CCB_EVENT_NAME).equalsIgnoreCase(CCBConstants.WITHDRAW_EVENT) ||
                    jsonObject.getString(CCBConstants.CCB_EVENT_NAME).equalsIgnoreCase(CCBConstants.POST_LOGIN_EVENT)) {
                showRateApp();
                return;
            }
            // Clearing the pending flag before showing ensures the deferred prompt appears only
            // once.
            if (!SensitivePageHandler.isSensitivePage(mHomeActivity) && InterceptorLoginHandler.isLoggedIn && Prefs.isRateAppPending(mHomeActivity)) {
                Prefs.setRateAppPending(mHomeActivity, false);
                HomeActivityWrapper.showRateApp(mHomeActivity);
                return;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Requires an enabled RateAppConfig, no rating given yet, the cancel count below its maximum
     * and the launch count at or above its threshold. For example, with limits of 3 cancels and 5
     * launches, 2 cancels and 5 launches qualify, but 3 cancels do not.
     */
    public void showRateApp() {
        FeedbackConfig feedbackConfig = AppConfig.instance().getFeedbackConfig();
        if (feedbackConfig instanceof RateAppConfig && feedbackConfig.isEnable()) {
            RateAppConfig rateAppConfig = (RateAppConfig) feedbackConfig;
            if (!Prefs.isRatingGiven(mHomeActivity) && Prefs.getCancelCount(mHomeActivity) < rateAppConfig.getMaxCancelCount() && Prefs.getLaunchCount(mHomeActivity) >= rateAppConfig.getMaxAppLaunchCount()) {
                if (!SensitivePageHandler.isSensitivePage(mHomeActivity)) {
                    Prefs.setRateAppPending(mHomeActivity, false);
                    HomeActivityWrapper.showRateApp(mHomeActivity);
                } else {
                    Prefs.setRateAppPending(mHomeActivity, true);
                }
            }
        }
    }
}
