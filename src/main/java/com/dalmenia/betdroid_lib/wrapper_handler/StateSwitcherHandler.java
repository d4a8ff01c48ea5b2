/*
 * Handles the web's Location event, which reports the selected state, and starts the app again
 * when that state differs from the last one stored. A switch clears notifications, resets URL
 * history to the home URL, clears and reloads the page, stores the new state code and name, and
 * passes the state to the notification center and the slider game. If the single-init config
 * reports a valid state, it adds a SplashDismissHandler and starts either full application
 * initialization or stadium authentication. Choosing the same state only shows a toast.
 */
package com.dalmenia.betdroid_lib.wrapper_handler;

import android.widget.Toast;

import com.ralvetro.bridge.NotificationMessageCenter;
import com.ralvetro.slidergame.utils.SliderGameUtils;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.InitializeManager;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.SingleInitConfig;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivityWrapper;
import com.dalmenia.common_lib.Logger;
import com.dalmenia.betdroid_lib.util.SystemHelper;

import startup.StartUrls;
import app.webview.WebContainer;
import app.webview.WebMessageHandler;

import org.json.JSONObject;

public class StateSwitcherHandler extends WebMessageHandler {
    private static final String TAG = "StateSwitcherHandler";
    private HomeActivityWrapper mActivity;
    private WebContainer webContainer;
    /**
     * Set from each Location message, or to "NA" when the message has no stateCode.
     */
    private String stateCode;

    public StateSwitcherHandler(HomeActivityWrapper activtiy, WebContainer container) {
        mActivity = activtiy;
        webContainer = container;
    }

    private boolean isStatSwitchClicked(JSONObject obj) {
        try {
            return obj.getString("eventName").equalsIgnoreCase("Location");
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean isValidCCB(String event) {
        return false;
    }

    @Override
    public void messageFromWeb(JSONObject json) {
        if (!isStatSwitchClicked(json)) {
            return;
        }
        try {
            JSONObject parameters = json.getJSONObject("parameters");
            if (parameters.has("stateCode")) {
                stateCode = parameters.getString("stateCode");
            } else {
                stateCode = "NA";
            }
            // The comparison ignores case, so "ab" and "AB" count as the same state.
            if (!stateCode.equalsIgnoreCase(Prefs.getLastStateCode(BetdroidApplication.instance()))) {
                SystemHelper.clearNotifications(mActivity);

                //reset back to home page when switch the state.
                WebContainer.urlHistory.clear();
                WebContainer.urlHistory.add(StartUrls.HOME);

                if(AppConfig.instance().getPortalConfig().isWipeCookies()) {
                    webContainer.setWipeCookies(true);
                }
                webContainer.clearPage();
                webContainer.getWebView().loadUrl(StartUrls.HOME);
                webContainer.reloadPending = true;
                // The new state is saved here, so a repeated Location event with the same code is
                // treated as no switch and only shows the toast.
                Prefs.setLastStateCode(BetdroidApplication.instance(), stateCode);
                Prefs.setLastStateName(BetdroidApplication.instance(), parameters.has("state") ? parameters.getString("state") : "");
                NotificationMessageCenter.INSTANCE.setCurrentState(stateCode);
                NotificationMessageCenter.INSTANCE.setCurrentStateName(parameters.has("state") ? parameters.getString("state") : "");
                SliderGameUtils.INSTANCE.stateChanged(stateCode);
                BetdroidApplication.instance().isStateSwitch = true;
                mActivity.setLobbyLoadedStateSwitch(false);
                mActivity.isSplashVisble(true);
                if (BetdroidApplication.instance().getGeoLocationManager() != null)
                    BetdroidApplication.instance().getGeoLocationManager().setActive(true);
                // Marks the start URL as not yet loaded and restarts its load timing from this
                // moment.
                StartUrls.loaded = false;
                StartUrls.lastLoadTime = System.currentTimeMillis();
                if (SingleInitConfig.instance().isValidState()) {
                    // The splash handler is registered before initialization begins, so that it
                    // can hide the loader when the remove-loader event arrives.
                    webContainer.addMessageHandler(new SplashDismissHandler(mActivity, webContainer), false);
                    StateSwitchUtil.resetFlags(mActivity);
                    BetdroidApplication.instance().registerLoadLobbyReceiver(mActivity.loadLobbyUrlReceiver);

                    // A state that is not a stadium state runs application initialization again; a
                    // stadium state adds the activity's Nevada observers and then starts stadium
                    // authentication with a null argument.
                    if (!SingleInitConfig.instance().checkCurrentStateIsStadium(stateCode)) {
                        Logger.i(Logger.Type.Nevada, "onActivtiyresult-isstadiumApp-if");
                        InitializeManager.getInstance().onCreateApplication(BetdroidApplication.instance());
                    } else {
                        mActivity.addObserversForNevada();
                        mActivity.startStadiumAuthentication(null);
                    }
                    Logger.i(Logger.Type.singleApp, "state_switch");
                    Logger.i(Logger.Type.state_switch, "State_switch_handler");
                }
            } else {
                Toast.makeText(BetdroidApplication.instance(), "You are already in same state", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
        }

    }


}
