package com.dalmenia.betdroid_lib.initialize.loadtask;

import android.webkit.URLUtil;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.EnableWebViewDebugFeatureConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.RefreshWebViewDataConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.ResetUserLevelDataConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.UnifiedAppStyles;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.UpdateSpecificFeatureConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.UpgradeDialogStyleGuideConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.VanillablockeddataConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.VersionSpecificFeatureConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.VersionSpecificUrlConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.VirtualTennisConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.WebViewRefreshConfig;
import com.dalmenia.betdroid_lib.pos.PosImpl;
import com.dalmenia.betdroid_lib.util.Logger;
import com.google.gson.Gson;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class DynaconConfigParser {

    /**
     * Validating first means a value that URLUtil rejects fails with MalformedURLException and
     * never reaches the URI constructor. The URI constructor can still throw URISyntaxException on
     * its own.
     */
    private URI parseURLValue(JSONObject object, String key, String fallback) throws JSONException, MalformedURLException, URISyntaxException {
        String url = parseStringValue(object, key, fallback);
        if (!URLUtil.isValidUrl(url)) {
            throw new MalformedURLException("invalid url = " + url);
        }
        return new URI(url);
    }
 
    /**
     * Every field is optional. optString gives "" for a missing key, optInt gives 0 and optBoolean
     * gives false, so a partial object yields a partially filled style set and no exception.
     */
    private UnifiedAppStyles parseUnifiedAppStyles(JSONObject configObject) throws JSONException {
        UnifiedAppStyles unifiedAppStyles = new UnifiedAppStyles();

        unifiedAppStyles.setFeedbackFirstScreenTitleColor(configObject.optString("feedbackFirstScreenTitleColor"));

        unifiedAppStyles.setFeedbackFirstScreenTitleFont(configObject.optString("feedbackFirstScreenTitleFont"));

        unifiedAppStyles.setFeedbackFirstScreenTitleSize(configObject.optInt("feedbackFirstScreenTitleFontSize"));

        unifiedAppStyles.setFeedbackFirstScreenSubTitleColor(configObject.optString("feedbackFirstScreenSubTitleColor"));

        unifiedAppStyles.setFeedbackFirstScreenSubTitleFont(configObject.optString("feedbackFirstScreenSubTitleFont"));

        unifiedAppStyles.setFeedbackFirstScreenSubTitleSize(configObject.optInt("feedbackFirstScreenSubTitleFontSize"));

        unifiedAppStyles.setFeedbackFirstScreenSecondaryBtnTextColor(configObject.optString("feedbackFirstScreenSecondaryBtnTextColor"));

        unifiedAppStyles.setFeedbackFirstScreenSecondaryBtnFont(configObject.optString("feedbackFirstScreenSecondaryBtnFont"));

        unifiedAppStyles.setFeedbackFirstScreenSecondaryBtnFontSize(configObject.optInt("feedbackFirstScreenSecondaryBtnFontSize"));

        unifiedAppStyles.setFeedbackFirstScreenPrimaryBtnTextColor(configObject.optString("feedbackFirstScreenPrimaryBtnTextColor"));

        unifiedAppStyles.setFeedbackFirstScreenPrimaryBtnFont(configObject.optString("feedbackFirstScreenPrimaryBtnFont"));

        unifiedAppStyles.setFeedbackFirstScreenPrimaryBtnFontSize(configObject.optInt("feedbackFirstScreenPrimaryBtnFontSize"));

        unifiedAppStyles.setFeedbackSecondScreenTitleColor(configObject.optString("feedbackSecondScreenTitleColor"));

        unifiedAppStyles.setFeedbackSecondScreenTitleFont(configObject.optString("feedbackSecondScreenTitleFont"));

        unifiedAppStyles.setFeedbackSecondScreenTitleFontSize(configObject.optInt("feedbackSecondScreenTitleFontSize"));

        unifiedAppStyles.setFeedbackSecondScreenCommentTextColor(configObject.optString("feedbackSecondScreenCommentTextColor"));

        unifiedAppStyles.setFeedbackSecondScreenCommentTextFont(configObject.optString("feedbackSecondScreenCommentTextFont"));

        unifiedAppStyles.setFeedbackSecondScreenCommentTextFontSize(configObject.optInt("feedbackSecondScreenCommentTextFontSize"));

        unifiedAppStyles.setFeedbackSecondScreenCommentHintTextColor(configObject.optString("feedbackSecondScreenCommentHintTextColor"));

        unifiedAppStyles.setFeedbackSecondScreenCommentHintTextFont(configObject.optString("feedbackSecondScreenCommentHintTextFont"));

        unifiedAppStyles.setFeedbackSecondScreenCommentHintTextFontSize(configObject.optInt("feedbackSecondScreenCommentHintTextFontSize"));

        unifiedAppStyles.setFeedbackSecondScreenSubmitBtnTextColor(configObject.optString("feedbackSecondScreenSubmitBtnTextColor"));

        unifiedAppStyles.setFeedbackSecondScreenSubmitBtnTextFont(configObject.optString("feedbackSecondScreenSubmitBtnTextFont"));
        unifiedAppStyles.setFeedbackSecondScreenSubmitBtnTextFontSize(configObject.optInt("feedbackSecondScreenSubmitBtnTextFontSize"));

        unifiedAppStyles.setFeedbackThirdScreenTitleColor(configObject.optString("feedbackThirdScreenTitleColor"));

        unifiedAppStyles.setFeedbackThirdScreenTitleFont(configObject.optString("feedbackThirdScreenTitleFont"));

        unifiedAppStyles.setFeedbackThirdScreenTitleFontSize(configObject.optInt("feedbackThirdScreenTitleFontSize"));

        unifiedAppStyles.setFeedbackThirdScreenSubTitleColor(configObject.optString("feedbackThirdScreenSubTitleColor"));

        unifiedAppStyles.setFeedbackThirdScreenSubTitleFont(configObject.optString("feedbackThirdScreenSubTitleFont"));

        unifiedAppStyles.setFeedbackThirdScreenSubTitleFontSize(configObject.optInt("feedbackThirdScreenSubTitleFontSize"));

        // The JSON key is read exactly as spelled here and does not follow the setter's name, so
        // keep it in step with the server payload.
        unifiedAppStyles.setFirstScreenPositiveButtonBackgroundColor(configObject.optString("firstScreenPositivebuttonColor"));

        unifiedAppStyles.setFeedbackSecondScreenDescTextColor(configObject.optString("feedbackSecondScreenDescTextColor"));
        unifiedAppStyles.setFeedbackThirdScreenDoneBtnShow(configObject.optBoolean("feedbackThirdScreenDoneBtnShow"));
        unifiedAppStyles.setFeedbackCloseBtnFont(configObject.optString("feedbackCloseBtnFont"));
        unifiedAppStyles.setFeedbackProgessBGColor(configObject.optString("feedbackProgessBGColor"));

        return unifiedAppStyles;
    }

    /**
     * The "value" field carries the style guide as a JSON string that is parsed a second time. If
     * it is missing or is not a JSON object, this returns null, so callers must handle null.
     */
    private UpgradeDialogStyleGuideConfig parseUpgradeDialogStyleGuide(JSONObject configObject) {
        try {
            UpgradeDialogStyleGuideConfig upgradeDialogStyleGuideConfig = new UpgradeDialogStyleGuideConfig();
            // parseStringValue falls back to "" here, and new JSONObject("") throws, which leads
            // to the null return below.
            JSONObject object = new JSONObject(parseStringValue(configObject, "value", ""));
            upgradeDialogStyleGuideConfig.setUpgradeContestDescTxtColor(object.optString("upgrade_contest_desc_txt_color"));
            upgradeDialogStyleGuideConfig.setUpgradeContestDescTxtStyle(object.optString("upgrade_contest_desc_txt_style"));
            upgradeDialogStyleGuideConfig.setUpgradeContestDescTxtSize(object.optInt("upgrade_contest_desc_txt_size"));
            upgradeDialogStyleGuideConfig.setUpgradeTitleColor(object.optString("upgrade_title_color"));
            upgradeDialogStyleGuideConfig.setUpgradeTitleStyle(object.optString("upgrade_title_style"));
            upgradeDialogStyleGuideConfig.setUpgradeTitleSize(object.optInt("upgrade_title_size"));
            upgradeDialogStyleGuideConfig.setUpgradeUpdateLaterTxtColor(object.optString("upgrade_update_later_txt_color"));
            upgradeDialogStyleGuideConfig.setUpgradeUpdateLaterTxtStyle(object.optString("upgrade_update_later_txt_style"));
            upgradeDialogStyleGuideConfig.setUpgradeUpdateLaterTxtSize(object.optInt("upgrade_update_later_txt_size"));
            upgradeDialogStyleGuideConfig.setUpgradeBrandLogoUrl(object.optString("upgrade_brand_logo_url"));
            upgradeDialogStyleGuideConfig.setUpgradeCloseImgUrl(object.optString("upgrade_close_img_url"));
            upgradeDialogStyleGuideConfig.setUpgradeBackgroundImgReq(object.optBoolean("upgrade_background_img_req"));
            upgradeDialogStyleGuideConfig.setUpgradeBackgroundImgUrl(object.optString("upgrade_background_img_url"));
            upgradeDialogStyleGuideConfig.setUpgradeBackgroundColor(object.optString("upgrade_background_color"));
            upgradeDialogStyleGuideConfig.setUpgradeUpdateNowBgColor(object.optString("upgrade_update_now_bg_color"));
            upgradeDialogStyleGuideConfig.setUpgradeUpdatenowTxtColor(object.optString("upgrade_updatenow_txt_color"));
            upgradeDialogStyleGuideConfig.setUpgradeUpdatenowTxtStyle(object.optString("upgrade_updatenow_txt_style"));
            upgradeDialogStyleGuideConfig.setUpgradeUpdatenowTxtSize(object.optInt("upgrade_updatenow_txt_size"));
            upgradeDialogStyleGuideConfig.setUpgradeHorizonLineBgColor(object.optString("upgrade_horizon_line_bg_color"));
            upgradeDialogStyleGuideConfig.setUpgradePlayStoreImgUrl(object.optString("upgrade_playStore_img_url"));
            upgradeDialogStyleGuideConfig.setUpgradeButtonsCornerRadius(object.optString("upgrade_buttons_corner_radius"));
            return upgradeDialogStyleGuideConfig;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Always returns a list and never null. If the key is absent or the nested JSON fails to
     * parse, the list is empty, or holds only the items read before the failure.
     */
    private List<String> parseUserCountriesCanada(JSONObject configObject, String key) {
        List<String> list = new ArrayList<>();
        try {
            JSONObject object = new JSONObject(parseStringValue(configObject, "value", ""));
            if (object.has(key)) {
                JSONArray keysArray = object.getJSONArray(key);
                for (int i = 0; i < keysArray.length(); i++) {
                    list.add(keysArray.getString(i));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Same contract as the Canada variant. It always returns a non-null list, which is empty when
     * the key is absent.
     */
    private List<String> parseUserCountriesUk(JSONObject configObject, String key) {
        List<String> list = new ArrayList<>();
        try {
            JSONObject object = new JSONObject(parseStringValue(configObject, "value", ""));
            if (object.has(key)) {
                JSONArray keysArray = object.getJSONArray(key);
                for (int i = 0; i < keysArray.length(); i++) {
                    list.add(keysArray.getString(i));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * All five configs are created up front and only handed to info after the loop. A key missing
     * from the payload therefore leaves its config at its default state rather than null. Any
     * exception thrown mid-loop leaves info's fields unchanged and propagates to the caller.
     */
    private void parseVersionSpecificFeature(DynaconConfigInfo info, JSONObject object) throws JSONException, MalformedURLException, URISyntaxException {
        VersionSpecificFeatureConfig noGeoblockConfig = new VersionSpecificFeatureConfig();
        UpdateSpecificFeatureConfig showUpdateConfig = new UpdateSpecificFeatureConfig();
        EnableWebViewDebugFeatureConfig enableWebViewDebugFeatureConfig = new EnableWebViewDebugFeatureConfig();
        VersionSpecificUrlConfig versionSpecificUrlConfig = new VersionSpecificUrlConfig();

        VersionSpecificFeatureConfig noMobileButtonConfig = new VersionSpecificFeatureConfig();

        // "keys" is required, and getJSONArray throws JSONException if it is absent.
        JSONArray keysArray = object.getJSONArray("keys");

        for (int index = 0; index < keysArray.length(); index++) {
            JSONObject nestedObject = keysArray.getJSONObject(index);
            JSONArray values = nestedObject.getJSONArray("values");
            // Only the first element of "values" is used, and any further entries are ignored. An
            // empty "values" array throws.
            JSONObject valueObject = values.getJSONObject(0);
            String key = nestedObject.getString("name");
            // Key names this switch does not list are skipped without error.
            switch (key) {

                case "noGeoblock":
                    // Here "value" is itself a JSON string, so it is parsed into an object before
                    // its fields are read.
                    valueObject = new JSONObject(parseStringValue(valueObject, "value", ""));
                    noGeoblockConfig.setAppVersions(parseJsonArrayToStringArrayList(valueObject, "appVersions"));
                    noGeoblockConfig.setApptype(parseStringValue(valueObject, "apptype", ""));
                    break;

                case "showUpdate":
                    valueObject = new JSONObject(parseStringValue(valueObject, "value", ""));
                    showUpdateConfig.setLatestVersions(parseJsonArrayToStringArrayList(valueObject, "latestVersion"));
                    showUpdateConfig.setLastSupportedVersions(parseJsonArrayToStringArrayList(valueObject, "lastSupportedVersion"));
                    showUpdateConfig.setApptype(parseStringValue(valueObject, "apptype", ""));
                    break;
                case "enableWebViewDebug":
                    valueObject = new JSONObject(parseStringValue(valueObject, "value", ""));
                    enableWebViewDebugFeatureConfig.setAppVersions(parseJsonArrayToStringArrayList(valueObject, "appVersions"));
                    break;
                case "webUrl":

                    // Unlike the other cases, the raw "value" string goes straight to
                    // parseStringMapvalues and is not parsed into an object here first.
                    versionSpecificUrlConfig.setVersionSpecificUrlConfig(parseStringMapvalues(parseStringValue(valueObject, "value", "")));
                    break;

                case "noGoToMobileSiteButton":
                    valueObject = new JSONObject(parseStringValue(valueObject, "value", ""));
                    noMobileButtonConfig.setAppVersions(parseJsonArrayToStringArrayList(valueObject, "appVersions"));
                    noMobileButtonConfig.setApptype(parseStringValue(valueObject, "apptype", ""));
                    break;
            }

        }

        // Assigning after the loop guarantees info never holds a half-built set of these configs
        // from this call.
        info.noGeoblockConfig = noGeoblockConfig;
        info.noMobileSiteButtonConfig = noMobileButtonConfig;
        info.updateSpecificFeatureConfig = showUpdateConfig;
        info.enableWebViewDebugFeatureConfig = enableWebViewDebugFeatureConfig;
        info.versionSpecificUrlConfig = versionSpecificUrlConfig;
    }

    /**
     * Any failure, such as a missing "keys" array or an empty "values" array, ends parsing early.
     * The config is returned with whatever was set before the failure, never null.
     */
    private VirtualTennisConfig parseVirtualTennisConfig(JSONObject object) {
        VirtualTennisConfig config = new VirtualTennisConfig();
        try {
            JSONArray keysArray = object.getJSONArray("keys");

            for (int index = 0; index < keysArray.length(); index++) {
                JSONObject nestedObject = keysArray.getJSONObject(index);
                JSONArray values = nestedObject.getJSONArray("values");
                // As elsewhere, only the first entry of "values" is consulted.
                JSONObject valueObject = values.getJSONObject(0);
                String key = nestedObject.getString("name");
                switch (key) {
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
        } catch (Exception e) {

        }

        return config;
    }

    /**
     * refreshLevel, count, resetUserLevelData and refreshWebView are required, and getInt or
     * getJSONObject throws JSONException if any is missing. enableProgressDialog is optional and
     * defaults to false.
     */
    private WebViewRefreshConfig parseWebViewRefreshConfig(String jsonStr) throws JSONException {
        WebViewRefreshConfig webViewRefreshConfig = new WebViewRefreshConfig();
        JSONObject object = new JSONObject(jsonStr);
        webViewRefreshConfig.setRefreshLevel(object.getInt("refreshLevel"));
        webViewRefreshConfig.setCount(object.getInt("count"));
        webViewRefreshConfig.setEnableProgressDialog(object.optBoolean("enableProgressDialog"));

        JSONObject userLevel = object.getJSONObject("resetUserLevelData");
        ResetUserLevelDataConfig resetUserLevelDataConfig = new ResetUserLevelDataConfig();
        resetUserLevelDataConfig.setUserList(parseJsonArrayToStringArrayList(userLevel, "userList"));
        resetUserLevelDataConfig.setEnable(userLevel.optBoolean("enable"));

        RefreshWebViewDataConfig refreshWebViewDataConfig = new RefreshWebViewDataConfig();
        // The variable is reused to hold the "refreshWebView" object. resetUserLevelDataConfig has
        // already been filled from the previous object, so reordering these blocks would mix up
        // the sources.
        userLevel = object.getJSONObject("refreshWebView");
        refreshWebViewDataConfig.setOsVersions(parseJsonArrayToStringArrayList(userLevel, "osVersions"));
        refreshWebViewDataConfig.setEnable(userLevel.optBoolean("enable"));

        webViewRefreshConfig.setResetUserLevelDataConfig(resetUserLevelDataConfig);
        webViewRefreshConfig.setRefreshWebViewDataConfig(refreshWebViewDataConfig);
        return webViewRefreshConfig;
    }

    /**
     * Returns an empty config rather than null if the payload is malformed. Only the
     * "vanillaAppBlockedUrls" key is read.
     */
    private VanillablockeddataConfig parsevanillBlockedUrlsConfig(JSONObject object) {
        VanillablockeddataConfig config = new VanillablockeddataConfig();
        try {
            JSONArray keysArray = object.getJSONArray("keys");

            for (int index = 0; index < keysArray.length(); index++) {
                JSONObject nestedObject = keysArray.getJSONObject(index);
                JSONArray values = nestedObject.getJSONArray("values");
                JSONObject valueObject = values.getJSONObject(0);
                String key = nestedObject.getString("name");
                switch (key) {
                    case "vanillaAppBlockedUrls":
                        config.setVanillaAppBlockedUrls(parseJsonArrayToStringArrayList(valueObject, "value"));
                        break;
                }
            }
        } catch (Exception e) {

        }

        return config;
    }


    /**
     * Parses the batched response into a DynaconConfigInfo. The "features" list inside the
     * DYNACON_CONFIG entry is mandatory, while geolocation data is optional. On success this also
     * persists the geolocation data and IP address to Prefs.
     */
    public DynaconConfigInfo parseDynaconConfigInfo(String s) throws Exception {
        DynaconConfigInfo info = new DynaconConfigInfo();
        // Entries are indexed by their "id". If two entries share an id, the later one replaces
        // the earlier one.
        HashMap<String, JSONObject> entryMap = new HashMap<>();
        JSONObject responseObject = new JSONObject(s);
        JSONObject geoLocationObject;

        // "Entries" is required, and a response without it throws JSONException before anything is
        // parsed.
        JSONArray entries = responseObject.getJSONArray("Entries");
        for (int index = 0; index < entries.length(); index++) {
            JSONObject object = entries.getJSONObject(index);
            entryMap.put(object.getString("id"), object);
            if (object.has("Error")) {
            }
        }

        JSONObject configObject = PosImpl.batchEntry(entryMap, "DYNACON_CONFIG", "Configuration");
        if (null != configObject && configObject.has("features")) {
            JSONArray features = configObject.getJSONArray("features");
            for (int index = 0; index < features.length(); index++) {
                JSONObject object = features.getJSONObject(index);
                String alias = object.getString("name");
                // The BW, CW and SW variants of a feature all write the same field on info. If the
                // array holds more than one variant, the one appearing last wins.
                switch (alias) {
                    case "BWFeatures":
                    case "CWFeatures":
                    case "SWFeatures":
                        info.featuresConfig = parseFeaturesConfig(object);
                        break;
                    // SWFeedback and the CW and BW feedback entries fill the same feedbackConfig
                    // field through different parsers, so the last one in the array decides which
                    // shape is stored.
                    case "SWFeedback":
                        info.feedbackConfig = parseFeedbackConfig(object);
                        break;
                    case "SWCashier":
                    case "CWCashier":
                    case "BWCashier":
                        info.cashierConfig = parseCashierConfig(object);
                        break;
                    case "BWTrackers":
                    case "CWTrackers":
                    case "SWTrackers":
                        info.trackerConfig = parseTrackerConfig(object);
                        break;
                    case "BWPortal":
                    case "CWPortal":
                    case "SWPortal":
                        info.portalConfig = parsePortalConfig(object);
                        break;
                    case "BWServices":
                    case "CWServices":
                    case "SWServices":
                        info.servicesConfig = parseServicesConfig(object);
                        break;
                    case "BWSiblings":
                    case "CWSiblings":
                    case "SWSiblings":
                        info.siblingsConfig = parseSiblingsConfig(object);
                        break;
                    case "CWFeedback":
                    case "BWFeedback":
                        info.feedbackConfig = parseRateAppConfig(object);
                        break;
                    case "BWVanillaAppUrls":
                    case "CWVanillaAppUrls":
                    case "SWVanillaAppUrls":
                        info.vanillablockeddataConfig = parsevanillBlockedUrlsConfig(object);
                        break;
                    case "BWGeneral":
                    case "CWGeneral":
                    case "SWGeneral":
                        info.generalConfig = parseGeneralConfig(object);
                        break;
                    case "BWSensitivePages":
                    case "CWSensitivePages":
                    case "SWSensitivePages":
                        info.sensitivePageConfig = parseSensitivePages(object);
                        break;
                    case "BWSiteCore":
                    case "CWSiteCore":
                    case "SWSiteCore":
                        info.siteCoreConfig = parseSiteCoreConfig(object);
                        break;
                    case "BWSensitiveForSliderGames":
                    case "CWSensitiveForSliderGames":
                    case "SWSensitiveForSliderGames":
                        info.sensitiveSlideGameConfig = parseSensitiveSliderGamePages(object);
                        break;
                    case "CWCustomChromeTabs":
                    case "BWCustomChromeTabs":
                    case "SWCustomChromeTabs":
                        info.customChromeTabsConfig = parseCustomChromeTabsConfig(object);
                        break;
                    case "SWVersionSpecificFeature":
                    case "CWVersionSpecificFeature":
                    case "BWVersionSpecificFeature":
                        // This call writes several fields on info itself instead of returning a
                        // value. Its checked exceptions propagate and abort the whole parse.
                        parseVersionSpecificFeature(info, object);
                        break;
                    // Only the SW and CW variants are handled for data migration. A BW entry falls
                    // through and is ignored.
                    case "SWDataMigration":
                    case "CWDataMigration":
                        Logger.e(Logger.Type.configListener, "####Called here parsing");
                        parseSWDataMigration(info, object);
                        break;
                    case "SWPlayMarket":
                    case "CWPlayMarket":
                    case "BWPlayMarket":
                        info.playMarketConfig = parsePlayMarketConfig(object);
                        break;
                    case "SWForceHeader":
                    case "CWForceHeader":
                    case "BWForceHeader":
                        info.forceHeaderConfig = parseForceHeaderConfig(object);
                        break;
                    // Only the SW and CW variants are handled for slider games. A BW entry is
                    // ignored.
                    case "SWUnitySliderGames":
                    case "CWUnitySliderGames":
                        info.sliderGameConfig = parseSliderGames(object);
                        break;
                }
            }
        } else {
            // A missing configuration entry, or one without "features", fails the whole parse.
            // Geolocation is then never read or stored.
            throw new JSONException("response must contain features object");
        }

        // Geolocation is read only after features parse successfully, so Prefs are written only
        // for a response that parsed completely up to this point.
        geoLocationObject = PosImpl.batchEntry(entryMap, "GEOLOCATION_DATA", "GeoLocation");
        if (geoLocationObject != null) {
            info.geoLocationData = PosImpl.parseGeoLocationData(geoLocationObject.toString());
            // The stored copy is the Gson serialization of the parsed object, not the raw JSON
            // from the response.
            Prefs.setGeoLocationData(BetdroidApplication.instance(), new Gson().toJson(info.geoLocationData));
            // The resolved IP comes from the parsed geolocation data, so it stays consistent with
            // the copy saved just above.
            Prefs.setIpAddress(BetdroidApplication.instance(), info.geoLocationData.getResolvedIP());
        }

        return info;
    }
}
