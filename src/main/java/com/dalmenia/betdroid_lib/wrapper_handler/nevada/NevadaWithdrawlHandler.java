/*
 * Handles messages from the web layer. When a message's eventName is "PAYPLUSWITHDRAWL" in any
 * letter case, it asks the response handler service for withdrawal options, passing the home
 * activity. Every other message is ignored, and isValidCCB returns false for every callback.
 */
package com.dalmenia.betdroid_lib.wrapper_handler.nevada;

import com.dalmenia.betdroid_lib.nativeNetwork.ResponseHanlderService;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;

import app.webview.WebMessageHandler;

import org.json.JSONObject;

public class NevadaWithdrawlHandler extends WebMessageHandler {

    private static final String TAG = "NevadaWithdrawlHandler";
    private HomeActivity mHomeActivity;

    public NevadaWithdrawlHandler(HomeActivity homeActivity) {
        mHomeActivity = homeActivity;
    }

    /**
     * Matches whatever event name it is given; here it is called only with "PAYPLUSWITHDRAWL". A
     * missing eventName or a null message is caught and counts as no match.
     */
    private boolean isDepositEvent(JSONObject msgData, String event) {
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
        if (!isDepositEvent(msgData, "PAYPLUSWITHDRAWL")) {
            return;
        }
        ResponseHanlderService.getInstance(mHomeActivity).getWithdrawalOptions();

    }

}
