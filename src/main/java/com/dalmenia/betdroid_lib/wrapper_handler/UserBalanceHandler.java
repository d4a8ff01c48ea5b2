/*
 * Copies a UserBalance message's amount and currency code into the app balance through
 * AppHelper.updateBalance. Other event names are ignored.
 */
package com.dalmenia.betdroid_lib.wrapper_handler;

import android.app.Activity;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.pos.Balance;

import app.webview.WebMessageHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class UserBalanceHandler extends WebMessageHandler {

    private Activity mActivity;

    public UserBalanceHandler(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * Returns false when eventName is missing, since getString throws and the exception is caught.
     */
    private boolean isUserBalanceCCBEvent(JSONObject data){

    	boolean result = false;
        try {
            String event = data.getString("eventName");
            if (event.equalsIgnoreCase("UserBalance")){
            	result = true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    	return result;
    }

    public boolean isValidCCB(String url) {
        return false;
    }

    @Override
    public void messageFromWeb(JSONObject data){

		if (isUserBalanceCCBEvent(data)) {

			double amount = 0;
			String currencyCode = "";

			try {
				JSONObject jsonParameters = data.getJSONObject("parameters");

				// The amount is read as text and parsed. A missing key or non-numeric text throws
				// before a Balance is built, so the stored balance stays unchanged.
				amount = Double.parseDouble(jsonParameters.getString("amount"));
				currencyCode = jsonParameters.getString("currencyCode");

				Balance balance = new Balance(amount, currencyCode);

				AppHelper.updateBalance(balance, false);

			} catch (JSONException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

	}

}
