/*
 * Reacts to two registration events, each checked separately on every message.
 * Registration_Screen_Active logs a register-click event and, when configured, switches the
 * WebView user agent. POST_REGISTRATION clears the AppsFlyer registration payload, marks
 * registration in Prefs and turns fingerprint login off. It then may offer the fast-login dialog
 * when the biometric config allows it and none has been shown yet.
 */
package com.dalmenia.betdroid_lib.wrapper_handler;

import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.gcm.FirebaseEventHelper;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.CustomUserAgentConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.FeaturesConfig;
import com.dalmenia.betdroid_lib.tracking.WrapperAppsFlyerTracker;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivityWrapper;
import com.dalmenia.betdroid_lib.util.Utility;

import app.logging.AppLogger;

import app.webview.WebMessageHandler;

import org.json.JSONObject;

public class RegistrationHandler extends WebMessageHandler {
    private HomeActivityWrapper mHomeActivity;
    public RegistrationHandler(HomeActivityWrapper activity) {
        this.mHomeActivity = activity;
    }

    /**
     * Matches POST_REGISTRATION in any case; a missing eventName gives false.
     */
    private boolean isRegistrationDone(JSONObject jsonObject) {
        String event = null;
        try {
            event = jsonObject.getString("eventName");
            if (event.equalsIgnoreCase("POST_REGISTRATION"))
                return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Matches Registration_Screen_Active in any case; a missing eventName throws, is caught, and
     * gives false.
     */
    private boolean isRegistrationScreenActive(final JSONObject jsonObjectMessage) {
        try {
            final String messageName = jsonObjectMessage.getString("eventName");
            if (messageName != null && (messageName.equalsIgnoreCase("Registration_Screen_Active"))) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean isValidCCB(String event) {
        return false;
    }

    @Override
    public void messageFromWeb(JSONObject jsonObject) {
        if (isRegistrationScreenActive(jsonObject)) {
            try {
                FirebaseEventHelper.sendRegisterClickEvent();
                if (this.mHomeActivity != null) {
                    // The custom user agent goes into the container's WebView settings, so
                    // requests made after this point carry it.
                    CustomUserAgentConfig customUserAgentConfig = AppConfig.instance().getFeaturesConfig().getCustomUserAgentConfig();
                    if (customUserAgentConfig != null && customUserAgentConfig.isEnableUserAgent()) {
                        this.mHomeActivity.webContainer.getWebView().getSettings().setUserAgentString(customUserAgentConfig.getUserAgentValue());
                        AppLogger.log("UA## set1###", this.mHomeActivity.webContainer.getWebView().getSettings().getUserAgentString());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (!isRegistrationDone(jsonObject))
            return;

        WrapperAppsFlyerTracker.clearRegistrationPayload();

        Prefs.setRegistration("isRegistration");

        // The fingerprint-login flag is set to false before any biometric prompt can be offered.
        Prefs.setFingerprintLogin(mHomeActivity,false);
        FeaturesConfig mFeaturesConfig = AppConfig.instance().getFeaturesConfig();
        if (mFeaturesConfig != null && mFeaturesConfig.getBiometricdata() != null) {
            // The isBiometricDisplayed check keeps the fast-login dialog from appearing again if
            // it was already shown.
            if (mFeaturesConfig.getBiometricdata().isEnableRegistrationBiometricAlert() && !mHomeActivity.isBiometricDisplayed()) {
                Utility.displayFastLoginDlg(mHomeActivity, "Registration Process");
            }
        }
    }
}
