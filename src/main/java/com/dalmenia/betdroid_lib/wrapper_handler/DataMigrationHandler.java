/*
 * Handles the web's initiateMigrationFlow message. It closes the rate-app dialog if it is showing,
 * then tells the web that the state is not sensitive for push notifications but is sensitive for
 * slider games.
 */
package com.dalmenia.betdroid_lib.wrapper_handler;

import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.fragment.RateTheAppDialogFragment;

import app.webview.WebMessageHandler;

import org.json.JSONObject;

public class DataMigrationHandler extends WebMessageHandler {
    private HomeActivity mHomeActivity;

    public DataMigrationHandler(HomeActivity homeActivity) {
        mHomeActivity = homeActivity;
    }

    public boolean isDataMigrationFlow(JSONObject value) {
        try {
            // The match ignores case. A missing or unreadable event name is caught and yields
            // false.
            return value.getString(CCBConstants.CCB_EVENT_NAME).equalsIgnoreCase(CCBConstants.INITIATE_MIGRATION_FLOW);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    public boolean isValidCCB(String webMessage) {
        return false;
    }

    @Override
    public void messageFromWeb(JSONObject value) {
        if (!isDataMigrationFlow(value)) {
            return;
        }
        // getDialog can be null before the dialog has been created, so it is checked before
        // isShowing.
        if (RateTheAppDialogFragment.getInstance().getDialog() != null && RateTheAppDialogFragment.getInstance().getDialog().isShowing()) {
            RateTheAppDialogFragment.getInstance().getDialog().dismiss();
        }
        if (getWebContainerCallback() != null) {
            // Builds
            // {"eventName":"SENSITIVE_EVENT","parameters":{"isSensitiveForPushNotifications":false,"isSensitiveForSliderGames":true}}.
            // It is sent only when a web container callback is attached.
            getWebContainerCallback().sendMessageToWeb("{\"" + CCBConstants.CCB_EVENT_NAME + "\": \"" + CCBConstants.SENSITIVE_EVENT + "\",\"" + CCBConstants.CCB_PARAMETERS + "\": {\"" + CCBConstants.IS_SENSITIVE_FOR_PUSH_NOTIFICATIONS + "\": false,\"" + CCBConstants.IS_SENSITIVE_FOR_SLIDER_GAMES + "\": true}}");
        }
    }
}
