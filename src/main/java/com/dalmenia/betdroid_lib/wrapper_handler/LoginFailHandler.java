/*
 * Handles a web "LOGIN_FAILED" message. If a biometric login was in progress, it stops the
 * post-login timer, reports a biometric failure with the message's error code and clears that
 * flag. Error code 600 also clears the stored auto-login credentials. Last, it sends a
 * login-failure tracking event whose fields depend on whether fingerprint login, auto-login or
 * neither is enabled in preferences.
 */
package com.dalmenia.betdroid_lib.wrapper_handler;

import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.gcm.FirebaseEventHelper;
import com.dalmenia.betdroid_lib.login.AutoLoginHelper;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivityWrapper;
import com.dalmenia.kibana.model.KibanaAutoLoginEvent;
import com.dalmenia.kibana.model.KibanaBioMetricEvent;
import com.dalmenia.kibana.model.KibanaEventTracker;

import app.webview.WebMessageHandler;

import org.json.JSONObject;

/**
 * Handles the login failed event
 */
public class LoginFailHandler extends WebMessageHandler {

    private HomeActivityWrapper mHomeActivity;
    private static final String TAG = "LoginFailHandler";

    private static final String LOGIN_FAILED_EVENT = "LOGIN_FAILED";
    private static final String ERROR_CODE ="errorCode";
    private static final int ERROR_CODE_PASSWORD_CHANGE = 600;

    public LoginFailHandler(HomeActivityWrapper homeActivity) {
        this.mHomeActivity = homeActivity;
    }

    /**
     * Matches case-insensitively. A missing eventName throws inside the try and yields false.
     */
    private boolean isLoginFailedEvent(JSONObject data) {
        try {
            return data.getString("eventName").equalsIgnoreCase(LOGIN_FAILED_EVENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean isValidCCB(String url) {
        return false;
    }

    @Override
    public void messageFromWeb(JSONObject data) {

        if(!isLoginFailedEvent(data)) {
            return;
        }


        try {
            JSONObject params = data.getJSONObject("parameters");
            // The flag is cleared after reporting, so a later failure without a new biometric
            // attempt is not reported as a biometric failure again.
            if(mHomeActivity.isBiometricTriggred){
                mHomeActivity.stopTimerPostLoginEvent();
                FirebaseEventHelper.handleBiometricTrackingFailureEvent("login_failure",params.optString(ERROR_CODE),"server authentication failed");
                mHomeActivity.isBiometricTriggred = false;
            }
            // The value is turned into a string and then parsed, so both the number 600 and the
            // string "600" match. A non-numeric errorCode throws NumberFormatException, and the
            // catch below then skips the tracking event too.
            if (params.has(ERROR_CODE) && ERROR_CODE_PASSWORD_CHANGE == Integer.valueOf(params.get(ERROR_CODE).toString())) {
                AutoLoginHelper.getInstance().clearUserCredentials();
            }
            // optString yields an empty string when errorCode is absent.
            sendKibanaLoginFailureEvent(params.optString("errorCode"));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * fills the Kibana event and passes it to the event tracker
     */
    private void sendKibanaLoginFailureEvent(String errorCode) {
        // Fingerprint login is checked first, so with both fingerprint and auto-login enabled only
        // the biometric event is sent. The last branch also sends a biometric event, but marked as
        // not enabled. It leaves the shared instance's authentication status and support fields as
        // earlier code set them.
        if (Prefs.isFingerprintLogin(mHomeActivity)) {
            KibanaBioMetricEvent kibanaBioMetricEvent = KibanaBioMetricEvent.getInstance();
            kibanaBioMetricEvent.setAuthenticationStatus("true");
            kibanaBioMetricEvent.setEnable("true");
            kibanaBioMetricEvent.setIsLoggedIn("false");
            kibanaBioMetricEvent.setErrorCode(errorCode);
            kibanaBioMetricEvent.setIsBioMetricSupported("true");
            KibanaEventTracker.getInstance().sendBioMetricEvent(false);
        } else if (Prefs.isAutoLogin(mHomeActivity)) {
            KibanaAutoLoginEvent.getInstance().setIsLoggedIn("false");
            KibanaAutoLoginEvent.getInstance().setErrorCode(errorCode);
            KibanaEventTracker.getInstance().sendAutoLoginEvent();
        } else {
            KibanaBioMetricEvent kibanaBioMetricEvent = KibanaBioMetricEvent.getInstance();
            kibanaBioMetricEvent.setEnable("false");
            kibanaBioMetricEvent.setIsLoggedIn("false");
            kibanaBioMetricEvent.setErrorCode(errorCode);
            KibanaEventTracker.getInstance().sendBioMetricEvent(false);
        }
    }


}
