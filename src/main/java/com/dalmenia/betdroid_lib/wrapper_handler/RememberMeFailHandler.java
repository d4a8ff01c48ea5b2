/*
 * Forwards a REMEMBER_ME_LOGIN_FAILED event from the page to the home activity's
 * doOnRememberMeLoginFailed and ignores any other event.
 */
package com.dalmenia.betdroid_lib.wrapper_handler;

import com.dalmenia.betdroid_lib.ui.activity.HomeActivityWrapper;

import app.webview.WebMessageHandler;

import org.json.JSONObject;

public class RememberMeFailHandler extends WebMessageHandler {
    private HomeActivityWrapper mHomeActivity;
    private static final String REMEMBER_ME_LOGIN_FAILED = "REMEMBER_ME_LOGIN_FAILED";
    public RememberMeFailHandler(HomeActivityWrapper activity) {
        this.mHomeActivity = activity;
    }

    /**
     * Matches REMEMBER_ME_LOGIN_FAILED in any case; a missing eventName throws, is caught, and
     * gives false.
     */
    private boolean isRememberMeLoginFailed(JSONObject jsonObject) {
        String event = null;
        try {
            event = jsonObject.getString("eventName");
            if (event.equalsIgnoreCase(REMEMBER_ME_LOGIN_FAILED))
                return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    public boolean isValidCCB(String s) {
        return false;
    }

    @Override
    public void messageFromWeb(JSONObject jsonObject) {
        if (!isRememberMeLoginFailed(jsonObject))
            return;
        // Any exception from the activity call, including a null activity, is caught and printed,
        // so it never leaves messageFromWeb.
        try {
            mHomeActivity.doOnRememberMeLoginFailed();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
