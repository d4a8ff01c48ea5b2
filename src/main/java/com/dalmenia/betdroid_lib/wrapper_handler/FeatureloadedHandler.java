/*
 * Answers the web's FEATURE_LOADED event for the geolocation feature by sending the latest
 * location JSON from the activity's location helper. isFeatureLoaded stores the event name in a
 * field, and messageFromWeb then passes that field to ActivityHelper.isCCBEligLoc. isFeatureLoaded
 * therefore has to run first on each message.
 */
package com.dalmenia.betdroid_lib.wrapper_handler;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.ui.ActivityHelper;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivityWrapper;
import com.dalmenia.common_lib.Logger;

import app.webview.WebContainer;
import app.webview.WebMessageHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class FeatureloadedHandler extends WebMessageHandler {

    private HomeActivityWrapper mHomeActivity;
    private WebContainer webContainer;
    /**
     * Holds the eventName of the last message checked by isFeatureLoaded. It keeps its previous
     * value when a message has no eventName.
     */
    private  String eventName;

    public FeatureloadedHandler(HomeActivityWrapper mHomeActivity, WebContainer wc) {
        this.mHomeActivity = mHomeActivity;
        this.webContainer = wc;
    }

    @Override
    public void messageFromWeb(JSONObject o)
    {

        if(!isFeatureLoaded(o))
            return;

        try {

            String featureId = null;
            JSONObject jsonObjectPar = o.getJSONObject("parameters");
            // featureId stays null when the key is absent, and
            // "geolocation".equalsIgnoreCase(null) is false, so such messages do nothing.
            if (jsonObjectPar.has("featureId"))
                featureId = jsonObjectPar.getString("featureId");


            // Send the current location to the web once the geolocation feature is loaded
            if ("geolocation".equalsIgnoreCase(featureId)) {

                if (ActivityHelper.isCCBEligLoc(eventName)) {
                    // Nothing is sent when the location helper or its JSON is missing. The
                    // location is also held back unless the polling interval is above zero and the
                    // send-location pref is on.
                    if (mHomeActivity.getLocationHelper() != null && mHomeActivity.getLocationHelper().getMainJson() != null) {
                        Logger.i(Logger.Type.showm, "FEATURE_LOADED-" + mHomeActivity.getLocationHelper().getMainJson().toString());
                        if (AppConfig.instance().getFeaturesConfig().getLocationPollingUpdateInterval() > 0 && Prefs.isEnableSendLocationCCB(BetdroidApplication.instance())) {
                            webContainer.sendToWeb(mHomeActivity.getLocationHelper().getMainJson().toString());
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }



    }

    public boolean isValidCCB(String event) {
        return false;
    }

    private boolean isFeatureLoaded(JSONObject jsonObject) {
        boolean result;
        try {
            eventName = jsonObject.getString("eventName");

            if (eventName.equalsIgnoreCase("FEATURE_LOADED"))
                result = true;
            else
                result = false;

        } catch (Exception e) {
            result = false;
        }
        return result;
    }
}
