/*
 * Reacts to the web reporting that it has initialized, then runs the native start-up steps in a
 * fixed order. It posts the campaign tracker ids and a logout if a game was closed, then marks the
 * application as initialized and broadcasts "url_loaded_callback". It then runs any deferred state
 * switch, flags the lobby as loaded, may dismiss the splash, may post the current location, and
 * finally sends a username prefill. The eventName field links the initialization check to the
 * later location check.
 */
package com.dalmenia.betdroid_lib.wrapper_handler;

import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.ui.ActivityHelper;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivityWrapper;
import com.dalmenia.common_lib.Logger;
import com.google.gson.JsonObject;

import app.webview.WebContainer;
import app.webview.WebMessageHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class CCBInitlizeHandler extends WebMessageHandler {
    private HomeActivityWrapper mHomeActivity;
    private WebContainer webContainer;
    /**
     * Overwritten by isCCBinitlized for every incoming message and read later by the location
     * check. A message with no event name leaves the previous value in place.
     */
    private String eventName;

    public CCBInitlizeHandler(HomeActivityWrapper homeActivityWrapper, WebContainer webContainer) {
        mHomeActivity = homeActivityWrapper;
        this.webContainer = webContainer;
    }

    public boolean isValidCCB(String webMessage) {
        return false;
    }

    @Override
    public void messageFromWeb(JSONObject value) {
        // This check must run first, because it also stores eventName for the location step below.
        // Messages of any other event return here with no effect.
        if (!isCCBinitlized(value)) {
            return;
        }
        // Requires both the send-WMID preference and a non-empty campaign payload. This message
        // goes through getWebContainerCallback, not the webContainer field.
        if (Prefs.isSendWMIDCCB(mHomeActivity) && !Prefs.getCampaignPayload().isEmpty()) {
            String trackIdString = CCBConstants.getFormattedCCBJson(CCBConstants.SET_TRACKER_IDS, Prefs.getCampaignPayload());
            Logger.e("appsflyer", "WMIDHANDLER-SET_TRACKER_IDS-" + trackIdString);
            getWebContainerCallback().postMessageToWeb(trackIdString);
        }
        if (mHomeActivity.isGameClosed()) {
            // Posts {"eventName":"LOGOUT"}. Resetting the flag afterwards means one closed game
            // produces only one logout.
            webContainer.postMessageToWeb("{\"" + CCBConstants.CCB_EVENT_NAME + "\":\"" + CCBConstants.LOGOUT_EVENT + "\"}");
            mHomeActivity.setGameClosed(false);
        }

        BetdroidApplication.instance().setCCBInitilized(true);
        LocalBroadcastManager.getInstance(mHomeActivity).sendBroadcast(new Intent("url_loaded_callback"));

        // A state switch requested before the web was ready runs now. It is cleared afterwards so
        // a later initialization does not repeat it.
        if (webContainer.pendingStateSwitch) {
            StateSwitchUtil.initiateCCB(webContainer);
            webContainer.pendingStateSwitch = false;
        }
        mHomeActivity.setLobbyLoadedStateSwitch(true);

        // The splash is dismissed here only when the splash-dismiss preference is off.
        if (!Prefs.isSplashDismissCCBEnabled(BetdroidApplication.instance())) {
            webContainer.dismissSplash(true);
        }

        //Fetch Location Handler
        if (ActivityHelper.isCCBEligLoc(eventName) &&mHomeActivity.getLocationHelper() != null &&
                 mHomeActivity.getLocationHelper().getMainJson() != null) {
            Logger.i(Logger.Type.showm, "CCB_INITIALIZED-" + mHomeActivity.getLocationHelper().getMainJson().toString());
            // The location is posted only when the polling interval is positive and the
            // send-location preference is on, in addition to the three checks above.
            if (AppConfig.instance().getFeaturesConfig().getLocationPollingUpdateInterval() > 0 &&Prefs.isEnableSendLocationCCB(BetdroidApplication.instance())) {
                webContainer.postMessageToWeb(mHomeActivity.getLocationHelper().getMainJson().toString());
            }
        }

        //add rememberMe visited user name
        checkRememberMe();

    }

    /**
     * Posts
     * {"eventName":"LOGIN_USERNAME_PREFILL","parameters":{"rememberMe":true,"lastVisitor":name}}.
     * Nothing is sent when prefill is disabled or the stored name is null or empty, and any
     * exception is swallowed.
     */
    private void checkRememberMe() {
        try {
            Logger.e("showm", "RememberMe-dyanconValue" + Prefs.isEnableUsernamePrefill(mHomeActivity));
            if (!Prefs.isEnableUsernamePrefill(mHomeActivity)) {
                return;
            }
            String lastVisitorName = Prefs.getLastVisitor(mHomeActivity);
            if (!TextUtils.isEmpty(lastVisitorName)) {
                JsonObject mainJson = new JsonObject();
                mainJson.addProperty(CCBConstants.CCB_EVENT_NAME, CCBConstants.LOGIN_USERNAME_PREFILL);
                JsonObject parameters = new JsonObject();
                parameters.addProperty(CCBConstants.rememberMe, true);
                parameters.addProperty(CCBConstants.lastVisitor, lastVisitorName);
                mainJson.add(CCBConstants.CCB_PARAMETERS, parameters);
                mHomeActivity.webContainer.postMessageToWeb(mainJson.toString());
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Checks for ccb initilize event json object from web app
     */
    private boolean isCCBinitlized(JSONObject messageObject) {
        try {
            // getString throws when the key is missing. The message then counts as not
            // initialized, and eventName keeps its previous value.
            eventName = messageObject.getString(CCBConstants.CCB_EVENT_NAME);
            if (eventName.equalsIgnoreCase(CCBConstants.CCB_INITIALIZED)) {
                return true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
        }
        return false;
    }
}
