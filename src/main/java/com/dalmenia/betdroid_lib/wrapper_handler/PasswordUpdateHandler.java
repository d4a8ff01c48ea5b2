/*
 * Passes the new password that the page sends with a PasswordUpdate event on to AutoLoginHelper,
 * ignoring every other event.
 */
package com.dalmenia.betdroid_lib.wrapper_handler;

import android.text.TextUtils;

import com.dalmenia.betdroid_lib.login.AutoLoginHelper;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;

import app.webview.WebMessageHandler;

import org.json.JSONObject;

public class PasswordUpdateHandler extends WebMessageHandler {
    private HomeActivity mActivity;
    private static final String PASSWORD_UPDATE_EVENT = "PasswordUpdate";
    private static final String NEW_PASSWORD = "newPassword";

    public PasswordUpdateHandler(HomeActivity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * Matches PasswordUpdate in any case; a missing eventName throws, is caught, and gives false.
     */
    private boolean isPasswordUpdateEvent(JSONObject jsonObject) {
        String event = null;
        try {
            event = jsonObject.getString("eventName");
            if (event.equalsIgnoreCase(PASSWORD_UPDATE_EVENT))
                return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean isValidCCB(String s) {
        return false;
    }

    /**
     * Stores the new password sent by the web page after a password update.
     */
    @Override
    public void messageFromWeb(final JSONObject jsonObject) {
        if (!isPasswordUpdateEvent(jsonObject))
            return;
        try {
            JSONObject rootObj = jsonObject.getJSONObject("parameters");
            String newPassword = null;
            // A missing or empty newPassword leaves the saved password as it is. A missing
            // "parameters" object throws, and the exception is caught below.
            if (rootObj.has(NEW_PASSWORD) && !TextUtils.isEmpty(rootObj.getString(NEW_PASSWORD))) {
                newPassword = rootObj.getString(NEW_PASSWORD);
                AutoLoginHelper.getInstance().updatePassword(newPassword);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
