/*
 * Starts the contest activity from the home activity when a web message's eventName equals
 * "OpenContests" in any letter case. Any other message, or one with no eventName, does nothing. No
 * data from the message reaches the new screen, and isValidCCB returns false for every callback.
 */
package com.dalmenia.betdroid_lib.wrapper_handler.nevada;

import android.content.Intent;

import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.ContestActivity;

import app.webview.WebMessageHandler;

import org.json.JSONObject;

public class NevadaOpenContests extends WebMessageHandler {

    private static final String TAG = "NevadaOpenContests";
    private HomeActivity mHomeActivity;

    public NevadaOpenContests(HomeActivity homeActivity) {
        mHomeActivity = homeActivity;
    }

    /**
     * A missing eventName, or a null message, throws inside the try; the exception is caught and
     * treated as not a contest request.
     */
    private boolean isOpenContest(JSONObject msgData, String event) {
        boolean result;
        try {
            result = msgData.getString("eventName").equalsIgnoreCase(event);
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    public boolean isValidCCB(String callbackReceived) {
        //there is no callback response. this is only for processing the message from js.
        return false;
    }

    @Override
    public void messageFromWeb(JSONObject msgData) {
        if (!isOpenContest(msgData, "OpenContests")) {
            return;
        }

        Intent intent = new Intent(mHomeActivity, ContestActivity.class);
        mHomeActivity.startActivity(intent);

    }

}
