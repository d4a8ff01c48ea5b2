/*
 * Opens the native login screen when a web message's eventName is "OpenLogin" in any letter case,
 * and drops every other message. Optional "reset" and "MLIFE_REWARDS" strings under "parameters"
 * are copied into the intent as extras with the same names. isValidCCB returns false for every
 * callback.
 */
package com.dalmenia.betdroid_lib.wrapper_handler.nevada;

import android.content.Intent;

import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.NevadaNativeLoginActvity;

import app.webview.WebMessageHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class NevadaLoginHandler extends WebMessageHandler {

    private static final String TAG = "NevadaLoginHandler";
    private HomeActivity mHomeActivity;

    public NevadaLoginHandler(HomeActivity homeActivity) {
        mHomeActivity = homeActivity;
    }

    /**
     * A missing eventName, or a null message, throws inside the try; the exception is caught and
     * counts as no match.
     */
    private boolean isOpenLoginEvent(JSONObject msgData, String event) {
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
        if (!isOpenLoginEvent(msgData, "OpenLogin")) {
            return;
        }

        if (isOpenLoginEvent(msgData, "OpenLogin")) {
            Intent intent = new Intent(mHomeActivity, NevadaNativeLoginActvity.class);
            // If "parameters" is not a JSON object, the lookup throws. The exception is only
            // printed, and the login screen still starts with whatever extras were added before
            // the throw.
            if (msgData.has("parameters")) {
                try {
                    JSONObject parameter = msgData.getJSONObject("parameters");
                    // Checking both has and isNull skips keys that are absent and keys set to JSON
                    // null, so an explicit null never becomes a string extra.
                    if(parameter.has("reset") && !parameter.isNull("reset")){
                        intent.putExtra("reset", parameter.getString("reset"));
                    }
                    if(parameter.has("MLIFE_REWARDS") && !parameter.isNull("MLIFE_REWARDS")){
                        intent.putExtra("MLIFE_REWARDS", parameter.getString("MLIFE_REWARDS"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            mHomeActivity.startActivity(intent);
        }

    }

}
