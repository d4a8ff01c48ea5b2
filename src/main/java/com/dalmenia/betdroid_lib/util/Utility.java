/*
 * Static helpers for the app's Android screens. They check and request runtime permissions, and
 * can show a configurable pre-prompt dialog before the camera request. They build URLs by filling
 * placeholders such as {LANG}, {SSO}, tokens, campaign values and UTM parameters. They also
 * convert units, pick fonts, lock orientation, set status bar appearance and answer login and
 * session questions from stored preferences. The only mutable shared state is the static
 * listPermissionsNeeded. The resultCode camera overload resets it, and the rationale dialog's
 * buttons append to it, so a positive click requests everything the list holds at that moment. The
 * other methods read from Prefs, Session, AppConfig and BetdroidApplication and keep nothing
 * between calls.
 */
package com.dalmenia.betdroid_lib.util;

import com.dalmenia.common_lib.Logger;
import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.ralvetro.gameserver.GeMessages.GEMessage;
import com.ralvetro.gameserver.GeMessages.GEMessageArgs;
import com.ralvetro.gameserver.GeMessages.SliderEnums;
import com.ralvetro.slidergame.utils.UnitySendMessageHelper;
import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.SSLErrorConfig;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.FeaturesConfig;
import com.dalmenia.betdroid_lib.login.AutoLoginHelper;
import com.dalmenia.betdroid_lib.login.PosSession;
import com.dalmenia.betdroid_lib.login.Session;
import com.dalmenia.betdroid_lib.login.fingerprint.Fingerprint;
import com.dalmenia.betdroid_lib.pos.PrePromptDialogsContent;
import com.dalmenia.betdroid_lib.pos.SiteCoreData;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivityWrapper;
import com.dalmenia.betdroid_lib.ui.fragment.FastLoginDialogFragment;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.apache.commons.lang.StringUtils;
import org.parceler.guava.base.Splitter;

public class Utility {
    public static final String PRE_PROMPT_DIALOG_DESC = "pre_prompt_dialog_desc";
    public static final String PRE_PROMPT_DIALOG_TITLE = "pre_prompt_dialog_title";
    /**
     * Shared mutable list, used only by the resultCode camera overload and by the rationale
     * dialog's button handlers. The other permission methods declare a local list with the same
     * name, which hides this field inside them. There is no synchronization around it.
     */
    static List<String> listPermissionsNeeded = new ArrayList<>();
    static HashMap<String, Pair<String, Boolean>> notes = new HashMap<>();
    /**
     * Accepts '#' followed by exactly 6 or 8 hex digits. For example, "#FF8800" and "#80FF8800"
     * match. "#F80" (three digits) and "FF8800" (no '#') do not.
     */
    private static String colorCodeRegex = "^#([A-Fa-f0-9]{6}|[A-Fa-f0-9]{8})$";
    /**
     * These are keys into the pre-prompt parameter map read in showRationaleAndAddPermission, not
     * display text. Each is looked up through getString, so an empty value counts as absent.
     */
    private static String positive_btn_text = "positive_btn_text";
    private static String negative_btn_text = "negative_btn_text";
    private static String camera_dialog_desc = "camera_dialog_desc";
    private static String camera_dialog_title = "camera_dialog_title";
    private static String location_dialog_desc = "location_dialog_desc";
    private static String location_dialog_title = "location_dialog_title";
    private static String storage_dialog_desc = "storage_dialog_desc";
    private static String storage_dialog_title = "storage_dialog_title";

    /**
     * Returns true at once when the camera is already granted. Otherwise it starts the system
     * request with request code 4 and returns false. The user's answer arrives later through the
     * activity's permission result callback. No pre-prompt dialog is shown on this path.
     */
    public static boolean checkAndRequestCameraPermissions(Activity activity) {
        int cameraPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);

        List<String> listPermissionsNeeded = new ArrayList<>();
        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(activity, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 4);
            return false;
        }

        return true;
    }

    /**
     * Variant with a caller-chosen request code. When FeaturesConfig enables the camera
     * pre-prompt, it shows the rationale dialog instead of requesting directly, and the request is
     * made from the dialog's positive button.
     */
    public static boolean checkAndRequestCameraPermissions(Activity activity, int resultCode) {
        int cameraPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
        // Starts the shared list fresh for this request. The rationale dialog later appends to
        // this same list and requests its whole contents, so stale entries from an earlier call
        // would otherwise be requested again.
        listPermissionsNeeded.clear();
        listPermissionsNeeded = new ArrayList<>();

        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
            // The variable holds the whole features config despite its name. A missing config
            // falls through to the direct system request, so the camera is still asked for.
            FeaturesConfig headerNavigationConfig = AppConfig.instance().getFeaturesConfig();
            if (headerNavigationConfig != null && headerNavigationConfig.isEnableCameraPrePrompt()) {
                showRationaleAndAddPermission(Manifest.permission.CAMERA, activity, resultCode);
            } else {
                ActivityCompat.requestPermissions(activity, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), resultCode);
            }
            // False in both branches means "not granted yet". Whether the user grants it is only
            // known when the result callback for resultCode fires.
            return false;
        }
        return true;
    }

    /**
     * BLUETOOTH_CONNECT and BLUETOOTH_SCAN are runtime permissions only from Android 12 (S). Below
     * that the method returns true without checking anything. Passing shouldShowPermission=false
     * turns it into a pure check that never prompts.
     */
    public static boolean checkAndRequestBluetoothPermission(Activity activity, boolean shouldShowPermission) {
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                Log.e("os@@", "checkAndRequestBluetoothPermission-182");
                listPermissionsNeeded.add(Manifest.permission.BLUETOOTH_CONNECT);
            }

            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
                Log.e("os@@", "checkAndRequestBluetoothPermission-187");
                listPermissionsNeeded.add(Manifest.permission.BLUETOOTH_SCAN);
            }

            if (!listPermissionsNeeded.isEmpty()) {
                // When false, missing permissions are still reported as false, but no system
                // dialog is opened.
                if (shouldShowPermission) {
                    Log.e("os@@", "checkAndRequestBluetoothPermission-194");
                    ActivityCompat.requestPermissions(activity, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), HomeActivityWrapper.BLUETOOTH_REQ_CODE);
                }
                Log.e("os@@", "checkAndRequestBluetoothPermission-return-false");
                return false;
            }
        }
        Log.e("os@@", "checkAndRequestBluetoothPermission-return-true");
        return true;
    }

    /**
     * Requests only the location permissions not yet held, both in one system dialog under
     * LOCATION_REQ_CODE. It returns false if either coarse or fine is missing, even when the other
     * is granted.
     */
    public static boolean checkAndRequestLocationPermission(Activity activity) {
        List<String> listPermissionsNeeded = new ArrayList<>();

        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }

        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(activity, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), HomeActivityWrapper.LOCATION_REQ_CODE);
            return false;
        }

        return true;
    }

    /**
     * Unlike the Bluetooth check, there is no SDK version guard here. shouldShowPermission=false
     * reports a missing permission without prompting.
     */
    public static boolean checkAndRequestNotificationPermission(Activity activity, boolean shouldShowPermission) {
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.POST_NOTIFICATIONS);
        }

        if (!listPermissionsNeeded.isEmpty()) {
            if (shouldShowPermission) {
                ActivityCompat.requestPermissions(activity, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), HomeActivityWrapper.NOTIFICATION_REQ_CODE);
            }
            return false;
        }
        return true;
    }

    /**
     * Checks only CHANGE_WIFI_STATE and requests it with request code 3 when missing. The log line
     * runs on every call, granted or not.
     */
    public static boolean checkAndRequestPermissions(Activity activity) {
        int wifiPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.CHANGE_WIFI_STATE);

        List<String> listPermissionsNeeded = new ArrayList<>();
        if (wifiPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CHANGE_WIFI_STATE);
        }
        Logger.i(Logger.Type.singleApp, "permisssion");
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(activity, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 3);
            return false;
        }
        return true;
    }

    /**
     * Despite the name, only CAMERA is examined, and it is requested with request code 3 rather
     * than the code 4 used by checkAndRequestCameraPermissions(Activity).
     */
    public static boolean checkAndRequestStoragePermissions(Activity activity) {
        int cameraPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);

        List<String> listPermissionsNeeded = new ArrayList<>();
        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.CAMERA);
            }
            ActivityCompat.requestPermissions(activity, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 3);
            return false;
        }

        return true;
    }

    /**
     * Same test as checkAndRequestLocationPermission but with no prompt. It returns true only when
     * both coarse and fine location are granted.
     */
    public static boolean checkLocationPermission(Activity activity) {
        List<String> listPermissionsNeeded = new ArrayList<>();

        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }

        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        if (!listPermissionsNeeded.isEmpty()) {
            return false;
        }

        return true;
    }

    /**
     * True when Android advises explaining either location permission, which happens after the
     * user has denied it without choosing "don't ask again".
     */
    public static boolean checkLocationRequestPermissionRationale(Activity activity) {
        return activity.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION) ||
                activity.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Reads the app-wide notification switch through the application instance, so it needs no
     * activity. It returns the strings "Yes" or "No" rather than a boolean.
     */
    public static String checkNotificationStatus() {
        boolean areNotificationsEnabled = NotificationManagerCompat.from(BetdroidApplication.instance()).areNotificationsEnabled();
        if (areNotificationsEnabled)
            return "Yes";
        else
            return "No";
    }

    /**
     * isStale selects the attribution payload instead of the current campaign payload. Each of
     * {wmid}, {btag}, {tdpeh} and {campaign} is replaced by its payload value. When the payload
     * lacks that key, the whole "&name={name}" fragment is removed instead. Example: template
     * "t?a=1&wmid={wmid}&btag={btag}" with payload {"WMID":"42"} gives "t?a=1&wmid=42". The
     * caller's setEmptyTrackingUrlLoaded flag records whether a URL was produced.
     */
    public static String constructTrackingURL(boolean isStale, HomeActivityWrapper homeActivityWrapper) {

        String trackingPlaceHolder = Prefs.getTrackingPlaceHolder(BetdroidApplication.instance());

        JSONObject campaignPayload;
        if (isStale)
            campaignPayload = Prefs.getAttrCampaignPayloadJson();
        else
            campaignPayload = Prefs.getCampaignPayloadJson();
        try {
            // An empty template or an empty or missing payload returns null and sets the
            // empty-tracking flag to true. It does not return a partly filled template.
            if (!TextUtils.isEmpty(trackingPlaceHolder) && (campaignPayload != null && campaignPayload.length() > 0)) {

                if (trackingPlaceHolder.contains("{wmid}")) {
                    // Fragment removal only matches the exact "&wmid={wmid}" form. If the template
                    // writes the placeholder another way, for example directly after '?', a
                    // missing key leaves the literal {wmid} in the result. The replaceAll strips
                    // one leading and one trailing double quote from the value.
                    if (campaignPayload.has("WMID"))
                        trackingPlaceHolder = trackingPlaceHolder.replace("{wmid}", campaignPayload.get("WMID").toString().replaceAll("^\"|\"$", ""));
                    else
                        trackingPlaceHolder = trackingPlaceHolder.replace("&wmid={wmid}", "");
                }
                if (trackingPlaceHolder.contains("{btag}")) {
                    if (campaignPayload.has("BTAG"))
                        trackingPlaceHolder = trackingPlaceHolder.replace("{btag}", campaignPayload.get("BTAG").toString().replaceAll("^\"|\"$", ""));
                    else
                        trackingPlaceHolder = trackingPlaceHolder.replace("&btag={btag}", "");
                }
                if (trackingPlaceHolder.contains("{tdpeh}")) {
                    if (campaignPayload.has("TDPEH"))
                        trackingPlaceHolder = trackingPlaceHolder.replace("{tdpeh}", campaignPayload.get("TDPEH").toString().replaceAll("^\"|\"$", ""));
                    else
                        trackingPlaceHolder = trackingPlaceHolder.replace("&tdpeh={tdpeh}", "");
                }
                if (trackingPlaceHolder.contains("{campaign}")) {
                    if (campaignPayload.has("CAMPAIGNNAME"))
                        trackingPlaceHolder = trackingPlaceHolder.replace("{campaign}", campaignPayload.get("CAMPAIGNNAME").toString().replaceAll("^\"|\"$", ""));
                    else
                        trackingPlaceHolder = trackingPlaceHolder.replace("&campaign={campaign}", "");
                }
                Logger.e(Logger.Type.appsflyer, "Appsflyer Dyancon-finalUrl" + trackingPlaceHolder);

                // Stored UTM parameters are appended after the placeholder pass, encoded by
                // maptoQueryString. The '&' joiner presumes the template already carries a query
                // string.
                Map<String, String> mapValues = Prefs.getUTMParamtersMap();

                if (!mapValues.isEmpty()) {
                    String utmQuery = maptoQueryString(mapValues);
                    if (!TextUtils.isEmpty(utmQuery)) {
                        trackingPlaceHolder = trackingPlaceHolder + "&" + utmQuery;
                    }
                }
                // The flag is reset to false only on this success path. The JSON failure path
                // below leaves it unchanged.
                homeActivityWrapper.setEmptyTrackingUrlLoaded(false);
                return trackingPlaceHolder;
            } else {
                homeActivityWrapper.setEmptyTrackingUrlLoaded(true);
                return null;
            }

        } catch (JSONException e) {
            // get() declares JSONException. On any such failure the method returns null and does
            // not touch the activity's flag.
            Logger.e(Logger.Type.appsflyer, "Appsflyer Dyancon-finalUrl--null");
            return null;
        }
    }

    /**
     * Appends sessionKey with the SSO token when one exists, then applies the language. It
     * replaces {LANG} when the URL contains it, otherwise it appends a lang parameter. Example:
     * "page?x=1" with token "abc" and language "en" gives "page?x=1&sessionKey=abc&lang=en". Any
     * exception yields the empty string, not null.
     */
    public static String constructURL(String url) {
        try {
            Uri.Builder builder = Uri.parse(url).buildUpon();
            //Get Current Lang
            if (!(TextUtils.isEmpty(Session.instance().getSsoTokenString())))
                builder = builder.appendQueryParameter("sessionKey", Session.instance().getSsoTokenString());
            Logger.e(Logger.Type.Applanguage, "HomeActivityWrapper Construct URL curr lang:::" + LocaleHelper.getCurrentLanguage());

            // Appending lang is skipped when {LANG} is present, so the language never appears
            // twice.
            if (builder.toString().contains("{LANG}")) {
                return builder.build().toString().replace("{LANG}", LocaleHelper.getCurrentLanguage());
            }
            return builder.appendQueryParameter("lang", LocaleHelper.getCurrentLanguage()).build().toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Same language handling as constructURL, but it adds no sessionKey and has no try/catch, so
     * an exception while parsing reaches the caller.
     */
    public static String constructURLStateSwitch(String url) {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        //Get Current Lang
        Logger.e(Logger.Type.Applanguage, "HomeActivityWrapper Construct URL curr lang:::" + LocaleHelper.getCurrentLanguage());

        if (builder.toString().contains("{LANG}")) {
            return builder.build().toString().replace("{LANG}", LocaleHelper.getCurrentLanguage());
        }
        return builder.appendQueryParameter("lang", LocaleHelper.getCurrentLanguage()).build().toString();
    }

    /**
     * Each entry goes through JSONObject.put(key, Object). An entry that put rejects is logged and
     * skipped, and the remaining keys are still written. An empty bundle gives "{}".
     */
    public static String convertBundleToJson(Bundle bundle) {
        JSONObject json = new JSONObject();
        Set<String> keys = bundle.keySet();

        for (String key : keys) {
            try {
                json.put(key, bundle.get(key));
            } catch (JSONException e) {
                Logger.e(Logger.Type.Exception, Log.getStackTraceString(e));
            }
        }
        return json.toString();
    }

    /**
     * The input is treated as a dp value and scaled by the display density, so this converts dp to
     * pixels. For example, 10 at density 2.0 returns 20.0.
     */
    public static float convertPixelForDp(Context context, float pixel) {
        Resources r = context.getResources();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, pixel, r.getDisplayMetrics());
    }

    /**
     * Divides by densityDpi/160, where 160 is DENSITY_DEFAULT. For example, 300 px at 480 dpi
     * gives 300 / 3 = 100 dp. The float cast matters: integer division would turn 240/160 into 1
     * instead of 1.5.
     */
    public static float convertPixelsToDp(float px, Resources contextResources) {
        return px / ((float) contextResources.getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    /**
     * The dialog needs all of the following: a features config, touch ID enabled in prefs, the
     * biometric alert enabled, no auto-login or fingerprint login already chosen, and Fingerprint
     * reporting enabled. The user's last saved choice then decides what happens. valueOf throws if
     * the stored string matches no FastLoginType constant.
     */
    public static void displayFastLoginDlg(HomeActivityWrapper iHomeActiv, String from) {
        if (AppConfig.instance().getFeaturesConfig() != null) {
            int noOfDays = AppConfig.instance().getFeaturesConfig().getNoThanksFastLoginDays();

            if (Prefs.isEnableTouchID(BetdroidApplication.instance())) {
                if (AppConfig.instance().getFeaturesConfig().isEnableBiometricAlert()) {
                    Logger.i(Logger.Type.Login, "saved " + Prefs.getFastLoginSelVal(iHomeActiv) + " toggle " + Prefs.isFingerprintLogin(iHomeActiv));
                    if (!Prefs.isAutoLogin(iHomeActiv) && !Prefs.isFingerprintLogin(iHomeActiv) && Fingerprint.instance().isEnabled()) {
                        switch (FastLoginType.valueOf(Prefs.getFastLoginSelVal(iHomeActiv))) {
                            case CLOSE:
                            case GOT_IT:
                            case USE_FAST_LOGIN:
                            case ENABLE_BIOMETRICS:
                            case DEFAULT:
                                showFastLoginDialog(iHomeActiv, from);
                                break;
                            // After a refusal, the prompt returns only when
                            // TimeHelper.isDifferenceInDays, given the saved refusal date in
                            // dd-MM-yyyy form and the configured day count, returns true.
                            case NO_THANKS:
                            case NOT_NOW:
                                if (TimeHelper.isDifferenceInDays("dd-MM-yyyy", Prefs.getNoThanksDate(iHomeActiv), noOfDays)) {
                                    showFastLoginDialog(iHomeActiv, from);
                                }
                                break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Splits the string with java.net.URL and rebuilds it through the multi-argument URI
     * constructor, which percent-quotes characters illegal in each part. For example, a space in
     * the path becomes %20. Any parse or rebuild failure returns null.
     */
    public static String encodeValue(String value) {

        URL url = null;
        try {
            url = new URL(value);
            URI uri = new URI(url.getProtocol(), url.getUserInfo(), url.getHost(), url.getPort(), url.getPath(), url.getQuery(), url.getRef());
            return uri.toURL().toString();
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return null;
        } catch (URISyntaxException e) {
            e.printStackTrace();
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Placeholder values come from the POS session. With no POS session, {SSO}, {USERTOKEN} and
     * {SESSIONTOKEN} become empty strings and {WORKFLOWTYPE} becomes "-1". When a session exists,
     * getPosTokens() is dereferenced without a null check. {LANG} is always filled from the
     * current locale.
     */
    public static String fixUrl(String targetUrl) {
        PosSession posSession = Session.instance().getPosSession();

        int workFlowType = -1;
        String ssoToken = null;
        String userToken = null;
        String sessionToken = null;
        if (posSession != null) {
            ssoToken = posSession.getSsoTokenString();
            sessionToken = posSession.getPosTokens().getSessionToken();
            userToken = posSession.getPosTokens().getUserToken();
            workFlowType = BetdroidApplication.instance().getWorkFlowType();
        }

        if (targetUrl.contains("{SSO}")) {
            targetUrl = targetUrl.replace("{SSO}",
                    TextUtils.isEmpty(ssoToken) ? "" : ssoToken);
        }

        if (targetUrl.contains("{LANG}")) {
            targetUrl = targetUrl.replace("{LANG}", LocaleHelper.getCurrentLanguage());
        }

        if (targetUrl.contains("{WORKFLOWTYPE}")) {
            targetUrl = targetUrl.replace("{WORKFLOWTYPE}", String.valueOf(workFlowType));
        }
        if (targetUrl.contains("{USERTOKEN}")) {
            targetUrl = targetUrl.replace("{USERTOKEN}",
                    TextUtils.isEmpty(userToken) ? "" : userToken);
        }
        if (targetUrl.contains("{SESSIONTOKEN}")) {
            targetUrl = targetUrl.replace("{SESSIONTOKEN}",
                    TextUtils.isEmpty(sessionToken) ? "" : sessionToken);
        }

        return targetUrl;
    }

    /**
     * Keeps at least one integer digit and exactly five decimals. For example, 3.14159265 gives
     * "3.14159" and 2 gives "2.00000". The pattern has no grouping, and the decimal separator
     * follows the default locale.
     */
    public static synchronized String formatTime(double time) {
        DecimalFormat df = new DecimalFormat("####0.00000");
        return df.format(time);
    }

    /**
     * Non-standalone builds produce product_brand_stateCode. For example, product "sports", brand
     * "b" and last state "nj" give "sports_b_nj". Standalone builds use a fixed string resource
     * instead.
     */
    public static String getAwsDomainKey() {
        if (!BetdroidApplication.instance().getBrandConfig().isStandAloneApp()) {
            return BetdroidApplication.instance().getBrandConfig().getProduct() + "_" + BetdroidApplication.instance().getBrandConfig().getBrandName() + "_" + Prefs.getLastStateCode(BetdroidApplication.instance());
        } else {
            return BetdroidApplication.instance().getString(R.string.aws_evasion_domain_key);
        }
    }

    /**
     * Raw pixel size from the given Resources' display metrics, returned as float for use in size
     * arithmetic.
     */
    public static float getDeviceHeight(Resources contextResources) {
        return contextResources.getDisplayMetrics().heightPixels;
    }

    //Device width and height
    public static float getDeviceWidth(Resources contextResources) {
        return contextResources.getDisplayMetrics().widthPixels;
    }

    /**
     * Each of these three loads one fixed bundled font through ResourcesCompat.getFont.
     */
    public static Typeface getEpcotPoppinsMediumFont(Context context) {
        return ResourcesCompat.getFont(context, R.font.poppins_medium);
    }

    public static Typeface getEpcotPoppinsRegFont(Context context) {
        return ResourcesCompat.getFont(context, R.font.poppins_regular);
    }

    public static Typeface getEpcotSemiBoldFont(Context context) {
        return ResourcesCompat.getFont(context, R.font.kanit_semibold);
    }

    /**
     * Maps a configured font name to a bundled font resource. Matching is exact and
     * case-sensitive, and any unknown name falls back to poppins_medium. A null name throws,
     * because Java switches on a String call its hashCode.
     */
    public static int getFontIdBasedOnFont(String stringFont) {
        switch (stringFont) {
            case "ptSans_bold":
                return R.font.ptsans_bold;
            case "ptSans_regular":
                return R.font.ptsans_regular;
            case "robotoBold":
                return R.font.roboto_bold;
            case "robotoNormal":
                return R.font.roboto_regular;
            case "kanitRegular":
                return R.font.kanit_regular;
            case "poppins_regular":
                return R.font.poppins_regular;
            case "robotoCondensedBold":
                return R.font.roboto_condensed_bold;
            case "robotoCondensedRegular":
                return R.font.roboto_condensed_regular;
            case "gtAmericaRegular":
                return R.font.gt_america_standard_regular;
            case "gtAmericaBold":
                return R.font.gt_america_standard_bold;
            default:
                return R.font.poppins_medium;
        }
    }

    /**
     * Linear scan that returns the first key whose value equals the argument, or null if none
     * does. With duplicate values, the key returned depends on the map's iteration order. A null
     * value stored in the map throws NullPointerException at equals.
     */
    public static Object getKeyFromValue(Map hm, Object value) {
        for (Object o : hm.keySet()) {
            if (hm.get(o).equals(value)) {
                return o;
            }
        }
        return null;
    }


    /**
     * -1 means no start date and gives 0. Otherwise elapsed time is truncated to whole days, so 36
     * hours gives 1. A start time in the future gives zero or a negative count.
     */
    public static int getNumberOfDays(long startDateInMillis) {
        long diff;
        int diffDays;
        if (startDateInMillis == -1) {
            diffDays = 0;
        } else {
            diff = System.currentTimeMillis() - startDateInMillis;
            diffDays = (int) TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
        }

        return diffDays;
    }

    /**
     * Works on URLs with custom schemes by splitting on '?' directly. Only the text between the
     * first and second '?' is parsed. The result is a read-only Guava map whose values are not
     * URL-decoded. Splitter throws IllegalArgumentException for an entry without '=' or for a
     * repeated key. With no '?' the method returns null.
     */
    public static Map<String, String> getQueryParamsfromNoNProtocol(String url) {
        String[] urlParts = url.split("\\?");

        if (urlParts.length > 1) {
            String query = urlParts[1];

            return Splitter.on('&').trimResults().withKeyValueSeparator('=').split(query);
        }
        return null;
    }

    public static String getQueryStringValue(String url, String keyName) {
        Uri uri = Uri.parse(url);
        return uri.getQueryParameter(keyName); // for key name sessionKey this returns sessionKeyValue
    }

    /**
     * Returns null when the error URL cannot be parsed, so showSslErrorDialog can fall back to the
     * full URL.
     */
    public static String getSslErrorHostName(SslError error) {
        try {
            URL url = new URL(error.getUrl());
            return url.getHost();
        } catch (MalformedURLException e) {
            return null;
        }
    }

    public static String getStateWiseDeepLinkUrl(String webUrl) {
        try {
            String host = AppHelper.getDomainName(webUrl);
            Logger.e("appsflyer_test", AppHelper.getDomainName(webUrl) + "-host");

            if (AppHelper.containsCaseInsensitive(host, (ArrayList<String>) AppConfig.instance().getPortalConfig().getGenericUrlHosts())) {
                String[] hostParts = host.split("\\.", 2);
                webUrl = AppHelper.replaceHostInUrl(webUrl, hostParts[0] + "." + Prefs.getLastStateCode(BetdroidApplication.instance()) + "." + hostParts[1]);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "null";
        }
        return webUrl;
    }

    /**
     * Returns the value only when the key is present and non-empty, otherwise null. That makes the
     * caller's null checks fall back to the string resources.
     */
    private static String getString(String text, HashMap<String, String> params) {
        if (params.containsKey(text) && !params.get(text).isEmpty()) {
            return params.get(text);
        }
        return null;
    }

    /**
     * Drops the leading slash and splits the rest. "/a/b" gives ["a","b"], an empty path gives
     * [""], and a malformed URL gives an empty array.
     */
    public static String[] getUrlSegment(String url) {
        String[] array = new String[0];
        try {
            URL uri = new URL(url);
            String uriPath = uri.getPath().replaceFirst("/", "");
            array = uriPath.split("/");
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return array;
    }

    /**
     * Wraps the orientation in a setAndroidOrientation GEMessage, serializes it to JSON with Gson,
     * and hands it to UnitySendMessageHelper.
     */
    public static void handleOrientation(int orientation) {
        GEMessageArgs args = new GEMessageArgs();
        args.setOrientation(orientation);
        GEMessage message = new GEMessage(SliderEnums.GEMessageType.setAndroidOrientation.name(), args);
        Gson g = new Gson();
        String convertedString = g.toJson(message);
        UnitySendMessageHelper.INSTANCE.sendMessageToUnity(convertedString);
    }

    /**
     * The last login time is stored as a millisecond string, and an empty string means no recorded
     * login, so not timed out. The timeout is configured in seconds, hence *1000. For example, a
     * timeout of 3600 trips once more than 3,600,000 ms have passed. A non-numeric stored value
     * throws NumberFormatException.
     */
    public static boolean isAutoLoginSessionTimeOut(Context context) {

        if (Prefs.getLastLoginDateTime(context).equalsIgnoreCase(""))
            return false;
        else {
            if (System.currentTimeMillis() - Long.parseLong(Prefs.getLastLoginDateTime(context)) > AppConfig.instance().getFeaturesConfig().getAutoClearCredentialsTimeout() * 1000) {
                return true;
            }
        }

        return false;
    }

    /**
     * Has a side effect: it decrypts the stored credentials into AutoLoginHelper's memory. It
     * returns true only if that load leaves non-null in-memory credentials.
     */
    public static boolean isUserDataSaved(Context context) {
        if (Prefs.getEncryptedUserCredentials(context) != null && StringUtils.isNotEmpty(Prefs.getEncryptedUserCredentials(context))) {
            AutoLoginHelper.getInstance().loadCredentialsToInMemory();
            if (AutoLoginHelper.getInstance().getInMemoryCredentials() != null) {
                return true;
            }
        }

        return false;
    }

    /**
     * Null-safe. Both null and "" return false before the regex runs.
     */
    public static boolean isValidColor(String color) {
        return color != null &&
                !color.isEmpty() &&
                color.matches(colorCodeRegex);
    }

    /**
     * Requires an active network that is connected or connecting. Then
     * SystemHelper.vpnCheckAndroidApi decides, and if it reports no VPN, SystemHelper.checkVpn is
     * consulted as a second check. Any exception counts as no VPN.
     */
    public static boolean isVpnConnected(Context context) {
        try {
            boolean connected = false;
            final ConnectivityManager connectivityManager = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (null != networkInfo && networkInfo.isConnectedOrConnecting()) {
                if (!SystemHelper.vpnCheckAndroidApi(connectivityManager)) {
                    if (SystemHelper.checkVpn()) {
                        connected = true;
                    }
                } else {

                    connected = true;
                }
            }
            return connected;
        } catch (Exception e) {
            return false;
        }

    }

    /**
     * Pins the screen to its current orientation until unlockOrientation is called. An orientation
     * that is neither portrait nor landscape leaves the requested orientation unchanged.
     */
    public static void lockOrientation(Activity activity) {
        int currentOrientation = activity.getResources().getConfiguration().orientation;
        int rotation = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
        // Rotations 0 and 90 lock to the plain portrait or landscape value. Rotations 180 and 270
        // lock to the reverse portrait or reverse landscape value.
        switch (rotation) {
            case Surface.ROTATION_0:
            case Surface.ROTATION_90:
                if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
                break;
            case Surface.ROTATION_180:
            case Surface.ROTATION_270:
                if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                } else if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Keys and values are URL-encoded as UTF-8 form data, so a space becomes '+', and pairs are
     * joined with '&' in the map's iteration order. For example, {"utm_source":"a b"} gives
     * "utm_source=a+b". An empty map gives "".
     */
    public static String maptoQueryString(Map<String, String> values) {
        StringBuilder formBodyBuilder = new StringBuilder();

        for (Map.Entry<String, String> param : values.entrySet()) {
            if (formBodyBuilder.length() > 0) {
                formBodyBuilder.append("&");
            }
            try {
                formBodyBuilder.append(URLEncoder.encode(param.getKey(), "utf-8"));
                formBodyBuilder.append("=");
                formBodyBuilder.append(URLEncoder.encode(param.getValue(), "utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return formBodyBuilder.toString();
    }

    /**
     * Opens the system's per-app notification settings screen. NEW_TASK is set because the given
     * Context may not be an activity. The action and extra are the literal values of the Settings
     * constants.
     */
    public static void openNotificationSettings(Context activity) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
        intent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
        activity.startActivity(intent);
    }

    /**
     * Drops exactly one character. An empty string throws StringIndexOutOfBoundsException.
     */
    public static String removeLastChar(String str) {
        return removeLastChars(str, 1);
    }

    private static String removeLastChars(String str, int noOfCharToRemove) {
        return str.substring(0, str.length() - noOfCharToRemove);
    }

    /**
     * BigDecimal.valueOf works from the double's shortest decimal text, so rounding matches the
     * written number. For example, 2.675 at precision 2 gives 2.68 with HALF_UP. A negative
     * precision throws.
     */
    public static double round(double value, int precision) {
        if (precision < 0) throw new IllegalArgumentException();

        BigDecimal bd = BigDecimal.valueOf(value);
        bd = bd.setScale(precision, RoundingMode.HALF_UP);
        return bd.doubleValue();
    }

    /**
     * true requests dark icons for a light status bar. On R and later, the mask limits the change
     * to that one appearance flag. Older versions set systemUiVisibility, which replaces every
     * other visibility flag on the decor view.
     */
    public static void setStatusBarIconColor(Window window, boolean shouldChangeStatusBarTintToDark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            // or get insetsController to modify this view's behavior
            WindowInsetsController insetsController = window.getInsetsController();

            if (insetsController != null) {
                if (shouldChangeStatusBarTintToDark) {
                    // to add APPEARANCE_LIGHT_STATUS_BARS.
                    insetsController.setSystemBarsAppearance(
                            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                } else {
                    // to remove APPEARANCE_LIGHT_STATUS_BAR appearance.
                    insetsController.setSystemBarsAppearance(0,
                            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                }
            }
        } else {
            // get decorView to modify this view's systemUiVisibility property
            View decorView = window.getDecorView();

            // set the new visibilities to systemUiVisibility
            decorView.setSystemUiVisibility(shouldChangeStatusBarTintToDark ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0);
        }
    }

    /**
     * If show throws, for example because the activity has already saved its state, the error is
     * printed and setBiometricDisplayed(true) is never reached.
     */
    public static void showFastLoginDialog(HomeActivityWrapper iHomeActivityWrapper, String from) {
        try {
            FastLoginDialogFragment dialog = new FastLoginDialogFragment(iHomeActivityWrapper, from);
            dialog.show(iHomeActivityWrapper.getSupportFragmentManager(), "fast_dialog_fragment");
            iHomeActivityWrapper.setBiometricDisplayed(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Button text, title and message start from string resources and can be overridden by
     * non-empty pre-prompt parameters. For CAMERA, ACCESS_FINE_LOCATION and the storage
     * permissions, the per-permission lookup then replaces the generic title and description, null
     * included. A missing specific key therefore falls back to the resource string, not to the
     * generic parameter.
     */
    public static void showRationaleAndAddPermission(String permission, Activity activity, int resultCode) {
        String positiveBtnText = activity.getString(R.string.pre_prompt_positive_btn_text);
        String negativeBtnText = activity.getString(R.string.pre_prompt_negative_btn_text);
        String dialogDescription = null;
        String dialogTitle = null;

        SiteCoreData coreData = BetdroidApplication.instance().getSiteCoreData();
        if (coreData != null) {
            PrePromptDialogsContent prePromptDialogsContent = BetdroidApplication.instance().getSiteCoreData().getPrePromptDialogsContent();

            if (prePromptDialogsContent != null) {
                HashMap<String, String> params = prePromptDialogsContent.getParameters();
                if (params != null) {
                    if (params.containsKey(positive_btn_text) && !params.get(positive_btn_text).isEmpty()) {
                        positiveBtnText = params.get(positive_btn_text);
                    }

                    if (params.containsKey(negative_btn_text) && !params.get(negative_btn_text).isEmpty()) {
                        negativeBtnText = params.get(negative_btn_text);
                    }

                    if (params.containsKey(PRE_PROMPT_DIALOG_DESC) && !params.get(PRE_PROMPT_DIALOG_DESC).isEmpty()) {
                        dialogDescription = params.get(PRE_PROMPT_DIALOG_DESC);
                    }

                    if (params.containsKey(PRE_PROMPT_DIALOG_TITLE) && !params.get(PRE_PROMPT_DIALOG_TITLE).isEmpty()) {
                        dialogTitle = params.get(PRE_PROMPT_DIALOG_TITLE);
                    }
                    switch (permission) {
                        case Manifest.permission.CAMERA:
                            dialogDescription =
                                    getString(camera_dialog_desc, params);
                            dialogTitle =
                                    getString(camera_dialog_title, params);
                            break;
                        case Manifest.permission.ACCESS_FINE_LOCATION:
                            dialogDescription =
                                    getString(location_dialog_desc, params);
                            dialogTitle =
                                    getString(location_dialog_title, params);
                            break;
                        case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                        case Manifest.permission.READ_MEDIA_IMAGES:
                            dialogDescription =
                                    getString(storage_dialog_desc, params);
                            dialogTitle =
                                    getString(storage_dialog_title, params);
                            break;
                    }
                }
            }
        }

        AlertDialog builder = new
                AlertDialog.Builder(activity)
                .setTitle(dialogTitle == null ? activity.getString(R.string.pre_prompt_dialog_title) : dialogTitle)
                .setMessage(dialogDescription == null ? activity.getString(R.string.pre_prompt_dialog_desc) : dialogDescription)
                .setPositiveButton(positiveBtnText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Adds the permission to the shared list and requests the whole list with
                        // the caller's resultCode. After the camera overload that list already
                        // holds CAMERA.
                        listPermissionsNeeded.add(permission);
                        dialog.dismiss();
                        if (!listPermissionsNeeded.isEmpty()) {
                            ActivityCompat.requestPermissions(activity, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), resultCode);
                        }
                    }
                })

                .setNegativeButton(negativeBtnText, new DialogInterface.OnClickListener() {
                    // Cancelling still records the permission in the shared list, then runs
                    // checkAndRequestPermissions.
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        listPermissionsNeeded.add(permission);
                        checkAndRequestPermissions(activity);
                    }
                })

                .create();
        builder.show();
    }

    /**
     * Does nothing unless the config exists and enables the dialog. The "-*host_name*-" marker in
     * the message is replaced by the host, or by the full URL when no host can be parsed. The
     * WebView's SSL error handler is not touched here.
     */
    public static void showSslErrorDialog(WebView view, SslError error, SSLErrorConfig sslErrorConfig) {
        if (sslErrorConfig != null && sslErrorConfig.isShowSSLDialog()) {
            String content = view.getContext().getString(R.string.ssl_error_dialog_message);
            String host = getSslErrorHostName(error);
            content = content.replace("-*host_name*-", host == null ? error.getUrl() : host);
            UiHelper.showInfoDialogWithOkButton(view.getContext(), content);
        }

    }

    /**
     * SCREEN_ORIENTATION_USER returns rotation to the user's system preference, undoing
     * lockOrientation.
     */
    public static void unlockOrientation(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
    }
}
