/*
 * Defines the string keys and event names used in the JSON messages exchanged with web content,
 * and builds two kinds of outgoing message from them. Every message built here has a top-level
 * "eventName" entry and, when there is data, a nested "parameters" object. deviceFingerPrintInfo
 * gathers device and app details from SystemHelper, ActivityHelper, Build and the WebView into a
 * fingerprint message. getFormattedCCBJson wraps any event name and parameter map in the same
 * envelope. Both return an empty string instead of throwing, so callers must treat "" as "no
 * message".
 */
package com.dalmenia.betdroid_lib.wrapper_handler;

import android.os.Build;
import android.webkit.WebView;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.ui.ActivityHelper;
import com.dalmenia.betdroid_lib.util.SystemHelper;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CCBConstants {
    /**
     * The handler for the web's initialization message matches this value with equalsIgnoreCase,
     * so "ccb_initialized" is treated the same.
     */
    public static final String CCB_INITIALIZED = "CCB_INITIALIZED";
    /**
     * CCB_EVENT_NAME and EVENT_NAME hold the same key. A message written with one can be read with
     * the other, and every message builder in this code uses CCB_EVENT_NAME.
     */
    public static final String CCB_EVENT_NAME = "eventName";
    /**
     * Key of the nested data object. getFormattedCCBJson leaves it out entirely when the parameter
     * map is null or empty.
     */
    public static final String CCB_PARAMETERS = "parameters";
    public static final String EVENT_NAME = "eventName";
    public static final String SET_WMID_EVENT = "setWMID";
    /**
     * Sent once the web reports initialization, carrying the stored campaign payload as its
     * parameters.
     */
    public static final String SET_TRACKER_IDS = "SET_TRACKER_IDS";
    public static final String LANGUAGE_SWITCH_EVENT = "LanguageUpdated";
    public static final String USER_BALANCE_EVENT = "UserBalance";
    public static final String MY_BETS_NAVIGATION_EVENT = "MyBetsNavigation";
    public static final String BET_SLIP_EVENT = "BetSlip";
    public static final String GEOLOCATION = "geolocation";
    public static final String GET_BALANCE_EVENT = "get_balance";
    public static final String UPDATE_BALANCE_EVENT = "UPDATE_BALANCE";
    public static final String IS_LOGGED_IN_EVENT = "IS_LOGGED_IN";
    public static final String BET_TYPE = "betType";
    public static final String IS_EACH_WAY_SELECTED = "isEachWaySelected";
    public static final String STAKE = "stake";
    public static final String BETS = "bets";
    public static final String SENSITIVE_PAGE_EVENT = "SensitivePage";
    /**
     * Its value differs from SENSITIVE_PAGE_EVENT by more than letter case, so case-insensitive
     * matching still keeps the two events apart.
     */
    public static final String _SENSITIVE_PAGE_EVENT = "SENSITIVE_PAGE";
    /**
     * Sent by the migration handler with the two push and slider-game sensitivity flags as
     * parameters.
     */
    public static final String SENSITIVE_EVENT = "SENSITIVE_EVENT";
    public static final String BET_PLACED_EVENT = "BetPlaced";
    public static final String LOGIN_FAILED_EVENT = "LOGIN_FAILED";

    public static final String LOGIN_SCREEN_ACTIVE_EVENT = "Login_Screen_Active";
    public static final String REGISTRATION_EVENT = "RegistrationEvent";
    public static final String REGISTER_EVENT = "REGISTRATION";
    public static final String APP_FOREGRND = "APP_FOREGRND";
    public static final String REGISTRATION_SCREEN_ACTIVE_EVENT = "Registration_Screen_Active";
    public static final String BET_PLACEMENT_EVENT = "BetPlacement";

    /**
     * Posted to the web with no parameters when the initialization handler finds that a game was
     * closed.
     */
    public static final String LOGOUT_EVENT = "LOGOUT";
    public static final String IS_SUCCESSFUL = "isSuccessful";
    public static final String PASSWORD_UPDATE_EVENT = "PasswordUpdate";
    public static final String NEW_PASSWORD = "newPassword";
    public static final String OPEN_LOGIN_SCREEN = "OPEN_LOGIN_SCREEN";


    public static final String USER_NAME = "userName";
    public static final String ACCOUNT_ID = "accountId";
    public static final String ACCOUNT_BALANCE = "accountBalance";

    /**
     * A DEPOSIT message triggers a balance refresh. A WITHDRAW message triggers the rate-app
     * check, and so does POST_LOGIN.
     */
    public static final String DEPOSIT_EVENT = "DEPOSIT";
    public static final String WITHDRAW_EVENT = "WITHDRAW";
    public static final String UPLOAD_DOC_EVENT = "UPLOAD_DOC";
    public static final String SSO_TOKEN = "ssoToken";
    public static final String SESSION_TOKEN = "sessionToken";
    public static final String LOGIN_EVENT = "LOGIN";

    public static final String EVENT_ID = "eventId";
    public static final String MARKET_ID = "marketId";
    public static final String CURRENCY_CODE = "currencyCode";
    public static final String IS_TOUCH_ID_ENABLED = "isTouchIDEnabled";
    public static final String USER_TOKEN = "userToken";
    public static final String CCB_FEATURE_LOADED = "FEATURE_LOADED";
    public static final String KYC_PROCESS_INITALIZED = "KYC_PROCESS_INITALIZED";
    /**
     * The value is camel case, unlike most event names here. It is compared with equalsIgnoreCase,
     * so any casing matches.
     */
    public static final String INITIATE_MIGRATION_FLOW = "initiateMigrationFlow";
    public static final String GET_APPLICATION_SETTINGS_EVENT = "GET_APPLICATION_SETTINGS";
    public static final String OPEN_IN_NEW_WEB_VIEW_EVENT = "OpenInNewWebView";
    /**
     * URL and _URL differ only in letter case. As JSON keys they name different entries, because
     * org.json key lookup is case-sensitive.
     */
    public static final String URL = "URL";
    public static final String _URL = "url";
    public static final String SCHEME = "SCHEME";
    public static final String DEVICE_IDFA_ = "device_idfa";
    public static final String TRACK_DEVICE_ID_CCB = "TRACK_DEVICE_IDFA";
    public static final String DEVICE_ID_SEND_TO_WEB_CALLBACK = "deviceIdEventAction";
    public static final String POST_LOGIN_VALUES = "postLoginValues";
    public static final String OPEN_LOGIN_EVENT = "OpenLogin";
    public static final String OPEN_REGISTRATION_EVENT = "OpenRegistration";
    public static final String PRE_LOGIN_EVENT = "PRE_LOGIN";
    public static final String POST_LOGIN_EVENT = "POST_LOGIN";
    public static final String SCREEN_NAME = "screenName";
    public static final String SCREEN_NAME_UPDATED_EVENT = "ScreenNameUpdated";
    public static final String ON_PAGE_LOAD_EVENT = "ON_PAGE_LOAD";
    public static final String NEW_LANGUAGE = "newLanguage";
    public static final String CURRENCY = "currency";
    public static final String SPORT_ID = "sportId";
    public static final String RESULT_ID = "resultId";
    public static final String MARKET_NAME = "marketName";
    public static final String RESULT_NAME = "resultName";
    public static final String IS_LIVE = "isLive";
    public static final String AMOUNT = "amount";
    public static final String ACCOUNT_CURRENCY = "accountCurrency";
    public static final String ID = "id";
    public static final String EMAIL = "email";
    public static final String COUNTRY_CODE = "countryCode";

    public static final String NAME = "name";
    public static final String ADDRESS = "address";
    public static final String TOTAL_PICK_COUNT = "totalPickCount";
    public static final String LANGUAGE = "language";
    public static final String WORKFLOW_TYPE = "workflowType";
    public static final String NAME_IDENTIFIER = "nameIdentifier";
    public static final String DATE_OF_BIRTH = "birthDate";
    public static final String ERROR_CODE = "errorCode";
    public static final String errorReasonParam = "errorReason";
    public static final String ROUTE_VALUE = "routeValue";
    public static final String RETRIEVE_POST_LOGIN = "RETRIEVE_POST_LOGIN";
    public static final String SET_APPLICATION_SETTINGS_EVENT = "SET_APPLICATION_SETTINGS";
    public static final String UPDATE_APPLICATION_SETTINGS_EVENT = "UPDATE_APPLICATION_SETTINGS";
    public static final String NAVIGATE_TO_EVENT = "NAVIGATE_TO";
    public static final String LINK = "link";
    public static final String TEXT = "text";
    public static final String TYPE = "type";
    /**
     * The keys from here through dm, together with mf, ram, osv, wv and ap_md below, name the
     * fields of the "deviceDetails" object in the fingerprint message.
     */
    public static final String pkg = "pkg";
    public static final String ap_vc = "ap_vc";
    public static final String ap_vs = "ap_vs";
    public static final String ap_id = "ap_id";
    public static final String ap_ch = "ap_ch";
    public static final String ap_ds = "ap_ds";
    public static final String os = "os";
    public static final String dm = "dm";
    public static final String rememberMeEnabled = "rememberMeEnabled";
    /**
     * Event used to prefill the login username, with the rememberMe and lastVisitor keys as its
     * parameters.
     */
    public static final String LOGIN_USERNAME_PREFILL = "LOGIN_USERNAME_PREFILL";
    public static final String USERNAME = "username";
    public static final String PASSWORD = "password";
    public static final String BTAG = "BTAG";
    public static final String WMID = "WMID";
    public static final String CAMPAIGNNAME = "CAMPAIGNNAME";
    public static final String Location = "Location";
    public static final String DOWNLOAD_APK_CLICKED = "DownloadAppClicked";
    public static final String slno = "slno";
    public static final String SHARE_MY_BET = "ShareMyBet";
    public static final String SHARE_MY_BET_SUCCESS = "BetSharedSuccessfully";

    public static final String DEVICE_TOUCH_SUPPORTED = "deviceTouchSupported";
    public static final String IS_TOUCH_ID_LOGIN_ENABLED = "isTouchIDLoginEnabled";
    public static final String touchIdAuthenticationFailed = "biometricLoginFailed";
    public static final String rememberMe = "rememberMe";
    public static final String LONGITUDE = "longitude";
    public static final String LATITUDE = "latitude";
    public static final String TIMESTAMP = "timeStamp";
    public static final String TRIGGER_GEO_LOCATION = "TRIGGER_GEO_LOCATION";
    public static final String OPEN_MAPS = "OPEN_MAPS";
    public static final String stateName = "state";
    public static final String STATE_SWITCH_PAGE = "promo";
    public static final String IDNOW_COMPANY_ID = "your-idnow-company-id";
    public static final String IDNOW_INITIATE_EVENT = "initiateIdNow";
    public static final String IDNOW_REFERENCEID = "referenceId";
    public static final String IDNOW_VERIFICATION_TOKEN = "verificationToken";
    public static final String AssessmentKey = "assessmentKey";
    public static final String PrefillUserKey = "prefillUserName";
    public static final String SiteKey = "siteKey";
    public static final String Domain = "domain";
    public static final String StateCode = "stateCode";
    public static final String CLOSE = "close";
    public static final String OVERLAY = "overlay";
    public static final String Vendor = "vendor";
    public static final String Feature_ID = "featureId";
    public static final String ANDROID = "Android";
    public static final String FETCH_LOCATION = "fetchLocation";
    public static final String AUTOCASHOUT_TYPE_KEY = "autoCashoutType";


    public static final String IS_LOGGED_IN = "isLoggedIn";
    public static final String IS_REGISTRATION_DONE = "isRegistration";
    public static final String ENABLE_NOTIFICATION = "isNotificationEnabled";
    public static final String TDPEH = "TDPEH";
    public static final String PLAYER_COMM_VRFN_STATUS = "playerCommVrfnStatus";

    public static final String Risk_Assessment_Executed = "riskAssessmentExecuted";
    public static final String lastVisitor = "lastVisitor";
    public static final String BET_CONFIRMATION_EVENT = "BetConfirmation";
    public static final String ACTION = "action";
    public static final String OPEN = "open";

    public static final String YES = "Yes";
    public static final String NO = "No";
    public static final String IS_SENSITIVE_FOR_PUSH_NOTIFICATIONS = "isSensitiveForPushNotifications";
    public static final String KEEP_ME_SIGNED_IN_ENABLED = "keepMeSignedInEnabled";
    public static final String SYSTEM_LOGOUT = "systemLogout";
    public static final String NEED_CAMERA_ACCESS = "needCameraAccess";
    public static final String IS_SENSITIVE_FOR_SLIDER_GAMES = "isSensitiveForSliderGames";
    public static final String SLIDER_GAMES_ENABLED = "sliderGamesEnabled";

    public static final String Initiate_Risk_Assessment = "initateRiskAssessment";
    public static final String ENABLENAVIGATION = "enableNavigation";
    public static final String GEO_LOCATION_REASON = "geolocationReason";


    /**
     * Builds {"eventName":"fingerprint","parameters":{"deviceDetails":{...}}}. The device object
     * holds the Android id, model, manufacturer, memory size, OS details, WebView user agent, app
     * mode, bundle id, version name and code, and app type.
     */
    public static String deviceFingerPrintInfo(String dataFromJS, WebView webview, String bundleVersion) {
        try {
            JSONObject params = new JSONObject();
            // APP_FINGERPRINT and the short keys are declared further down. Using them here is
            // legal because static final String constants are compile-time constants and may be
            // referenced from a method body before their declaration.
            params.put(CCB_EVENT_NAME, APP_FINGERPRINT);

            JSONObject parameters = new JSONObject();
            JSONObject json = new JSONObject();
            json.put(slno, SystemHelper.getAndroidId(BetdroidApplication.instance()));
            json.put(os, "ANDROID");
            json.put(dm, Build.MODEL);
            // The value stored under wv is the full user agent string from
            // getWebViewVersionDetails, not a bare version number. A null webView throws here, and
            // the catch below turns that into an empty result.
            json.put(wv, getWebViewVersionDetails(webview));
            json.put(mf, Build.MANUFACTURER);
            json.put(ram, SystemHelper.getMemorySizeHumanizedAbove16());
            json.put(osv, ActivityHelper.getOSDetails());
            json.put(ap_md, SystemHelper.getAppMode());
            // ap_id and pkg both receive the same bundle id value.
            json.put(ap_id, ActivityHelper.getBundleId(BetdroidApplication.instance()));
            json.put(ap_vs, ActivityHelper.versionName(BetdroidApplication.instance()));
            json.put(ap_vc, ActivityHelper.versionCode(BetdroidApplication.instance()));
            json.put(ap_ds, ActivityHelper.getAppType(BetdroidApplication.instance()));
            json.put(ap_ch, "AW");
            json.put(pkg, ActivityHelper.getBundleId(BetdroidApplication.instance()));
            parameters.put("deviceDetails", json);
            params.put(CCB_PARAMETERS, parameters);
            // The result is the compact string form of the outer object, ready to post to the web.
            return params.toString();
        } catch (Exception e) {
            // Any failure while collecting values returns "", never a partial JSON string.
            return "";
        }
    }

    public static final String APP_INITIALIZED_EVENT = "APP_INITIALIZED";
    public static final String APP_FINGERPRINT = "fingerprint";
    public static final String mf = "mf";
    public static final String ram = "ram";
    public static final String osv = "osv";
    public static final String wv = "wv";
    public static final String ap_md = "ap_md";
    /**
     * It starts with "&", so by URL query syntax it forms a valid parameter only when appended
     * after a URL that already has a query part.
     */
    public static final String PAT_STRING = "&pat_version=v1";


    /**
     * Reads the user agent from the WebView's settings. The WebView must not be null.
     */
    public static String getWebViewVersionDetails(WebView webView) {
        return webView.getSettings().getUserAgentString();
    }


    //build formatted ccb string
    public static String getFormattedCCBJson(String eventName, Map<String, Object> parameterMap) {
        // Wraps the event name, and the parameters when present, in a fresh map and lets Gson
        // serialize it. For example, ("LOGOUT", null) gives {"eventName":"LOGOUT"}, while ("X",
        // {amount=5}) gives "parameters":{"amount":5} next to the event name. Because the map is a
        // HashMap, the order of the two keys is not fixed.
        try {
            Gson gson = new Gson();
            Map<String, Object> map = new HashMap<>();
            map.put(CCBConstants.CCB_EVENT_NAME, eventName);
            // Skipping the parameters key for an empty map means an event with no data carries no
            // "parameters" entry at all.
            if (parameterMap != null && !parameterMap.isEmpty()) {
                map.put(CCBConstants.CCB_PARAMETERS, parameterMap);
            }
            return gson.toJson(map);
        } catch (Exception e) {
            // Serialization errors give "", the same failure value that deviceFingerPrintInfo
            // uses.
            return "";
        }
    }
}
