/*
 * Keeps the app's settings and saved state as key–value pairs in a private SharedPreferences file,
 * plus a separate app-level file. Static getters and setters each map to one fixed string key, and
 * each getter supplies its own default for an unset key. The accessors that use sp() take either
 * the caller's Context or, when they take none, the application instance from app(), and both
 * kinds land in the same file. Most writes use apply(), which updates the in-memory map at once
 * and reaches disk later, while the two id counters use commit() under the class lock. Structured
 * values are stored as text: JSON objects for campaign and UTM payloads, JSON arrays for host
 * lists, Gson for the Indigo map and comma-separated text for stadium states. A few helpers remove
 * groups of keys in one edit so that their getters fall back to their defaults.
 */
package com.dalmenia.betdroid_lib;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.preference.PreferenceActivity;
import android.text.TextUtils;

import com.dalmenia.betdroid_lib.nativeNetwork.location.BoundaryResult;
import com.dalmenia.betdroid_lib.settings.SettingsEnums;
import com.dalmenia.betdroid_lib.settings.stakes.UserStakes;
import com.dalmenia.betdroid_lib.tracking.UnregisterIndigoModel;
import com.dalmenia.betdroid_lib.util.OddsFormatter;
import com.dalmenia.betdroid_lib.util.StringHelper;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.LocationPrefOption;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The app's SharedPreferences wrapper: every value the app keeps between runs, one key a value,
 * in the default preferences file of the application package. Also the settings screen the side menu's
 * Settings item starts (PrefsSubActivity shows its sub-screens).
 */
public class Prefs extends PreferenceActivity {

    /**
     * The file name is built from the package name alone, so any Context of this app, whether an
     * activity or the application, opens the same file. getSharedPreferences returns a cached
     * instance for each name within the process, so calling it in every accessor does not reload
     * the file. MODE_PRIVATE keeps the file readable only by this app.
     */
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /** Preferences of the process-wide application, for callers that hold no context. */
    private static Context app() {
        // Lets static code reach sp() without a caller's Context. Because sp() names the file from
        // the package name only, values written through app() are seen by getters that take an
        // activity Context, and the reverse also holds.
        return BetdroidApplication.instance();
    }

    /**
     * Returns the same instance sp() opens, for code that needs the raw SharedPreferences object,
     * for example to read a key this class has no accessor for.
     */
    public static SharedPreferences getDefaultSharedPreferences(Context context) {
        return sp(context);
    }

    /** Application-level store, kept apart from the user settings so that clearing those keeps it. */
    public static SharedPreferences getDefaultSharedPrefAppLevel(Context context) {
        // The suffix differs from the one sp() uses, so remove(), onStateChanged() and
        // removePreStoreReqValues() never touch keys kept here. No other method in this class
        // reads or writes this file.
        return context.getSharedPreferences(context.getPackageName() + "_app_level", Context.MODE_PRIVATE);
    }

    /**
     * All removals go into one editor and a single apply(), so the given keys disappear from the
     * in-memory map together. Keys that are not present are ignored, and with no keys the apply
     * changes nothing. After a removal each getter returns its own default, for example an empty
     * string from getLobbyurl.
     */
    private static void remove(Context context, String... keys) {
        SharedPreferences.Editor editor = sp(context).edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }

    public static boolean checkForUnifiedLastStateBaseUrlAndAccessID(Context context) {
        // Returns true only when both values are non-empty. TextUtils.isEmpty treats the
        // empty-string default of an unset key as missing, so a half-stored pair (base URL saved,
        // access id not yet saved) counts as absent.
        return !TextUtils.isEmpty(getUnifiedLastStateBaseUrl(context)) && !TextUtils.isEmpty(getUnifiedLastStateAccessId(context));
    }

    public static void clearDeepLinkHosts(Context context) {
        // The key is removed rather than set to an empty set, so getDeepLinkUrlHosts falls back to
        // a new empty HashSet.
        remove(context, "deeplinkurlhosts");
    }

    public static void clearKibanaEnableEventsData(Context context) {
        // After this, getKibanaEnableEventsData returns an empty string until a new value is
        // stored.
        remove(context, "kibanaenableeventsdata");
    }

    public static void clearRatingFeedback(Context context) {
        // After this, getRatingFeedback returns an empty string.
        remove(context, "ratingfeedback");
    }

    public static void clearRegistrationPayload() {
        // Uses the application context because the method takes no Context. setRegistrationPayload
        // writes this key in the same file.
        remove(app(), "registrationpayload");
    }

    public static void clearSupportedLangList(Context context) {
        // The list and its default language leave in one apply(), so the in-memory map never holds
        // a default language without its list.
        remove(context, "supportedlanglist", "defaultlang");
    }

    public static void clearUnifiedSupportedLangList(Context context) {
        // Uses the same pairing as clearSupportedLangList, applied to the unified language keys.
        remove(context, "unifiedsupportedlanglist", "unifieddefaultlang");
    }

    public static void clearlastLoginTime(Context context) {
        // After this, getLastLoginDateTime returns an empty string.
        remove(context, "lastlogindatetime");
    }

    public static void cleatKenisisData(Context context) {
        // After this, getKenisisData returns an empty string.
        remove(context, "kenisisdata");
    }

    public static void dontShowAgainEnabled(Context context, boolean value) {
        // Stores the flag exactly as given. isDontShowAgainEnabled reads it back with a false
        // default.
        sp(context).edit().putBoolean("dontshowagainenabled", value).apply();
    }

    public static boolean isDontShowAgainEnabled(Context context) {
        // Returns false until dontShowAgainEnabled(context, true) has been called.
        return sp(context).getBoolean("dontshowagainenabled", false);
    }

    public static Map<String, Object> getCampaignPayload() {
        // Copies the stored campaign JSON into a new LinkedHashMap. Every value arrives as a
        // string through toMap, so a payload saved as {"id":7} comes back as id -> "7". A missing
        // or unreadable payload gives an empty map, and changes to the returned map are not
        // written back.
        return new LinkedHashMap<String, Object>(toMap(getCampaignPayloadJson()));
    }

    /** The current campaign payload; a non-empty one is also kept as the attribution payload. */
    public static void setCampaignPayload(Map<?, ?> payload) {
        // A null payload is stored as "{}" instead of removing the key, so getCampaignPayloadJson
        // still returns an empty object afterwards.
        JSONObject json = payload == null ? new JSONObject() : new JSONObject(payload);
        SharedPreferences.Editor editor = sp(app()).edit().putString("campaignpayload", json.toString());
        // Only a non-empty payload replaces the attribution copy. Saving {} after {"src":"a"} sets
        // campaignpayload to {} and leaves attrcampaignpayload at {"src":"a"}.
        if (json.length() > 0) {
            editor.putString("attrcampaignpayload", json.toString());
        }
        // Both keys go out in one apply(), so they change together in memory.
        editor.apply();
    }

    public static JSONObject getCampaignPayloadJson() {
        // Both the empty-string default and unreadable text become an empty JSONObject through
        // toJson, so callers never get null.
        return toJson(sp(app()).getString("campaignpayload", ""));
    }

    /** The last non-empty campaign payload (the one attribution was made with). */
    public static JSONObject getAttrCampaignPayloadJson() {
        // Uses the same empty-object fallback through toJson as getCampaignPayloadJson.
        return toJson(sp(app()).getString("attrcampaignpayload", ""));
    }

    public static void setUTMPayload(Map<String, String> payload) {
        // A null map is stored as "{}". The values are kept as the strings given.
        sp(app()).edit().putString("utmpayload", new JSONObject(payload == null ? new HashMap<String, String>() : payload).toString()).apply();
    }

    public static Map<String, String> getUTMParamtersMap() {
        // Reads back through toJson and toMap, so an unset or unreadable value gives an empty map
        // rather than null.
        return toMap(toJson(sp(app()).getString("utmpayload", "")));
    }

    private static JSONObject toJson(String text) {
        // Null and empty text return an empty object at once. This also spares new JSONObject a
        // parse of the empty-string default that the getters pass in.
        if (TextUtils.isEmpty(text)) {
            return new JSONObject();
        }
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    private static Map<String, String> toMap(JSONObject json) {
        // LinkedHashMap keeps the entries in the order json.keys() returns them.
        Map<String, String> map = new LinkedHashMap<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // optString turns any value into text, so numbers come back as their decimal form and
            // nested objects or arrays as their JSON text.
            map.put(key, json.optString(key));
        }
        return map;
    }

    /**
     * Fallback values for predefined stake slots 0 to 4. getPredefinedUserStake indexes this array
     * on every call, so only those five indices can be read.
     */
    private static final String[] DEFAULT_PREDEFINED_STAKES = {"5", "10", "20", "50", "100"};

    public static String getDefaultStake() {
        // Fixed fallback for the default stake. getDefaultUserStake returns it until
        // setDefaultUserStake or setDefaultStakeValue stores a value.
        return "10";
    }

    public static String getDefaultUserStake(Context context) {
        // Returns "10" until a stake is stored. Both stake setters write this same key.
        return sp(context).getString("defaultuserstake", getDefaultStake());
    }

    public static String getPredefinedUserStake(Context context, int index) {
        // The key is the prefix followed by the index, so index 2 reads "predefineduserstake2" and
        // falls back to "20". The fallback array is indexed before the lookup runs, so an index
        // outside 0 to 4 throws ArrayIndexOutOfBoundsException even when the key holds a value.
        return sp(context).getString("predefineduserstake" + index, DEFAULT_PREDEFINED_STAKES[index]);
    }

    public static void setPredefinedUserStake(Context context, String value, int index) {
        // Accepts any index without a range check, but only indices 0 to 4 can be read back
        // through getPredefinedUserStake.
        sp(context).edit().putString("predefineduserstake" + index, value).apply();
    }

    public static List<String> getDynamicConfigHosts(Context context) {
        // Stored as a JSON array string and parsed by getList, so this returns a new list on each
        // call.
        return getList(context, "dynamicconfighosts");
    }

    public static void setDynamicConfigHosts(Context context, List<String> hosts) {
        // A null list is stored as an empty array by putList.
        putList(context, "dynamicconfighosts", hosts);
    }

    public static List<String> getDynamicConfigInitHosts(Context context) {
        // Kept under its own key, separate from the main config hosts, and parsed in the same way.
        return getList(context, "dynamicconfiginithosts");
    }

    public static void setDynamicConfigInitHosts(Context context, List<String> hosts) {
        // removePreStoreReqValues clears this key together with the main host list.
        putList(context, "dynamicconfiginithosts", hosts);
    }

    private static List<String> getList(Context context, String key) {
        // An unset key starts from "[]", so a missing list parses to an empty result instead of
        // failing.
        List<String> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(sp(context).getString(key, "[]"));
            for (int i = 0; i < array.length(); i++) {
                // getString converts each element to text, so a number in the array comes back as
                // its string form.
                list.add(array.getString(i));
            }
        } catch (JSONException e) {
            // an unreadable list counts as empty
        }
        // If the text cannot be parsed, the catch leaves the list empty. Callers always receive a
        // non-null ArrayList that they can modify.
        return list;
    }

    private static void putList(Context context, String key, List<String> list) {
        // A null list is stored as "[]". Element order is kept, so getList returns the same
        // sequence that was stored.
        sp(context).edit().putString(key, new JSONArray(list == null ? new ArrayList<String>() : list).toString()).apply();
    }

    public static HashMap<String, UnregisterIndigoModel> getIndigoUnregisteredMap(Context context) {
        // Gson needs the TypeToken because the map's generic value type is erased at runtime. An
        // empty or unset key skips parsing entirely, while malformed non-empty text makes Gson
        // throw.
        String json = sp(context).getString("indigounregisteredmap", "");
        HashMap<String, UnregisterIndigoModel> map = null;
        if (!TextUtils.isEmpty(json)) {
            map = new Gson().fromJson(json, new TypeToken<HashMap<String, UnregisterIndigoModel>>() {}.getType());
        }
        // Gson returns null for text such as "null", so this fallback ensures callers always get a
        // map they can add to. A new map is built on each call, so changes to it are kept only
        // when written back, as setIndigoUnregisteredList does.
        return map == null ? new HashMap<String, UnregisterIndigoModel>() : map;
    }

    /** Stores what is needed to unregister the given state later, one entry per state. */
    public static void setIndigoUnregisteredList(Context context, String state, UnregisterIndigoModel model) {
        // Reads, modifies and writes the whole map. The stored map is loaded, one entry is added
        // or replaced, and the full map is serialized back, so entries for other states survive.
        HashMap<String, UnregisterIndigoModel> map = getIndigoUnregisteredMap(context);
        // Putting a state that is already present replaces its earlier model.
        map.put(state, model);
        sp(context).edit().putString("indigounregisteredmap", new Gson().toJson(map)).apply();
    }

    public static String getIsLoggedIn() {
        // The value is kept as a string rather than a boolean and is empty when no login value has
        // been stored.
        return sp(app()).getString("isloggedin", "");
    }

    public static void setLoggedIn(String value) {
        // Uses the application context, so it needs no caller Context. getIsLoggedIn reads the
        // same key.
        sp(app()).edit().putString("isloggedin", value).apply();
    }

    public static String isRegistrationDone() {
        // Returns a string despite the boolean-style name, and it is empty until setRegistration
        // stores a value.
        return sp(app()).getString("registration", "");
    }

    public static void setRegistration(String value) {
        sp(app()).edit().putString("registration", value).apply();
    }

    public static String getLastShownTutorialVersion(Context context) {
        // Before any version is stored this returns the marker "first_start", which callers can
        // tell apart from a real version string.
        return sp(context).getString("lastshowntutorialversion", "first_start");
    }

    /** Each call hands out the next id, so bet placement infos never share one. */
    public static synchronized int getNextBetplacementInfoId(Context context) {
        // static synchronized locks Prefs.class, which getNextSystemNotificationId shares, so two
        // threads never receive the same counter value. The first id handed out is 1.
        return nextId(context, "nextbetplacementinfoid");
    }

    public static synchronized int getNextSystemNotificationId(Context context) {
        // Uses the same class lock and counter scheme as getNextBetplacementInfoId but its own
        // key, so the two sequences advance independently.
        return nextId(context, "nextsystemnotificationid");
    }

    private static int nextId(Context context, String key) {
        // An unset counter reads as 0, so ids start at 1. After Integer.MAX_VALUE the addition
        // wraps to Integer.MIN_VALUE.
        int id = sp(context).getInt(key, 0) + 1;
        // commit() writes to disk before the id is returned, so the stored counter is saved before
        // the caller uses the id. The read and the write are two separate steps, so nextId depends
        // on the class lock its callers hold.
        sp(context).edit().putInt(key, id).commit();
        return id;
    }

    public static Point getSliderGameLastHandlerPosition() {
        SharedPreferences prefs = sp(app());
        // Only the x key is checked because setSliderGameLastHandlerPosition writes x and y in one
        // apply(). null means no position has been saved yet.
        if (!prefs.contains("slidergamelasthandlerx")) {
            return null;
        }
        // The setter takes a Context and this getter uses app(), but both resolve to the same file
        // because sp() names it from the package name.
        return new Point(prefs.getInt("slidergamelasthandlerx", 0), prefs.getInt("slidergamelasthandlery", 0));
    }

    public static void incrementCancelCount(Context context, boolean increment) {
        // With increment false nothing is written. With true the stored count plus one is saved,
        // so 3 becomes 4. The read already sees any earlier apply() because apply updates the
        // in-memory map at once.
        if (increment) {
            sp(context).edit().putInt("cancelcount", getCancelCount(context) + 1).apply();
        }
    }

    public static void incrementLaunchCount(Context context, boolean increment) {
        // Follows the same rule as incrementCancelCount, on the launch counter.
        if (increment) {
            sp(context).edit().putInt("launchcount", getLaunchCount(context) + 1).apply();
        }
    }

    /** Payout confirmation mode: 0 unset, 1 show the confirmation page, 2 accept any changes. */
    public static int isPayoutAcceptAnyChanges(Context context) {
        // Returns the raw mode number. isPayoutWithShowingConfirmPage compares it with 1.
        return sp(context).getInt("payoutmode", 0);
    }

    public static void setPayoutAcceptAnyChanges(Context context, boolean value) {
        // Passing false does nothing and leaves the stored mode as it was, so mode 1 stays 1. Only
        // true sets mode 2.
        if (value) {
            sp(context).edit().putInt("payoutmode", 2).apply();
        }
    }

    public static void setPayoutWithShowingConfirmPage(Context context, boolean value) {
        // Passing true sets mode 1. Passing false changes nothing, so leaving mode 1 takes
        // setPayoutAcceptAnyChanges(context, true).
        if (value) {
            sp(context).edit().putInt("payoutmode", 1).apply();
        }
    }

    public static boolean isValidStadiumState(Context context) {
        // An unset or empty state code can never match, so the method returns false before reading
        // the list.
        String code = getLastStateCode(context);
        if (TextUtils.isEmpty(code)) {
            return false;
        }
        // The list is split on commas without trimming, so "NJ, PA" holds " PA", which the code
        // "PA" does not match. An unset list splits into one empty entry, which a non-empty code
        // never equals.
        for (String state : sp(context).getString("validstadiumstates", "").split(",")) {
            // Case is ignored: a stored list "nj,pa" and the code "PA" give true.
            if (state.equalsIgnoreCase(code)) {
                return true;
            }
        }
        return false;
    }

    public static void saveValidStadiumStates(Context context, String states) {
        // Overwrites the whole list. isValidStadiumState matches only entries written
        // comma-separated with no spaces.
        sp(context).edit().putString("validstadiumstates", states).apply();
    }

    public static void markUserTriedFavorites() {
        // Only ever stores true. hasUserTriedFavorites reads the key with a false default.
        sp(app()).edit().putBoolean("usertriedfavorites", true).apply();
    }

    public static void onBetProtektorTooltipAutoDisappered() {
        // Stores false in the key that isShowBetprotektorTooltip reads, so the tooltip stays
        // hidden afterwards.
        setShowBetprotektorTooltip(false);
    }

    public static void onFreeBetTooltipAutoDisappered() {
        // Stores false in the key that isShowFreeBetTooltip reads.
        setShowFreeBetTooltip(false);
    }

    /** A state switch starts the state-bound values afresh. */
    public static void onStateChanged() {
        // The four keys fall back together to an empty lobby URL, empty last config hosts and an
        // empty deep-link host set. It keeps newinstallid and the two dynamic host lists, which
        // removePreStoreReqValues drops.
        remove(app(), "lobbyurl", "deeplinkurlhosts", "lastavailableconfighost", "lastavailableinitconfighost");
    }

    public static void removeEncryptedUserCredentials(Context context) {
        // After this, getEncryptedUserCredentials returns an empty string.
        remove(context, "encryptedusercredentials");
    }

    public static void removePreStoreReqValues(Context context) {
        // Shares the lobby URL and the last available host keys with onStateChanged. It also
        // clears the install id and both dynamic config host lists, so getDynamicConfigHosts and
        // getDynamicConfigInitHosts return empty lists afterwards.
        remove(context, "lobbyurl", "lastavailableconfighost", "lastavailableinitconfighost", "newinstallid", "dynamicconfighosts", "dynamicconfiginithosts");
    }

    public static void saveAppKilledStatus(boolean killed, Context context) {
        // Unlike most setters in this class, the value comes before the Context.
        // getAppKilledStatus reads the flag back with a false default.
        sp(context).edit().putBoolean("appkilledstatus", killed).apply();
    }

    public static void saveBiometricPreferences(String value, Context context) {
        // Takes the value before the Context. getBiometricPreferences returns the stored text, or
        // an empty string when unset.
        sp(context).edit().putString("biometricpreferences", value).apply();
    }

    public static void setLastLoginDateTime(String value, Context context) {
        // Takes the value before the Context. clearlastLoginTime removes this key again.
        sp(context).edit().putString("lastlogindatetime", value).apply();
    }

    public static void setLocationPermissionDenied(Context context) {
        // Only ever stores true. No method in this class sets the flag back to false, so
        // isLocationPermissionDenied keeps returning true once it is set.
        sp(context).edit().putBoolean("locationpermissiondenied", true).apply();
    }

    public static void updateAppIndentifier(Context context, String identifier) {
        sp(context).edit().putString("appidentifier", identifier).apply();
    }

    public static String getAntiEvasionBaseUrl(Context context) {
        return sp(context).getString("antievasionbaseurl", "");
    }

    public static String getAppInstanceId(Context context) {
        return sp(context).getString("appinstanceid", "");
    }

    public static boolean getAppKilledStatus(Context context) {
        return sp(context).getBoolean("appkilledstatus", false);
    }

    public static String getAppLoggeFirebaseData(Context context) {
        return sp(context).getString("apploggefirebasedata", "");
    }

    public static boolean getAutoRefresh(Context context) {
        return sp(context).getBoolean("autorefresh", false);
    }

    public static int getAwsRetryCount(Context context) {
        return sp(context).getInt("awsretrycount", 0);
    }

    public static String getBiometricPreferences(Context context) {
        return sp(context).getString("biometricpreferences", "");
    }

    public static int getCancelCount(Context context) {
        return sp(context).getInt("cancelcount", 0);
    }

    public static String getCarouselOrder(Context context) {
        return sp(context).getString("carouselorder", "");
    }

    public static String getContentDescriptionArray(Context context) {
        return sp(context).getString("contentdescriptionarray", "");
    }

    public static String getCountry(Context context) {
        return sp(context).getString("country", "");
    }

    public static String getDateOfBirth(Context context) {
        return sp(context).getString("dateofbirth", "");
    }

    public static Set<String> getDeepLinkUrlHosts(Context context) {
        // Returns a new empty HashSet when the key is unset. Under the SharedPreferences contract
        // a set returned from storage must not be modified, so copy it before making changes.
        return sp(context).getStringSet("deeplinkurlhosts", new HashSet<String>());
    }

    public static boolean getEnablePerformanceSDK(Context context) {
        return sp(context).getBoolean("enableperformancesdk", false);
    }

    public static String getEncryptedUserCredentials(Context context) {
        return sp(context).getString("encryptedusercredentials", "");
    }

    public static String getFastLoginSelVal(Context context) {
        // Falls back to the text "DEFAULT" rather than an empty string when no selection has been
        // stored.
        return sp(context).getString("fastloginselval", "DEFAULT");
    }

    public static String getFavouritesList() {
        return sp(app()).getString("favouriteslist", "");
    }

    public static String getGeoLocationData(Context context) {
        return sp(context).getString("geolocationdata", "");
    }

    public static String getIpAddress(Context context) {
        return sp(context).getString("ipaddress", "");
    }

    /** Null until the first deposit state is known. */
    public static Boolean getIsFirstTimeDeposit(Context context) {
        // contains() is checked first so that a stored false can be told apart from no value at
        // all. The false fallback of getBoolean is never used here.
        return sp(context).contains("isfirsttimedeposit") ? sp(context).getBoolean("isfirsttimedeposit", false) : null;
    }

    public static int getKIbanaTrackUniqueId(Context context) {
        return sp(context).getInt("kibanatrackuniqueid", 0);
    }

    public static String getKenisisData(Context context) {
        return sp(context).getString("kenisisdata", "");
    }

    public static String getKibanaEnableEventsData(Context context) {
        return sp(context).getString("kibanaenableeventsdata", "");
    }

    public static String getKibanaLoggerUrl(Context context) {
        return sp(context).getString("kibanaloggerurl", "");
    }

    public static String getLastAvailableConfigHost(Context context) {
        // onStateChanged and removePreStoreReqValues both clear this key, after which it reads as
        // empty.
        return sp(context).getString("lastavailableconfighost", "");
    }

    public static String getLastAvailableInitConfigHost(Context context) {
        // Cleared together with the main last available host by the same two removal helpers.
        return sp(context).getString("lastavailableinitconfighost", "");
    }

    public static String getLastBwinOtherLevelUrl(Context context) {
        return sp(context).getString("lastbwinotherlevelurl", "");
    }

    public static int getLastHomeTabType(Context context) {
        return sp(context).getInt("lasthometabtype", 0);
    }

    public static long getLastInAppRatingShownDate(Context context) {
        // Returns -1 when nothing is stored, so that case differs from a stored timestamp of 0.
        return sp(context).getLong("lastinappratingshowndate", -1L);
    }

    public static long getLastLiveRegion(Context context) {
        return sp(context).getLong("lastliveregion", 0L);
    }

    public static long getLastLiveSport(Context context) {
        return sp(context).getLong("lastlivesport", 0L);
    }

    public static String getLastLoginDateTime(Context context) {
        return sp(context).getString("lastlogindatetime", "");
    }

    public static String getLastPlaceBetEventId(Context context) {
        return sp(context).getString("lastplacebeteventid", "");
    }

    public static String getLastPlaceBetEventType(Context context) {
        return sp(context).getString("lastplacebeteventtype", "");
    }

    public static String getLastPlaceBetLeagueIdJSON(Context context) {
        return sp(context).getString("lastplacebetleagueidjson", "");
    }

    public static String getLastShownSliderGamePrompterVersion(Context context) {
        return sp(context).getString("lastshownslidergameprompterversion", "");
    }

    public static int getLastSliderGame() {
        return sp(app()).getInt("lastslidergame", 0);
    }

    public static String getLastStateCode(Context context) {
        // Empty until setLastStateCode runs. isValidStadiumState treats the empty value as no
        // state.
        return sp(context).getString("laststatecode", "");
    }

    public static String getLastStateName(Context context) {
        return sp(context).getString("laststatename", "");
    }

    public static long getLastUpdateDialogDisplayed(Context context) {
        return sp(context).getLong("lastupdatedialogdisplayed", 0L);
    }

    public static String getLastUserCurrency(Context context) {
        return sp(context).getString("lastusercurrency", "");
    }

    public static String getLastUserIdORMlifeID(Context context) {
        // setUserIdORMlifeID does not exist under that name; the key is written by
        // saveUserIdORMlifeID.
        return sp(context).getString("lastuseridormlifeid", "");
    }

    public static String getLastUsername(Context context) {
        return sp(context).getString("lastusername", "");
    }

    public static int getLastVersionCodeApp(Context context) {
        return sp(context).getInt("lastversioncodeapp", 0);
    }

    public static String getLastVisitor(Context context) {
        return sp(context).getString("lastvisitor", "");
    }

    public static int getLaunchCount(Context context) {
        return sp(context).getInt("launchcount", 0);
    }

    public static String getLobbyurl(Context context) {
        // onStateChanged and removePreStoreReqValues both clear this key, after which it returns
        // an empty string.
        return sp(context).getString("lobbyurl", "");
    }

    public static String getLocationInside(Context context) {
        // getLocationPref reads this value for the Inside result.
        return sp(context).getString("locationinside", "");
    }

    public static String getLocationInsideNear(Context context) {
        return sp(context).getString("locationinsidenear", "");
    }

    public static String getLocationNear(Context context) {
        return sp(context).getString("locationnear", "");
    }

    public static String getLocationOutside(Context context) {
        return sp(context).getString("locationoutside", "");
    }

    public static int getLottieSplashVersion(Context context) {
        return sp(context).getInt("lottiesplashversion", 0);
    }

    public static String getNameIdentifier(Context context) {
        return sp(context).getString("nameidentifier", "");
    }

    public static String getNewInstallID(Context context) {
        // removePreStoreReqValues clears this key, but onStateChanged keeps it.
        return sp(context).getString("newinstallid", "");
    }

    public static String getNoThanksDate(Context context) {
        return sp(context).getString("nothanksdate", "");
    }

    public static String getNoWebviewKeyword(Context context) {
        return sp(context).getString("nowebviewkeyword", "");
    }

    public static int getNotificationClickValue(Context context) {
        return sp(context).getInt("notificationclickvalue", 0);
    }

    public static String getOddsFormat(Context context) {
        // Falls back to OddsFormatter.EU_ODDS until setOddsFormat stores a format.
        return sp(context).getString("oddsformat", OddsFormatter.EU_ODDS);
    }

    public static String getPostDepositDeepLink() {
        return sp(app()).getString("postdepositdeeplink", "");
    }

    public static String getRatingFeedback(Context context) {
        return sp(context).getString("ratingfeedback", "");
    }

    public static boolean getRememberMeEnabledFlag(Context context) {
        return sp(context).getBoolean("remembermeenabledflag", false);
    }

    public static String getRemoveLoaderEventName(Context context) {
        return sp(context).getString("removeloadereventname", "");
    }

    public static String getRemoveLoaderParamValue(Context context) {
        return sp(context).getString("removeloaderparamvalue", "");
    }

    public static Set<String> getRestrictedUrls(Context context) {
        // Falls back to a new empty set. As with the other string sets, a set returned from
        // storage should be copied before it is changed.
        return sp(context).getStringSet("restrictedurls", new HashSet<String>());
    }

    public static String getSSLConfigData(Context context) {
        return sp(context).getString("sslconfigdata", "");
    }

    public static String getSavedBottomItems(Context context) {
        return sp(context).getString("savedbottomitems", "");
    }

    public static String getSavedCarouselItems(Context context) {
        return sp(context).getString("savedcarouselitems", "");
    }

    public static boolean getScoreboardCollapsed(Context context) {
        return sp(context).getBoolean("scoreboardcollapsed", false);
    }

    public static long getSessionTrackingMaxCount(Context context) {
        // Written by SetSessionTrackingMaxCount, whose name starts with a capital S.
        return sp(context).getLong("sessiontrackingmaxcount", 0L);
    }

    public static boolean getShowNewInActiveSessionPopUp(Context context) {
        return sp(context).getBoolean("shownewinactivesessionpopup", false);
    }

    public static String getSitecoreMappingKey(Context context) {
        return sp(context).getString("sitecoremappingkey", "");
    }

    public static int getSmartVideoTutorialShownTimes() {
        return sp(app()).getInt("smartvideotutorialshowntimes", 0);
    }

    public static long getSplashDismissInterval(Context context) {
        return sp(context).getLong("splashdismissinterval", 0L);
    }

    public static String getStateSwitchUrl(Context context) {
        return sp(context).getString("stateswitchurl", "");
    }

    public static String getStatusBottomColor(Context context) {
        // Falls back to the colour string "#000000" when no colour has been stored.
        return sp(context).getString("statusbottomcolor", "#000000");
    }

    public static String getStatusTopColor(Context context) {
        // Uses the same "#000000" fallback as the bottom colour.
        return sp(context).getString("statustopcolor", "#000000");
    }

    public static String getTrackingPlaceHolder(Context context) {
        return sp(context).getString("trackingplaceholder", "");
    }

    public static String getUnifiedBettingApiUrl(Context context) {
        return sp(context).getString("unifiedbettingapiurl", "");
    }

    public static String getUnifiedLastStateAccessId(Context context) {
        // checkForUnifiedLastStateBaseUrlAndAccessID requires this value and the unified base URL
        // to both be non-empty.
        return sp(context).getString("unifiedlaststateaccessid", "");
    }

    public static String getUnifiedLastStateBaseUrl(Context context) {
        return sp(context).getString("unifiedlaststatebaseurl", "");
    }

    public static String getUpdateWebviewUrl(Context context) {
        return sp(context).getString("updatewebviewurl", "");
    }

    public static int getVersionCode(Context context) {
        return sp(context).getInt("versioncode", 0);
    }

    public static String getWebLangPref(Context context) {
        return sp(context).getString("weblangpref", "");
    }

    public static String getWebViewNotFoundDlgButton(Context context) {
        // Written by setWebviewNotFoundDlgButton, which spells webview in lower case.
        return sp(context).getString("webviewnotfounddlgbutton", "");
    }

    public static String getWebViewNotFoundDlgText(Context context) {
        return sp(context).getString("webviewnotfounddlgtext", "");
    }

    public static String getWebViewNotFoundDlgTitle(Context context) {
        return sp(context).getString("webviewnotfounddlgtitle", "");
    }

    public static boolean hasUserTriedEventLiveAlerts() {
        return sp(app()).getBoolean("usertriedeventlivealerts", false);
    }

    public static boolean hasUserTriedFavorites() {
        // Set to true only through markUserTriedFavorites.
        return sp(app()).getBoolean("usertriedfavorites", false);
    }

    public static boolean hasUserTriedLeagueLiveAlerts() {
        return sp(app()).getBoolean("usertriedleaguelivealerts", false);
    }

    public static boolean isAPPFreshLaunch(Context context) {
        return sp(context).getBoolean("appfreshlaunch", false);
    }

    public static boolean isAutoLogin(Context context) {
        return sp(context).getBoolean("autologin", false);
    }

    public static boolean isBackGroundCryption(Context context) {
        return sp(context).getBoolean("backgroundcryption", false);
    }

    public static boolean isCusromTopSportsOrderInCarousel() {
        return sp(app()).getBoolean("cusromtopsportsorderincarousel", false);
    }

    public static boolean isCustomCarouselOrder(Context context) {
        return sp(context).getBoolean("customcarouselorder", false);
    }

    public static boolean isDefaultFavorites() {
        // Written by setIsDefaultFavorites.
        return sp(app()).getBoolean("defaultfavorites", false);
    }


    public static boolean isEmailNotificationChecked(Context context) {
        return sp(context).getBoolean("emailnotificationchecked", false);
    }

    public static boolean isEnableAutoLogin(Context context) {
        return sp(context).getBoolean("enableautologin", false);
    }

    public static boolean isEnableCCBInjection(Context context) {
        // Written by setENABLE_CCB_INJECTION.
        return sp(context).getBoolean("enableccbinjection", false);
    }

    public static boolean isEnableFastLoginBugFix(Context context) {
        return sp(context).getBoolean("enablefastloginbugfix", false);
    }

    public static boolean isEnableLanguageUpdated(Context context) {
        return sp(context).getBoolean("enablelanguageupdated", false);
    }

    public static boolean isEnableMandatoryLocation(Context context) {
        return sp(context).getBoolean("enablemandatorylocation", false);
    }

    public static boolean isEnablePromoWebViewDebug(Context context) {
        return sp(context).getBoolean("enablepromowebviewdebug", false);
    }

    public static boolean isEnableRetrievePostLogin(Context context) {
        return sp(context).getBoolean("enableretrievepostlogin", false);
    }

    public static boolean isEnableScreenCapture(Context context) {
        return sp(context).getBoolean("enablescreencapture", false);
    }

    public static boolean isEnableSendLocationCCB(Context context) {
        return sp(context).getBoolean("enablesendlocationccb", false);
    }

    public static boolean isEnableSingleAccount(Context context) {
        return sp(context).getBoolean("enablesingleaccount", false);
    }

    public static boolean isEnableSlider(Context context) {
        return sp(context).getBoolean("enableslider", false);
    }

    public static boolean isEnableTouchID(Context context) {
        // Written by setEnableTouchId.
        return sp(context).getBoolean("enabletouchid", false);
    }

    public static boolean isEnableUsernamePrefill(Context context) {
        return sp(context).getBoolean("enableusernameprefill", false);
    }

    public static boolean isEnableVelveTec(Context context) {
        return sp(context).getBoolean("enablevelvetec", false);
    }

    public static boolean isEnableVenmoSDK(Context context) {
        return sp(context).getBoolean("enablevenmosdk", false);
    }

    public static boolean isEnableWebViewDebug(Context context) {
        return sp(context).getBoolean("enablewebviewdebug", false);
    }

    public static boolean isEnableWebViewReload(Context context) {
        // Written by setEnableWebviewReload.
        return sp(context).getBoolean("enablewebviewreload", false);
    }

    public static boolean isEpcotEnabled(Context context) {
        return sp(context).getBoolean("epcotenabled", false);
    }

    public static boolean isFastLoginRequestShown(Context context) {
        return sp(context).getBoolean("fastloginrequestshown", false);
    }

    public static boolean isFingerprintLogin(Context context) {
        return sp(context).getBoolean("fingerprintlogin", false);
    }

    public static boolean isFireBaseEventEnbaled(Context context) {
        // Written by setFirebaseEventsEnabled, which uses the same key spelling.
        return sp(context).getBoolean("firebaseeventenbaled", false);
    }

    public static boolean isFreebetsActivated() {
        return sp(app()).getBoolean("freebetsactivated", false);
    }

    public static boolean isInAppNotificationsEnabled(Context context) {
        // Written by setEnableInAppNotifications.
        return sp(context).getBoolean("inappnotificationsenabled", false);
    }

    public static boolean isKIbanaLogerEnabled(Context context) {
        // Written by setEnableKibanaLogger.
        return sp(context).getBoolean("kibanalogerenabled", false);
    }

    public static boolean isLastSuccessAWSURL(Context context) {
        return sp(context).getBoolean("lastsuccessawsurl", false);
    }

    public static boolean isLiveAlertEnabled() {
        return sp(app()).getBoolean("livealertenabled", false);
    }

    public static boolean isLocationPermissionDenied(Context context) {
        return sp(context).getBoolean("locationpermissiondenied", false);
    }

    public static boolean isMarketingNotificationEnabled(Context context) {
        return sp(context).getBoolean("marketingnotificationenabled", false);
    }

    public static boolean isPostDepositDeeplinkIgnored() {
        return sp(app()).getBoolean("postdepositdeeplinkignored", false);
    }

    public static boolean isPushNotificationChecked(Context context) {
        // Written by setPushNotificationsEnabled.
        return sp(context).getBoolean("pushnotificationchecked", false);
    }

    public static boolean isRateAppPending(Context context) {
        return sp(context).getBoolean("rateapppending", false);
    }

    public static boolean isRatingGiven(Context context) {
        return sp(context).getBoolean("ratinggiven", false);
    }

    public static boolean isRenderProcessEnabled(Context context) {
        // Written by setEnableRenderProcess.
        return sp(context).getBoolean("renderprocessenabled", false);
    }

    public static boolean isSMSNotificationChecked(Context context) {
        return sp(context).getBoolean("smsnotificationchecked", false);
    }

    public static boolean isSendWMIDCCB(Context context) {
        return sp(context).getBoolean("sendwmidccb", false);
    }

    public static boolean isSessionTrackingEnable(Context context) {
        // Written by setEnableSessionTracking.
        return sp(context).getBoolean("sessiontrackingenable", false);
    }

    public static boolean isSettingsiconEnabled(Context context) {
        // Written by setIsSettingsiconEnabled.
        return sp(context).getBoolean("settingsiconenabled", false);
    }

    public static boolean isShowBetprotektorTooltip() {
        // Defaults to false, so the tooltip stays hidden until setShowBetprotektorTooltip(true) is
        // called. The auto-disappear callback sets it back to false.
        return sp(app()).getBoolean("showbetprotektortooltip", false);
    }

    public static boolean isShowFreeBetTooltip() {
        // Uses the same false default and auto-disappear reset as the BetProtektor tooltip.
        return sp(app()).getBoolean("showfreebettooltip", false);
    }

    public static boolean isSkipBetPlacementConfirmation(Context context) {
        return sp(context).getBoolean("skipbetplacementconfirmation", false);
    }

    public static boolean isSliderAnimated(Context context) {
        return sp(context).getBoolean("slideranimated", false);
    }

    public static boolean isSliderGameEnabled(Context context) {
        return sp(context).getBoolean("slidergameenabled", false);
    }

    public static boolean isSplashDismissCCBEnabled(Context context) {
        // Written by setEnableSplashDismissCCB.
        return sp(context).getBoolean("splashdismissccbenabled", false);
    }

    public static boolean isUserHadTriedOpenSliderGame(Context context) {
        return sp(context).getBoolean("userhadtriedopenslidergame", false);
    }

    public static boolean isWebviewNotFound(Context context) {
        return sp(context).getBoolean("webviewnotfound", false);
    }

    public static void setAPPFreshLaunch(Context context, boolean value) {
        sp(context).edit().putBoolean("appfreshlaunch", value).apply();
    }

    public static void setAntiEvasionBaseUrl(Context context, String value) {
        sp(context).edit().putString("antievasionbaseurl", value).apply();
    }

    public static void setAppLoggeFirebaseData(Context context, String value) {
        sp(context).edit().putString("apploggefirebasedata", value).apply();
    }

    public static void setAutoLogin(Context context, boolean value) {
        sp(context).edit().putBoolean("autologin", value).apply();
    }

    public static void setAwsRetryCount(Context context, int value) {
        sp(context).edit().putInt("awsretrycount", value).apply();
    }

    public static void setBackGroundCryption(Context context, boolean value) {
        sp(context).edit().putBoolean("backgroundcryption", value).apply();
    }

    public static void setBreadCrumbData(Context context, String value) {
        sp(context).edit().putString("breadcrumbdata", value).apply();
    }

    public static void setCNSSUbLabelName(Context context, String value) {
        sp(context).edit().putString("cnssublabelname", value).apply();
    }

    public static void setCarouselOrder(Context context, String value) {
        sp(context).edit().putString("carouselorder", value).apply();
    }

    public static void setContentDescriptionArray(Context context, String value) {
        sp(context).edit().putString("contentdescriptionarray", value).apply();
    }

    public static void setCountry(Context context, String value) {
        sp(context).edit().putString("country", value).apply();
    }

    public static void setCusromTopSportsOrderInCarousel(boolean value) {
        sp(app()).edit().putBoolean("cusromtopsportsorderincarousel", value).apply();
    }

    public static void setCustomCarouselOrder(Context context, boolean value) {
        sp(context).edit().putBoolean("customcarouselorder", value).apply();
    }

    public static void setDateOfBirth(Context context, String value) {
        sp(context).edit().putString("dateofbirth", value).apply();
    }

    public static void setDeeplinkUrlHosts(Context context, Set<String> value) {
        // Passing null to putStringSet is the same as removing the key, so getDeepLinkUrlHosts
        // then returns an empty set.
        sp(context).edit().putStringSet("deeplinkurlhosts", value).apply();
    }

    public static void setDefaultLang(Context context, String value) {
        sp(context).edit().putString("defaultlang", value).apply();
    }

    public static void setDefaultUserStake(Context context, String value) {
        // Stores the text as given. setDefaultStakeValue writes the same key from a number.
        sp(context).edit().putString("defaultuserstake", value).apply();
    }

    public static void setENABLE_CCB_INJECTION(Context context, boolean value) {
        sp(context).edit().putBoolean("enableccbinjection", value).apply();
    }

    public static void setEmail(Context context, String value) {
        sp(context).edit().putString("email", value).apply();
    }

    public static void setEnableAppsflyerLogs(Context context, boolean value) {
        sp(context).edit().putBoolean("enableappsflyerlogs", value).apply();
    }

    public static void setEnableAutoLogin(Context context, boolean value) {
        sp(context).edit().putBoolean("enableautologin", value).apply();
    }

    public static void setEnableFastLoginBugFix(Context context, boolean value) {
        sp(context).edit().putBoolean("enablefastloginbugfix", value).apply();
    }

    public static void setEnableInAppNotifications(Context context, boolean value) {
        sp(context).edit().putBoolean("inappnotificationsenabled", value).apply();
    }

    public static void setEnableLanguageUpdated(Context context, boolean value) {
        sp(context).edit().putBoolean("enablelanguageupdated", value).apply();
    }

    public static void setEnableLottieSplashAnimation(Context context, boolean value) {
        sp(context).edit().putBoolean("enablelottiesplashanimation", value).apply();
    }

    public static void setEnableMandatoryLocation(Context context, boolean value) {
        sp(context).edit().putBoolean("enablemandatorylocation", value).apply();
    }

    public static void setEnableRetrievePostLogin(Context context, boolean value) {
        sp(context).edit().putBoolean("enableretrievepostlogin", value).apply();
    }

    public static void setEnableScreenCapture(Context context, boolean value) {
        sp(context).edit().putBoolean("enablescreencapture", value).apply();
    }

    public static void setEnableSendLocationCCB(Context context, boolean value) {
        sp(context).edit().putBoolean("enablesendlocationccb", value).apply();
    }

    public static void setEnableSingleAccount(Context context, boolean value) {
        sp(context).edit().putBoolean("enablesingleaccount", value).apply();
    }

    public static void setEnableSlider(Context context, boolean value) {
        sp(context).edit().putBoolean("enableslider", value).apply();
    }

    public static void setEnableSplashDismissCCB(Context context, boolean value) {
        sp(context).edit().putBoolean("splashdismissccbenabled", value).apply();
    }

    public static void setEnableTouchId(Context context, boolean value) {
        sp(context).edit().putBoolean("enabletouchid", value).apply();
    }

    public static void setEnableUsernamePrefill(Context context, boolean value) {
        sp(context).edit().putBoolean("enableusernameprefill", value).apply();
    }

    public static void setEnableVelveTec(Context context, boolean value) {
        sp(context).edit().putBoolean("enablevelvetec", value).apply();
    }

    public static void setEnableVenmoSDK(Context context, boolean value) {
        sp(context).edit().putBoolean("enablevenmosdk", value).apply();
    }

    public static void setEnablePromoWebViewDebug(Context context, boolean value) {
        sp(context).edit().putBoolean("enablepromowebviewdebug", value).apply();
    }

    public static void setEnableWebViewDebug(Context context, boolean value) {
        sp(context).edit().putBoolean("enablewebviewdebug", value).apply();
    }

    public static void setEncryptedUserCredentials(Context context, String value) {
        sp(context).edit().putString("encryptedusercredentials", value).apply();
    }

    public static void setEpcotEnabled(Context context, boolean value) {
        sp(context).edit().putBoolean("epcotenabled", value).apply();
    }

    public static void setFastLoginSelVal(Context context, String value) {
        sp(context).edit().putString("fastloginselval", value).apply();
    }

    public static void setFavouritesList(String value) {
        // The whole favourites list is one string. getFavouritesList returns an empty string when
        // it is unset.
        sp(app()).edit().putString("favouriteslist", value).apply();
    }

    public static void setFingerprintLogin(Context context, boolean value) {
        sp(context).edit().putBoolean("fingerprintlogin", value).apply();
    }

    public static void setFreebetsActivated(boolean value) {
        // Uses the application context, like the other setters that take no Context.
        sp(app()).edit().putBoolean("freebetsactivated", value).apply();
    }

    public static void setIndigoFrontEndid(Context context, String value) {
        sp(context).edit().putString("indigofrontendid", value).apply();
    }

    public static void setIpAddress(Context context, String value) {
        sp(context).edit().putString("ipaddress", value).apply();
    }

    public static void setIsDefaultFavorites(boolean value) {
        sp(app()).edit().putBoolean("defaultfavorites", value).apply();
    }

    /**
     * Passing null removes the key, so getIsFirstTimeDeposit returns null again. A non-null
     * Boolean is unboxed into putBoolean.
     */
    public static void setIsFirstTimeDeposit(Context context, Boolean value) {
        if (value == null) {
            remove(context, "isfirsttimedeposit");
        } else {
            sp(context).edit().putBoolean("isfirsttimedeposit", value).apply();
        }
    }

    public static void setIsSettingsiconEnabled(Context context, boolean value) {
        sp(context).edit().putBoolean("settingsiconenabled", value).apply();
    }

    public static void setKIbanaTrackUniqueId(Context context, int value) {
        sp(context).edit().putInt("kibanatrackuniqueid", value).apply();
    }

    public static void setKenisisData(Context context, String value) {
        sp(context).edit().putString("kenisisdata", value).apply();
    }

    public static void setKibanaEnableEventsData(Context context, String value) {
        sp(context).edit().putString("kibanaenableeventsdata", value).apply();
    }

    public static void setLastAvailableConfigHost(Context context, String value) {
        // onStateChanged clears this key when the state changes.
        sp(context).edit().putString("lastavailableconfighost", value).apply();
    }

    public static void setLastAvailableInitConfigHost(Context context, String value) {
        sp(context).edit().putString("lastavailableinitconfighost", value).apply();
    }

    public static void setLastBwinOtherLevelUrl(Context context, String value) {
        sp(context).edit().putString("lastbwinotherlevelurl", value).apply();
    }

    public static void setLastDnsFileLoadTime(Context context, long value) {
        sp(context).edit().putLong("lastdnsfileloadtime", value).apply();
    }

    public static void setLastHomeTabType(Context context, int value) {
        sp(context).edit().putInt("lasthometabtype", value).apply();
    }

    public static void setLastInAppRatingShownDate(Context context, long value) {
        // Any stored value, including 0, replaces the -1 fallback that means nothing was stored.
        sp(context).edit().putLong("lastinappratingshowndate", value).apply();
    }

    public static void setLastPlaceBetEventId(Context context, String value) {
        sp(context).edit().putString("lastplacebeteventid", value).apply();
    }

    public static void setLastPlaceBetEventType(Context context, String value) {
        sp(context).edit().putString("lastplacebeteventtype", value).apply();
    }

    public static void setLastPlaceBetLeagueIdJSON(Context context, String value) {
        sp(context).edit().putString("lastplacebetleagueidjson", value).apply();
    }

    public static void setLastSliderGame(int value) {
        sp(app()).edit().putInt("lastslidergame", value).apply();
    }

    public static void setLastStateCode(Context context, String value) {
        // isValidStadiumState compares this code with the stored stadium state list.
        sp(context).edit().putString("laststatecode", value).apply();
    }

    public static void setLastStateName(Context context, String value) {
        sp(context).edit().putString("laststatename", value).apply();
    }

    public static void setLastSuccessAWSURL(Context context, boolean value) {
        sp(context).edit().putBoolean("lastsuccessawsurl", value).apply();
    }

    public static void setLastUpdateDialogDisplayed(Context context, long value) {
        sp(context).edit().putLong("lastupdatedialogdisplayed", value).apply();
    }

    public static void setLastUserCurrency(Context context, String value) {
        sp(context).edit().putString("lastusercurrency", value).apply();
    }

    public static void setLastUsername(Context context, String value) {
        sp(context).edit().putString("lastusername", value).apply();
    }

    public static void setLastVersionCodeApp(Context context, int value) {
        sp(context).edit().putInt("lastversioncodeapp", value).apply();
    }

    public static void setLastVisitor(Context context, String value) {
        sp(context).edit().putString("lastvisitor", value).apply();
    }

    public static void setLiveAlertEnabled(boolean value) {
        sp(app()).edit().putBoolean("livealertenabled", value).apply();
    }

    public static void setLobbyurl(Context context, String value) {
        // Both onStateChanged and removePreStoreReqValues clear this value.
        sp(context).edit().putString("lobbyurl", value).apply();
    }

    public static void setLocationInside(Context context, String value) {
        // Read by getLocationPref for the Inside boundary result.
        sp(context).edit().putString("locationinside", value).apply();
    }

    public static void setLocationInsideNear(Context context, String value) {
        // Read by getLocationPref for the InsideNear result, which has its own key.
        sp(context).edit().putString("locationinsidenear", value).apply();
    }

    public static void setLocationNear(Context context, String value) {
        // Read by getLocationPref for the Near result.
        sp(context).edit().putString("locationnear", value).apply();
    }

    public static void setLocationOutside(Context context, String value) {
        // Read by getLocationPref for the Outside result.
        sp(context).edit().putString("locationoutside", value).apply();
    }

    public static void setLottieSplashVersion(Context context, int value) {
        sp(context).edit().putInt("lottiesplashversion", value).apply();
    }

    public static void setNameIdentifier(Context context, String value) {
        sp(context).edit().putString("nameidentifier", value).apply();
    }

    public static void setNewInstallID(Context context, String value) {
        // removePreStoreReqValues clears this value.
        sp(context).edit().putString("newinstallid", value).apply();
    }

    public static void setNoThanksDate(Context context, String value) {
        sp(context).edit().putString("nothanksdate", value).apply();
    }

    public static void setNotificationClickValue(Context context, int value) {
        sp(context).edit().putInt("notificationclickvalue", value).apply();
    }

    public static void setOptOutCCBEvents(Context context, Set<String> value) {
        sp(context).edit().putStringSet("optoutccbevents", value).apply();
    }

    public static void setPostDepositDeepLink(String value) {
        sp(app()).edit().putString("postdepositdeeplink", value).apply();
    }

    public static void setPostDepositDeeplinkIgnored(boolean value) {
        sp(app()).edit().putBoolean("postdepositdeeplinkignored", value).apply();
    }

    public static void setRTVConfig(Context context, String value) {
        sp(context).edit().putString("rtvconfig", value).apply();
    }

    public static void setRateAppPending(Context context, boolean value) {
        sp(context).edit().putBoolean("rateapppending", value).apply();
    }

    public static void setRatingFeedback(Context context, String value) {
        sp(context).edit().putString("ratingfeedback", value).apply();
    }

    public static void setRatingGiven(Context context, boolean value) {
        sp(context).edit().putBoolean("ratinggiven", value).apply();
    }

    public static void setRegistrationPayload(String value) {
        // clearRegistrationPayload removes this key again.
        sp(app()).edit().putString("registrationpayload", value).apply();
    }

    public static void setRegistrationPayloadIgnored(boolean value) {
        sp(app()).edit().putBoolean("registrationpayloadignored", value).apply();
    }

    public static void setRememberMeEnabledFlag(Context context, boolean value) {
        sp(context).edit().putBoolean("remembermeenabledflag", value).apply();
    }

    public static void setRemoveLoaderEventName(Context context, String value) {
        sp(context).edit().putString("removeloadereventname", value).apply();
    }

    public static void setRemoveLoaderParamValue(Context context, String value) {
        sp(context).edit().putString("removeloaderparamvalue", value).apply();
    }

    public static void setRestrictedUrls(Context context, Set<String> value) {
        sp(context).edit().putStringSet("restrictedurls", value).apply();
    }

    public static void setSSLConfigData(Context context, String value) {
        sp(context).edit().putString("sslconfigdata", value).apply();
    }

    public static void setSaveInitPosAPI(Context context, boolean value) {
        sp(context).edit().putBoolean("saveinitposapi", value).apply();
    }

    public static void setSavedBottomItems(Context context, String value) {
        sp(context).edit().putString("savedbottomitems", value).apply();
    }

    public static void setSavedCarouselItems(Context context, String value) {
        sp(context).edit().putString("savedcarouselitems", value).apply();
    }

    public static void setSendWMIDCCB(Context context, boolean value) {
        sp(context).edit().putBoolean("sendwmidccb", value).apply();
    }

    public static void setShowBetprotektorTooltip(boolean value) {
        // onBetProtektorTooltipAutoDisappered calls this with false.
        sp(app()).edit().putBoolean("showbetprotektortooltip", value).apply();
    }

    public static void setShowFreeBetTooltip(boolean value) {
        sp(app()).edit().putBoolean("showfreebettooltip", value).apply();
    }

    public static void setShowNewInActiveSessionPopUp(Context context, boolean value) {
        sp(context).edit().putBoolean("shownewinactivesessionpopup", value).apply();
    }

    public static void setSitecoreMappingKey(Context context, String value) {
        sp(context).edit().putString("sitecoremappingkey", value).apply();
    }

    public static void setSliderAnimated(Context context, boolean value) {
        sp(context).edit().putBoolean("slideranimated", value).apply();
    }

    public static void setSliderGameEnabled(Context context, boolean value) {
        sp(context).edit().putBoolean("slidergameenabled", value).apply();
    }

    public static void setSmartVideoTutorialShownTimes(int value) {
        // Stores the count as given and does no incrementing. To count up, read
        // getSmartVideoTutorialShownTimes, add one and store the result.
        sp(app()).edit().putInt("smartvideotutorialshowntimes", value).apply();
    }

    public static void setSplashDismissInterval(Context context, long value) {
        sp(context).edit().putLong("splashdismissinterval", value).apply();
    }

    public static void setStateSwitchUrl(Context context, String value) {
        sp(context).edit().putString("stateswitchurl", value).apply();
    }

    public static void setStatusBottomColor(Context context, String value) {
        sp(context).edit().putString("statusbottomcolor", value).apply();
    }

    public static void setStatusTopColor(Context context, String value) {
        sp(context).edit().putString("statustopcolor", value).apply();
    }

    public static void setSupportedLangList(Context context, Set<String> value) {
        // Paired with setDefaultLang. clearSupportedLangList removes both keys in one edit.
        sp(context).edit().putStringSet("supportedlanglist", value).apply();
    }

    public static void setTrackingPlaceHolder(Context context, String value) {
        sp(context).edit().putString("trackingplaceholder", value).apply();
    }

    public static void setUnifiedBettingApiUrl(Context context, String value) {
        sp(context).edit().putString("unifiedbettingapiurl", value).apply();
    }

    public static void setUnifiedDefaultLang(Context context, String value) {
        sp(context).edit().putString("unifieddefaultlang", value).apply();
    }

    public static void setUnifiedSupportedLangList(Context context, Set<String> value) {
        // Paired with setUnifiedDefaultLang. clearUnifiedSupportedLangList removes both keys
        // together.
        sp(context).edit().putStringSet("unifiedsupportedlanglist", value).apply();
    }

    public static void setUserHadTriedOpenSliderGame(Context context, boolean value) {
        sp(context).edit().putBoolean("userhadtriedopenslidergame", value).apply();
    }

    public static void setUserName(Context context, String value) {
        sp(context).edit().putString("username", value).apply();
    }

    public static void setUserNameOnly(Context context, String value) {
        sp(context).edit().putString("usernameonly", value).apply();
    }

    public static void setVersionCode(Context context, int value) {
        sp(context).edit().putInt("versioncode", value).apply();
    }

    public static void setWebLangPref(Context context, String value) {
        sp(context).edit().putString("weblangpref", value).apply();
    }

    public static void setWebviewNotFoundDlgButton(Context context, String value) {
        sp(context).edit().putString("webviewnotfounddlgbutton", value).apply();
    }

    public static void setWebviewNotFoundDlgText(Context context, String value) {
        sp(context).edit().putString("webviewnotfounddlgtext", value).apply();
    }

    public static void setWebviewNotFoundDlgTitle(Context context, String value) {
        sp(context).edit().putString("webviewnotfounddlgtitle", value).apply();
    }

    public static void setDefaultStakeValue(Context context, double stake) {
        // Shares its key with setDefaultUserStake. StringHelper.formatStakeValue turns the number
        // into text, then every comma is replaced by a dot, so "2,50" is stored as "2.50" and
        // getDefaultUserStake returns the dot form.
        sp(context).edit().putString("defaultuserstake", StringHelper.formatStakeValue(stake).replace(',', '.')).apply();
    }

    public static void setEnableKibanaLogger(Context context, boolean value) {
        sp(context).edit().putBoolean("kibanalogerenabled", value).apply();
    }

    public static void setEnableSessionTracking(Context context, boolean value) {
        sp(context).edit().putBoolean("sessiontrackingenable", value).apply();
    }

    public static void setKibanaLoggerUrl(Context context, String value) {
        sp(context).edit().putString("kibanaloggerurl", value).apply();
    }

    public static void setEnablePerformanceSDK(Context context, boolean value) {
        sp(context).edit().putBoolean("enableperformancesdk", value).apply();
    }

    public static void setEnableRenderProcess(Context context, boolean value) {
        sp(context).edit().putBoolean("renderprocessenabled", value).apply();
    }

    public static void setEnableWebviewReload(Context context, boolean value) {
        sp(context).edit().putBoolean("enablewebviewreload", value).apply();
    }

    public static void setFirebaseEventsEnabled(Context context, boolean value) {
        sp(context).edit().putBoolean("firebaseeventenbaled", value).apply();
    }

    public static void setNoWebviewKeyword(Context context, String value) {
        sp(context).edit().putString("nowebviewkeyword", value).apply();
    }

    public static void setUnifiedLastStateAccessId(Context context, String value) {
        sp(context).edit().putString("unifiedlaststateaccessid", value).apply();
    }

    public static void setUnifiedLastStateBaseUrl(Context context, String value) {
        sp(context).edit().putString("unifiedlaststatebaseurl", value).apply();
    }

    public static void setUpdateWebviewUrl(Context context, String value) {
        sp(context).edit().putString("updatewebviewurl", value).apply();
    }

    public static void setWebviewNotFound(Context context, boolean value) {
        sp(context).edit().putBoolean("webviewnotfound", value).apply();
    }

    public static void setWebviewRefreshCount(Context context, int value) {
        sp(context).edit().putInt("webviewrefreshcount", value).apply();
    }

    public static void setEnableShakeGestureUUID(Context context, boolean value) {
        sp(context).edit().putBoolean("enableshakegestureuuid", value).apply();
    }

    public static void setUUIDFromEmailAddress(Context context, String value) {
        sp(context).edit().putString("uuidfromemailaddress", value).apply();
    }

    public static void setUUIDFromEmailAddressToken(Context context, String value) {
        sp(context).edit().putString("uuidfromemailaddresstoken", value).apply();
    }

    public static void setUUIDToEmailAddress(Context context, String value) {
        sp(context).edit().putString("uuidtoemailaddress", value).apply();
    }

    public static String getDefaultLang(Context context) {
        return sp(context).getString("defaultlang", "");
    }

    public static Set<String> getSupportedLangList(Context context) {
        return sp(context).getStringSet("supportedlanglist", new HashSet<String>());
    }

    public static String getUnifiedDefaultLang(Context context) {
        return sp(context).getString("unifieddefaultlang", "");
    }

    public static Set<String> getUnifiedSupportedLangList(Context context) {
        return sp(context).getStringSet("unifiedsupportedlanglist", new HashSet<String>());
    }

    public static void SetSessionTrackingMaxCount(Context context, long value) {
        // Named with a capital S. getSessionTrackingMaxCount reads the value back with a 0
        // fallback.
        sp(context).edit().putLong("sessiontrackingmaxcount", value).apply();
    }

    public static void setSliderGameLastHandlerPosition(Context context, int x, int y) {
        // x and y go out in one apply(), so getSliderGameLastHandlerPosition, which checks only
        // the x key, sees both or neither.
        sp(context).edit().putInt("slidergamelasthandlerx", x).putInt("slidergamelasthandlery", y).apply();
    }

    public static int getMyBetsDateFilter(Context context) {
        // Returns a filter index, with 0 when no filter has been stored.
        return sp(context).getInt("mybetsdatefilter", 0);
    }

    public static void setMyBetsDateFilter(Context context, int filterIndex) {
        sp(context).edit().putInt("mybetsdatefilter", filterIndex).apply();
    }

    public static int getMyBetsStatusFilter(Context context) {
        // Kept apart from the date filter, and also falls back to 0.
        return sp(context).getInt("mybetsstatusfilter", 0);
    }

    public static void setMyBetsStatusFilter(Context context, int filterIndex) {
        sp(context).edit().putInt("mybetsstatusfilter", filterIndex).apply();
    }

    /** The stored default and predefined stakes. */
    public static UserStakes getUserStakes(Context context) {
        // A new UserStakes is built from the given context on each call.
        return new UserStakes(context);
    }

    public static void setPredefinedUserStakeByIndex(Context context, String value, int index) {
        // Calls setPredefinedUserStake with the same argument order and no range check.
        setPredefinedUserStake(context, value, index);
    }

    public static boolean isPayoutWithShowingConfirmPage(Context context) {
        // True only for mode 1. Unset mode 0 and accept-any mode 2 both give false.
        return isPayoutAcceptAnyChanges(context) == 1;
    }

    public static void saveUserIdORMlifeID(Context context, String value) {
        // Writes the key that getLastUserIdORMlifeID reads.
        sp(context).edit().putString("lastuseridormlifeid", value).apply();
    }

    public static void setEmailNotificationChecked(Context context, boolean value) {
        sp(context).edit().putBoolean("emailnotificationchecked", value).apply();
    }

    public static void setPushNotificationsEnabled(Context context, boolean value) {
        sp(context).edit().putBoolean("pushnotificationchecked", value).apply();
    }

    public static void setSMSNotificationChecked(Context context, boolean value) {
        sp(context).edit().putBoolean("smsnotificationchecked", value).apply();
    }

    public static void setSkipBetPlacementConfirmation(Context context, boolean value) {
        sp(context).edit().putBoolean("skipbetplacementconfirmation", value).apply();
    }

    public static void setShowAcceptAnyOddsChangingDialog(Context context, boolean value) {
        sp(context).edit().putBoolean("showacceptanyoddschangingdialog", value).apply();
    }

    public static void setShowAcceptHigherOddsChangingDialog(Context context, boolean value) {
        sp(context).edit().putBoolean("showaccepthigheroddschangingdialog", value).apply();
    }

    public static void setOddsChangesAcceptance(Context context, SettingsEnums.OddsChangesAcceptance acceptance) {
        // The enum's name() is stored so that getOddsChangesAcceptance can rebuild the value with
        // valueOf. A null acceptance throws NullPointerException before anything is written.
        sp(context).edit().putString("oddschangesacceptance", acceptance.name()).apply();
    }

    /** The dialogs asking about odds changes are shown until the user turns them off. */
    public static boolean isShowAcceptAnyOddsChangingDialog(Context context) {
        return sp(context).getBoolean("showacceptanyoddschangingdialog", true);
    }

    public static boolean isShowAcceptHigherOddsChangingDialog(Context context) {
        // Uses the same true default as the dialog flag for any odds change.
        return sp(context).getBoolean("showaccepthigheroddschangingdialog", true);
    }

    /** Odds changes are not accepted until the user chooses otherwise. */
    public static SettingsEnums.OddsChangesAcceptance getOddsChangesAcceptance(Context context) {
        // valueOf throws IllegalArgumentException when the stored text does not exactly match a
        // constant name, case included. Values written by setOddsChangesAcceptance always match.
        return SettingsEnums.OddsChangesAcceptance.valueOf(sp(context).getString("oddschangesacceptance",
                SettingsEnums.OddsChangesAcceptance.DO_NOT_ACCEPT.name()));
    }

    public static void setOddsFormat(Context context, String format) {
        sp(context).edit().putString("oddsformat", format).apply();
    }

    public static void setGeoLocationData(Context context, String geoLocationJson) {
        // The JSON text is stored unchanged, and getGeoLocationData returns it as a string without
        // parsing it.
        sp(context).edit().putString("geolocationdata", geoLocationJson).apply();
    }

    public static void setLastLiveRegion(Context context, long regionId) {
        sp(context).edit().putLong("lastliveregion", regionId).apply();
    }

    public static void setLastShownSliderGamePrompterVersion(Context context, String version) {
        sp(context).edit().putString("lastshownslidergameprompterversion", version).apply();
    }

    public static void setLastShownTutorialVersion(Context context, String version) {
        // Any stored version replaces the "first_start" marker that getLastShownTutorialVersion
        // returns before anything has been stored.
        sp(context).edit().putString("lastshowntutorialversion", version).apply();
    }

    /** What the user chose to do about tracking for the given geofence result. */
    public static LocationPrefOption getLocationPref(Context context, BoundaryResult boundaryResult) {
        String value;
        // Switches on the name that BoundaryResult reports, so a null boundaryResult throws
        // NullPointerException. Each of the four names reads the string saved by its matching
        // setLocation setter.
        switch (boundaryResult.name()) {
            case "Inside":
                value = getLocationInside(context);
                break;
            case "Near":
                value = getLocationNear(context);
                break;
            case "InsideNear":
                value = getLocationInsideNear(context);
                break;
            case "Outside":
                value = getLocationOutside(context);
                break;
            default:
                // Any other name skips storage and uses Unknown's value instead.
                value = LocationPrefOption.Unknown.getValue();
                break;
        }
        // An unset key gives the empty-string default, which is passed to
        // LocationPrefOption.valueOfString unchanged.
        return LocationPrefOption.valueOfString(value);
    }
}
