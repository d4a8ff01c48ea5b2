/*
 * Listens for web messages and, when the event name is APP_INITIALIZED in any letter case, marks
 * the application singleton as initialized. Other events are ignored. A message without eventName
 * throws a JSONException that is only printed.
 */
package com.dalmenia.betdroid_lib.wrapper_handler;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivityWrapper;

import app.webview.WebContainer;
import app.webview.WebMessageHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class AppInitilizedHandler extends WebMessageHandler {

    WebContainer webContainer;
    private HomeActivityWrapper mHomeActivity;

    public AppInitilizedHandler(HomeActivityWrapper context,
                                WebContainer webContainer) {
        super();
        this.mHomeActivity = context;
        this.webContainer = webContainer;
    }

    public boolean isValidCCB(String ccbJson) {
        return false;
    }

    @Override
    public void messageFromWeb(JSONObject ccb) {
        try {
            // This handler only ever sets the flag to true; it never clears it.
            if (ccb.getString("eventName").equalsIgnoreCase("APP_INITIALIZED")) {
                BetdroidApplication.instance().setAppInitlized(true);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
