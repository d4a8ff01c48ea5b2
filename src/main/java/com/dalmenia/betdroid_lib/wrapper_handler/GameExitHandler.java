/*
 * Shows the explicit idle-timeout dialog when the web reports CASINO_GAME_EXIT, but only if the
 * real-time validation config enables the new idle-timeout change. Any error while reading the
 * event or the config is caught and printed, and no dialog appears.
 */
package com.dalmenia.betdroid_lib.wrapper_handler;

import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivityWrapper;

import app.webview.WebMessageHandler;

import org.json.JSONObject;

public class GameExitHandler extends WebMessageHandler {

    private HomeActivityWrapper mHomeActivityWrapper;

    public GameExitHandler(HomeActivityWrapper activity)
    {
        this.mHomeActivityWrapper = activity;
    }

    public boolean isValidCCB(String event)
    {
        return false;
    }

    @Override
    public void messageFromWeb(JSONObject jsonObject) {
        try {
            if(isCasinoGameExited(jsonObject)){
                // The flag is read from AppConfig on each exit event rather than held by the
                // handler.
                boolean isNewIdeleTimeoutChange = AppConfig.instance().getFeaturesConfig().getRealTimeValidationConfig().isEnableNewIdleTimeoutChange();
                if(isNewIdeleTimeoutChange)
                    mHomeActivityWrapper.showIdleTimeOutExplicitDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isCasinoGameExited(JSONObject jsonObject) throws Exception {
        // Matches without regard to case; a missing eventName throws and is caught by
        // messageFromWeb.
        return jsonObject.getString("eventName").equalsIgnoreCase("CASINO_GAME_EXIT");
    }
}
