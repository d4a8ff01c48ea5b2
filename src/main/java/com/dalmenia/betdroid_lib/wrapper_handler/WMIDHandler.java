/*
 * Reacts to each message from the web layer in up to three independent steps, driven by app-wide
 * flags in BetdroidApplication, Prefs and WrapperAppsFlyerTracker. The first step loads a tracking
 * URL and a pending AppsFlyer deep link for a user who is neither logged in nor registered and has
 * a campaign payload. The second handles a deep link from attribution conversion. The third sends
 * the stored campaign payload as a setWMID event when the page reports that its registration
 * screen is active.
 */
package com.dalmenia.betdroid_lib.wrapper_handler;

import android.text.TextUtils;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.gcm.DeepLinkHandler;
import com.dalmenia.betdroid_lib.tracking.WrapperAppsFlyerTracker;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivityWrapper;
import com.dalmenia.betdroid_lib.util.LocaleHelper;
import com.dalmenia.common_lib.Logger;
import com.dalmenia.betdroid_lib.util.Utility;

import app.webview.WebContainer;
import app.webview.WebMessageHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class WMIDHandler extends WebMessageHandler {

    private static final String TAG = "WMIDHandler";
    private static WMIDHandler instance = null;
    private WebContainer mWebContainer;
    private HomeActivityWrapper mHomeActivityWrapper;

    private WMIDHandler() {
    }

    private WMIDHandler(HomeActivityWrapper homeActivity, WebContainer webContainer) {
        mHomeActivityWrapper = homeActivity;
        mWebContainer = webContainer;
    }

    /**
     * The first call stores both arguments. Later calls replace the activity when one is passed
     * and replace the container only when the activity is null, so passing both updates just the
     * activity.
     */
    public static WMIDHandler getInstance(HomeActivityWrapper homeActivity, WebContainer webContainer) {
        if (instance == null) {
            return instance = new WMIDHandler(homeActivity, webContainer);
        } else {
            if (homeActivity != null) {
                instance.mHomeActivityWrapper = homeActivity;
            } else if (webContainer != null) {
                instance.mWebContainer = webContainer;
            }
        }
        return instance;
    }

    /**
     * True only when eventName equals APP_INITIALIZED, ignoring case, and a web container callback
     * is present. A missing eventName throws a JSONException, which is caught and gives false.
     */
    private boolean isCCBinitlized(JSONObject object) {
        boolean isEmitNetentAdsEvent = false;
        try {
            String event = object.getString("eventName");
            if (event.equalsIgnoreCase("APP_INITIALIZED")) {
                if (getWebContainerCallback() != null) {
                    isEmitNetentAdsEvent = true;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {

        }
        return isEmitNetentAdsEvent;
    }

    /**
     * A message without eventName throws from getString; the exception is caught and the message
     * counts as not being the registration screen.
     */
    private boolean isRegistrationPage(JSONObject object) {
        try {

            String event = object.getString("eventName");
            return event.equalsIgnoreCase("Registration_Screen_Active");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean isValidCCB(String messageObject) {
        return false;
    }

    @Override
    public void messageFromWeb(JSONObject message) {

        // Runs for every message whatever its eventName, and is skipped once the AppsFlyer URL has
        // been marked loaded; the two Prefs strings are compared against marker values ignoring
        // case.
        if (BetdroidApplication.instance().isCCBInitilized()
                && !BetdroidApplication.instance().isAppsflyerUrlLoaded()
                && BetdroidApplication.instance().isdynconAPIDone()
                && !Prefs.getCampaignPayload().isEmpty()
                && !Prefs.getIsLoggedIn().equalsIgnoreCase("isLoggedIn")
                && !Prefs.isRegistrationDone().equalsIgnoreCase("isRegistration")) {
            if (mHomeActivityWrapper.isEmptyTrackingUrlLoaded() && !TextUtils.isEmpty(Prefs.getLobbyurl(mHomeActivityWrapper))) {
                String trackingUrl = Utility.constructURL(Prefs.getLobbyurl(mHomeActivityWrapper))
                        + Utility.constructTrackingURL(false, mHomeActivityWrapper);
                // Clearing both initialized flags keeps this block from running again until the
                // CCB-initialized flag is set once more.
                BetdroidApplication.instance().setAppInitlized(false);
                BetdroidApplication.instance().setCCBInitilized(false);
                // With tracking URL loading enabled, the page is asked to navigate itself through
                // a NAVIGATE_TO event with forceReload; otherwise the URL is loaded straight into
                // the container's web view.
                if (AppConfig.instance().getPortalConfig().isEnableTrackingUrlLoading()) {
                    getWebContainerCallback().sendEvent("{\"eventName\": \"NAVIGATE_TO\" , \"parameters\" : {\"URL\" : \"" + trackingUrl + "\", \"language\" : \"" + LocaleHelper.getCurrentLanguage() + "\",\"forceReload\":\"true\"}}");
                } else {
                    Logger.e("appsflyer_test","WMIDHandler--%2-else"+trackingUrl);

                    mWebContainer.getWebView().loadUrl(trackingUrl);
                }
            }
            if (WrapperAppsFlyerTracker.getDeepLinkUrlFromAppsFlyer() != null && BetdroidApplication.instance().isAppInitlized()) {
                String newUrl;
                // A single app uses the AppsFlyer link as it is; otherwise the link is mapped
                // through Utility.getStateWiseDeepLinkUrl, and if the mapping gives null or empty
                // the raw link is handled instead.
                if (BetdroidApplication.instance().isSingleApp()) {
                    newUrl = WrapperAppsFlyerTracker.getDeepLinkUrlFromAppsFlyer();
                    Logger.e("appsflyer_test","WMIDHandler--deeplink-newUrl"+newUrl);
                } else {
                    Logger.e("appsflyer_test","WMIDHandler--deeplink-else-86");
                    newUrl = Utility.getStateWiseDeepLinkUrl(WrapperAppsFlyerTracker.getDeepLinkUrlFromAppsFlyer());
                }
                Logger.i(Logger.Type.showm, "newUrl-" + newUrl);
                if (newUrl != null && !TextUtils.isEmpty(newUrl)) {
                    Logger.e(Logger.Type.showm,"line-99");
                    Logger.e("appsflyer_test","WMIDHandler--handleDeepLink-if-"+newUrl);
                    DeepLinkHandler.getInstance().handleDeepLink(newUrl);
                } else{
                    Logger.e("appsflyer_test","WMIDHandler--handleDeepLink--else"+newUrl);
                    Logger.i(Logger.Type.showm,"line-102");
                    DeepLinkHandler.getInstance().handleDeepLink(WrapperAppsFlyerTracker.getDeepLinkUrlFromAppsFlyer());
                }
                // Clearing the stored link and marking the AppsFlyer URL loaded keeps the link
                // from being handled again here and closes the whole first step for later
                // messages.
                WrapperAppsFlyerTracker.setDeepLinkUrlFromAppsFlyer(null);
                BetdroidApplication.instance().setAppsflyerUrlLoaded(true);
            }
        }
        // Prefers a non-empty deep link and otherwise uses the attribution link when it is
        // non-null. The conversion flag is cleared only when all four conditions hold, so it stays
        // set until they do.
        if (WrapperAppsFlyerTracker.isIsFromAttrComversion() && BetdroidApplication.instance().isdynconAPIDone() && BetdroidApplication.instance().isAppInitlized()
                && WrapperAppsFlyerTracker.getDeepLinkUrlFromAppsFlyer() != null) {
            if (!TextUtils.isEmpty(WrapperAppsFlyerTracker.getDeepLinkUrlFromAppsFlyer()) || WrapperAppsFlyerTracker.getAttrDeepLinkUrlFromAppsFlyer() != null ) {
                if (!TextUtils.isEmpty(WrapperAppsFlyerTracker.getDeepLinkUrlFromAppsFlyer())) {
                    DeepLinkHandler.getInstance().handleDeepLink(WrapperAppsFlyerTracker.getDeepLinkUrlFromAppsFlyer());
                } else {
                    DeepLinkHandler.getInstance().handleDeepLink(WrapperAppsFlyerTracker.getAttrDeepLinkUrlFromAppsFlyer());
                }
            }
            WrapperAppsFlyerTracker.setIsFromAttrComversion(false);
        }
        // Only the registration-screen event goes on to send the campaign payload.
        if (!isRegistrationPage(message)) {
            return;
        }
        if (getWebContainerCallback() != null) {
            if (!Prefs.getCampaignPayload().isEmpty()) {
                String eventdata = CCBConstants.getFormattedCCBJson("setWMID", Prefs.getCampaignPayload());
                getWebContainerCallback().sendEvent(eventdata);
            }
        }
    }
}
