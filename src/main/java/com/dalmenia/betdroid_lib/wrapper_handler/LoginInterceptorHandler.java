/*
 * On a "LOGIN_INTERCEPTOR" message sent while a biometric login is in progress, it reports a
 * login-process event with the account id from the message parameters. Otherwise it does nothing.
 */
package com.dalmenia.betdroid_lib.wrapper_handler;

import com.dalmenia.betdroid_lib.gcm.FirebaseEventHelper;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivityWrapper;

import app.webview.WebMessageHandler;

import org.json.JSONObject;

public class LoginInterceptorHandler extends WebMessageHandler {

    private HomeActivityWrapper mHomeActivity;
    /**
     * Overwritten by each reported message. It is null when the parameters have no accountId.
     */
    private String accountID;

    private static final String LOGIN_INTERCEPTOR = "LOGIN_INTERCEPTOR";

    public LoginInterceptorHandler(HomeActivityWrapper homeActivity) {
        this.mHomeActivity = homeActivity;
    }

    private boolean isLoginInterceptor(JSONObject data) {
        try {
            return data.getString("eventName").equalsIgnoreCase(LOGIN_INTERCEPTOR);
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

        if(!isLoginInterceptor(data)) {
            return;
        }
        try {
            // Non-biometric logins are ignored. If a biometric message has no parameters object,
            // getJSONObject throws and the error is only printed.
            if(mHomeActivity.isBiometricTriggred) {
                JSONObject params = data.getJSONObject("parameters");
                accountID = params.has("accountId") ? params.getString("accountId") : null;
                FirebaseEventHelper.handleLoginInterceptorEvent("login_process",accountID);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
