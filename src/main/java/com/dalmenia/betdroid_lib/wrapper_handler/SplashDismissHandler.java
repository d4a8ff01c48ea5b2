/*
 * Hides the web container's loader once the web sends the remove-loader event named in
 * preferences, then unregisters itself so the handler acts only once. It does anything only while
 * the splash-dismiss preference is enabled. When the message has parameters, featureId must equal
 * the configured parameter value, ignoring case; without parameters the event alone is enough.
 */
package com.dalmenia.betdroid_lib.wrapper_handler;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivityWrapper;

import app.webview.WebContainer;
import app.webview.WebMessageHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashDismissHandler extends WebMessageHandler {
    private HomeActivityWrapper mHomeActivity;
    private WebContainer webContainer;

    public SplashDismissHandler(HomeActivityWrapper homeActivity, WebContainer container) {
        mHomeActivity = homeActivity;
        webContainer = container;
    }


    /**
     * Compares the event name, ignoring case, with the one stored in preferences. Any failure,
     * such as a missing eventName, counts as not triggered.
     */
    private boolean isSplashEventTriggred(JSONObject obj) {
        try {
            return obj.getString("eventName").equalsIgnoreCase(Prefs.getRemoveLoaderEventName(mHomeActivity));
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    public boolean isValidCCB(String event) {
        return false;
    }

    @Override
    public void messageFromWeb(JSONObject json) {

        if (Prefs.isSplashDismissCCBEnabled(BetdroidApplication.instance()) && isSplashEventTriggred(json)) {
            try {
                JSONObject parameters = json.optJSONObject("parameters");
                if (parameters != null) {
                    // A missing featureId is compared as an empty string.
                    String featureId = "";
                    if (parameters.has("featureId"))
                        featureId = parameters.getString("featureId");
                    if (featureId.equalsIgnoreCase(Prefs.getRemoveLoaderParamValue(BetdroidApplication.instance()))) {
                        webContainer.setLoaderHidden(true);
                        // Removing this handler after hiding the loader means later messages are
                        // no longer handled here.
                        webContainer.removeMessageHandler(this);
                    }
                } else {
                    webContainer.setLoaderHidden(true);
                    webContainer.removeMessageHandler(this);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
