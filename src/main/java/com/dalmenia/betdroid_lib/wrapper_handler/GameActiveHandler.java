/*
 * Reacts to the web's GAME_IS_ACTIVE event by rescheduling the activity's idle-timeout task each
 * time a running game is reported. messageFromWeb calls isGameActive and catches any JSON error it
 * throws.
 */
package com.dalmenia.betdroid_lib.wrapper_handler;

import com.dalmenia.betdroid_lib.ui.activity.HomeActivityWrapper;

import app.webview.WebMessageHandler;

import org.json.JSONObject;

public class GameActiveHandler extends WebMessageHandler {

    private HomeActivityWrapper homeActivityWrapper;

    public GameActiveHandler(HomeActivityWrapper homeActivityWrapper){
        this.homeActivityWrapper = homeActivityWrapper;
    }

    public boolean isValidCCB(String s) {
        return false;
    }

    private boolean isGameActive(JSONObject jsonObject) throws Exception {
        if(jsonObject.getString("eventName").equalsIgnoreCase("GAME_IS_ACTIVE")){
            // GAME_STATUS is read from the top level of the message, not from parameters. A
            // missing or non-boolean value throws, and the message is ignored.
            boolean gameStatus = jsonObject.getBoolean("GAME_STATUS");
            if(gameStatus)
                return true;
        }
        return false;
    }

    @Override
    public void messageFromWeb(JSONObject jsonObject) {
        try {
            if(isGameActive(jsonObject)){
                // Nothing is rescheduled when the activity has no idle-timeout task.
                if(homeActivityWrapper.getIdleTimeoutTask() != null) {
                    homeActivityWrapper.getIdleTimeoutTask().scheduleIdleTimeoutTask();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
