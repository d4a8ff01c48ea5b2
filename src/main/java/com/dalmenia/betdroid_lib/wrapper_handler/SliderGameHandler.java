/*
 * Reacts to two web events for the slider game, checking both on every message. SENSITIVE_EVENT
 * shows the slider only when the page is not sensitive for slider games and the device is in
 * portrait, and hides it otherwise. ScreenNameUpdated stores a non-empty screen name in the
 * application's user data and, when a slider authorization exists, on that authorization too. Any
 * JSON error is printed and the rest of the message is skipped.
 */
package com.dalmenia.betdroid_lib.wrapper_handler;

import android.content.res.Configuration;
import android.text.TextUtils;

import com.ralvetro.gameserver.impl.PGConnectionUtils;
import com.ralvetro.slidergame.model.slidemenu.SliderAuthorize;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;

import app.webview.WebMessageHandler;

import org.json.JSONObject;

public class SliderGameHandler extends WebMessageHandler {
    private HomeActivity mHomeActivity;
    public SliderGameHandler(HomeActivity homeActivity) {
        mHomeActivity = homeActivity;
    }

    private void setSliderGameVisibility(final boolean visibility) {
        mHomeActivity.updateSliderVisibility(() -> visibility);
    }

    public boolean isValidCCB(String event) {
        return false;
    }

    @Override
    public void messageFromWeb(JSONObject json) {
        try {
            if(json.getString("eventName").equalsIgnoreCase("SENSITIVE_EVENT")){
                JSONObject parameters = json.getJSONObject("parameters");
                // getBoolean throws when the key is missing, so the slider visibility is then left
                // as it was.
                boolean sliderGameSensitive = parameters.getBoolean("isSensitiveForSliderGames");
                int orientation = mHomeActivity.getResources().getConfiguration().orientation;
                boolean isPortraitOrientation = Configuration.ORIENTATION_PORTRAIT == orientation;
                // E.g. a page that is not sensitive shown in landscape gives false and hides the
                // slider; the same page in portrait gives true.
                setSliderGameVisibility(!sliderGameSensitive && isPortraitOrientation);
            }

            if (json.getString("eventName").equalsIgnoreCase("ScreenNameUpdated")) {
                JSONObject parameters = json.getJSONObject("parameters");
                // A missing or empty screen name changes nothing.
                if (parameters.has("screenName") && !TextUtils.isEmpty(parameters.getString("screenName"))) {
                    String screenName = parameters.getString("screenName");
                    BetdroidApplication.instance().getUserData().setScreenName(screenName);
                    SliderAuthorize auth = PGConnectionUtils.INSTANCE.getSliderAuthorize();
                    if (auth != null) {
                        auth.setScreenName(screenName);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
