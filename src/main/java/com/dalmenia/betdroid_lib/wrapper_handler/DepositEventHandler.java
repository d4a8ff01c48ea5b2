/*
 * On a DEPOSIT message from the web, refreshes the user balance through AppHelper, but only when
 * the application reports that a slider game could be played. Exceptions from either step are
 * caught and printed.
 */
package com.dalmenia.betdroid_lib.wrapper_handler;

import android.app.Activity;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.BetdroidApplication;

import app.webview.WebMessageHandler;

import org.json.JSONObject;

public class DepositEventHandler extends WebMessageHandler {
    private Activity mActivity;

    public DepositEventHandler(Activity homeActivity) {
        mActivity = homeActivity;
    }

    public boolean isValidCCB(String webMessage) {
        return false;
    }

    @Override
    public void messageFromWeb(JSONObject jsonObject) {
        if (isDepositCCBEvent(jsonObject)){
            try {
                if (BetdroidApplication.instance().hasPossibilityToPlaySliderGame()) {
                    AppHelper.getInstance().updateUserBalance(false);
                }
            } catch (Exception exp) {
                exp.printStackTrace();
            }
        }
    }


    private boolean isDepositCCBEvent(JSONObject value) {
        try {
            // The match ignores case. A missing event name is caught and yields false.
            return value.getString(CCBConstants.CCB_EVENT_NAME).equalsIgnoreCase(CCBConstants.DEPOSIT_EVENT);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }
}
