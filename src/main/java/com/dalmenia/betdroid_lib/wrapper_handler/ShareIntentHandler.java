/*
 * Opens the Android share chooser when the web sends a ShareMyBet event, sharing the text and URL
 * from the message parameters. The features config gates every message, and a missing features
 * config lets sharing go ahead. The chooser title comes from the message or falls back to the
 * configured brand name. The activity that launches the chooser sits in a static field, replaced
 * on each getInstance call.
 */
package com.dalmenia.betdroid_lib.wrapper_handler;

import android.content.Intent;

import app.logging.AppLogger;

import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivityWrapper;

import app.webview.WebMessageHandler;

import org.json.JSONObject;

public class ShareIntentHandler extends WebMessageHandler {
    private final static String TAG = "ShareIntentHandler";

    private static ShareIntentHandler instance;
    private static HomeActivityWrapper mHomeActivity;

    /**
     * Each call takes its activity, so a recreated home replaces the one before it.
     */
    public static ShareIntentHandler getInstance(HomeActivityWrapper activity) {
        mHomeActivity = activity;
        if (instance == null) {
            instance = new ShareIntentHandler();
        }
        return instance;
    }

    /**
     * Returns null when the parameters or the key are missing; string concatenation then puts the
     * literal text null into the shared message.
     */
    private String getValueByKey(JSONObject json, String key) {
        try {
            JSONObject parameters = json.getJSONObject("parameters");
            return parameters.getString(key);
        } catch (Exception e) {
            AppLogger.error(e);
        }
        return null;
    }

    private boolean isInterceptorEvent(JSONObject json, String eventName) {
        try {
            return json.getString("eventName").equalsIgnoreCase(eventName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean isValidCCB(String s) {
        return false;
    }

    @Override
    public void messageFromWeb(JSONObject json) {
        if (AppConfig.instance().getFeaturesConfig() != null && !AppConfig.instance().getFeaturesConfig().isEnableShareMyBet()) {
            return;
        }

        if (isInterceptorEvent(json, "ShareMyBet")) {
            String chooserTitle = "";
            try {
                JSONObject jsonObject = json.getJSONObject("parameters");
                chooserTitle = jsonObject.optString("title");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // optString gives an empty title when the key is absent, which triggers the brand-name
            // fallback. If parameters is missing or the brand name is null, the title stays empty.
            if (chooserTitle.isEmpty() && AppConfig.instance().getPlayMarketConfig() != null) {
                if (AppConfig.instance().getPlayMarketConfig().getBrandName() != null) {
                    chooserTitle = AppConfig.instance().getPlayMarketConfig().getBrandName();
                }
            }
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, getValueByKey(json, "text") + "\n" + getValueByKey(json, "url"));
            // The chooser's result comes back to mHomeActivity with request code 7.
            mHomeActivity.startActivityForResult(Intent.createChooser(shareIntent, chooserTitle), 7);
        }
    }
}
