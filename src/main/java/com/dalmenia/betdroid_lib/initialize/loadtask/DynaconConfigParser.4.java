package com.dalmenia.betdroid_lib.initialize.loadtask;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.ForceHeaderConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.GPayConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.GeneralConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.HandleWebViewExceptions;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.InActiveSession;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.LiveCasinoConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.LottieSplashUpdateConfiguration;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.NewRateMyAppStyleGuideConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.OSPrimersConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.OfferConfig;
import com.dalmenia.betdroid_lib.util.Empty;
import com.dalmenia.betdroid_lib.util.Logger;
import com.dalmenia.betdroid_lib.util.UiHelper;

import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Turns Dynacon key/value payloads into the various configuration objects used by the app.
class DynaconConfigParser {

    /**
     * Throws on the first malformed entry, so a bad key aborts the whole offer config and the
     * caller sees the exception. Unknown key names are skipped. For each name only the first
     * element of "values" is read.
     */
    private OfferConfig parseOfferConfig(JSONObject data) throws JSONException, MalformedURLException, URISyntaxException {
        OfferConfig config = new OfferConfig();
        JSONArray array = data.getJSONArray("keys");
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            JSONObject valueObject = item.getJSONArray("values").getJSONObject(0);
            String name = item.getString("name");
            switch (name) {
                case "homePageHighlightsEventCount":
                    // Fallback counts apply only when the field is empty or missing. A present but
                    // non-numeric value still throws from getInt.
                    config.setHomePageHighlightsEventCount(parseIntValue(valueObject, "value", 4));
                    break;
                case "homePageLiveHighlightsEventsPerSport":
                    config.setHomePageLiveHighlightsEventsPerSport(parseIntValue(valueObject, "value", 5));
                    break;
                case "homePageLiveHighlightsSportCount":
                    config.setHomePageLiveHighlightsSportCount(parseIntValue(valueObject, "value", 4));
                    break;
                case "homePageUpcomingEventsPerSport":
                    config.setHomePageUpcomingEventsPerSport(parseIntValue(valueObject, "value", 10));
                    break;
                case "homePageUpcomingSportCount":
                    config.setHomePageUpcomingSportCount(parseIntValue(valueObject, "value", 4));
                    break;
            }
        }
        return config;
    }

    /**
     * Reads a flat JSON object of key to display-name pairs. On a parse error the pairs read so
     * far are kept and the partial map is returned, never null. A non-string value is read through
     * getString, which coerces it to text.
     */
    private HashMap<String, String> parseGameDisplayName(String payload) {

        HashMap<String, String> maps = new HashMap<>();

        try {

            JSONObject jsonObject = new JSONObject(payload);

            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String currentKey = String.valueOf(keys.next());
                String gameDisplayName = jsonObject.getString(currentKey);
                maps.put(currentKey, gameDisplayName);
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
        return maps;
    }

    /**
     * Every exception is swallowed. A failure part way leaves the fields set before it and leaves
     * later keys unset, so callers must cope with a partially filled config.
     */
    private ForceHeaderConfig parseForceHeaderConfig(JSONObject data) {
        ForceHeaderConfig config = new ForceHeaderConfig();
        try {
            JSONArray array = data.getJSONArray("keys");
            for (int i = 0; i < array.length(); i++) {
                JSONObject valueObject = array.getJSONObject(i).getJSONArray("values").getJSONObject(0);
                switch (array.getJSONObject(i).getString("name")) {
                    case "knownHost":
                        config.setKnownUrls(parseHostInfoList(parseStringValue(valueObject, "value", "[]")));
                        break;
                    case "unknownHost":
                        config.setUnknownUrls(parseHostInfoList(parseStringValue(valueObject, "value", "[]")));
                        break;
                    case "defaultRule4Known":
                        // The fallback "[]" is not a JSON object, so an empty value throws here,
                        // and the catch then drops every remaining key.
                        JSONObject jsonNew = new JSONObject(parseStringValue(valueObject, "value", "[]"));
                        // Default rules carry a null url because they apply to any host without a
                        // specific entry.
                        config.setDefaultRule4Known(new HostInfo(null, jsonNew.getBoolean("showHeader"), jsonNew.getBoolean("showBack")));
                        break;
                    case "defaultRule4UnKnown":
                        JSONObject jsonObject = new JSONObject(parseStringValue(valueObject, "value", "[]"));
                        config.setDefaultRule4Unknown(new HostInfo(null, jsonObject.getBoolean("showHeader"), jsonObject.getBoolean("showBack")));
                        break;
                }
            }
        } catch (Exception ignored) {
        }
        return config;
    }

    /**
     * Each element must be an object with url, showHeader and showBack. The first bad element
     * stops the loop, and the hosts parsed before it are still returned.
     */
    private List<HostInfo> parseHostInfoList(String data) {
        List<HostInfo> hostInfoList = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(data);
            for (int i = 0; i < array.length(); i++) {
                JSONObject hostObject = (JSONObject) array.get(i);
                hostInfoList.add(new HostInfo(hostObject.getString("url"), hostObject.getBoolean("showHeader"),
                        hostObject.getBoolean("showBack")));
            }
            return hostInfoList;
        } catch (JSONException e) {
            e.printStackTrace();
            return hostInfoList;
        }
    }

    /**
     * Failures are swallowed as in the force-header parser. The enable flag defaults to false, so
     * a broken payload leaves live casino off unless enable was read earlier.
     */
    private LiveCasinoConfig parseLiveCasinoConfig(JSONObject data) {
        LiveCasinoConfig config = new LiveCasinoConfig();
        try {
            JSONArray array = data.getJSONArray("keys");
            for (int i = 0; i < array.length(); i++) {
                JSONObject valueObject = array.getJSONObject(i).getJSONArray("values").getJSONObject(0);
                switch (array.getJSONObject(i).getString("name")) {
                    case "enable":
                        config.setEnabled(parseBooleanValue(valueObject, "value", false));
                        break;
                    case "listMode":
                        config.setListMode(parseRegionsListMode(valueObject, "value"));
                        break;
                    case "countries":
                        config.setCountryList(parseListOfData(valueObject, "value"));
                        break;
                }
            }
        } catch (Exception ignored) {
        }
        return config;
    }

    /**
     * The field holds a JSON array encoded as a string, not a nested array. Entries are lowercased
     * with Locale.ENGLISH so comparison does not depend on the device locale, for example the
     * Turkish dotless i. Returns the shared empty array when the field is absent.
     */
    private String[] parseListOfData(JSONObject data, String fieldName) throws JSONException {
        String[] regions = Empty.STRING_ARRAY;
        if (data.has(fieldName)) {
            JSONArray array = new JSONArray(parseStringValue(data, fieldName, "[]"));
            regions = new String[array.length()];
            for (int i = 0; i < array.length(); i++) {
                regions[i] = array.getString(i).toLowerCase(Locale.ENGLISH);
            }
        }
        return regions;
    }

    /**
     * Missing fields take the optX defaults of false and "", which is also the empty-string
     * default. As a side effect the result is published to UiHelper before it is returned, so it
     * takes effect even if the caller discards it.
     */
    private HandleWebViewExceptions parseHandleWebviewExceptions(String data) throws JSONException {
        HandleWebViewExceptions webViewExceptions = new HandleWebViewExceptions();
        JSONObject jsonObject = new JSONObject(data);
        webViewExceptions.setShowWebviewNotfoundDlg(jsonObject.optBoolean("showWebviewNotfoundDlg"));
        webViewExceptions.setUpdateWebviewUrl(jsonObject.optString("webviewPlaystoreUrl"));
        webViewExceptions.setEnableRenderProcess(jsonObject.optBoolean("enableRenderProcess"));
        webViewExceptions.setEnableWebviewReload(jsonObject.optBoolean("isEnableWebviewReload"));
        webViewExceptions.setNoWebviewKeyword(jsonObject.optString("noWebviewKeyword"));

        UiHelper.setHandleWebviewExceptions(webViewExceptions);

        return webViewExceptions;
    }

    /**
     * Several keys push their value into global state as soon as they are parsed, not when the
     * config is finished. A later exception therefore leaves those effects applied while the
     * method throws.
     */
    private GeneralConfig parseGeneralConfig(JSONObject data) throws JSONException, MalformedURLException, URISyntaxException {
        GeneralConfig config = new GeneralConfig();
        JSONArray array = data.getJSONArray("keys");
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            JSONObject valueObject = item.getJSONArray("values").getJSONObject(0);
            String name = item.getString("name");

            switch (name) {
                case "knownHosts":
                    config.setKnownHosts(parseJsonArrayToStringArrayList(valueObject, "value"));
                    break;
                case "themeColors":
                    // The empty fallback goes to parseStringMapvalues, so that method decides what
                    // an empty themeColors value means.
                    config.setThemeColors(parseStringMapvalues(parseStringValue(valueObject, "value", "")));
                    break;
                case "copyright":
                    config.setCopyright(parseStringValue(valueObject, "value", ""));
                    break;
                case "customerServiceEmail":
                    config.setCustomerServiceEmail(parseStringValue(valueObject, "value", ""));
                    break;
                case "operationsTeamEmail":
                    config.setOperationsTeamEmail(parseStringValue(valueObject, "value", ""));
                    break;
                case "enableApp":
                    config.setEnableApp(parseBooleanValue(valueObject, "value", false));
                    break;
                case "enableMaintenance":
                    config.setEnableMaintenance(parseBooleanValue(valueObject, "value", false));
                    break;
                case "deepLinkUrlHosts":
                    config.setDeepLinkUrlHosts(parseJsonArrayToStringSetList(valueObject, "value"));
                    // Invoked with the config as it stands at this key. Fields from keys that
                    // appear later in the array are not yet set.
                    BetdroidApplication.instance().updateDeepLinkHosts(config);
                    break;
                case "enableDeepLinkDomains":
                    config.setEnableDeepLinkDomains(parseBooleanValue(valueObject, "value", false));
                    break;
                case "enableInAppNotifications":
                    config.setEnableInAppNotifications(parseBooleanValue(valueObject, "value", false));
                    // Propagates immediately, like the deep-link and screen-capture cases. The
                    // ordering caveat above applies here too.
                    UiHelper.setEnableInAppNotifications(config);
                    break;
                case "enableScreenCapture":
                    config.setEnableScreenCapture(parseBooleanValue(valueObject, "value", false));
                    BetdroidApplication.instance().setEnableScreenCapture(config);
                    break;
                case "enableGeoCheckForReview":
                    config.setEnableGeoCheckForReview(parseBooleanValue(valueObject, "value", false));
                    break;
                case "enableShowLaterButton":
                    config.setEnableShowLaterButton(parseBooleanValue(valueObject, "value", false));
                    break;
                case "enableVanillaCheck":
                    config.setEnableVanillaCheck(parseBooleanValue(valueObject, "value", false));
                    break;
                case "isPlayStoreUpgradeReq":
                    config.setPlayStoreUpgradeReq(parseBooleanValue(valueObject, "value", false));
                    break;
                case "isGeoPoolReq":
                    config.setGeoPoolReq(parseBooleanValue(valueObject, "value", false));
                    break;
                case "enableLocationPopUpBlocker":
                    config.setEnableLocationPopUpBlocker(parseBooleanValue(valueObject, "value", false));
                    break;
                case "enableSettingsIconIPSecureID":
                    config.setSettingsIconConfig(parseSettingsIconWithIPSecureId(parseStringValue(valueObject, "value", "")));
                    break;
                case "minOSVersion":
                    // A zero fallback stands for no value configured. The payload key is
                    // minOSVersion while the setter stores an API level.
                    config.setLastSupportedApiLevel(parseIntValue(valueObject, "value", 0));
                    break;
                case "latestVersion":
                    config.setLatestVersionCode(parseIntValue(valueObject, "value", 0));
                    break;
                case "lastSupportedVersion":
                    config.setLastSupportedVersionCode(parseIntValue(valueObject, "value", 0));
                    break;
                case "updateUrl":
                    // An empty or relative updateUrl reaches toURL, which throws
                    // MalformedURLException or IllegalArgumentException, and that aborts the parse
                    // of every remaining key.
                    config.setUpdateUrl(parseURLValue(valueObject, "value", "").toURL());
                    break;
                case "newupdateUrl":
                    config.setNewUpdateUrl(parseURLValue(valueObject, "value", "").toURL());
                    break;
                case "UnifiedUSValidStates":
                    config.setUnifiedValidStates(parseJsonArrayToStringArrayList(valueObject, "value"));
                    break;

            }
        }
        return config;
    }


    /**
     * The raw payload is logged before parsing. Each field is set only when its key is present, so
     * absent keys keep the defaults of InActiveSession.
     */
    private InActiveSession parseInactiveSessionConfig(String data) {
        Logger.i(Logger.Type.HomeActivityWrapper, "-->"+data);

        InActiveSession inActiveSession = new InActiveSession();
        try {
            JSONObject jsonObject = new JSONObject(data);

            if(jsonObject.has("touchIdEnabled"))
                inActiveSession.setTouchIdEnabled(jsonObject.optBoolean("touchIdEnabled"));

            if(jsonObject.has("showCloseButton"))
                inActiveSession.setShowCloseButton(jsonObject.optBoolean("showCloseButton"));

            if(jsonObject.has("sendLoginBackEvent"))
                inActiveSession.setsendLoginBackEvent(jsonObject.optString("sendLoginBackEvent"));

            if(jsonObject.has("showNewInActiveSessionPopUp")) {
                inActiveSession.setShowNewInActiveSessionPopUp(jsonObject.optBoolean("showNewInActiveSessionPopUp"));
                // The popup flag is also persisted to Prefs so it outlasts this parse. The other
                // fields live only in the returned object.
                Prefs.setShowNewInActiveSessionPopUp(BetdroidApplication.instance(), inActiveSession.isShowNewInActiveSessionPopUp());
            }

            if(jsonObject.has("popUpDismissTime"))
                inActiveSession.setPopUpDismissTime(jsonObject.optInt("popUpDismissTime"));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return inActiveSession;
    }

    /**
     * Both flags are required. A missing key or invalid JSON throws to the caller with no
     * defaults.
     */
    private GPayConfig parseGpayConfig(String data) throws JSONException {
        GPayConfig gPayConfig = new GPayConfig();
        JSONObject jsonObject = new JSONObject(data);
        gPayConfig.setEnableGpay(jsonObject.getBoolean("enableGpay"));
        gPayConfig.setEnableProdEnv(jsonObject.getBoolean("enableProdEnv"));

        return gPayConfig;
    }

    /**
     * Returns the default when isFieldNotEmpty rejects the field. Otherwise getInt may still throw
     * on non-numeric text.
     */
    private int parseIntValue(JSONObject object, String fieldName, int defaultValue) throws JSONException {
        return isFieldNotEmpty(object, fieldName) ? object.getInt(fieldName) : defaultValue;
    }

    /**
     * The value is a string holding a JSON array, and entries are trimmed. For example "[\" a
     * \",\"b\"]" becomes [a, b]. An absent field gives an empty list.
     */
    private ArrayList<String> parseJsonArrayToStringArrayList(JSONObject object, String fieldName) throws JSONException {
        ArrayList<String> stringArrayList = new ArrayList<>();
        if (object.has(fieldName)) {
            JSONArray array = new JSONArray(parseStringValue(object, fieldName, "[]"));
            for (int i = 0; i < array.length(); i++) {
                stringArrayList.add(array.getString(i).trim());
            }
        }
        return stringArrayList;
    }

    /**
     * Same string-encoded array as the list variant, but duplicates collapse after trimming, so "
     * x" and "x" count as one host.
     */
    private Set<String> parseJsonArrayToStringSetList(JSONObject object, String fieldName) throws JSONException {
        Set<String> stringSet = new HashSet<>();
        if (object.has(fieldName)) {
            JSONArray array = new JSONArray(parseStringValue(object, fieldName, "[]"));
            for (int i = 0; i < array.length(); i++) {
                stringSet.add(array.getString(i).trim());
            }
        }
        return stringSet;
    }

    /**
     * Returns null on any JSON error, unlike most parsers here, which return a default object, so
     * callers must null-check. Optional keys are set only when present.
     */
    private NewRateMyAppStyleGuideConfig parseNewRateMyApp(JSONObject object){
        try {
            NewRateMyAppStyleGuideConfig rateMyAppStyleGuideConfig = new NewRateMyAppStyleGuideConfig();

            JSONObject jsonObject = new JSONObject(parseStringValue(object, "value", ""));

            rateMyAppStyleGuideConfig.setRatingFillColor(parseStringValue(jsonObject, "rating_fill_color", ""));
            rateMyAppStyleGuideConfig.setRtaPositiveButtonColor(parseStringValue(jsonObject, "rta_positive_btn_color", ""));
            if (jsonObject.has("rounded_corners")) {
                rateMyAppStyleGuideConfig.setIsRoundedCornersForButtons(jsonObject.getBoolean("rounded_corners"));
            }
            if (jsonObject.has("rta_positive_btn_txt_color")) {
                rateMyAppStyleGuideConfig.setRtaPositiveButtonTextColor(parseStringValue(jsonObject, "rta_positive_btn_txt_color", ""));
            }
            if (jsonObject.has("confirmationScreenDismissTime")) {
                // The fallback of 5 is used only for an empty value, because the has() check
                // already excludes a missing key.
                rateMyAppStyleGuideConfig.setConfirmationScreenDismissTime(parseIntValue(jsonObject, "confirmationScreenDismissTime", 5));
            }
            if (jsonObject.has("unifiedAppStyles")) {
                rateMyAppStyleGuideConfig.setUnifiedAppStyles(parseUnifiedAppStyles(jsonObject.getJSONObject("unifiedAppStyles")));
            }
            if (jsonObject.has("empty_star_color")) {
                rateMyAppStyleGuideConfig.setEmptyStarColor(parseStringValue(jsonObject, "empty_star_color", ""));
            }
            if (jsonObject.has("isenable_outside_click")) {
                rateMyAppStyleGuideConfig.setEnableOutsideClick(jsonObject.getBoolean("isenable_outside_click"));
            }
            if (jsonObject.has("cornerRadius")) {
                rateMyAppStyleGuideConfig.setCornerRadius(jsonObject.getString("cornerRadius"));
            }
            return rateMyAppStyleGuideConfig;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the language prefix joined directly with the rateMyAppPath value. For example "en/"
     * and "rma.json" give "en/rma.json", so any separator must already be in defLanguage. Returns
     * "" when the key is missing or the JSON is invalid.
     */
    private String parseLocalizationRateMyApp(String defLanguage, JSONObject object) throws JSONException {

        try {

            String rma = parseStringValue(object, "value", "");
            JSONObject localizationObject = new JSONObject(rma);

            Iterator localizationKeys = localizationObject.keys();
            while (localizationKeys.hasNext()) {
                String key = String.valueOf(localizationKeys.next());
                if (key.equals("rateMyAppPath")) {
                    String localizationPath = defLanguage + localizationObject.get(key);
                    return localizationPath;
                }
            }
        } catch (JSONException e) {

            e.printStackTrace();
        }

        return "";
    }

    /**
     * Each field falls back to its own default when absent: primers enabled, retries after 21 and
     * 60 days, settings page "Yes", and off on launch. A parse error keeps the defaults already
     * set and drops the rest.
     */
    private OSPrimersConfig parseOSPrimersConfig(String data) {
        OSPrimersConfig osPrimersConfig = new OSPrimersConfig();
        try {
            JSONObject jsonObject = new JSONObject(data);

            osPrimersConfig.setEnableAppOSPrimers(jsonObject.has("enableAppOSPrimers") ? jsonObject.getBoolean("enableAppOSPrimers") : true);
            osPrimersConfig.setFirstAttemptDurationDays(jsonObject.has("firstAttemptDurationDays") ? jsonObject.getInt("firstAttemptDurationDays") : 21);
            osPrimersConfig.setSecondAttemptDurationDays(jsonObject.has("secondAttemptDurationDays") ? jsonObject.getInt("secondAttemptDurationDays") : 60);
            osPrimersConfig.setDisplaySettingsPage(jsonObject.has("displaySettingsPage") ? jsonObject.getString("displaySettingsPage") : "Yes");
            osPrimersConfig.setEnableOSPrimersOnLaunch(jsonObject.has("enableOSPrimersOnLaunch") ? jsonObject.getBoolean("enableOSPrimersOnLaunch") : false);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return osPrimersConfig;
    }
    /**
     * Only the first array element is read. A missing element or field leaves the defaults of the
     * configuration object.
     */
    private LottieSplashUpdateConfiguration parseLottieSplashConfiguration(JSONArray data, String fieldName) {

        LottieSplashUpdateConfiguration lottieSplashUpdateConfiguration = new LottieSplashUpdateConfiguration();

        try {
            JSONObject jsonObject = new JSONObject(data.getJSONObject(0).getString(fieldName));

            lottieSplashUpdateConfiguration.setIsUpdateRequired(jsonObject.optBoolean("isUpdateRequired"));
            lottieSplashUpdateConfiguration.setLottieFilePath(jsonObject.optString("lottieFilePath"));
            lottieSplashUpdateConfiguration.setUpdateVersion(jsonObject.optInt("updateVersion"));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return lottieSplashUpdateConfiguration;
    }
    /**
     * Same prefix-plus-path rule as the rate-my-app localization, looking up
     * sliderAppSideMessages. Returns "" on failure.
     */
    private String parseLocalizationSliderAppSideMessages(String defLanguage, JSONObject object) throws JSONException {

        try {

            String slider = parseStringValue(object, "value", "");

            JSONObject localizationObject = new JSONObject(slider);

            Iterator localizationKeys = localizationObject.keys();
            while (localizationKeys.hasNext()) {
                String key = String.valueOf(localizationKeys.next());
                if (key.equals("sliderAppSideMessages")) {
                    String localizationPath = defLanguage + localizationObject.get(key);
                    return localizationPath;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return "";
    }
    /**
     * Prefix-plus-path lookup for alertViewPath. Returns "" when the key is absent or the value is
     * not JSON.
     */
    private String parseLocalizationAlertViewPath(String defLanguage, JSONObject object) throws JSONException {

        try {
            String alertView = parseStringValue(object, "value", "");
            JSONObject localizationObject = new JSONObject(alertView);

            Iterator localizationKeys = localizationObject.keys();
            while (localizationKeys.hasNext()) {
                String key = String.valueOf(localizationKeys.next());
                if (key.equals("alertViewPath")) {
                    String localizationPath = defLanguage + localizationObject.get(key);
                    return localizationPath;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return "";
    }
    /**
     * Prefix-plus-path lookup for sliderGamesErrorMessages. Returns "" on failure.
     */
    private String parseLocalizationSliderGamesErrorMessages(String defLanguage, JSONObject object) throws JSONException {

        try {

            String slider = parseStringValue(object, "value", "");

            JSONObject localizationObject = new JSONObject(slider);

            Iterator localizationKeys = localizationObject.keys();
            while (localizationKeys.hasNext()) {
                String key = String.valueOf(localizationKeys.next());
                if (key.equals("sliderGamesErrorMessages")) {
                    String localizationPath = defLanguage + localizationObject.get(key);
                    return localizationPath;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return "";
    }
    /**
     * Prefix-plus-path lookup for sessionSettingMessages. Returns "" on failure.
     */
    private String parseLocalizationSpainSessionMessages(String defLanguage, JSONObject object) throws JSONException {

        try {
            String value = parseStringValue(object, "value", "");

            JSONObject localizationObject = new JSONObject(value);

            Iterator localizationKeys = localizationObject.keys();
            while (localizationKeys.hasNext()) {
                String key = String.valueOf(localizationKeys.next());
                if (key.equals("sessionSettingMessages")) {
                    String localizationPath = defLanguage + localizationObject.get(key);
                    return localizationPath;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return "";
    }
    /**
     * Prefix-plus-path lookup for bigwinMessages. Returns "" on failure.
     */
    private String parseLocalizationSpainBigWinMessages(String defLanguage, JSONObject object) throws JSONException {

        try {
            String bigWin = parseStringValue(object, "value", "");

            JSONObject localizationObject = new JSONObject(bigWin);

            Iterator localizationKeys = localizationObject.keys();
            while (localizationKeys.hasNext()) {
                String key = String.valueOf(localizationKeys.next());
                if (key.equals("bigwinMessages")) {
                    String localizationPath = defLanguage + localizationObject.get(key);
                    return localizationPath;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return "";
    }
}
