/*
 * Sets the activity's game-closed flag when the web sends CASINO_IDLE_GAME_CLOSED, matched without
 * regard to case; other events leave the flag unchanged.
 */
package com.dalmenia.betdroid_lib.wrapper_handler;

import com.dalmenia.betdroid_lib.ui.activity.HomeActivityWrapper;

import app.webview.WebMessageHandler;

import org.json.JSONObject;

public class GameCloseHandler extends WebMessageHandler {

    private HomeActivityWrapper homeActivityWrapper;

    public GameCloseHandler(HomeActivityWrapper homeActivityWrapper){
        this.homeActivityWrapper = homeActivityWrapper;
    }

    public boolean isValidCCB(String event) {
        return false;
    }

    @Override
    public void messageFromWeb(JSONObject jsonObject) {
        try {
            if(isGameClosed(jsonObject)){
                homeActivityWrapper.setGameClosed(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Throws when eventName is missing; messageFromWeb catches that and leaves the flag untouched.
     */
    private boolean isGameClosed(JSONObject jsonObject) throws Exception {
        return jsonObject.getString("eventName").equalsIgnoreCase("CASINO_IDLE_GAME_CLOSED");
    }
}
