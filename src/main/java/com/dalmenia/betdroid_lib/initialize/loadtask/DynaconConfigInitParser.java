/*
 * Turns the JSON text of a batched configuration response into a DynaconConfigInitInfo. The public
 * parseDynaconConfigInfo indexes the response's "Entries" by id, looks up the configuration and
 * geolocation entries through PosImpl.batchEntry, and hands the feature named
 * "UnifiedAppConfiguration" to parseUnifiedDataConfig. Each feature parser walks the same layout:
 * a "keys" array whose items carry a "name" and a "values" array, with the setting in the first
 * value's "value" field, often as a string that itself holds JSON. Small helpers read those fields
 * and fall back to a default when a field is absent or empty. Some parsers also push results into
 * app-wide state (a local broadcast, UiHelper, ActivityHelper) as they go.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask;

import android.content.Intent;
import android.util.Log;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.brandconfig.BrandConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.BcaConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.BetSlipConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.CasinoConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.CustomChromeTabsConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.EnableWebViewDebugFeatureConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.ForceHeaderConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.LiveCasinoConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.SensitivePageConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.SensitiveSliderGameConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.ServicesConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.SiteCoreConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.TrackerConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.UnifiedDataConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.UnifiedSupportedLang;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.VanillablockeddataConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.VersionSpecificFeatureConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.VirtualTennisConfig;
import com.dalmenia.betdroid_lib.pos.PosImpl;
import com.dalmenia.betdroid_lib.slidergame.SliderGameConfigData;
import com.dalmenia.betdroid_lib.tracking.TrackerType;
import com.dalmenia.betdroid_lib.ui.ActivityHelper;
import com.dalmenia.betdroid_lib.util.BwinLanguage;
import com.dalmenia.betdroid_lib.util.Empty;
import com.dalmenia.common_lib.Logger;
import com.dalmenia.betdroid_lib.util.StringHelper;
import com.dalmenia.betdroid_lib.util.TimeHelper;
import com.dalmenia.betdroid_lib.util.UiHelper;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no fields, so every call builds fresh config objects; the only lasting effects are the
 * app-wide writes made by the tracker and unified-data parsers.
 */
class DynaconConfigInitParser {
    public DynaconConfigInitParser() {
    }

    /**
     * A field counts as set only if it exists and its text is not empty by StringHelper's rule.
     * Android's getString coerces non-string values to text, so a boolean or number always counts
     * as set, while "value": "" counts as unset.
     */
    private boolean isFieldNotEmpty(JSONObject jsonObject, String fieldName) throws JSONException {
        return jsonObject.has(fieldName) && !StringHelper.isEmptyString(jsonObject.getString(fieldName));
    }

    /**
     * The default applies only when the field is absent or empty. Android's getBoolean also
     * accepts the strings "true" and "false", but any other text, such as "yes", throws
     * JSONException instead of falling back to the default.
     */
    private boolean parseBooleanValue(JSONObject jsonObject, String fieldName, boolean defaultValue) throws JSONException {
        return isFieldNotEmpty(jsonObject, fieldName) ? jsonObject.getBoolean(fieldName) : defaultValue;
    }

    /**
     * Like the boolean reader, this takes either a number or a numeric string. Text that is
     * present but not numeric throws rather than giving the default.
     */
    private double parseDoubleValue(JSONObject jsonObject, String fieldName, double defaultValue) throws JSONException {
        return isFieldNotEmpty(jsonObject, fieldName) ? jsonObject.getDouble(fieldName) : defaultValue;
    }

    @SuppressWarnings("unused")
    private int parseIntValue(JSONObject jsonObject, String fieldName, int defaultValue) throws JSONException {
        return isFieldNotEmpty(jsonObject, fieldName) ? jsonObject.getInt(fieldName) : defaultValue;
    }

    /**
     * Non-string values come back as their JSON text, so a value holding an array or object can be
     * re-parsed by the callers below.
     */
    private String parseStringValue(JSONObject jsonObject, String fieldName, String defaultValue) throws JSONException {
        return isFieldNotEmpty(jsonObject, fieldName) ? jsonObject.getString(fieldName) : defaultValue;
    }

    /**
     * The field holds a JSON array, usually as a string. For example, "[\"GB\",\"De\"]" gives
     * {"gb","de"}. If the field is absent the shared Empty.STRING_ARRAY is returned, and if it is
     * present but empty the "[]" default gives a new zero-length array.
     */
    private String[] parseRegionsList(JSONObject jsonObject, String fieldName) throws JSONException {
        String[] regions = Empty.STRING_ARRAY;
        if (jsonObject.has(fieldName)) {
            JSONArray countriesJson = new JSONArray(parseStringValue(jsonObject, fieldName, "[]"));
            regions = new String[countriesJson.length()];
            for (int i = 0; i < countriesJson.length(); i++) {
                // Lowercasing with Locale.ENGLISH keeps the result independent of the device
                // locale, so region codes compare the same way on every device.
                regions[i] = countriesJson.getString(i).toLowerCase(Locale.ENGLISH);
            }
        }
        return regions;
    }

    /**
     * The match ignores case. "WHITE" gives WHITE_LIST, while "black", an absent or empty field,
     * or any other word such as "grey" gives BLACK_LIST.
     */
    private BrandConfig.RegionsListMode parseRegionsListMode(JSONObject jsonObject, String fieldName) throws JSONException {
        BrandConfig.RegionsListMode defaultRegionsListMode = BrandConfig.RegionsListMode.BLACK_LIST;
        String regionListModeString = parseStringValue(jsonObject, fieldName, "black");

        if (regionListModeString.equalsIgnoreCase("black")) {
            return defaultRegionsListMode;
        }
        if (regionListModeString.equalsIgnoreCase("white")) {
            return BrandConfig.RegionsListMode.WHITE_LIST;
        }
        return defaultRegionsListMode;
    }

    /**
     * Always reads the "value" field. Returns null when that field is empty or when the cleaned
     * text does not fit the formatter from TimeHelper.getGmtDateFormatter.
     */
    @Nullable
    private Date parseDateValue(@NonNull JSONObject jsonObject) throws JSONException {
        String stringValue = parseStringValue(jsonObject, "value", "");
        if (!StringHelper.isEmptyString(stringValue)) {
            // The trailing quote is removed before the trailing Z is matched, so a quoted value
            // ending in Z" still has its Z turned into the numeric offset +0000.
            stringValue = stringValue.replaceFirst("\"$", "");
            stringValue = stringValue.replaceFirst("^\"", "");
            stringValue = stringValue.replaceFirst("Z$", "+0000");
            DateFormat gmtDateFormatter = TimeHelper.getGmtDateFormatter();
            try {
                return gmtDateFormatter.parse(stringValue);
            } catch (ParseException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Only JSONException is caught. A malformed key ends the loop, but the config is returned with
     * every setting made before the failure.
     */
    private TrackerConfig parseTrackerConfig(JSONObject root) throws MalformedURLException, URISyntaxException {
        TrackerConfig trackerConfig = new TrackerConfig();
        try {
            JSONArray fields = root.getJSONArray("keys");
            for (int i = 0; i < fields.length(); i++) {
                JSONObject field = fields.getJSONObject(i);
                // Only the first element of "values" is read. An empty "values" array throws,
                // which ends the loop here.
                JSONObject fieldValue = field.getJSONArray("values").getJSONObject(0);

                String key = field.getString("name");
                // Names with no matching case are skipped, so any extra keys in the response are
                // ignored.
                switch (key) {
                    case "enableDeviceIdTrackingToGTM":
                        trackerConfig.setEnableDeviceIdTrackingToGtm(parseBooleanValue(fieldValue, "value", false));

                        // The broadcast depends only on whether the app has already sent the
                        // device id to the web layer, not on the flag value just parsed.
                        if (BetdroidApplication.instance().isDeviceIdSentToWeb() == false) {
                            LocalBroadcastManager.getInstance(BetdroidApplication.instance())
                                    .sendBroadcast(new Intent("deviceIdEventAction"));
                        }
                        break;

                    case "tracker":
                        String value = parseStringValue(fieldValue, "value", "");
                        // The "tracker" value is JSON object text. An empty value yields "", which
                        // JSONObject rejects, so the loop stops at this key.
                        JSONObject trackers4Config = new JSONObject(value);
                        trackerConfig.setTrackers(TrackerType.OTHER_LEVELS,
                                parseBooleanValue(trackers4Config, "externalOtherLevelsEnabled",true));
                        trackerConfig.setTrackers(TrackerType.BWIN_OTHER_LEVELS,
                                parseBooleanValue(trackers4Config, "internalOtherLevelsEnabled", false));
                        break;

                    case "internalOlUrl":
                        trackerConfig.setBwinOtherLevelsBaseUrl(parseStringValue(fieldValue, "value", ""));
                        break;
                }
            }
        } catch (JSONException ex) {
            //TODO: Log error
        }

        return trackerConfig;
    }

    /**
     * The URL is first checked by parseURLValue, so an empty or schemeless value throws before any
     * replacement. After that, {lang} is replaced with the literal "XX" and {version} with
     * "android" in the URI's string form.
     */
    private String parseBetSearchUrl(JSONObject fieldValue) throws JSONException, MalformedURLException, URISyntaxException {
        String result = parseURLValue(fieldValue, "value", "").toString();
        result = result.replaceAll("\\{lang\\}", "XX");
        result = result.replaceAll("\\{version\\}", "android");
        return result;
    }

    /**
     * Nothing is caught here. A missing "keys" array, an invalid URL or a bad array aborts the
     * whole section and leaves the exception to the caller.
     */
    private ServicesConfig parseServicesConfig(JSONObject root) throws JSONException, MalformedURLException, URISyntaxException {
        ServicesConfig servicesConfig = new ServicesConfig();
        JSONArray fields = root.getJSONArray("keys");
        for (int i = 0; i < fields.length(); i++) {
            JSONObject field = fields.getJSONObject(i);
            JSONObject fieldValue = field.getJSONArray("values").getJSONObject(0);

            String key = field.getString("name");
            switch (key) {
                case "bettingApiUrl":
                    servicesConfig.setBettingApiUrl(parseURLValue(fieldValue, "value", "").toString());
                    break;

                case "betSearchUrl":
                    servicesConfig.setBetSearchUrl(parseBetSearchUrl(fieldValue));
                    break;

                case "posApiUrl":
                    // posApiUrl holds a JSON array of URL strings. These are kept in order as
                    // plain strings, without the URL check used for the other two keys.
                    servicesConfig.setPosApiUrl(parseJsonArrayToStringArrayList(fieldValue, "value"));
                    break;

            }
        }
        return servicesConfig;
    }

    /**
     * Catches every Exception, including runtime ones. Keys are applied in array order, so a
     * failure keeps the settings read so far and drops the later ones.
     */
    private CasinoConfig parseCasinoConfig(JSONObject root) {
        CasinoConfig casinoConfig = new CasinoConfig();
        try {
            JSONArray fields = root.getJSONArray("keys");
            for (int i = 0; i < fields.length(); i++) {
                JSONObject field = fields.getJSONObject(i);
                JSONObject fieldValue = field.getJSONArray("values").getJSONObject(0);

                String key = field.getString("name");
                switch (key) {
                    case "enable":
                        casinoConfig.setEnable(parseBooleanValue(fieldValue, "value", false));
                        break;

                    case "listMode":
                        casinoConfig.setListMode(parseRegionsListMode(fieldValue, "value"));
                        break;

                    case "countries":
                        casinoConfig.setCountryList(parseRegionsList(fieldValue, "value"));
                        break;

                    case "casinoUrl":
                        casinoConfig.setBaseUrl(parseStringValue(fieldValue, "value", ""));
                        break;

                    case "enableSpinner":
                        casinoConfig.setEnableSpinner(parseBooleanValue(fieldValue, "value", false));
                        break;

                    case "enableRefresh":
                        casinoConfig.setEnableRefresh(parseBooleanValue(fieldValue, "value", false));
                        break;

                    case "enableDirectLink":
                        casinoConfig.setEnableDirectLink(parseBooleanValue(fieldValue, "value", false));
                        break;

                }
            }
        } catch (Exception ex) {
            //TODO: Log error
        }
        return casinoConfig;
    }

    /**
     * Uses the same enable, list-mode and country keys as the casino parser, with the same per-key
     * defaults and the same stop-on-first-error behaviour.
     */
    private LiveCasinoConfig parseLiveCasinoConfig(JSONObject root) {
        LiveCasinoConfig liveCasinoConfig = new LiveCasinoConfig();
        try {
            JSONArray fields = root.getJSONArray("keys");
            for (int i = 0; i < fields.length(); i++) {
                JSONObject field = fields.getJSONObject(i);
                JSONObject fieldValue = field.getJSONArray("values").getJSONObject(0);

                String key = field.getString("name");
                switch (key) {
                    case "enable":
                        liveCasinoConfig.setEnabled(parseBooleanValue(fieldValue, "value", false));
                        break;

                    case "listMode":
                        liveCasinoConfig.setListMode(parseRegionsListMode(fieldValue, "value"));
                        break;

                    case "countries":
                        liveCasinoConfig.setCountryList(parseRegionsList(fieldValue, "value"));
                        break;
                }
            }
        } catch (Exception ex) {
            //TODO: Log error
        }
        return liveCasinoConfig;
    }

    /**
     * The value is JSON object text keyed by language prefix. For example, with
     * {"de":["a"],"en":["b"]}, language "de" gives ["a"], "fr" falls back to the "en" list ["b"],
     * and an object without either key gives an empty list.
     */
    private ArrayList<String> parseFavoritesArray(JSONObject fieldValue, String key) throws JSONException {
        String favoritesObjText = parseStringValue(fieldValue, key, null);
        // The literal "[]" is treated as no favourites, so an empty JSON array is never fed to the
        // JSONObject constructor.
        if (!StringHelper.isEmptyString(favoritesObjText) && !favoritesObjText.equalsIgnoreCase("[]")) {
            JSONObject favoritesObj = new JSONObject(favoritesObjText);
            String language = BwinLanguage.getLanguagePrefix();
            if (favoritesObj.has(language)) {
                return parseJsonArrayToStringArrayList(favoritesObj, language);
            } else if (favoritesObj.has("en")) {
                return parseJsonArrayToStringArrayList(favoritesObj, "en");
            }
        }
        return new ArrayList<>();
    }

    /**
     * Works whether the field holds a real JSON array or a string containing one, because the text
     * is re-parsed after getString coerces it. Order and duplicates are kept. An absent field or
     * empty text gives an empty list.
     */
    private ArrayList<String> parseJsonArrayToStringArrayList(JSONObject fieldValue, String key) throws JSONException {
        ArrayList<String> strs = new ArrayList<>();
        if (fieldValue.has(key)) {
            JSONArray array = new JSONArray(parseStringValue(fieldValue, key, "[]"));
            for (int i = 0; i < array.length(); i++) {
                strs.add(array.getString(i));
            }
        }
        return strs;
    }

    /**
     * Same input handling as the list version, but each entry is trimmed and stored in a HashSet.
     * For example, ["en"," en","de"] gives {"en","de"}, and the original order is not kept.
     */
    private Set<String> parseJsonArrayToStringSetList(JSONObject fieldValue, String key) throws JSONException {
        Set<String> strs = new HashSet<>();
        if (fieldValue.has(key)) {
            JSONArray array = new JSONArray(parseStringValue(fieldValue, key, "[]"));
            for (int i = 0; i < array.length(); i++) {
                strs.add(array.getString(i).trim());
            }
        }
        return strs;
    }

    /**
     * Reads only the "vanillaAppBlockedUrls" key, as a list of strings. Any failure returns
     * whatever was set before it.
     */
    private VanillablockeddataConfig parsevanillBlockedUrlsConfig(JSONObject root) {
        VanillablockeddataConfig vanillaBlockedUrlsConfig = new VanillablockeddataConfig();
        try {
            JSONArray fields = root.getJSONArray("keys");
            for (int i = 0; i < fields.length(); i++) {
                JSONObject field = fields.getJSONObject(i);
                JSONObject fieldValue = field.getJSONArray("values").getJSONObject(0);

                String key = field.getString("name");
                switch (key) {
                    case "vanillaAppBlockedUrls":
                        vanillaBlockedUrlsConfig.setVanillaAppBlockedUrls(parseJsonArrayToStringArrayList(fieldValue, "value"));
                        break;
                }
            }
        } catch (Exception ex) {
            //TODO: Log error
        }
        return vanillaBlockedUrlsConfig;
    }

    /**
     * Uses the same enable, list-mode and country keys as the casino parsers. An unknown list-mode
     * word falls back to BLACK_LIST.
     */
    private VirtualTennisConfig parseVirtualTennisConfig(JSONObject root) {
        VirtualTennisConfig config = new VirtualTennisConfig();
        try {
            JSONArray fields = root.getJSONArray("keys");
            for (int i = 0; i < fields.length(); i++) {
                JSONObject field = fields.getJSONObject(i);
                JSONObject fieldValue = field.getJSONArray("values").getJSONObject(0);

                String key = field.getString("name");
                switch (key) {
                    case "enable":
                        config.setEnabled(parseBooleanValue(fieldValue, "value", false));
                        break;

                    case "listMode":
                        config.setListMode(parseRegionsListMode(fieldValue, "value"));
                        break;

                    case "countries":
                        config.setCountryList(parseRegionsList(fieldValue, "value"));
                        break;
                }
            }
        } catch (Exception ex) {
            //TODO: Log error
        }
        return config;
    }

    /**
     * fullUrls and regex are both stored as raw string lists. The regex entries are not compiled
     * here, so an invalid pattern only shows up where the list is used.
     */
    private SensitivePageConfig parseSensitivePages(JSONObject root) {
        SensitivePageConfig sensitivePageConfig = new SensitivePageConfig();
        try {
            JSONArray fields = root.getJSONArray("keys");
            for (int i = 0; i < fields.length(); i++) {
                JSONObject field = fields.getJSONObject(i);
                JSONObject fieldValue = field.getJSONArray("values").getJSONObject(0);

                String key = field.getString("name");
                switch (key) {
                    case "fullUrls":
                        sensitivePageConfig.setFullUrls(parseJsonArrayToStringArrayList(fieldValue, "value"));
                        break;

                    case "regex":
                        sensitivePageConfig.setRegexList(parseJsonArrayToStringArrayList(fieldValue, "value"));
                        break;
                }
            }
        } catch (Exception ex) {
            //TODO: Log error
        }
        return sensitivePageConfig;
    }

    /**
     * Has the same keys and handling as parseSensitivePages, but fills a
     * SensitiveSliderGameConfig.
     */
    private SensitiveSliderGameConfig parseSensitiveSliderGamePages(JSONObject root) {
        SensitiveSliderGameConfig sensitiveConfig = new SensitiveSliderGameConfig();
        try {
            JSONArray fields = root.getJSONArray("keys");
            for (int i = 0; i < fields.length(); i++) {
                JSONObject field = fields.getJSONObject(i);
                JSONObject fieldValue = field.getJSONArray("values").getJSONObject(0);

                String key = field.getString("name");
                switch (key) {
                    case "fullUrls":
                        sensitiveConfig.setFullUrls(parseJsonArrayToStringArrayList(fieldValue, "value"));
                        break;

                    case "regex":
                        sensitiveConfig.setRegexList(parseJsonArrayToStringArrayList(fieldValue, "value"));
                        break;
                }
            }
        } catch (Exception ex) {
            //TODO: Log error
        }
        return sensitiveConfig;
    }

    /**
     * Here fieldValue is the key item itself, not its first value, since its own "values" array is
     * read. The entry is added only when gameName matches key (ignoring case) and that array is
     * non-empty. It is stored under gameName as passed.
     */
    private void parseSliderGameType(SliderGameConfigData data,String gameName,JSONObject fieldValue,String key) throws JSONException {
        if (gameName.equalsIgnoreCase(key)) {
            JSONArray jsonArray = fieldValue.getJSONArray("values");
            if (jsonArray.length() > 0) {
                data.add(gameName, parseRegionsList(jsonArray.getJSONObject(0), "value"));
            }
        }
    }

    /**
     * Only "absoluteUrls" is read, as an ordered list of strings.
     */
    private CustomChromeTabsConfig parseCustomChromeTabsConfig(JSONObject root) {
        CustomChromeTabsConfig chromeTabsConfig = new CustomChromeTabsConfig();
        try {
            JSONArray fields = root.getJSONArray("keys");
            for (int i = 0; i < fields.length(); i++) {
                JSONObject field = fields.getJSONObject(i);
                JSONObject fieldValue = field.getJSONArray("values").getJSONObject(0);

                String key = field.getString("name");
                switch (key) {
                    case "absoluteUrls":
                        chromeTabsConfig.setAbsoluteUrls(parseJsonArrayToStringArrayList(fieldValue, "value"));
                        break;
                }
            }
        } catch (Exception ex) {
            //TODO: Log error
        }
        return chromeTabsConfig;
    }

    /**
     * Nothing is caught, so one bad number aborts the section. A setter runs only for names
     * present in "keys", so a missing name leaves BetSlipConfig's own initial value rather than
     * the default passed here.
     */
    private BetSlipConfig parseBetSlipConfig(JSONObject root) throws JSONException {
        BetSlipConfig betSlipConfig = new BetSlipConfig();
        JSONArray fields = root.getJSONArray("keys");
        for (int i = 0; i < fields.length(); i++) {
            JSONObject field = fields.getJSONObject(i);
            JSONObject fieldValue = field.getJSONArray("values").getJSONObject(0);

            String key = field.getString("name");
            switch (key) {
                case "defaultCurrency":
                    betSlipConfig.setDefaultCurrency(parseStringValue(fieldValue, "value", "EUR"));
                    break;
                case "minStakePerSingle":
                    // Float literals such as 1f and 0.5f widen to exactly 1.0 and 0.5, so the
                    // defaults carry no rounding error.
                    betSlipConfig.setMinStakePerSingle(parseDoubleValue(fieldValue, "value", 1f));
                    break;
                case "minStakePerSystem":
                    betSlipConfig.setMinStakePerSystem(parseDoubleValue(fieldValue, "value", 0.5f));
                    break;
                case "defaultStake":
                    betSlipConfig.setDefaultStake(parseDoubleValue(fieldValue, "value", 1f));
                    break;
                case "defaultStakes":
                    betSlipConfig.setDefaultStakes(parseStakesArray(fieldValue, "value"));
                    break;
                case "enableLiveMainMerge":
                    betSlipConfig.setEnableLiveMainMerge(parseBooleanValue(fieldValue, "value", false));
                    break;
                case "singleStakeMultiplier":
                    betSlipConfig.setSingleStakeMultiplier(parseDoubleValue(fieldValue, "value", 0f));
                    break;
                case "systemStakeMultiplier":
                    betSlipConfig.setSystemStakeMultiplier(parseDoubleValue(fieldValue, "value", 0f));
                    break;
                case "columnSize":
                    betSlipConfig.setColumnSize(parseDoubleValue(fieldValue, "value", 0f));
                    break;
            }
        }
        return betSlipConfig;
    }

    /**
     * The value is JSON array text. For example, "[1,5,10]" gives {1.0,5.0,10.0}. An absent field
     * or an empty "[]" gives a zero-length array.
     */
    private double[] parseStakesArray(JSONObject fieldValue, String key) throws JSONException {
        double[] defaultStakes = new double[0];
        if (fieldValue.has(key)) {
            String favoritesObjText = parseStringValue(fieldValue, key, "[]");
            // An empty object "{}" is treated like no stakes, so it never reaches the JSONArray
            // constructor, which would reject it.
            if (!favoritesObjText.equalsIgnoreCase("{}")) {
                JSONArray array = new JSONArray(favoritesObjText);
                defaultStakes = new double[array.length()];
                for (int i = 0; i < array.length(); i++) {
                    defaultStakes[i] = array.getDouble(i);
                }
            }
        }
        return defaultStakes;
    }

    /**
     * Unlike the other readers, the default does not make a missing field safe: the empty default
     * fails URLUtil.isValidUrl and throws MalformedURLException. Text that passes that prefix
     * check can still fail the stricter URI constructor with URISyntaxException.
     */
    private URI parseURLValue(JSONObject jsonObject, String fieldName, String defaultValue) throws JSONException, MalformedURLException, URISyntaxException {
        String url = parseStringValue(jsonObject, fieldName, defaultValue);
        if (!URLUtil.isValidUrl(url)) {
            throw new MalformedURLException("invalid url = " + url);
        }
        return new URI(url);
    }

    /**
     * Writes its results straight into the given info object instead of returning them. Both
     * configs are always assigned, even as empty objects when their keys are missing.
     */
    private void parseVersionSpecificFeature(DynaconConfigInfo dynaconConfigInfo, JSONObject root) throws JSONException, MalformedURLException, URISyntaxException {
        VersionSpecificFeatureConfig versionSpecificFeatureConfig4noGoToMobileSiteButton = new VersionSpecificFeatureConfig();
        VersionSpecificFeatureConfig versionSpecificFeatureConfig4noGeoblock = new VersionSpecificFeatureConfig();
        JSONArray fields = root.getJSONArray("keys");
        for (int i = 0; i < fields.length(); i++) {
            JSONObject field = fields.getJSONObject(i);
            JSONObject fieldValue = field.getJSONArray("values").getJSONObject(0);
            String key = field.getString("name");
            switch (key) {
                case "noGoToMobileSiteButton":
                    // The value is object text with an "appVersions" array and an "apptype"
                    // string. An empty value cannot be parsed as an object and throws out of this
                    // method.
                    JSONObject noGoToMobileSiteButtonObject = new JSONObject(parseStringValue(fieldValue, "value", ""));
                    versionSpecificFeatureConfig4noGoToMobileSiteButton.setAppVersions(parseJsonArrayToStringArrayList(noGoToMobileSiteButtonObject, "appVersions"));
                    versionSpecificFeatureConfig4noGoToMobileSiteButton.setApptype(parseStringValue(noGoToMobileSiteButtonObject, "apptype", ""));
                    break;

                case "noGeoblock":
                    JSONObject noGeoblockObject = new JSONObject(parseStringValue(fieldValue, "value", ""));
                    versionSpecificFeatureConfig4noGeoblock.setAppVersions(parseJsonArrayToStringArrayList(noGeoblockObject, "appVersions"));
                    versionSpecificFeatureConfig4noGeoblock.setApptype(parseStringValue(noGeoblockObject, "apptype", ""));
                    break;
            }
        }
        dynaconConfigInfo.noMobileSiteButtonConfig = versionSpecificFeatureConfig4noGoToMobileSiteButton;
        dynaconConfigInfo.noGeoblockConfig = versionSpecificFeatureConfig4noGeoblock;
    }

    /**
     * Settings from the "keys" array are applied in order. Some keys write to app-wide storage
     * right away, and the web-view debug list is attached only after the loop, so ActivityHelper
     * sees the fully built object.
     */
    private UnifiedDataConfig parseUnifiedDataConfig(JSONObject root) throws JSONException {
        UnifiedDataConfig unifiedData = new UnifiedDataConfig();
        EnableWebViewDebugFeatureConfig enableWebviewDebuggingFeatureConfig = new EnableWebViewDebugFeatureConfig();
        JSONArray fields = root.getJSONArray("keys");
        for (int i = 0; i < fields.length(); i++) {
            JSONObject field = fields.getJSONObject(i);
            JSONObject fieldValue = field.getJSONArray("values").getJSONObject(0);

            String key = field.getString("name");
            switch (key) {
                case "BrandType":
                    unifiedData.setBrandType(parseStringValue(fieldValue, "value", ""));
                    break;

                case "enableWebViewDebug":
                    // Only appVersions is read from this object. It goes into a local config, not
                    // into unifiedData, until the loop finishes.
                    JSONObject featureConfig = new JSONObject(parseStringValue(fieldValue, "value", ""));
                    enableWebviewDebuggingFeatureConfig.setAppVersions(parseJsonArrayToStringArrayList(featureConfig, "appVersions"));
                    break;

                case "enableNevada":
                    unifiedData.setEnableNevada(parseBooleanValue(fieldValue, "value", false));
                    break;

                case "sportsConfig":
                    if (BetdroidApplication.instance().isSportsProduct()) {
                        // Building a JSONObject just to log it also checks the text. Invalid JSON
                        // throws here, before the raw string is stored with setMgmConfigData.
                        JSONObject sportsObj = new JSONObject(parseStringValue(fieldValue, "value", "{}"));
                        Logger.i(Logger.Type.DynaconInit, sportsObj.toString());
                        // The raw text is stored, not the parsed object. The sports, bingo and
                        // casino keys all share this one setter, so if more than one product check
                        // passes, the key that comes later in the array wins.
                        unifiedData.setMgmConfigData(parseStringValue(fieldValue, "value", "{}"));
                    }
                    break;

                case "bingoConfig":
                    if (BetdroidApplication.instance().isBingoProduct()) {
                        JSONObject bingoObj = new JSONObject(parseStringValue(fieldValue, "value", "{}"));
                        Logger.i(Logger.Type.DynaconInit, bingoObj.toString());
                        unifiedData.setMgmConfigData(parseStringValue(fieldValue, "value", "{}"));
                    }
                    break;

                case "casinoConfig":
                    if (BetdroidApplication.instance().isCasinoProduct()) {
                        JSONObject casinoObj = new JSONObject(parseStringValue(fieldValue, "value", "{}"));
                        Logger.i(Logger.Type.DynaconInit, casinoObj.toString());
                        unifiedData.setMgmConfigData(parseStringValue(fieldValue, "value", "{}"));
                    }
                    break;

                case "stadiumSportsConfig":
                    // Unlike the three product configs, this key is stored for every product. Its
                    // text is still validated by the JSONObject built for logging.
                    JSONObject stadiumObj = new JSONObject(parseStringValue(fieldValue, "value", "{}"));
                    Logger.i(Logger.Type.DynaconInit, stadiumObj.toString());
                    unifiedData.setStadiumStateConfigMap(parseStringValue(fieldValue, "value", "{}"));
                    break;

                case "languages":
                    UnifiedSupportedLang unifiedSupportedLang = new UnifiedSupportedLang();
                    // The value is object text with a "supported" array, which becomes a trimmed
                    // set, and a "default" string. Empty text throws and aborts the whole unified
                    // section.
                    JSONObject unifiedLang = new JSONObject(parseStringValue(fieldValue, "value", ""));
                    unifiedSupportedLang.setSupportedLanguages(parseJsonArrayToStringSetList(unifiedLang, "supported"));
                    unifiedSupportedLang.setDefaultLang(parseStringValue(unifiedLang, "default", ""));
                    unifiedData.unifiedSupportedLang = unifiedSupportedLang;
                    Log.e("unifiedSupportedLang", unifiedData.unifiedSupportedLang.toString());
                    // UnifiedLanguage pram save
                    UiHelper.setUnifiedLanguageList(BetdroidApplication.instance(), unifiedData.unifiedSupportedLang);
                    break;

                case "versionSpecificDefaultState":
                    unifiedData.setVersionSpecificDefaultState(parseStringValue(fieldValue, "value", "{}"));
                    break;

                case "regionCodeMap":
                    unifiedData.setRegionCodeMap(parseStringValue(fieldValue, "value", "{}"));
                    break;

                case "saveInitPosAPI":
                    // The stored copy is taken at this point in the loop, so keys that appear
                    // later in the array are not yet set on the unifiedData that UiHelper
                    // receives.
                    unifiedData.setSaveInitPosAPI(parseBooleanValue(fieldValue, "value", false));
                    //save save init posAPI
                    UiHelper.setSaveInitPosAPI(BetdroidApplication.instance(), unifiedData);
                    break;

                case "bingoStateSwitcherUrl":
                    if (BetdroidApplication.instance().isBingoProduct())
                        unifiedData.setStateSwitcherUrl(parseStringValue(fieldValue, "value", ""));
                    break;

                case "casinoStateSwitcherUrl":
                    if (BetdroidApplication.instance().isCasinoProduct())
                        unifiedData.setStateSwitcherUrl(parseStringValue(fieldValue, "value", ""));
                    break;

                case "sportsStateSwitcherUrl":
                    if (BetdroidApplication.instance().isSportsProduct())
                        unifiedData.setStateSwitcherUrl(parseStringValue(fieldValue, "value", ""));
                    break;

                case "constants":
                    // Bad or empty constants text does not abort the section, because
                    // parseConstants returns the map it has built so far.
                    unifiedData.setConstans(parseConstants(parseStringValue(fieldValue, "value", "")));
                    break;
            }
        }
        // Assigned after the loop so the debug config is attached exactly once, whether or not the
        // enableWebViewDebug key appeared.
        unifiedData.enableWebViewDebugFeatureConfig = enableWebviewDebuggingFeatureConfig;
        //save web debug  pram save
        ActivityHelper.setPromoWebviewDebuging(BetdroidApplication.instance(), unifiedData);
        return unifiedData;
    }

    /**
     * Copies each top-level key into a string map. Because getString coerces, {"a":"1","b":2}
     * gives a→"1" and b→"2". A JSON error prints a stack trace and returns the entries added
     * before it, so empty input gives an empty map.
     */
    private Map<String, String> parseConstants(String parseStringValue) {
        Map<String, String> map = new HashMap<>();
        try {
            JSONObject jsonObject = new JSONObject(parseStringValue);
            Iterator<String> keys = jsonObject.keys();
            String key;
            while (keys.hasNext()) {
                key = String.valueOf(keys.next());
                String value = jsonObject.getString(key);
                map.put(key, value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Only JSONException is caught. An invalid bcaUrl throws MalformedURLException or
     * URISyntaxException out to the caller, while a malformed key just ends the loop.
     */
    private BcaConfig parseBcaConfig(JSONObject root) throws MalformedURLException, URISyntaxException {
        BcaConfig bcaConfig = new BcaConfig();
        try {
            JSONArray fields = root.getJSONArray("keys");
            for (int i = 0; i < fields.length(); i++) {
                JSONObject field = fields.getJSONObject(i);
                JSONObject fieldValue = field.getJSONArray("values").getJSONObject(0);

                String key = field.getString("name");
                switch (key) {
                    case "bcaUrl":
                        bcaConfig.setBaseUrl(parseURLValue(fieldValue, "value", "").toString());
                        break;

                    case "enableBetslip":
                        bcaConfig.setEnabledForBetslip(parseBooleanValue(fieldValue, "value", false));
                        break;

                    case "enableEventDetails":
                        bcaConfig.setEnabledForEventDetails(parseBooleanValue(fieldValue, "value", false));
                        break;
                }
            }
        } catch (JSONException ex) {
            //TODO: Log error
        }
        return bcaConfig;
    }

    /**
     * Each array element must be an object with "url", "showHeader" and "showBack". On a
     * JSONException the hosts read before the bad element are returned.
     */
    private List<HostInfo> parseHostInfoList(String hostsJsonStr) {
        List<HostInfo> hosts = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(hostsJsonStr);
            for (int j = 0; j < array.length(); j++) {
                // The cast assumes an object. A non-object element raises ClassCastException,
                // which this method does not catch, but parseForceHeaderConfig's catch of
                // Exception ends that section.
                JSONObject object = (JSONObject) array.get(j);
                HostInfo headerRuleData1 = new HostInfo(object.getString("url"),
                        object.getBoolean("showHeader"), object.getBoolean("showBack"));
                hosts.add(headerRuleData1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return hosts;
    }

    /**
     * Known and unknown hosts each get a rule list plus a fallback rule. Any failure, including a
     * cast error from parseHostInfoList, keeps the settings made before it.
     */
    private ForceHeaderConfig parseForceHeaderConfig(JSONObject root) {
        ForceHeaderConfig forceHeaderConfig = new ForceHeaderConfig();
        try {
            JSONArray fields = root.getJSONArray("keys");
            for (int i = 0; i < fields.length(); i++) {
                JSONObject field = fields.getJSONObject(i);
                JSONObject fieldValue = field.getJSONArray("values").getJSONObject(0);

                String key = field.getString("name");
                switch (key) {
                    case "knownHost":
                        forceHeaderConfig.setKnownUrls(parseHostInfoList(parseStringValue(fieldValue, "value", "[]")));
                        break;

                    case "unknownHost":
                        forceHeaderConfig.setUnknownUrls(parseHostInfoList(parseStringValue(fieldValue, "value", "[]")));
                        break;

                    case "defaultRule4Known":
                        // The fallback rule is JSON object text with showHeader and showBack. The
                        // "[]" default is not an object, so an empty value throws and ends the
                        // loop.
                        String defaultRule4KnownStr = parseStringValue(fieldValue, "value", "[]");
                        JSONObject defaultRule4KnownObj = new JSONObject(defaultRule4KnownStr);
                        // The url is null because this rule is the default for every known host
                        // that has no entry of its own in the list.
                        HostInfo defaultRule4Known = new HostInfo(null,
                                defaultRule4KnownObj.getBoolean("showHeader"),
                                defaultRule4KnownObj.getBoolean("showBack"));
                        forceHeaderConfig.setDefaultRule4Known(defaultRule4Known);
                        break;

                    case "defaultRule4UnKnown":
                        String defaultRule4UnKnownStr = parseStringValue(fieldValue, "value", "[]");
                        JSONObject defaultRule4UnKnownObj = new JSONObject(defaultRule4UnKnownStr);
                        HostInfo defaultRule4UnKnown = new HostInfo(null,
                                defaultRule4UnKnownObj.getBoolean("showHeader"),
                                defaultRule4UnKnownObj.getBoolean("showBack"));
                        forceHeaderConfig.setDefaultRule4Unknown(defaultRule4UnKnown);
                        break;
                }
            }
        } catch (Exception ex) {
            //TODO: Log error
        }
        return forceHeaderConfig;
    }

    /**
     * Runs two passes over "keys" because the path keys need the endpoint, which may come at any
     * position in the array.
     */
    private SiteCoreConfig parseSiteCoreConfig(JSONObject root) throws JSONException {
        SiteCoreConfig siteCoreConfig = new SiteCoreConfig();
        String endpoint = null;
        JSONArray fields = root.getJSONArray("keys");

        for (int i = 0; i < fields.length(); i++) {
            JSONObject field = fields.getJSONObject(i);
            JSONObject fieldValue = field.getJSONArray("values").getJSONObject(0);

            String key = field.getString("name");
            switch (key) {
                case "endpoint":
                    endpoint = parseStringValue(fieldValue, "value", "");
                    break;
            }
        }

        // An absent or empty endpoint throws before any path is built, so the caller never gets a
        // half-filled config.
        if (endpoint == null || endpoint.isEmpty()) {
            throw new JSONException("Error: SiteCore 'endpoint' value is not defined.");
        }

        // The second pass turns each path value into endpoint plus path. "environment" is the only
        // key stored as plain text, without the endpoint prefix.
        for (int i = 0; i < fields.length(); i++) {
            JSONObject field = fields.getJSONObject(i);
            JSONObject fieldValue = field.getJSONArray("values").getJSONObject(0);

            String key = field.getString("name");
            switch (key) {
                case "specialTournament":
                    siteCoreConfig.setSpecialTournament(parseSiteCorePath(endpoint, fieldValue));
                    break;

                case "touchFaceIdPopUpContent":
                    siteCoreConfig.setTouchFaceIdPopUpContent(parseSiteCorePath(endpoint, fieldValue));
                    break;

                case "bottomNavigationItems":
                    siteCoreConfig.setBottomNavigationItems(parseSiteCorePath(endpoint, fieldValue));
                    break;

                case "startupTutorial":
                    siteCoreConfig.setStartupTutorial(parseSiteCorePath(endpoint, fieldValue));
                    break;

                case "noPointInTennis":
                    siteCoreConfig.setNoPointInTennis(parseSiteCorePath(endpoint, fieldValue));
                    break;

                case "depositCTATutorial":
                    siteCoreConfig.setDepositCTATutorial(parseSiteCorePath(endpoint, fieldValue));
                    break;

                case "moreApps":
                    siteCoreConfig.setMoreApps(parseSiteCorePath(endpoint, fieldValue));
                    break;

                case "homePageQuickLinks":
                    siteCoreConfig.setHomePageQuickLinks(parseSiteCorePath(endpoint, fieldValue));
                    break;

                case "environment":
                    siteCoreConfig.setEnvironment(parseStringValue(fieldValue, "value", ""));
                    break;

                case "TaC":
                    siteCoreConfig.setTaC(parseSiteCorePath(endpoint, fieldValue));
                    break;

                case "touchIdPopUp":
                    siteCoreConfig.setTouchIdPopUp(parseSiteCorePath(endpoint, fieldValue));
                    break;

                case "UKLicense":
                    siteCoreConfig.setUKLicense(parseSiteCorePath(endpoint, fieldValue));
                    break;

                case "updateAppMessage":
                    siteCoreConfig.setUpdateAppMessage(parseSiteCorePath(endpoint, fieldValue));
                    break;
                case "casinoCategories":
                    siteCoreConfig.setCasinoCategories(parseSiteCorePath(endpoint, fieldValue));
                    break;
                case "UpdatePopUpContent":
                    siteCoreConfig.setUpdatePopUpContent(parseSiteCorePath(endpoint, fieldValue));
                    break;
                case  "usCompliancePopUpContentPath":
                    siteCoreConfig.setUsCompliancePopUpContent(parseSiteCorePath(endpoint, fieldValue));
                    break;
            }
        }
        return siteCoreConfig;
    }

    /**
     * Plain concatenation with no separator added. For example, base "cms/" and value "tac" give
     * "cms/tac". An empty value gives "" rather than the base path alone.
     */
    private String parseSiteCorePath(String basePath, JSONObject fieldValue) throws JSONException {
        String otherPath = parseStringValue(fieldValue, "value", "");

        StringBuilder result = new StringBuilder();
        if (otherPath != null && !otherPath.isEmpty()) {
            result.append(basePath).append(otherPath);
        }

        return result.toString();
    }

    /**
     * Logs the full raw text before parsing. A missing "Entries" array, a missing configuration
     * entry or a missing "features" array all throw JSONException, while a missing geolocation
     * entry is allowed.
     */
    public DynaconConfigInitInfo parseDynaconConfigInfo(String jsonObject) throws Exception {
        Logger.i(Logger.Type.DynaconInit,"parseDynaconConfigInfo" + jsonObject.toString());
        DynaconConfigInitInfo dynaconConfigInitInfo = new DynaconConfigInitInfo();
        HashMap<String, JSONObject> entriesById = new HashMap<>();
        JSONObject obj = new JSONObject(jsonObject);

        JSONArray entries = obj.getJSONArray("Entries");
        for (int i = 0; i < entries.length(); i++) {
            JSONObject entry = entries.getJSONObject(i);
            // Entries are keyed by their "id". If two entries share an id, the later one replaces
            // the earlier.
            entriesById.put(entry.getString("id"), entry);
            if (entry.has("Error")) {
            }
        }

        // The lookup uses the id "DYNACON_CONFIG" and the label "Configuration". A null result
        // falls through to the exception below.
        JSONObject dynaconConfigObj = PosImpl.batchEntry(entriesById, "DYNACON_CONFIG", "Configuration");
        if (dynaconConfigObj != null && dynaconConfigObj.has("features")) {
            JSONArray features = dynaconConfigObj.getJSONArray("features");
            for (int i = 0; i < features.length(); i++) {
                JSONObject field = features.getJSONObject(i);
                // Only "UnifiedAppConfiguration" is handled. Other feature names are skipped, and
                // if that name repeats, the last match wins.
                switch (field.getString("name")) {
                    case "UnifiedAppConfiguration":
                        Logger.i(Logger.Type.DynaconInit, "featureObj--" + field.toString());
                        dynaconConfigInitInfo.unifiedDataConfig = parseUnifiedDataConfig(field);
                        break;
                }
            }

        } else {
            throw new JSONException("response must contain features object");
        }
        JSONObject geolocationObj = PosImpl.batchEntry(entriesById, "GEOLOCATION_DATA", "GeoLocation");
        if (geolocationObj != null) {
            // The entry object is turned back into text because PosImpl.parseGeoLocationData takes
            // a string. When no entry is found, geoLocationData stays unset.
            dynaconConfigInitInfo.geoLocationData = PosImpl.parseGeoLocationData(geolocationObj.toString());
        }
        return dynaconConfigInitInfo;
    }
}
