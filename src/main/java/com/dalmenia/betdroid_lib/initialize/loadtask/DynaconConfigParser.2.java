package com.dalmenia.betdroid_lib.initialize.loadtask;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.CrossSaleConfigData;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.CustomChromeTabsConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.CustomUserAgentConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.EnableInAppRating;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.EnablePlayServicesUpdate;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.EnableShakeGestureUUID;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.FromEMailObject;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.KibanaEnableEventsConfig;
import com.dalmenia.betdroid_lib.util.BwinLanguage;
import com.dalmenia.betdroid_lib.util.StringHelper;
import com.dalmenia.betdroid_lib.util.TimeHelper;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class DynaconConfigParser {

    private CustomChromeTabsConfig parseCustomChromeTabsConfig(JSONObject object) {
        CustomChromeTabsConfig customChromeTabsConfig = new CustomChromeTabsConfig();
        try {
            // Only the first element of each key's "values" array is read. Any exception leaves
            // the remaining keys unset and returns the config with whatever was set before the
            // failure.
            JSONArray keysArray = object.getJSONArray("keys");
            for (int j = 0; j < keysArray.length(); j++) {
                JSONObject obj = keysArray.getJSONObject(j);
                JSONArray value = obj.getJSONArray("values");
                JSONObject jsonObject = value.getJSONObject(0);
                String name = obj.getString("name");
                // Unknown key names are ignored, so new keys on the server side do not break
                // parsing.
                switch (name) {
                    case "absoluteUrls":
                        customChromeTabsConfig.setAbsoluteUrls(parseJsonArrayToStringArrayList(jsonObject, "value"));
                        break;
                    case "enableOpenInBrowser":
                        customChromeTabsConfig.setEnableOpenInBrowser(parseBooleanValue(jsonObject, "value", false));
                        break;
                }

            }
        } catch (Exception e) {
        }
        return customChromeTabsConfig;
    }

    @Nullable
    private Date parseDateValue(@NonNull JSONObject object) throws JSONException {
        // Empty or missing "value" returns null before any formatting is tried.
        final String rawValue = parseStringValue(object, "value", "");

        if (StringHelper.isEmptyString(rawValue))
            return null;

        // Strips one leading and one trailing double quote, so a value stored as a quoted JSON
        // string still parses; inner quotes are left alone.
        final String preparedValue = rawValue.replaceFirst("\"$", "").replaceFirst("^\"", "");
        final DateFormat result = TimeHelper.getGmtDateFormatter();
        try {
            // A trailing "Z" becomes "+0000" so an ISO-style UTC stamp matches a numeric zone
            // offset pattern. A value that still fails to parse yields null rather than an
            // exception.
            return result.parse(preparedValue.replaceFirst("Z$", "+0000"));
        } catch (ParseException e) {
            return null;
        }
    }

    private double parseDoubleValue(JSONObject object, String key, double defValue) throws JSONException {
        // A missing or empty field returns defValue instead of throwing; a present non-numeric
        // value still throws JSONException.
        return isFieldNotEmpty(object, key) ? object.getDouble(key) : defValue;
    }

    private CustomUserAgentConfig parseCustomUserAgent(String jsonValue) {
        CustomUserAgentConfig customUserAgentConfig = new CustomUserAgentConfig();
        try {
            JSONObject inAppRatingObj = new JSONObject(jsonValue);
            // Missing keys fall back to false and "". Invalid JSON logs the error and returns the
            // default-constructed config.
            boolean enableInAppRating = inAppRatingObj.has("enableUserAgent") ? inAppRatingObj.getBoolean("enableUserAgent") : false;
            customUserAgentConfig.setEnableUserAgent(enableInAppRating);
            String userAgentValue = inAppRatingObj.has("userAgentValue") ? inAppRatingObj.getString("userAgentValue") : "";
            customUserAgentConfig.setUserAgentValue(userAgentValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return customUserAgentConfig;
    }

    private EnablePlayServicesUpdate parseEnablePlayServicesUpdate(String jsonValue) {
        EnablePlayServicesUpdate playServicesUpdate = new EnablePlayServicesUpdate();

        try {
            JSONObject playServicesUpdateObj = new JSONObject(jsonValue);

            // Each flag is false when absent. A type error on any field aborts the rest, so fields
            // after it keep the object's defaults.
            boolean enablePlayServices = playServicesUpdateObj.has("enablePlayServices") && playServicesUpdateObj.getBoolean("enablePlayServices");
            playServicesUpdate.setEnablePlayServices(enablePlayServices);

            boolean fcmIdError = playServicesUpdateObj.has("fcmIdError") && playServicesUpdateObj.getBoolean("fcmIdError");
            playServicesUpdate.setFcmIdError(fcmIdError);

            boolean dismissEnabled = playServicesUpdateObj.has("dismissEnabled") && playServicesUpdateObj.getBoolean("dismissEnabled");
            playServicesUpdate.setDismissEnabled(dismissEnabled);

            boolean geoLocationError = playServicesUpdateObj.has("geoLocationError") && playServicesUpdateObj.getBoolean("geoLocationError");
            playServicesUpdate.setGeoLocationError(geoLocationError);

            String playServicesPath = playServicesUpdateObj.has("PlayServicesPath") ? playServicesUpdateObj.getString("PlayServicesPath") : "";
            playServicesUpdate.setPlayServicesPath(playServicesPath);

            // Absent version reads as 0.
            long latestPSVersion = playServicesUpdateObj.has("latestPSVersion") ? playServicesUpdateObj.getLong("latestPSVersion") : 0;
            playServicesUpdate.setLatestPSVersion(latestPSVersion);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return playServicesUpdate;
    }

    private EnableInAppRating parseEnableInAppRating(JSONArray object, String key) {
        EnableInAppRating enableInAppRating = new EnableInAppRating();
        JSONObject inAppRatingObj;
        try {
            // Reads only the first array element, whose string under key is itself JSON to be
            // parsed.
            inAppRatingObj = new JSONObject(object.getJSONObject(0).getString(key));
            boolean isEnableInAppRating = inAppRatingObj.has("enableInAppRating") && inAppRatingObj.getBoolean("enableInAppRating");
            enableInAppRating.setEnableInAppRating(isEnableInAppRating);

            // Absent day count reads as 0.
            int inAppDynaconRatingCount = inAppRatingObj.has("inAppRatingDayCount") ? inAppRatingObj.getInt("inAppRatingDayCount") : 0;
            enableInAppRating.setInAppDynaconRatingCount(inAppDynaconRatingCount);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return enableInAppRating;
    }

    // ENABLE/DISABLE KIBANA EVENTS FROM/TO CCB
    private KibanaEnableEventsConfig parseEnableKibanaEvents(String jsonValue) {
        KibanaEnableEventsConfig kibanaEnableEventsConfig = new KibanaEnableEventsConfig();
        try {
            JSONObject userAgentObj = new JSONObject(jsonValue);
            // Missing flags default to false; a present but non-boolean value throws and leaves
            // later fields at their constructor defaults.
            boolean enableFromCCB = userAgentObj.has("enableFromCCB") ? userAgentObj.getBoolean("enableFromCCB") : false;
            kibanaEnableEventsConfig.setEnableFromCCB(enableFromCCB);
            boolean enableToCCB = userAgentObj.has("enableToCCB") ? userAgentObj.getBoolean("enableToCCB") : false;
            kibanaEnableEventsConfig.setEnableToCCB(enableToCCB);

            Set<String> optOutEventsList = parseJsonArrayToStringSetList(userAgentObj, "optOutCCBEvents");
            kibanaEnableEventsConfig.setOptOutCCBEvents(optOutEventsList);
            // The opt-out set is saved to preferences here, during parsing, so it is stored only
            // when every earlier field parsed; a JSON error before this line skips the save.
            Prefs.setOptOutCCBEvents(BetdroidApplication.instance(), kibanaEnableEventsConfig.getOptOutCCBEvents());
        } catch (JSONException e) {
        }
        return kibanaEnableEventsConfig;
    }

    // ENABLE/DISABLE SHAKE GESTURE FOR UUID
    private EnableShakeGestureUUID parseEnableShakeGestureUUID(String jsonValue) {
        EnableShakeGestureUUID enableShakeGestureUUID = new EnableShakeGestureUUID();

        try {
            JSONObject inAppRatingObj = new JSONObject(jsonValue);
            // When the flag is absent the setter is not called and the object keeps its own
            // default.
            if (inAppRatingObj.has("enableShakeGesture")) {
                boolean enableShakeGesture = inAppRatingObj.getBoolean("enableShakeGesture");
                enableShakeGestureUUID.setEnableShakeGesture(enableShakeGesture);
            }

            // Both addresses must be present or neither is set. "fromEMail" must then contain both
            // "mailId" and "mailToken", otherwise a JSONException skips the whole block.
            if (inAppRatingObj.has("fromEMail") && inAppRatingObj.has("toEMail")) {
                FromEMailObject mailObj = new FromEMailObject();
                mailObj.setMailId(inAppRatingObj.getJSONObject("fromEMail").getString("mailId"));
                mailObj.setMailToken(inAppRatingObj.getJSONObject("fromEMail").getString("mailToken"));
                enableShakeGestureUUID.setFromEMail(mailObj);

                JSONArray toEmailArray = inAppRatingObj.getJSONArray("toEMail");
                ArrayList<String> toEmailList = new ArrayList<>();
                // Builds a comma-joined copy of the recipients with no trailing comma, e.g.
                // ["a","b"] gives "a,b"; an empty array gives "".
                StringBuilder emailIDs = new StringBuilder("");
                for (int i = 0; i < toEmailArray.length(); i++) {
                    toEmailList.add(toEmailArray.getString(i));
                    emailIDs.append(toEmailArray.getString(i));
                    if (i != (toEmailArray.length() - 1)) {
                        emailIDs.append(",");
                    }
                }
                enableShakeGestureUUID.setToEMail(toEmailList);
                enableShakeGestureUUID.setToEmailString(emailIDs.toString());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return enableShakeGestureUUID;
    }

    // ENABLE/DISABLE EPCOT STYLE GUIDE
    private EpcotStyleGuide parseEpcotStyleGuide(String jsonValue) {
        EpcotStyleGuide epcotStyleGuide = new EpcotStyleGuide();

        try {
            JSONObject inAppRatingObj = new JSONObject(jsonValue);
            // The opt* getters do not throw on missing keys: absent strings become "", absent ints
            // 0, absent booleans false. Only invalid JSON in jsonValue reaches the catch.
            epcotStyleGuide.setTitleTxtColor(inAppRatingObj.optString("titleTxtColor"));
            epcotStyleGuide.setDescTxtColor(inAppRatingObj.optString("descTxtColor"));
            epcotStyleGuide.setPositiveBtnBg(inAppRatingObj.optString("positiveBtnBg"));
            epcotStyleGuide.setPositiveBtnTxtColor(inAppRatingObj.optString("positiveBtnTxtColor"));
            epcotStyleGuide.setNegativeBtnBg(inAppRatingObj.optString("negativeBtnBg"));
            epcotStyleGuide.setNegativeBtnTxtColor(inAppRatingObj.optString("negativeBtnTxtColor"));
            epcotStyleGuide.setRootLayoutBG(inAppRatingObj.optString("rootLayoutBG"));
            epcotStyleGuide.setCancelIconColor(inAppRatingObj.optString("cancelIconColor"));
            epcotStyleGuide.setHeaderBgColor(inAppRatingObj.optString("headerBackground"));
            epcotStyleGuide.setNegativeBtnStrokeColor(inAppRatingObj.optString("negativeButtonStrokeColor"));
            epcotStyleGuide.setTitleTxtStyle(inAppRatingObj.optString("titleTxtStyle"));
            epcotStyleGuide.setDescTxtStyle(inAppRatingObj.optString("descTxtStyle"));
            epcotStyleGuide.setPositiveBtnStyle(inAppRatingObj.optString("positiveBtnStyle"));
            epcotStyleGuide.setNegativeBtnStyle(inAppRatingObj.optString("negativeBtnStyle"));
            epcotStyleGuide.setTitleTxtSize(inAppRatingObj.optInt("titleTxtSize"));
            epcotStyleGuide.setDescTxtSize(inAppRatingObj.optInt("descTxtSize"));
            epcotStyleGuide.setPositiveBtnTxtSize(inAppRatingObj.optInt("positiveBtnTxtSize"));
            epcotStyleGuide.setNegativeBtnTxtSize(inAppRatingObj.optInt("negativeBtnTxtSize"));
            epcotStyleGuide.setBtnCornerRadius(inAppRatingObj.optInt("btnCornerRadius"));
            epcotStyleGuide.setRootLayoutCornerRadius(inAppRatingObj.optInt("rootLayoutCornerRadius"));
            epcotStyleGuide.setCancelIconShow(inAppRatingObj.optBoolean("isCancelIconShow"));
            epcotStyleGuide.setPositiveBtnStrokeColor(inAppRatingObj.optString("positiveBtnStrokeColor"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return epcotStyleGuide;
    }

    private List<CrossSaleConfigData> parseCrossSaleDataConfig(JSONObject object) {
        List<CrossSaleConfigData> configs = new ArrayList<>();
        try {
            // Any failure in one entry stops parsing of all remaining entries; the list is never
            // null, at worst empty.
            JSONArray keysArray = object.getJSONArray("keys");
            for (int i = 0; i < keysArray.length(); i++) {
                CrossSaleConfigData config = new CrossSaleConfigData();
                JSONObject obj = keysArray.getJSONObject(i);

                config.setType(CrossSaleConfigData.Type.getType(obj.getString("name")));

                JSONArray value = obj.getJSONArray("values");
                JSONObject jsonObject = value.getJSONObject(0);

                // The "value" field holds JSON encoded as a string, so it is parsed a second time
                // here. A missing value passes null into the constructor; the exception that
                // follows is swallowed by the outer catch, which ends the whole loop, so later
                // keys are dropped and only configs added so far are returned.
                JSONObject unwrappedValue = new JSONObject(parseStringValue(jsonObject, "value", null));

                config.setEnabled(parseBooleanValue(unwrappedValue, "enabled", false));
                config.setListMode(parseRegionsListMode(unwrappedValue, "country_list_mode"));
                config.setCountryList(parseListOfData(unwrappedValue, "country_list"));
                config.setDownloadUrl(parseStringValue(unwrappedValue, "app_url", ""));

                configs.add(config);
            }
        } catch (Exception e) {
        }
        return configs;
    }

    private ArrayList<String> parseFavoritesArray(JSONObject object, String key) throws JSONException {
        String rawValue = parseStringValue(object, key, null);
        // A blank value or a literal "[]" (any case) gives an empty list without building a
        // JSONObject, which would fail on an array.
        if (StringHelper.isEmptyString(rawValue) || rawValue.equalsIgnoreCase("[]")) {
            return new ArrayList<>();
        }

        JSONObject valueObject = new JSONObject(rawValue);
        // Lookup order is the current language prefix, then "en", then an empty list; a language
        // with no entry falls back to the English list.
        String languagePrefix = BwinLanguage.getLanguagePrefix();
        if (valueObject.has(languagePrefix)) {
            return parseJsonArrayToStringArrayList(valueObject, languagePrefix);
        } else if (valueObject.has("en")) {
            return parseJsonArrayToStringArrayList(valueObject, "en");
        } else {
            return new ArrayList<>();
        }
    }

}
