/*
 * Handles a language-change message from the web content. It checks the event name, reads the new
 * language token from the message parameters, saves it as the web language preference and
 * refreshes the app locale. After that it updates tracking, updates the slider game locale when
 * that feature is enabled, and re-caches site core data on a background thread. Any exception
 * while reading or applying the message is caught and printed, so the web side gets no error back.
 */
package com.dalmenia.betdroid_lib.wrapper_handler;

import com.ralvetro.slidergame.utils.SliderGameUtils;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.pos.PosManager;
import com.dalmenia.betdroid_lib.tracking.TrackerHandler;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.util.BwinLanguage;
import com.dalmenia.betdroid_lib.util.LocaleHelper;
import com.dalmenia.betdroid_lib.util.StringHelper;

import app.logging.AppLogger;

import app.webview.WebMessageHandler;

import org.json.JSONObject;

public class LanguageSwitchHandler extends WebMessageHandler {

    private static final String TAG = "LanguageSwitchHandler";

    // Event matched when the language updated preference is enabled
    private static final String LANGUAGE_SWITCH_EVENT = "LanguageUpdated";

    // Event matched otherwise
    private static final String LANGUAGE_CHANGED = "LANGUAGE_CHANGED";

    private static final String NEW_LANGUAGE = "newLanguage";

    private static final String ROUTE_VALUE = "routeValue";

    private HomeActivity mHomeActivity ;

    public LanguageSwitchHandler(HomeActivity mHomeActivity) {

        this.mHomeActivity = mHomeActivity;
    }

    /**
     * The accepted event name depends on the language-updated preference. When it is on, only
     * "LanguageUpdated" matches; otherwise, or when the activity is null, only "LANGUAGE_CHANGED"
     * matches. Both comparisons ignore case. A missing eventName makes getString throw, which
     * yields false.
     */
    private boolean isLanguageSwitchEvent(JSONObject data) {
        try {
            if (mHomeActivity != null && Prefs.isEnableLanguageUpdated(mHomeActivity)) {
                return data.getString("eventName").equalsIgnoreCase(LANGUAGE_SWITCH_EVENT);
            } else {
                return data.getString("eventName").equalsIgnoreCase(LANGUAGE_CHANGED);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Always false in this handler.
     */
    public boolean isValidCCB(String url) {
        return false;
    }

    @Override
    public void messageFromWeb(JSONObject data) {

        if(!isLanguageSwitchEvent(data)) {
            return;
        }

        try {
            JSONObject params = data.getJSONObject("parameters");
            String newLangToken;
            // routeValue wins over newLanguage when both are present. If neither key exists,
            // getString throws, the catch below runs and nothing is changed.
            if(params.has(ROUTE_VALUE)){
                newLangToken = params.getString(ROUTE_VALUE);
            }
            else{
                newLangToken = params.getString(NEW_LANGUAGE);
            }

            // An empty token leaves the preferences, locale, tracking and caches untouched.
            if(!StringHelper.isEmptyString(newLangToken)) {
                Prefs.setWebLangPref(mHomeActivity, newLangToken);
                BwinLanguage.updateLocale(mHomeActivity);

                AppLogger.d("Applanguage", "LangauageSwitchHAndler after processing mweb ccb:::" + LocaleHelper.getCurrentLanguage());

                TrackerHandler.getInstance().updateLanguage();

                // The slider game locale gets the language that LocaleHelper now reports, while
                // the RG URL gets the raw token from the message.
                if(AppConfig.instance().getSliderGameConfig().isEnable()) {
                    SliderGameUtils.INSTANCE.updateSliderGameLocale(LocaleHelper.getCurrentLanguage(), true);
                    SliderGameUtils.INSTANCE.setLanguageForRGUrl(newLangToken);
                }
                // Thread to cache Site Core data after the change in language
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        BetdroidApplication.instance().setSiteCoreData(PosManager.instance().getSiteCoreData());
                    }
                }).start();
            }
           } catch (Exception e) {
            e.printStackTrace();
        }

      }
   }
