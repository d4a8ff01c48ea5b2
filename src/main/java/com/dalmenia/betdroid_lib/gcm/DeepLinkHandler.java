/*
 * Turns notification intents and deep link URLs into JSON messages posted to the web container
 * through getWebContainerCallback().postMessage, or into ACTION_VIEW intents that open another
 * app. One shared instance serves all callers. handleDeepLinkData reads the intent extras in a
 * fixed order: the bet result, auto cashout, free bet and live alert payloads each post their own
 * event, and then one URL extra is passed to handlePushNavigation. handlePushNavigation resolves a
 * state-wise URL, intercepts bwinex query parameters and navigation hosts, and otherwise calls
 * handleDeepLink, which may insert the last state code into the host before posting a NAVIGATE_TO
 * event. The shared homeActivity must be set, through getInstance(Activity), before NAVIGATE_TO
 * messages are posted or external activities are started.
 */
package com.dalmenia.betdroid_lib.gcm;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import app.logging.AppLogger;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.deeplinking.actions.DeepLinkActionFactory;
import com.dalmenia.betdroid_lib.deeplinking.actions.WrapperAction;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.PortalConfig;
import com.dalmenia.betdroid_lib.util.LocaleHelper;
import com.dalmenia.betdroid_lib.util.StringHelper;
import com.dalmenia.betdroid_lib.util.UiHelper;
import com.dalmenia.betdroid_lib.util.Utility;
import com.dalmenia.betdroid_lib.wrapper_handler.CCBConstants;

import app.webview.WebMessageHandler;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles deep links and push/local notification navigation and forwards them to the web container.
 * Cashierex scheme URLs are intercepted and handled natively.
 */
public class DeepLinkHandler extends WebMessageHandler implements GcmMessageHandler {
    private final static String TAG = "DeepLinkHandler";

    /**
     * Set by the constructor or replaced by getInstance(Activity). It stays null if the instance
     * was first made by the no-argument getInstance and no activity was passed later. In that case
     * handleDeepLink posts nothing.
     */
    private Activity homeActivity;
    /**
     * Shared by both getInstance overloads. It is created on the first call and never reset, so
     * every caller works with the same homeActivity.
     */
    private static DeepLinkHandler instance = null;

    private DeepLinkHandler(Activity homeActivity) {
        this.homeActivity = homeActivity;
    }

    private DeepLinkHandler() {
    }

    /**
     * The first call creates the instance with the given activity, even a null one. Later calls
     * replace the stored activity only when a non-null one is passed, so passing null keeps the
     * previous activity.
     */
    public static DeepLinkHandler getInstance(Activity passedActivity) {
        if (instance == null) {
            instance = new DeepLinkHandler(passedActivity);
        } else if (passedActivity != null) {
            instance.homeActivity = passedActivity;
        }
        return instance;
    }

    /**
     * Returns the existing instance without touching its activity. If this is the very first call,
     * the instance is created with homeActivity left null.
     */
    public static DeepLinkHandler getInstance() {
        if (instance == null) {
            instance = new DeepLinkHandler();
        }
        return instance;
    }

    public boolean isValidCCB(String command) {
        return false;
    }

    @Override
    public void messageFromWeb(JSONObject data) {
        AppLogger.a("deeplinkHandler", "received message from web");
    }

    @Override
    public void handleMessage(Context context, Bundle bundle) {
    }

    /**
     * Handling push notification and local notification click cases and
     * getting intent data and handles its accordingly
     *
     * @param intent which going to have push notification and local notification data
     */
    public void handleDeepLinkData(Intent intent) {

        // With no intent or no extras, nothing happens. Absent keys return null, and
        // TextUtils.isEmpty treats null the same as an empty string.
        if (intent != null && intent.getExtras() != null) {
            //BETRESULT: if notification payload key of jsonobject.toString is not empty then process data
            String betresults_payload_key = intent.getExtras().getString("betresult_payload_key");
            // The four payload checks below are independent of each other. An intent that carries
            // several of these keys posts one message for each key and still goes on to the URL
            // checks.
            if (!TextUtils.isEmpty(betresults_payload_key)) {
                handleBetResultPushNavigation(betresults_payload_key);
            }

            //AUTOCASHOUT: if "autoCashoutType" of jsonobject.toString is not empty then process data
            String autoCashoutData = intent.getExtras().getString("autoCashoutType");
            if (!TextUtils.isEmpty(autoCashoutData)) {
                handleAutoCashOutPushNavigation(autoCashoutData);
            }

            //FREEBET: if "free_bet_payload_key" of jsonobject.toString is not empty then process data
            String freeBetPayload_Key = intent.getExtras().getString("free_bet_payload_key");
            if (!TextUtils.isEmpty(freeBetPayload_Key)) {
                handleFreeBetPushNavigation(freeBetPayload_Key);
            }

            //LIVEALERT:  if "live_alert_payload_key" of jsonobject.toString is not empty then process data
            String liveAlertPayLod_key = intent.getExtras().getString("live_alert_payload_key");
            if (!TextUtils.isEmpty(liveAlertPayLod_key)) {
                handleLiveAlertsPushNavigation(liveAlertPayLod_key);
            }

            // Holds the resolved other-level URL. In the DEEP_LINK branch below it falls back to
            // the raw deep link extra.
            String stateWise_deeplink = "";
            //PREMATCH: if "other_level_url_key" of jsonobject.toString is not empty then process data
            String otherLevelDeepLink = intent.getExtras().getString("other_level_url_key");
            if (otherLevelDeepLink != null && !TextUtils.isEmpty(otherLevelDeepLink)) {
                // A single app uses the URL unchanged. Otherwise Utility.getStateWiseDeepLinkUrl
                // converts it, and a null or empty result keeps the original URL.
                if (BetdroidApplication.instance().isSingleApp()) {
                    stateWise_deeplink = otherLevelDeepLink;
                } else {
                    stateWise_deeplink = Utility.getStateWiseDeepLinkUrl(otherLevelDeepLink);
                }
                if (stateWise_deeplink != null && !TextUtils.isEmpty(stateWise_deeplink)) {
                    otherLevelDeepLink = stateWise_deeplink;
                }
            }
            // A non-empty other-level URL always takes priority, and the return skips the
            // DEEP_LINK extra. handlePushNavigation applies the state-wise conversion again to the
            // already converted value.
            if (!TextUtils.isEmpty(otherLevelDeepLink)) {
                AppLogger.i("showm", "line*-270");
                handlePushNavigation(otherLevelDeepLink);
                return;
            }

            //DEEPLINK: if the deep link extra is not empty then process data
            String deepLink = intent.getExtras().getString(WrapperAction.DEEP_LINK);
            // Execution reaches this line only when no other-level URL was present.
            // stateWise_deeplink is then still empty, so the DEEP_LINK extra is used as given and
            // handlePushNavigation converts it.
            if (stateWise_deeplink == null || TextUtils.isEmpty(stateWise_deeplink)) {
                stateWise_deeplink = deepLink;
            }
            if (!TextUtils.isEmpty(stateWise_deeplink)) {
                AppLogger.i("appsflyer_test", "DEEP_LINK" + stateWise_deeplink);
                AppLogger.i("showm", "line*-280");
                handlePushNavigation(stateWise_deeplink);
            }
        }
    }


    /**
     * Handling Bet Results deep link data and send its to webcontainer
     * <p>
     * The win notification tracking parameters from the portal config are merged into the payload.
     */
    private void handleBetResultPushNavigation(String notification_payload) {
        // Any failure in this method is caught by the outer catch, and nothing is posted.
        try {
            PortalConfig portalConfig = AppConfig.instance().getPortalConfig();
            JSONObject trackNotiObj = null;
            if (portalConfig != null) {
                JSONObject winNotificationTrackObj = AppConfig.instance().getPortalConfig().getWinNotificationTrackObj();
                if (!TextUtils.isEmpty(winNotificationTrackObj.toString())) {
                    try {
                        trackNotiObj = new JSONObject(notification_payload);
                        Iterator<String> keys = winNotificationTrackObj.keys();
                        while (keys.hasNext()) {
                            String nextKey = keys.next();
                            // put overwrites a payload key that has the same name. For example,
                            // payload {"id":"1","src":"a"} merged with tracking {"src":"win"}
                            // gives {"id":"1","src":"win"}.
                            trackNotiObj.put(nextKey, winNotificationTrackObj.get(nextKey));
                        }
                    } catch (JSONException exception) {
                        exception.printStackTrace();
                    }
                }
            }

            if (!TextUtils.isEmpty(trackNotiObj.toString())) {
                AppLogger.d("winNotification", trackNotiObj.toString());

                //Converting response string to CCB JSON
                StringBuilder A1 = new StringBuilder();
                // The message is built by hand. The merged object's string is valid JSON, so
                // "parameters" becomes a nested object, giving {"eventName": "BetScreenNavigation"
                // ,"parameters":{...}}.
                A1.append("{");
                A1.append("\"eventName\"");
                A1.append(": ");
                A1.append("\"BetScreenNavigation\"");
                A1.append(" ,");
                A1.append("\"parameters\"" + ":" + trackNotiObj);
                A1.append("}");
                sendPushNavigation(A1.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handling Auto Cash Out Push Notification click cases and send it to webcontainer
     * <p>
     */
    public void handleAutoCashOutPushNavigation(String notification_payload) {
        if (!TextUtils.isEmpty(notification_payload)) {
            Map<String, Object> url_Map = new HashMap<>();
            // The raw notification string is passed on unparsed under the autoCashoutType key.
            // CCBConstants.getFormattedCCBJson produces the message text.
            url_Map.put("autoCashoutType", notification_payload);
            String ccbJson = CCBConstants.getFormattedCCBJson("MyBetsNavigation", url_Map);
            sendPushNavigation(ccbJson);
        }
    }

    /**
     * Handling Free Bet Push Notification click cases and send it to webcontainer
     * <p>
     */
    public void handleFreeBetPushNavigation(String notification_payload) {
        if (!TextUtils.isEmpty(notification_payload)) {
            // The payload's content is ignored. Only its presence triggers this fixed openFreeBets
            // event.
            sendPushNavigation("{\"eventName\":\"openFreeBets\"}");
        }
    }

    /**
     * Handling Live Alerts Push Notification and Local Notification Click cases and send to webcontainer
     * <p>
     */
    public void handleLiveAlertsPushNavigation(String notification_payload) {
        if (!TextUtils.isEmpty(notification_payload)) {
            StringBuilder A1 = new StringBuilder();
            A1.append("{");
            A1.append("\"eventName\"");
            A1.append(": ");
            A1.append("\"LiveAlertScreenNavigation\"");
            A1.append(" ,");
            // The payload is inserted verbatim as the value of "parameters" and is not parsed,
            // unlike the bet result case. The message is valid JSON only if the payload is already
            // JSON text.
            A1.append("\"parameters\"" + ":" + notification_payload);
            A1.append("}");
            sendPushNavigation(A1.toString());
        }
    }

    /**
     * Sending local and push notification response data to webcontainer
     * <p>
     */
    private void sendPushNavigation(String url) {
        // The message is silently dropped when no web container callback is registered.
        if (getWebContainerCallback() != null && url != null) {
            getWebContainerCallback().postMessage(url);
        }
    }

    public void handleDeepLink(String deeplinkurl) {
        try {
            // When deep link domain checking is enabled, a URL whose host fails
            // UiHelper.checkDeepLinkUrlHost is dropped before anything else happens.
            if (AppConfig.instance().getGeneralConfig().isEnableDeepLinkDomains()) {
                if (!UiHelper.checkDeepLinkUrlHost(BetdroidApplication.instance(), deeplinkurl)) {
                    return;
                }
            }
            AppLogger.i("appsflyer_test", "handleDeepLink-98" + deeplinkurl);
            String domainName = AppHelper.getDomainName(deeplinkurl);
            // If no domain name can be extracted, nothing is posted.
            if (!TextUtils.isEmpty(domainName)) {
                boolean isDomainMatchFound = AppHelper.containsCaseInsensitive(domainName, (ArrayList<String>) AppConfig.instance().getPortalConfig().getGenericUrlHosts());
                if (isDomainMatchFound) {
                    /*
                     * here, the state code is inserted after the first part of the host,
                     * so we split the domain into
                     *   1. the first part of the host
                     *   2. the remaining domain part
                     * */
                    String remainingDomain[] = domainName.split("\\.", 2);
                    String newDomainName = remainingDomain[0] + '.' + Prefs.getLastStateCode(BetdroidApplication.instance()) + '.' + remainingDomain[1];
                    String convertedDeeplinkUrl = AppHelper.replaceHostInUrl(deeplinkurl, newDomainName);
                    AppLogger.i("showm", "line*-109");
                    // homeActivity is checked but not used to build the message. A null activity
                    // therefore still suppresses navigation.
                    if (!TextUtils.isEmpty(deeplinkurl) && getWebContainerCallback() != null && homeActivity != null) {
                        StringBuilder A1 = new StringBuilder();
                        A1.append("{\"eventName\": \"NAVIGATE_TO\" , \"parameters\" : {");
                        // JSONObject.quote escapes the URL and the language as JSON string
                        // literals, so quotes or backslashes in them cannot break the message.
                        A1.append("\"URL\" : " + JSONObject.quote(convertedDeeplinkUrl));
                        A1.append(", \"language\" : " + JSONObject.quote(String.valueOf(LocaleHelper.getCurrentLanguage())));
                        A1.append("}}");
                        getWebContainerCallback().postMessage(A1.toString());
                    }
                } else {
                    AppLogger.i("showm", "line*-115");
                    AppLogger.d(TAG, "handleDeepLink() called with: url = [" + deeplinkurl + "]");
                    if (!TextUtils.isEmpty(deeplinkurl) && getWebContainerCallback() != null && homeActivity != null) {
                        StringBuilder A1 = new StringBuilder();
                        A1.append("{\"eventName\": \"NAVIGATE_TO\" , ");
                        A1.append("\"parameters\" : {");
                        A1.append("\"URL\" : " + JSONObject.quote(deeplinkurl));
                        A1.append(", \"language\" : " + JSONObject.quote(String.valueOf(LocaleHelper.getCurrentLanguage())));
                        A1.append("}}");
                        getWebContainerCallback().postMessage(A1.toString());
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, such as a missing config or an unusual URL, is only logged, and no
            // message is posted.
            AppLogger.i("single-app", "deepLink_handler" + e.getMessage());
        }
    }

    /**
     * Handling Web open in external Chrome browser  deep link data and send its to webcontainer
     * <p>
     */
    public void handleOpeningExternalChromeBrowser(String url) {
        // Only absolute URLs with the cashierex scheme, compared case-insensitively, are acted on.
        // Any other URL is ignored, with no fallback to handleDeepLink.
        String interceptUrl = null;
        try {
            if (!TextUtils.isEmpty(url) && getWebContainerCallback() != null && !TextUtils.isEmpty(url)) {
                Uri uri = Uri.parse(url);

                // A relative URI has no scheme, so this check keeps getScheme from returning null
                // on the next line.
                if (uri.isAbsolute()) {
                    // Check the new scheme cashierex
                    if (uri.getScheme().equalsIgnoreCase("cashierex")) {
                        // Unlike the bwinex path, this path uses the encoding-aware query lookup.
                        // The value is URL-decoded again in onInterceptOpenInExternalBrowser.
                        interceptUrl = StringHelper.getQueryEncodingParameterIgnoreCase(uri, "openinbrowser");
                        if (!StringHelper.isEmptyString(interceptUrl)) {
                            onInterceptOpenInExternalBrowser(interceptUrl);
                            return;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handling Incoming Push  or Local notification  deep link data and send its to webcontainer
     * <p>
     */
    public void handlePushNavigation(String url) {
        try {
            String interceptUrl = null;
            String stateWise_deeplink = "";

            if (BetdroidApplication.instance().isSingleApp()) {
                stateWise_deeplink = url;
            } else {
                stateWise_deeplink = Utility.getStateWiseDeepLinkUrl(url);
            }
            // If the state-wise conversion yields nothing, the raw URL is used.
            if (stateWise_deeplink == null || TextUtils.isEmpty(stateWise_deeplink)) {
                stateWise_deeplink = url;
            }
            if (!TextUtils.isEmpty(stateWise_deeplink) && getWebContainerCallback() != null && !TextUtils.isEmpty(stateWise_deeplink)) {
                Uri uri = Uri.parse(stateWise_deeplink);
                if (uri.isAbsolute()) {
                    // The bwinex scheme is compared case-sensitively, unlike cashierex.
                    // openinbrowser is checked before openInappBrowser, and the first non-empty
                    // value wins. A bwinex URL with neither parameter falls through to
                    // handleDeepLink(url) below.
                    if (uri.getScheme().equals("bwinex")) {
                        interceptUrl = StringHelper.getQueryParameterIgnoreCase(uri, "openinbrowser");
                        if (!StringHelper.isEmptyString(interceptUrl)) {
                            onInterceptOpenInExternalBrowser(interceptUrl);
                            return;
                        }
                        interceptUrl = StringHelper.getQueryParameterIgnoreCase(uri, "openInappBrowser");
                        if (!StringHelper.isEmptyString(interceptUrl)) {
                            AppLogger.i("showm", "line-153");
                            AppLogger.i("appsflyer_test", "handleDeepLink-157");
                            handleDeepLink(interceptUrl);
                            return;
                        }

                    } else if (uri.getHost().equals("navigation")) {
                        // {scheme}://navigation deep links are resolved through the AppsFlyer OneLink URL
                        try {
                            AppLogger.i("appsflyer_test", "navigation" + uri);
                            AppLogger.i("showm", "line-161");
                            AppLogger.i("appsflyer_test", "handleDeepLink-168");
                            // If building the navigation URL throws, the exception is printed and
                            // execution falls through to handleDeepLink with the original URL.
                            handleDeepLink(DeepLinkActionFactory.getAppsFlyerOnelinkUrl(uri));
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                AppLogger.i("showm", "line-169");
                AppLogger.i("appsflyer_test", "handleDeepLink-178");
                // The original url is passed on, not stateWise_deeplink. handleDeepLink applies
                // its own host rewrite for generic hosts.
                handleDeepLink(url);
            }
        } catch (Exception e) {
        }
    }

    private void onInterceptOpenInExternalBrowser(String interceptUrl) {
        String decodeInterceptUrl = null;
        try {
            // Decodes the value once with URLDecoder, so "a%3Db+c" becomes "a=b c". If decoding
            // fails, decodeInterceptUrl stays null, and nothing is opened.
            decodeInterceptUrl = URLDecoder.decode(interceptUrl, "utf-8");
        } catch (UnsupportedEncodingException e) {
            AppLogger.e(AppLogger.LogCategory.Web.name(), "BaseWebViewClient.onInterceptBwinExUriScheme Error while parse url:", e);
        }
        // Forward to other apps like browser, etc
        if (!StringHelper.isEmptyString(decodeInterceptUrl)) {
            // The url host is checked against the configured deep link domains only when the flag is enabled
            boolean isVerifyDeeplinkDomain = false;
            // When the flag is off, any decoded URL is allowed to open.
            if (AppConfig.instance().getGeneralConfig().isEnableDeepLinkDomains()) {
                isVerifyDeeplinkDomain = UiHelper.checkDeepLinkUrlHost(BetdroidApplication.instance(), decodeInterceptUrl);
            } else {
                isVerifyDeeplinkDomain = true;
            }
            if (!isVerifyDeeplinkDomain) {
                return;
            }
            try {
                // Forward to other apps like browser, facebook, etc
                homeActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(decodeInterceptUrl)));
            } catch (ActivityNotFoundException e) {
                AppLogger.e(AppLogger.LogCategory.Web.name(), "BaseWebViewClient.onInterceptBwinExUriScheme Error open intent:", e);
            } catch (Exception e) {
            }
        }
    }

}
