/*
 * Answers the web's GET_GEO_LOCATION_POSITION request by sending back the location JSON held by
 * the activity's location helper, through the WebContainer given at construction. The send is
 * gated the same way as the geolocation branch of FeatureloadedHandler: the polling interval must
 * be above zero and the send-location pref must be on.
 */
package com.dalmenia.betdroid_lib.wrapper_handler;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivityWrapper;
import com.dalmenia.common_lib.Logger;

import app.webview.WebContainer;
import app.webview.WebMessageHandler;

import org.json.JSONObject;

public class GetGeoLocationHandler extends WebMessageHandler {

    private final HomeActivityWrapper homeActivityWrapper;
    private final WebContainer mWebContainer;

    public GetGeoLocationHandler(HomeActivityWrapper homeActivityWrapper,WebContainer wc) {
        this.homeActivityWrapper = homeActivityWrapper;
        this.mWebContainer = wc;
    }

    public boolean isValidCCB(String event) {
        return false;
    }

    @Override
    public void messageFromWeb(JSONObject jsonObject) {
        try {
            if(isGetGeolocationPosition(jsonObject)){
                // Nothing is sent when there is no location helper or no location JSON, so the web
                // gets no reply in that case.
                if (homeActivityWrapper.getLocationHelper() != null && homeActivityWrapper.getLocationHelper().getMainJson() != null){
                    Logger.i(Logger.Type.showm, homeActivityWrapper.getLocationHelper().getMainJson().toString());
                    // A polling interval of zero or less blocks the reply even when a location is
                    // available.
                    if(AppConfig.instance().getFeaturesConfig().getLocationPollingUpdateInterval() >0 && Prefs.isEnableSendLocationCCB(BetdroidApplication.instance())){
                        mWebContainer.sendToWeb(homeActivityWrapper.getLocationHelper().getMainJson().toString());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private boolean isGetGeolocationPosition(JSONObject jsonObject) throws Exception {
        // Matches without regard to case; a missing eventName throws and is caught by
        // messageFromWeb.
        return jsonObject.getString("eventName").equalsIgnoreCase("GET_GEO_LOCATION_POSITION");

    }
}
