/*
 * Applies per-app overrides from a shared JSON document to the app's global configuration.
 * setSiblingData parses the document and keeps only the object whose key equals the running app's
 * package name. applyParsedSiblingData then walks that object's keys and writes each recognised
 * value into a sub-config of the AppConfig singleton. Some keys also trigger a refresh through
 * BetdroidApplication or UiHelper. setSiblingData must run first, because applying with no stored
 * object does nothing, and unrecognised keys are ignored.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.util.StringHelper;
import com.dalmenia.betdroid_lib.util.UiHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SiblingsConfig {
    /**
     * Holds the object selected by the last setSiblingData call, or null when the document was
     * malformed or had no entry for this package; applyParsedSiblingData only reads it.
     */
    private JSONObject siblingSpecificData;

    private boolean isFieldNotEmpty(JSONObject jsonObject, String key) throws JSONException {
        // True only when the key exists and the value read with getString is not empty according
        // to StringHelper.isEmptyString; a missing key yields false rather than an exception.
        return jsonObject.has(key) && !StringHelper.isEmptyString(jsonObject.getString(key));
    }

    private String parseStringValue(JSONObject jsonObject, String key, String defaultValue) throws JSONException {
        // Missing or empty values fall back to the default, and present values are trimmed, so "
        // en " becomes "en".
        return isFieldNotEmpty(jsonObject, key) ? jsonObject.getString(key).trim() : defaultValue;
    }

    private int parseIntValue(JSONObject jsonObject, String key, int defaultValue) throws JSONException {
        // An empty value such as "" gives the default instead of a getInt failure; a non-empty
        // value that is not an integer still throws JSONException to the caller.
        return isFieldNotEmpty(jsonObject, key) ? jsonObject.getInt(key) : defaultValue;
    }

    private boolean parseBooleanValue(JSONObject jsonObject, String key, boolean defaultValue) throws JSONException {
        // As with the int variant, only empty or missing values take the default; a non-boolean
        // value throws.
        return isFieldNotEmpty(jsonObject, key) ? jsonObject.getBoolean(key) : defaultValue;
    }

    /**
     * Reads a string holding JSON object text and copies every entry as a string. If parsing
     * fails, the exception is printed and the entries copied so far are returned, so the result is
     * empty or partial rather than null.
     */
    private Map<String, String> parseStringMapvalues(String stringMap) {
        Map<String, String> map = new HashMap<>();
        try {
            JSONObject object = new JSONObject(stringMap);
            Iterator keys = object.keys();
            while (keys.hasNext()) {
                String key = (String) keys.next();
                map.put(key, object.getString(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Same copy as parseStringMapvalues, but it starts from an already parsed object, so only a
     * failing getString on a value can cut the map short.
     */
    private Map<String, String> parseJsonMapvalues(JSONObject jsonObject) {
        Map<String, String> map = new HashMap<>();
        try {
            Iterator keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = (String) keys.next();
                map.put(key, jsonObject.getString(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    private VersionSpecificFeatureConfig parseNoGoToMobileSiteData(JSONObject noGoToMobileData) throws JSONException {
        VersionSpecificFeatureConfig noGoToMobileSiteButtonConfig = new VersionSpecificFeatureConfig();

        // A null object, or one lacking either appVersions or apptype, yields a config with its
        // constructor defaults; both keys must be present before either is copied.
        if (noGoToMobileData != null) {
            if (noGoToMobileData.has("appVersions") && noGoToMobileData.has("apptype")) {
                noGoToMobileSiteButtonConfig.setAppVersions(parseJsonArrayToStringArrayList(noGoToMobileData,"appVersions"));
                noGoToMobileSiteButtonConfig.setApptype(parseStringValue(noGoToMobileData, "apptype", ""));
            }
        }
        return noGoToMobileSiteButtonConfig;
    }

    private GPayConfig parseGpayConfig(JSONObject gobj) throws JSONException{
        GPayConfig config = new GPayConfig();

        if(gobj != null){
            // Both flags are required here, because getBoolean throws when a key is absent. That
            // JSONException propagates to applyParsedSiblingData's outer catch and ends processing
            // of the remaining keys.
            config.setEnableGpay(gobj.getBoolean("enableGpay"));
            config.setEnableProdEnv(gobj.getBoolean("enableProdEnv"));
        }
        return config;
    }

    private ArrayList<String> parseJsonArrayToStringArrayList(JSONObject jsonObject, String key)
            throws JSONException {
        ArrayList<String> stringList = new ArrayList<>();
        if (jsonObject.has(key)) {
            // The value is read through parseStringValue and parsed as JSON array text, so an
            // empty value falls back to "[]" and gives an empty list. Each element is trimmed, so
            // [" 5.1 "] gives "5.1".
            JSONArray jsonArray = new JSONArray(parseStringValue(jsonObject, key, "[]"));
            for (int i = 0; i < jsonArray.length(); i++) {
                stringList.add(jsonArray.getString(i).trim());
            }
        }
        return stringList;
    }

    /**
     * Each recognised key overwrites the matching setting and leaves all others untouched. A
     * single try surrounds the whole loop, so an exception from any key, such as a wrong value
     * type, is printed and skips every key not yet visited. The update-URL keys are the exception,
     * because they catch their own failure locally.
     */
    public void applyParsedSiblingData() {
        // With no stored data, whether from a missing package entry, a parse failure, or no prior
        // setSiblingData call, the current configuration is left as is.
        if (siblingSpecificData != null) {
            GeneralConfig generalConfig = AppConfig.instance().getGeneralConfig();
            PlayMarketConfig playMarketConfig = AppConfig.instance().getPlayMarketConfig();

            try {
                Iterator siblingDataIterator = siblingSpecificData.keys();
                while (siblingDataIterator.hasNext()) {
                    String key = (String) siblingDataIterator.next();
                    switch (key) {
                        case "enableMaintenance":
                            generalConfig.setEnableMaintenance(siblingSpecificData
                                    .getBoolean(key));
                            break;

                        case "enableAppCountriesAllowed":
                            // The app is enabled only if the device country is in the allowed list
                            JSONArray enableAppCountriesAllowedJson = siblingSpecificData.getJSONArray(key);
                            int enableAppCountriesAllowedJsonLength = enableAppCountriesAllowedJson.length();
                            // The app is disabled first and re-enabled only on a case-insensitive
                            // match. For example, ["GB","ie"] with a country ID of "IE" enables
                            // the app, and a null country ID never matches.
                            if (enableAppCountriesAllowedJsonLength > 0) {
                                String simCountry = BetdroidApplication.instance().getCountryID();

                                generalConfig.setEnableApp(false);
                                for (int i = 0; i < enableAppCountriesAllowedJsonLength; i++) {
                                    if (enableAppCountriesAllowedJson.getString(i).equalsIgnoreCase(simCountry)) {
                                        generalConfig.setEnableApp(true);
                                        break;
                                    }
                                }
                            } else {
                                // An empty allowed list disables the app outright rather than
                                // allowing every country.
                                generalConfig.setEnableApp(false);
                            }
                            break;

                        case "generalLastSupportedVersion":
                            // A missing or empty value stores 0 instead of keeping the previous
                            // version code; the same holds for the other version keys below.
                            generalConfig.setLastSupportedVersionCode(parseIntValue(siblingSpecificData, key, 0));
                            break;

                        case "generalLatestVersion":
                            generalConfig.setLatestVersionCode(parseIntValue(siblingSpecificData, key, 0));
                            break;

                        case "generalUpdateUrl":
                            // An empty value gives new URL(""), which throws
                            // MalformedURLException. The local catch leaves the existing update
                            // URL in place and lets the loop continue with the next key.
                            try {
                                String updateUrl = parseStringValue(siblingSpecificData, key, "");
                                generalConfig.setUpdateUrl(new URL(updateUrl));
                            } catch (MalformedURLException e) {
                                e.printStackTrace();
                            }
                            break;

                        case "newUpdateUrl":
                            try {
                                String newUpdateUrl = parseStringValue(siblingSpecificData, key, "");
                                generalConfig.setNewUpdateUrl(new URL(newUpdateUrl));
                            } catch (MalformedURLException e) {
                                e.printStackTrace();
                            }
                            break;

                        case "isPlayStoreUpgradeReq":
                            generalConfig.setPlayStoreUpgradeReq(siblingSpecificData.getBoolean(key));
                            break;

                        case "enableUpgradePSUI":
                            AppConfig.instance().getFeaturesConfig().setEnableUpgradePSUI(siblingSpecificData
                                    .getBoolean(key));
                            break;

                        case "playMarketLastSupportedVersion":
                            playMarketConfig.setLastSupportedVersionCode(parseIntValue(siblingSpecificData, key, 0));
                            break;

                        case "playMarketLatestVersion":
                            playMarketConfig.setLatestVersionCode(parseIntValue(siblingSpecificData, key, 0));
                            break;

                        case "playMarketUpdateUrl":
                            playMarketConfig.setUpdateUrl(parseStringValue(siblingSpecificData, key, ""));
                            break;

                        case "playMarketCountriesAllowed":
                            // Gson turns the array's JSON text into a String[], so ["GB","IE"]
                            // becomes a two-element array.
                            Gson gson = new Gson();
                            playMarketConfig.setCountryList(
                                    gson.fromJson(siblingSpecificData
                                            .getJSONArray(key)
                                            .toString(), String[].class));
                            break;

                        case "webUrl":
                            // Unlike newWebUrl, this stores the raw untrimmed string and does not
                            // refresh the lobby domain. Both keys write the same field, so the one
                            // visited later decides the final web URL.
                            AppConfig.instance().getPortalConfig().setmWebUrl(siblingSpecificData
                                    .getString(key));
                            break;

                        case "newWebUrl":
                            String webUrl = parseStringValue(siblingSpecificData, key, "");
                            AppConfig.instance().getPortalConfig().setmWebUrl(webUrl);
                            // The lobby domain is refreshed from the value just stored, so it
                            // reflects the trimmed URL, or "" when the field was empty.
                            BetdroidApplication.instance().updatLobbyDomain(AppConfig.instance().getPortalConfig().getmWebUrl());
                            break;

                        case "redirectOnGeoBlock":
                            String geoBlockUrl = parseStringValue(siblingSpecificData, key, "");
                            AppConfig.instance().getPortalConfig().setGeoBlockUrl(geoBlockUrl);
                            break;

                        case "playMetricsFrontEndKey":
                            String playMetricsFrontEndKey = parseStringValue(siblingSpecificData, key, "");
                            AppConfig.instance().getTrackerConfig().setPlayMetricsFrontEndKey(playMetricsFrontEndKey);
                            break;

                        case "defaultLanguage":
                            String defaultLanguage = parseStringValue(siblingSpecificData, key, "");
                            AppConfig.instance().getFeaturesConfig().setDefaultLanguage(defaultLanguage);
                            break;

                        case "supportedLanguages":
                            // Gson decodes into a Set via a TypeToken, so duplicate language codes
                            // collapse to a single entry.
                            Set<String> supportedLangList = new Gson().fromJson(
                                    siblingSpecificData.getJSONArray(key).toString(),
                                    new TypeToken<Set<String>>() {
                                    }.getType()
                            );

                            AppConfig.instance().getFeaturesConfig()
                                    .setSupportedLangList(supportedLangList);
                            break;


                        case "themeColors":
                            // The value is read as a string and then parsed as JSON object text.
                            // An empty value makes the parse fail inside parseStringMapvalues, and
                            // the theme colours are replaced by an empty map.
                            String themeColorsVal = parseStringValue(siblingSpecificData, key, "");
                            AppConfig.instance().getGeneralConfig().setThemeColors(parseStringMapvalues(themeColorsVal));
                            break;

                        case "gpayConfig":
                            // getJSONObject requires an object value here; any other type throws
                            // and stops the loop.
                            AppConfig.instance().getFeaturesConfig().setgPayConfig(parseGpayConfig(siblingSpecificData.getJSONObject(key)));
                            break;

                        case "versionSpecificUrl":
                            AppConfig.instance().getVersionSpecificUrlConfig().setVersionSpecificUrlConfig(parseJsonMapvalues(siblingSpecificData.getJSONObject(key)));
                            break;

                        case "noGoToMobileSiteButton":
                            AppConfig.instance().setNoMobileSiteButtonConfig(parseNoGoToMobileSiteData(siblingSpecificData.getJSONObject(key)));
                            break;

                        case "osPrimers":
                            String osPrimers = parseStringValue(siblingSpecificData, key, "");
                            // The value is read as a string and parsed by parseOSPrimersConfig,
                            // which fills in defaults for any sub-key that is missing.
                            AppConfig.instance().getFeaturesConfig().setOsPrimersConfig(parseOSPrimersConfig(osPrimers));
                            break;

                        case "enableBiometricAlert":
                            boolean enableBiometricAlert = parseBooleanValue(siblingSpecificData, key, false);
                            AppConfig.instance().getFeaturesConfig().setEnableBiometricAlert(enableBiometricAlert);
                            break;

                        case "enableFirebaseEvents":
                            boolean enableFirebaseEvents = parseBooleanValue(siblingSpecificData, key, false);
                            AppConfig.instance().getFeaturesConfig().setEnableFirebaseEvents(enableFirebaseEvents);
                            break;
                        case "enableKibanaEvents":
                            // The Kibana settings are stored on the tracker config first, and that
                            // updated config is then passed to the application so both hold the
                            // same flags.
                            KibanaEnableEventsConfig enableKibanaEventsConfig = parseEnableKibanaEvents(parseStringValue(siblingSpecificData, key, ""));
                            AppConfig.instance().getTrackerConfig().setEnableKibanaEvents(enableKibanaEventsConfig);
                            BetdroidApplication.instance().updateEnableKibanaEvents(AppConfig.instance().getTrackerConfig());
                            break;
                        case "enableTouchID":
                            boolean enableTouchID = parseBooleanValue(siblingSpecificData, key, false);
                            AppConfig.instance().getFeaturesConfig().setEnableTouchID(enableTouchID);
                            // The flag is set on the features config before UiHelper is handed
                            // that config, so the update sees the new value; the two keys below
                            // follow the same order.
                            UiHelper.updateTouchID(AppConfig.instance().getFeaturesConfig());
                            break;
                        case "enableAutoLogin":
                            boolean enableAutoLogin = parseBooleanValue(siblingSpecificData, key, false);
                            AppConfig.instance().getFeaturesConfig().setEnableAutoLogin(enableAutoLogin);
                            UiHelper.updateEnableAutoLogin(AppConfig.instance().getFeaturesConfig());
                            break;
                        case "enableFastLoginBugFixCode":
                            boolean enableFastLoginBugFixCode = parseBooleanValue(siblingSpecificData, key, false);
                            AppConfig.instance().getFeaturesConfig().setEnableFastLoginBugFixCode(enableFastLoginBugFixCode);
                            UiHelper.updateEnableFastLoginBugFixCode(AppConfig.instance().getFeaturesConfig());
                            break;
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Replaces any previously stored data. For example, with a document of the form {"<package
     * name>": {...}}, only the inner object for this app's package is kept.
     */
    public void setSiblingData(String siblingData) {
        try {
            String packageName = BetdroidApplication.instance().getPackageName();
            JSONObject jsonObject = new JSONObject(siblingData);
            if (jsonObject.has(packageName)) {
                siblingSpecificData = jsonObject.getJSONObject(packageName);
            } else {
                siblingSpecificData = null;
            }
        } catch (Exception e) {
            siblingSpecificData = null;
            e.printStackTrace();
        }
    }

    private OSPrimersConfig parseOSPrimersConfig(String osPrimersConfig){
        OSPrimersConfig config = new OSPrimersConfig();
        try {
            JSONObject configObj = new JSONObject(osPrimersConfig);
            // Each sub-key that is missing takes a fixed default. An empty object gives primers
            // enabled, a first attempt of 21 days, a second of 60, a settings page value of "Yes"
            // and launch display off.
            config.setEnableAppOSPrimers(configObj.has("enableAppOSPrimers") ? configObj.getBoolean("enableAppOSPrimers") : true);
            config.setFirstAttemptDurationDays(configObj.has("firstAttemptDurationDays") ? configObj.getInt("firstAttemptDurationDays") : 21);
            config.setSecondAttemptDurationDays(configObj.has("secondAttemptDurationDays") ? configObj.getInt("secondAttemptDurationDays") : 60);
            config.setDisplaySettingsPage(configObj.has("displaySettingsPage") ? configObj.getString("displaySettingsPage") : "Yes");
            config.setEnableOSPrimersOnLaunch(configObj.has("enableOSPrimersOnLaunch") ? configObj.getBoolean("enableOSPrimersOnLaunch") : false);
        } catch (JSONException e) {
            // When parsing fails, fields set before the failure keep their values, and the rest
            // keep whatever the new OSPrimersConfig started with.
            e.printStackTrace();
        }
        return config;
    }
    private KibanaEnableEventsConfig parseEnableKibanaEvents(String enableKibanaEvents){
        KibanaEnableEventsConfig enableKibanaEventsConfig = new  KibanaEnableEventsConfig();
        try {
            JSONObject obj = new JSONObject(enableKibanaEvents);
            // Both flags default to false when absent. A value that is not valid JSON object text
            // leaves the config as constructed, because the exception is dropped without logging.
            enableKibanaEventsConfig.setEnableFromCCB(obj.has("enableFromCCB") ? obj.getBoolean("enableFromCCB") : false);
            enableKibanaEventsConfig.setEnableToCCB(obj.has("enableToCCB") ? obj.getBoolean("enableToCCB") : false);
        }catch (JSONException e){
        }
        return enableKibanaEventsConfig;
    }
}
