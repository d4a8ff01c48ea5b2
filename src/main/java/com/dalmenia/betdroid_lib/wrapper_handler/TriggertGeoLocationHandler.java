/*
 * Turns a TRIGGER_GEO_LOCATION message into a VelveTec request through the application's
 * GeoLocationManager. It first sets a reason code, request source and geolocation reason, then
 * starts either continuous updating or a one-shot request. CashierEvent maps the cashier reason
 * strings onto the deposit and withdrawal reason codes.
 */
package com.dalmenia.betdroid_lib.wrapper_handler;

import android.text.TextUtils;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.velvetec.client.VelveTecClient;
import com.velvetec.client.ReasonCode;

import geolocation.GeoLocationManager;
import app.webview.WebMessageHandler;

import org.json.JSONObject;

/**
 * Starts a VelveTec geolocation request when the web layer sends TRIGGER_GEO_LOCATION with action
 * "fetchLocation".
 */
public class TriggertGeoLocationHandler extends WebMessageHandler {

    private HomeActivity mHomeActivity;
    /**
     * Written on each accepted message and read only in that same call.
     */
    private String action;

    public TriggertGeoLocationHandler(HomeActivity activity) {
        mHomeActivity = activity;
    }

    /**
     * Reports whether eventName equals eventKey ignoring case; a missing or non-string eventName
     * throws, and that is caught here and gives false.
     */
    private boolean isGeoPoolReq(JSONObject data, String eventKey){
    	boolean result = false;
        try {
            String event = data.getString("eventName");
            if(event.equalsIgnoreCase(eventKey)){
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
    public void messageFromWeb(JSONObject data) {
    	try	{
            if (!isGeoPoolReq(data, "TRIGGER_GEO_LOCATION")){
                return;
            }
            JSONObject parameters = data.getJSONObject("parameters");
            
            action = (parameters.has("action")) ? parameters.getString("action") : null;
            if (action.equalsIgnoreCase("fetchLocation")) {
                // Requests start only for a logged-in user while the app is in the foreground;
                // otherwise the message is dropped.
                if(InterceptorLoginHandler.isLoggedIn && !BetdroidApplication.instance().isAppisInBackground()){
                    GeoLocationManager mGeoLocationManager = BetdroidApplication.instance().getGeoLocationManager();
                    // Clears the manager's stopped state before a new request is configured.
                    mGeoLocationManager.setStopped(false);
                    VelveTecClient mVelveTecClient = mGeoLocationManager.getVelveTecClient();

                    if (mVelveTecClient != null) {
                    	String reason = parameters.optString("geolocationReason");
                        // The cashier path needs a non-empty geolocationReason and the cashier
                        // VelveTec feature enabled; if either is missing, the generic retry
                        // settings below are used instead.
                        if(!TextUtils.isEmpty(reason) && AppConfig.instance().getFeaturesConfig() != null && AppConfig.instance().getFeaturesConfig().isEnableCashierVelvetec()){
                            CashierEvent event = CashierEvent.getCashierEvent(reason);
                            // For example, reason "qd-deposit" resolves to QDDeposit and gets the
                            // deposit reason code and source "velvetec_deposit", while
                            // "Cashier-Withdrawal" gets the withdrawal code.
                            switch (event){
                                case CashierDeposit:
                                case QDDeposit:
                                case BQDDeposit:
                                    mVelveTecClient.setReasonCode(ReasonCode.TRANSACTION_DEPOSIT);
                                    mGeoLocationManager.setRequestSource("velvetec_deposit");
                                    break;
                                case CashierWithdrawal:
                                    mVelveTecClient.setReasonCode(ReasonCode.TRANSACTION_WITHDRAWAL);
                                    mGeoLocationManager.setRequestSource("velvetec_withdrawl");
                                    break;
                            }

                            mVelveTecClient.getCustomFields().put("type", "attempt");
                            mVelveTecClient.setGeolocationReason(reason);
                        } else {
                            // MS2
                            mVelveTecClient.setReasonCode(ReasonCode.USER_DRIVEN_RETRY);
                            mVelveTecClient.setGeolocationReason("Trigger_CCB_Geo_Pool");
                            mGeoLocationManager.setRequestSource("velvetec_MS2Request");
                        }
                        // With beacons enabled, continuous updating starts. Otherwise a one-shot
                        // request is made, and its start time is stamped only when none is already
                        // recorded (zero or below), so an earlier timestamp is kept.
                        if(mGeoLocationManager.isBeaconsEnabled() || BetdroidApplication.instance().isAppisInBackground()) {
                            mVelveTecClient.startUpdating();
                        } else {
                        	if(mGeoLocationManager.getRequestStartTime()<=0) {
                        		mGeoLocationManager.setRequestStartTime(System.currentTimeMillis());
                        	}
                            mVelveTecClient.requestGeolocation();
                        }
                    }
                }
            }
    	} catch (Exception e) {
            e.printStackTrace();
        }
    }

    public enum CashierEvent{
        CashierDeposit("Cashier-Deposit"),
        QDDeposit("QD-Deposit"),
        BQDDeposit("BQD-Deposit"),
        CashierWithdrawal("Cashier-Withdrawal");

        private final String mCashierEventName;

        CashierEvent(String value) {
            mCashierEventName = value;
        }

        /**
         * Linear, case-insensitive search over the display names; text that matches no constant
         * throws IllegalArgumentException rather than returning null.
         */
        public static CashierEvent getCashierEvent(String value) {
            for(CashierEvent event : values()) {
                if(event.mCashierEventName.equalsIgnoreCase(value))
                    return event;
            }
            throw new IllegalArgumentException("No constant with text " + value + " found");
        }

        public String mCashierEventName() {
            return this.mCashierEventName;
        }
    }
}
