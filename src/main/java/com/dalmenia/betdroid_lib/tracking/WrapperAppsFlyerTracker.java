/*
 * Wraps the AppsFlyer SDK: it starts the SDK with this singleton as the conversion listener, logs
 * login, registration, deposit and bet events tagged with the account id, and turns attribution
 * callbacks into stored campaign, registration and UTM payloads plus two deep-link URLs kept in
 * static fields. The main path is onConversionDataSuccess. For a non-organic install it walks the
 * conversion map, nested JSON included, collecting utm_ keys and any "@@@"-separated campaign
 * string. It then builds a campaign payload from that string or from the af_sub fields, and saves
 * it to Prefs only while the user is neither logged in nor registered. onAppOpenAttribution feeds
 * af_dp into the separate attribution deep-link field instead. All state is static, so each
 * callback overwrites what the previous one stored.
 */
package com.dalmenia.betdroid_lib.tracking;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.deeplinking.actions.DeepLinkActionFactory;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.SingleInitConfig;
import com.dalmenia.betdroid_lib.ui.ActivityHelper;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivityWrapper;
import com.dalmenia.betdroid_lib.util.StringHelper;
import com.dalmenia.betdroid_lib.util.SystemHelper;
import com.dalmenia.kibana.model.KibanaEventTracker;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.logging.AppLogger;

public class WrapperAppsFlyerTracker implements AppsFlyerConversionListener {
    public static Map<String, Object> map;
    /**
     * Gson JSON of the last conversion map received; stays empty until the first
     * onConversionDataSuccess call.
     */
    public static String appsFlyerConversoionData = "";
    private static WrapperAppsFlyerTracker mInstance;
    private static final Object mLock = new Object();

    private BroadcastReceiver appsflyerWmid;
    /**
     * Deep link taken from install conversion data, written only by setDeepLinkUrlFromAppsFlyer.
     */
    private static String deepLinkUrlFromAppsFlyer;
    /**
     * Deep link taken from app-open attribution, written only by setAttrDeepLinkUrlFromAppsFlyer;
     * kept apart from the conversion one so each source can be read on its own.
     */
    private static String attrDeepLinkUrlFromAppsFlyer;
    private static final String UTMString = "utm_";

    private static boolean isFirstLaunch;

    private static final String CONVERSION_PARAM_MEDIA_SOURCE = "media_source";
    private static final String CONVERSION_PARAM_NAME_WMID = "af_sub1";
    private static final String CONVERSION_PARAM_ADSET_NAME_WMID = "fb_adset_name";
    private static final String CONVERSION_PARAM_NAME_DEEPLINK = "af_dp";
    private static final String CONVERSION_PARAM_NAME_IS_FIRST_LAUNCH = "is_first_launch";

    public static void handleDeepLinkActivityOnCreate(String currency) {
        AppsFlyerLib.getInstance().setCurrencyCode(currency);
    }

    public static void handleMainActivityOnCreate(String currency) {
        AppsFlyerLib.getInstance().setCurrencyCode(currency);
    }

    /**
     * Only VIEW intents, matched case-insensitively, set the currency, taken from the last stored
     * user currency; other launches leave the SDK currency as it was.
     */
    public static void handleDeepLinkActivityOnCreate(Activity activity) {
        Intent intent = activity.getIntent();
        if (intent != null && Intent.ACTION_VIEW.equalsIgnoreCase(intent.getAction()))
            AppsFlyerLib.getInstance().setCurrencyCode(Prefs.getLastUserCurrency(activity));
    }

    public static void handleMainActivityOnCreate(Context context) {
        AppsFlyerLib.getInstance().setCurrencyCode(Prefs.getLastUserCurrency(context));
    }

    /**
     * Set true by onAppOpenAttribution when the open is non-organic; nothing in this class resets
     * it to false.
     */
    private static boolean isFromAttrComversion;

    private static final String CAMPAIGNNAME = "CAMPAIGNNAME";
    private static final String WMID = "WMID";
    private static final String BTAG = "BTAG";
    private static final String TDPEH = "TDPEH";
    private static final String WMID_App = "wm";

    private static final String ALL_DEPOSIT = "allDeposit";
    private static final String FIRST_DEPOSIT = "firstDeposit";

    private static final String EVENT_ID_DEPOSIT = "deposit";
    private static final String EVENT_ID_REGISTRATION = "af_complete_registration";
    private static final String EVENT_ID_BETPLACEMENT = "turnover";
    private static final String EVENT_ID_FIRST_DEPOSIT = "first_deposit";

    private static final String EVENT_NAME_ALL_DEPOSITS = "af_all_deposits";
    private static final String EVENT_NAME_SUCCESSFUL_BET = "af_successful_bet";
    private static final String EVENT_NAME_FIRST_TIME_DEPOSIT = "first_time_deposit";

    /**
     * A present, non-null af_dp value becomes the attribution deep link; otherwise the field is
     * cleared to null, so a later open without af_dp wipes an earlier link.
     */
    private static void attrConversionDataToTrackingData(Map<String, String> conversionData) {
        if (conversionData.containsKey(CONVERSION_PARAM_NAME_DEEPLINK) && conversionData.get(CONVERSION_PARAM_NAME_DEEPLINK) != null) {
            setAttrDeepLinkUrlFromAppsFlyer(conversionData.get(CONVERSION_PARAM_NAME_DEEPLINK), conversionData);
        } else {
            setAttrDeepLinkUrlFromAppsFlyer(null, conversionData);
        }

    }

    /**
     * Empties the registration string, campaign map and UTM map in Prefs and flags the
     * registration payload as ignored.
     */
    public static void clearRegistrationPayload() {
        Prefs.setRegistrationPayload("");
        Prefs.setCampaignPayload(new HashMap<String, String>());
        Prefs.setRegistrationPayloadIgnored(true);
        Prefs.setUTMPayload(new HashMap<String, String>());
    }

    /**
     * Reads the campaign payload back from Prefs, so it must run after setCampaignPayload; a
     * stored WMID of "123" gives "wm=123", and no WMID gives "".
     */
    private static String conversionDataToWMIDPayload() {
        if (Prefs.getCampaignPayload().isEmpty()) {
            return "";
        }

        if (Prefs.getCampaignPayload().keySet().contains(WMID)) {
            return WMID_App + "=" + Prefs.getCampaignPayload().get(WMID);
        }

        return "";
    }

    public static String getAttrDeepLinkUrlFromAppsFlyer() {
        return attrDeepLinkUrlFromAppsFlyer;
    }

    public static String getDeepLinkUrlFromAppsFlyer() {
        return deepLinkUrlFromAppsFlyer;
    }

    /**
     * Lazy singleton guarded by mLock so concurrent first calls still create one instance, which
     * init then registers as the SDK listener.
     */
    public static WrapperAppsFlyerTracker getInstance() {
        synchronized (mLock) {
            if (mInstance == null) {
                mInstance = new WrapperAppsFlyerTracker();
            }
            return mInstance;
        }
    }

    /**
     * Does nothing when there is no account id; otherwise sets the customer id before logging so
     * the event is tied to that user.
     */
    public static void handleSuccessfulBetPlacement(Context context) {
        String userId = BetdroidApplication.instance().getAccountID();
        if (!TextUtils.isEmpty(userId)) {
            Map eventValue = new HashMap();
            eventValue.put("af_customer_user_id", BetdroidApplication.instance().getAccountID());
            AppsFlyerLib.getInstance().setCustomerUserId(userId);
            AppsFlyerLib.getInstance().logEvent(context, EVENT_NAME_SUCCESSFUL_BET, eventValue);
            KibanaEventTracker.getInstance().logAppsFlyerSuccessfulBet(String.valueOf(true));
        }
    }

    /**
     * The event query parameter picks the case. For "?event=first_deposit&currency=EUR&amount=10"
     * it logs first_time_deposit with revenue 10 in EUR, unless the wrapper reports that the first
     * deposit was already triggered. Any other event value logs af_all_deposits. Any exception
     * ends the method silently.
     */
    public static void handleSuccessfullDeposit(HomeActivityWrapper homeActivityWrapper, Context context, Uri uri) {
        try {
            Map eventValue = new HashMap();

            String userId = BetdroidApplication.instance().getAccountID();
            eventValue.put("af_customer_user_id", userId);
            // Region is added only for apps that are not stand-alone, using the last stored state
            // code.
            if (!BetdroidApplication.instance().getBrandConfig().isStandAloneApp()) {
                eventValue.put("af_region", Prefs.getLastStateCode(context));
            }

            if (!TextUtils.isEmpty(userId)) {
                String eventId = uri.getQueryParameter("event");
                AppsFlyerLib.getInstance().setCustomerUserId(userId);
                // A first deposit already triggered logs nothing at all, not even the all-deposits
                // event.
                if (StringHelper.isEqualsIgnoreCase(eventId, EVENT_ID_FIRST_DEPOSIT)) {
                    if (!homeActivityWrapper.isFTDTriggered()) {
                        String cur = uri.getQueryParameter("currency");
                        String amount = uri.getQueryParameter("amount");
                        eventValue.put("af_revenue", amount);
                        eventValue.put("af_currency", cur);
                        // The SDK currency is switched to the deposit currency, and it stays that
                        // way for later events.
                        AppsFlyerLib.getInstance().setCurrencyCode(cur);
                        AppsFlyerLib.getInstance().logEvent(context, EVENT_NAME_FIRST_TIME_DEPOSIT, eventValue);
                        KibanaEventTracker.getInstance().logAppsFlyerDeposit(FIRST_DEPOSIT);
                    }
                } else {
                    AppsFlyerLib.getInstance().logEvent(context, EVENT_NAME_ALL_DEPOSITS, eventValue);
                    KibanaEventTracker.getInstance().logAppsFlyerDeposit(ALL_DEPOSIT);
                }
            }
        } catch (Exception ex) {
        }
    }

    /**
     * A user id of zero or less is treated as no user, and no event is sent.
     */
    public static void handleSuccessfullRegistration(Context context, String currency, int userId) {
        if (userId > 0) {

            try {
                AppsFlyerLib.getInstance().setCurrencyCode(currency);

                Map eventValue = new HashMap();
                eventValue.put("af_customer_user_id", String.valueOf(userId));
                AppsFlyerLib.getInstance().setCustomerUserId(String.valueOf(userId));
                if (!BetdroidApplication.instance().getBrandConfig().isStandAloneApp()) {
                    eventValue.put("af_region", Prefs.getLastStateCode(context));
                }
                AppsFlyerLib.getInstance().logEvent(context, EVENT_ID_REGISTRATION, eventValue);
                KibanaEventTracker.getInstance().logAppsFlyerSuccessfulReg(String.valueOf(true));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Same guard as registration: ids of zero or less are skipped, and errors are printed rather
     * than thrown.
     */
    public static void handleUserLogin(Context context, int userId, String cur) {
        if (userId > 0) {

            try {
                AppsFlyerLib.getInstance().setCustomerUserId(Integer.toString(userId));
                AppsFlyerLib.getInstance().setCurrencyCode(cur);

                Map eventValue = new HashMap();
                eventValue.put("af_customer_user_id", String.valueOf(userId));
                if (!BetdroidApplication.instance().getBrandConfig().isStandAloneApp()) {
                    eventValue.put("af_region", Prefs.getLastStateCode(context));
                }
                AppsFlyerLib.getInstance().logEvent(context, "af_login", eventValue);
                KibanaEventTracker.getInstance().logAppsFlyerUserLogin(String.valueOf(true));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static boolean isIsFromAttrComversion() {
        return isFromAttrComversion;
    }

    public static String[] parseConversionData(Map<String, Object> conversionData, String[] campaignData, Map<String, String> utmData) {
        for (Map.Entry entry : conversionData.entrySet()) {
            Object data = entry.getValue();
            String key = (String) entry.getKey();
            if (data == JSONObject.NULL || data == null) continue;
            AppLogger.d("appsflyer_test", "String-type" + entry.getKey() + "-" + data + "--" + data.getClass().getName());
            if (data instanceof String) {
                if (!TextUtils.isEmpty(data.toString())) {
                    if (data.toString().contains("@@@")) {
                        AppLogger.d("appsflyer_test", "@@@-matching");
                        campaignData = entry.getValue().toString().split("@@@");
                    }
                    if (key.toLowerCase().contains(UTMString)) {
                        AppLogger.d("appsflyer_test", "UTM-matching");
                        utmData.put(key, data.toString());
                    }
                }
            } else if (data instanceof JSONObject) {
                try {
                    // Nested objects are searched recursively, and their result replaces
                    // campaignData; a JSONException is rethrown unchecked.
                    campaignData = parseJsonObjectIterator(((JSONObject) data), campaignData, utmData);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            } else if (data instanceof JSONArray) {
                parseJsonArrayKeys(key, data, campaignData, utmData);

            }
        }
        return campaignData;
    }

    /**
     * Walks each array element. Unlike the object walk, the UTM test here checks the element text
     * for "utm_", not the key. Every matching element is stored under the array's key, so only the
     * last one is kept.
     */
    private static void parseJsonArrayKeys(String key, Object data, String[] campaignData, Map<String, String> utmData) {
        for (int i = 0; i < ((JSONArray) data).length(); i++) {
            Object o;
            try {
                o = ((JSONArray) data).get(i);
                if (o instanceof String) {
                    if (o.toString().contains("@@@")) {
                        // The split array is assigned to this method's parameter only; nothing is
                        // returned.
                        campaignData = o.toString().split("@@@");
                    }
                    if (o.toString().toLowerCase().contains(UTMString)) {
                        AppLogger.d("appsflyer_test", "UTM-matching");
                        utmData.put(key, o.toString());

                    }
                } else if (o instanceof JSONObject) {
                    parseJsonObjectIterator((JSONObject) o, campaignData, utmData);
                }

            } catch (JSONException e) {
                // Errors on one element are printed, and the loop carries on with the next index.
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Recursive walk over an object's keys, applying the same "@@@" and utm_ key rules as the
     * top-level map. Only splits found directly in this object are returned.
     */
    private static String[] parseJsonObjectIterator(JSONObject jsonObject, String[] campaignData, Map<String, String> utmMap) throws JSONException {
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object data = jsonObject.get(key);
            if (data instanceof String) {
                if (((String) data).contains("@@@")) {
                    campaignData = ((String) data).split("@@@");
                }

                //for UTM
                if (key.toLowerCase().contains(UTMString)) {
                    AppLogger.d("appsflyer_test", "UTM-matching");
                    utmMap.put(key, (String) data);
                }
            }
            if (data instanceof JSONObject) {
                parseJsonObjectIterator((JSONObject) data, campaignData, utmMap);
            } else if (data instanceof JSONArray) {
                parseJsonArrayKeys(key, (JSONArray) data, campaignData, utmMap);

            }
        }
        return campaignData;
    }

    /**
     * Same three-way rule as setDeepLinkUrlFromAppsFlyer, except that a navigation link without
     * "url" in it is built with the attribution data as well. A "navigation?" link whose host is
     * not navigation leaves the previous value unchanged.
     */
    public static void setAttrDeepLinkUrlFromAppsFlyer(String deepLinkUrlFromAppsFlyer, Map<String, String> conversionData) {
        if (deepLinkUrlFromAppsFlyer == null) {
            attrDeepLinkUrlFromAppsFlyer = null;
            return;
        }
        try {
            // Only navigation links are handed to DeepLinkActionFactory; every other link is
            // either dropped or URL-decoded.
            if (deepLinkUrlFromAppsFlyer.contains("navigation" + "?")) {

                Uri uri = Uri.parse(deepLinkUrlFromAppsFlyer);
                if (uri.getHost().equals("navigation")) {
                    if (deepLinkUrlFromAppsFlyer.toLowerCase().contains("url")) {
                        WrapperAppsFlyerTracker.attrDeepLinkUrlFromAppsFlyer = DeepLinkActionFactory.getAppsFlyerOnelinkUrl(uri);
                    } else {
                        WrapperAppsFlyerTracker.attrDeepLinkUrlFromAppsFlyer = DeepLinkActionFactory.getAttrAppsFlyerOnelinkUrl(uri, conversionData);
                    }
                }

            } else if (deepLinkUrlFromAppsFlyer.contains(":") && deepLinkUrlFromAppsFlyer.split(":", 2)[1].trim().length() == 2) {
                WrapperAppsFlyerTracker.attrDeepLinkUrlFromAppsFlyer = null;
            } else {
                WrapperAppsFlyerTracker.attrDeepLinkUrlFromAppsFlyer = URLDecoder.decode(deepLinkUrlFromAppsFlyer, "UTF-8");
            }

        } catch (UnsupportedEncodingException e) {
            WrapperAppsFlyerTracker.attrDeepLinkUrlFromAppsFlyer = null;
            e.printStackTrace();
        }
    }

    public static void setDeepLinkUrlFromAppsFlyer(String deepLinkUrlFromAppsFlyer) {
        AppLogger.d("appsflyer", "deepLinkUrlFromAppsFlyer-" + deepLinkUrlFromAppsFlyer);
        if (deepLinkUrlFromAppsFlyer == null) {
            WrapperAppsFlyerTracker.deepLinkUrlFromAppsFlyer = null;
            return;
        }
        try {
            if (deepLinkUrlFromAppsFlyer.contains("navigation" + "?")) {
                AppLogger.d("appsflyer", "CONVERSION_PARAM_NAME_DEEPLINK-navigation");
                Uri uri = Uri.parse(deepLinkUrlFromAppsFlyer);
                // Host must be exactly "navigation"; with another host the field keeps whatever it
                // held before.
                if (uri.getHost().equals("navigation")) {
                    WrapperAppsFlyerTracker.deepLinkUrlFromAppsFlyer = DeepLinkActionFactory.getAppsFlyerOnelinkUrl(uri);
                }
                AppLogger.i("singel-app", "setDeepLinkUrlFromAppsFlyer-" + deepLinkUrlFromAppsFlyer);
            } else if (deepLinkUrlFromAppsFlyer.contains(":") && deepLinkUrlFromAppsFlyer.split(":", 2)[1].trim().length() == 2) {
                WrapperAppsFlyerTracker.deepLinkUrlFromAppsFlyer = null;
            } else {
                WrapperAppsFlyerTracker.deepLinkUrlFromAppsFlyer = URLDecoder.decode(deepLinkUrlFromAppsFlyer, "UTF-8");
            }

        } catch (UnsupportedEncodingException e) {
            WrapperAppsFlyerTracker.deepLinkUrlFromAppsFlyer = null;
            e.printStackTrace();
        }
    }

    public static void setIsFromAttrComversion(boolean isFromAttrComversion1) {
        isFromAttrComversion = isFromAttrComversion1;
    }

    /**
     * Debug logging is on only in debug builds. The SDK is initialised with this instance as
     * listener and then started, both on the application context. Any Throwable is swallowed, so
     * startup goes on even if the SDK fails.
     */
    public void init(Application application, String appsflyerKey) {
        AppLogger.d("appsflyer", "appsflyer-init");
        try {
            if (ActivityHelper.isDebugEnabled()) {
                AppsFlyerLib.getInstance().setDebugLog(true);
            }
            AppLogger.d("secutiry-appsf", "wrapperAppsflyer");
            AppsFlyerLib.getInstance().init(appsflyerKey, this, application.getApplicationContext());
            AppsFlyerLib.getInstance().start(application.getApplicationContext());
        } catch (Throwable e) {
        }
    }

    @Override
    public void onAppOpenAttribution(Map<String, String> attributionData) {
        try {
            // Attribution is skipped entirely while the current state is the stadium state.
            if (!SingleInitConfig.instance().checkCurrentStateIsStadium(BetdroidApplication.instance())) {
                if (attributionData != null) {
                    // Non-organic opens flag the attribution source and set the attribution deep
                    // link. Organic opens are only reported to Kibana. Any exception, including
                    // one from a missing af_status, is swallowed.
                    if (attributionData.get("af_status").toString().equalsIgnoreCase("Non-organic")) {
                        WrapperAppsFlyerTracker.setIsFromAttrComversion(true);
                        WrapperAppsFlyerTracker.attrConversionDataToTrackingData(attributionData);
                    }

                    if (attributionData.get("af_status").toString().equalsIgnoreCase("organic")) {
                        KibanaEventTracker.getInstance().logAppsflyerOrganicData(String.valueOf(true));
                    }
                }

                AppLogger.d("appsflyer:Attribution", attributionData + "onAppOpenAttribution");
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onAttributionFailure(String failre) {
        AppLogger.d("appsflyer", failre + "onAttributionFailure");
    }

    @Override
    public void onConversionDataFail(String value) {
        if (!TextUtils.isEmpty(value)) {

            AppLogger.d("appsflyer_test", "onConversionDataFail" + value);
        }
    }

    @Override
    public void onConversionDataSuccess(Map<String, Object> data) {
        // Serialised before the null check, so a null map is stored as the JSON text "null".
        appsFlyerConversoionData = new Gson().toJson(data);

        StringBuilder conversionDescription = new StringBuilder();

        if(data != null) {
            // Builds a "Key: k value: v" line for each entry, used only in the Kibana report
            // below.
            for (String key : data.keySet()) {
                conversionDescription.append("Key: " + key + " value: "  + data.get(key));
                conversionDescription.append("\n");
            }

            if (data.get("af_status").toString().equalsIgnoreCase("Non-organic")) {
                AppLogger.i("appsflyer_test", "non-organic");
                KibanaEventTracker.getInstance().logAppsFlyerNonOrganicData("Device Name : " + SystemHelper.getDeviceName() + ", af_status : " + data.get("af_status").toString() + ", ConversionData: " + conversionDescription.toString());

                // The payload always starts with the last state code, so it is never empty when
                // the save check runs.
                Map campainPayload = new HashMap();
                String[] campaignData = new String[0];
                Map<String, String> utmData = new HashMap<>();
                String currentStateCode = Prefs.getLastStateCode(BetdroidApplication.instance());
                campainPayload.put("stateCode", currentStateCode);
                campaignData = parseConversionData(data, campaignData, utmData);
                AppLogger.d("appsflyer", "campaignData-" + Arrays.toString(campaignData));
                if (campaignData.length >= 5) {
                    campainPayload.put(CAMPAIGNNAME, data.get("media_source"));
                    if (!campaignData[0].equalsIgnoreCase("{WMID}"))
                        campainPayload.put(WMID, campaignData[0]);
                    if (!campaignData[1].equalsIgnoreCase("{BTAG}"))
                        campainPayload.put(BTAG, campaignData[1]);
                    if (!campaignData[2].equalsIgnoreCase("{TDPEH}"))
                        campainPayload.put(TDPEH, campaignData[2]);
                    if (campaignData[3].equalsIgnoreCase("{SCHEME}") || campaignData[4].equalsIgnoreCase("{URL}")) {

                    } else {
                        setDeepLinkUrlFromAppsFlyer(campaignData[3] + "://" + campaignData[4]);
                    }
                } else if (campaignData.length == 0) {
                    campainPayload.put(CAMPAIGNNAME, data.get("media_source"));
                    if (data.get(WrapperAppsFlyerTracker.CONVERSION_PARAM_NAME_WMID) != null)
                        campainPayload.put(WMID, data.get(WrapperAppsFlyerTracker.CONVERSION_PARAM_NAME_WMID));
                    if (data.get("af_sub2") != null)
                        campainPayload.put(BTAG, data.get("af_sub2"));
                    if (data.get("af_sub4") != null) {
                        campainPayload.put(TDPEH, data.get("af_sub4"));
                    }

                    if (data.containsKey(CONVERSION_PARAM_NAME_DEEPLINK) && data.get(CONVERSION_PARAM_NAME_DEEPLINK) != null) {
                        AppLogger.d("appsflyer", "contains-deeplink-");
                        WrapperAppsFlyerTracker.setDeepLinkUrlFromAppsFlyer(data.get(CONVERSION_PARAM_NAME_DEEPLINK).toString());
                    }else{WrapperAppsFlyerTracker.setDeepLinkUrlFromAppsFlyer(null);}
                }

                // When either Prefs marker shows login or completed registration, nothing is
                // saved, so stored attribution is not replaced afterwards.
                if (Prefs.getIsLoggedIn().equalsIgnoreCase("isLoggedIn")
                        || Prefs.isRegistrationDone().equalsIgnoreCase("isRegistration")) {

                } else {
                    if (!campainPayload.isEmpty()) {
                        Prefs.setCampaignPayload(campainPayload);
                        // The registration string is derived from the payload just saved, for
                        // example "wm=123"; the UTM map is saved only if at least one utm_ key was
                        // found.
                        Prefs.setRegistrationPayload(conversionDataToWMIDPayload());
                    }
                    if (!utmData.isEmpty()) {
                        Prefs.setUTMPayload(utmData);
                    }
                }
            }
        }

    }
}
