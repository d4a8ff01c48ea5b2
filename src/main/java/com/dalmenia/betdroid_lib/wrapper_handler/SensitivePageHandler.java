/*
 * Tracks whether the current web page is sensitive for push notifications and for slider games,
 * and replies to the web with both flags. messageFromWeb passes each JSON event to
 * loadSensitivePageStatus. Page-load events and close actions work the flags out again by matching
 * the loaded URL against known hosts and configured URL lists in handleLoadedPage, while open
 * actions take the flags straight from the message parameters. One shared instance holds the
 * flags, the overlay and popup state and the last action, so the order of open and close messages
 * changes later results. After a handled event, a SENSITIVE_EVENT message carrying both flags goes
 * back through the web container callback.
 */
package com.dalmenia.betdroid_lib.wrapper_handler;

import android.text.TextUtils;

import app.logging.AppLogger;

import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;

import app.webview.WebMessageHandler;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SensitivePageHandler extends WebMessageHandler {
    private static final String TAG = "SensitivePageHandler";
    /**
     * Shared by both getInstance overloads. The no-argument overload creates it with no activity,
     * so mHomeActivity stays null until the other overload is called.
     */
    private static SensitivePageHandler instance;
    private HomeActivity mHomeActivity;
    private boolean notificationSensitive;
    private boolean sliderGameSensitive;

    private boolean overlayOpened;
    private boolean betSlipOpened = false;
    /**
     * Last action read from a SENSITIVE_PAGE message. It persists across messages, so a later
     * ON_PAGE_LOAD passing through handleLoadedPage still sees an earlier close.
     */
    String action = null;

    private SensitivePageHandler() {
    }

    private SensitivePageHandler(HomeActivity activity) {
        mHomeActivity = activity;
    }

    /**
     * On an existing instance, a non-null activity replaces the stored one and a null activity
     * leaves it unchanged.
     */
    public static SensitivePageHandler getInstance(HomeActivity activity) {
        if (instance == null) {
            instance = new SensitivePageHandler(activity);
        } else {
            if (activity != null)
                instance.mHomeActivity = activity;
        }
        return instance;
    }

    public static SensitivePageHandler getInstance() {
        if (instance == null) {
            instance = new SensitivePageHandler();
        }
        return instance;
    }

    /**
     * Only keys that are present update the flags; missing keys keep their earlier values. A value
     * that getBoolean cannot read throws JSONException, which loadSensitivePageStatus turns into a
     * false result.
     */
    private void extractSensitiveInfo(JSONObject parameters) throws JSONException {
        if (parameters.has("isSensitiveForPushNotifications")) {
            notificationSensitive = parameters.getBoolean("isSensitiveForPushNotifications");
        }
        if (parameters.has("isSensitiveForSliderGames")) {
            sliderGameSensitive = parameters.getBoolean("isSensitiveForSliderGames");
        }
    }

    public static String getDomainName(String url) throws URISyntaxException {
        URI uri = new URI(url);
        String domain = uri.getHost();
        return domain.startsWith("www.") ? domain.substring(4) : domain;
    }

    public static String getUrlWithoutParameters(String url) throws URISyntaxException {
        URI uri = new URI(url);
        return new URI(uri.getScheme(),
                uri.getAuthority(),
                uri.getPath(),
                null, // Ignore the query part of the input url
                uri.getFragment()).toString();
    }

    /**
     * Works both flags out again for loadedUrl. Each list is scanned in order: the first entry
     * that matches sets its flag true and stops the scan, a non-matching entry sets it false, and
     * an empty list leaves it unchanged. It throws RuntimeException when there are no known hosts
     * or none matches; the caller catches this and returns false, so no reply is sent.
     */
    private boolean handleLoadedPage(String loadedUrl) {
        ArrayList<String> hosts = AppConfig.instance().getGeneralConfig().getKnownHosts();
        if (hosts == null || hosts.size() <= 0) {
            throw new RuntimeException("");
        }

        String domain = "";
        try {
            domain = getDomainName(loadedUrl);
        } catch (URISyntaxException e) {
            e.printStackTrace();
            return false;
        }

        // Matching is by substring, so the host example.com also matches the domain
        // sub.example.com.
        for (String host : hosts) {
            if (TextUtils.isEmpty(host) || !domain.contains(host))
                continue;
            List<String> urls = AppConfig.instance().getSensitivePageConfig().getFullUrls();
            for (String url : urls) {
                // A notification entry matches as a prefix of the URL or as a regex matching the
                // whole URL.
                if (TextUtils.isEmpty(url) || !loadedUrl.startsWith(url) && !loadedUrl.matches(url)) {
                    this.notificationSensitive = false;
                    continue;
                } else {
                    this.notificationSensitive = true;
                    break;
                }
            }

            List<String> sliderGameUrl = AppConfig.instance().getSensitiveSliderGameConfig().getFullUrls();
            for (String url : sliderGameUrl) {
                // A slider-game entry also matches anywhere inside the URL, which a notification
                // entry does not.
                if (TextUtils.isEmpty(url) || !loadedUrl.startsWith(url) && !loadedUrl.matches(url) && !loadedUrl.contains(url)) {
                    this.sliderGameSensitive = false;
                    continue;
                } else {
                    this.sliderGameSensitive = true;
                    // A close that follows a popup open turns a match back to false and clears
                    // betSlipOpened, so only the first such check after the close is affected.
                    if (null != action && action.equalsIgnoreCase("close") && betSlipOpened) {
                        betSlipOpened = false;
                        this.sliderGameSensitive = false;
                    }
                    break;
                }
            }
            // Returns after the first matching host, so later hosts are never checked.
            return true;
        }
        throw new RuntimeException("");
    }

    /**
     * Returns true when the flags should be sent back to the web. ON_PAGE_LOAD returns
     * handleLoadedPage's result. SensitivePage and SENSITIVE_PAGE return true, except for a close,
     * which returns handleLoadedPage's result for the container's current URL. Any other event,
     * and any exception, returns false.
     */
    private boolean loadSensitivePageStatus(JSONObject json) {
        try {
            if (json.getString("eventName").equalsIgnoreCase("ON_PAGE_LOAD")) {
                AppLogger.debug(TAG, "loadSensitivePageStatus() called with: json = [" + json + "]");
                JSONObject parameters = json.getJSONObject("parameters");
                String url = parameters.getString("URL");
                return handleLoadedPage(url);
            }
            if (json.getString("eventName").equalsIgnoreCase("SensitivePage") || json
                    .getString("eventName")
                    .equalsIgnoreCase("SENSITIVE_PAGE")) {
                AppLogger.debug(TAG, "loadSensitivePageStatus() called with: json = [" + json + "]");
                JSONObject parameters = json.getJSONObject("parameters");
                String id = null;
                if(parameters.has("id")){
                    id = parameters.getString("id");
                }
                String type = null;
                if(parameters.has("type")){
                    type = parameters.getString("type");
                }
                // When this message has no action key, action keeps the value from an earlier
                // message.
                if(parameters.has("action")){
                    action = parameters.getString("action");
                }
                // With action or type missing, the parameters set the flags directly. With an
                // action other than open or close, nothing changes but true is still returned.
                if (null != action && null != type) {

                    if (action.equalsIgnoreCase("open")) {
                        extractSensitiveInfo(parameters);
                        if (type.equalsIgnoreCase("overlay")) {
                            overlayOpened = true;
                        }
                        if (type.equalsIgnoreCase("popup")) {
                            betSlipOpened = true;
                        }
                    } else if (action.equalsIgnoreCase("close")) {
                        AppLogger.debug(TAG, "showMessage: URL: " + getWebContainerCallback().getURL());
                        if (type.equalsIgnoreCase("overlay")) {
                            overlayOpened = false;
                        }
                        // A close works the flags out from the page now shown instead of taking
                        // them from the message.
                        return handleLoadedPage(getWebContainerCallback().getURL());
                    }
                } else {
                    extractSensitiveInfo(parameters);
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }

    /**
     * Combines the shared instance's notification flag with the activity's own slider-game state.
     * A null activity yields false.
     */
    public static boolean isSensitivePage(HomeActivity activity) {
        if (null != activity) {
            return getInstance().isNotificationSensitive() || activity.isSliderGameOpened();
        }
        return false;
    }

    private void setSliderGameVisibility(final boolean visibility) {
        mHomeActivity.updateSliderVisibility(() -> visibility);
    }

    public boolean isNotificationSensitive() {
        return notificationSensitive;
    }

    public void setNotificationSensitive(boolean notificationSensitive) {
        this.notificationSensitive = notificationSensitive;
    }

    public boolean isOverlayOpened() {
        return overlayOpened;
    }

    public boolean isSliderGameSensitive() {
        return sliderGameSensitive;
    }

    public boolean isValidCCB(String event) {
        return false;
    }

    @Override
    public void messageFromWeb(JSONObject json) {
        // Nothing is sent when the event was not handled or its handling failed.
        if (!loadSensitivePageStatus(json)) return;
        if (getWebContainerCallback()!=null) {
            // The reply carries the current values of both flags, including any that this event
            // left unchanged.
            getWebContainerCallback().sendToWeb("{\"eventName\": \"SENSITIVE_EVENT\",\"parameters\": {\"isSensitiveForPushNotifications\": " +
                    "" + notificationSensitive + ",\"isSensitiveForSliderGames\": " +
                    "" + sliderGameSensitive + "}}");
        }
    }

}
