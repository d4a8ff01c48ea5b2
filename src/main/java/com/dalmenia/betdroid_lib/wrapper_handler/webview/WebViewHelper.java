/*
 * Static helpers for WebView setup: switching on debugging of web contents from stored prefs,
 * showing an update dialog when WebView failed to load, and registering a BrowserController on the
 * application. The file also holds the error codes and descriptions that ParentWebViewClient sends
 * to KibanaEventTracker. No method keeps state of its own; every decision reads Prefs or the
 * application instance at call time.
 */
package com.dalmenia.betdroid_lib.wrapper_handler.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.flavours.Flavour;
import com.dalmenia.betdroid_lib.util.EpcotAlertDialog;
import com.dalmenia.betdroid_lib.web.BrowserController;

public class WebViewHelper {

    /**
     * This method only ever turns debugging on; it never switches it off when the pref is false.
     */
    public static void enableWebViewDebugging(final Context context) {
        if (Prefs.isSettingsiconEnabled(context) || Flavour.prodMarketTest.name().equalsIgnoreCase("prodMarket") || Flavour.prodTest.name().equalsIgnoreCase("prodMarket")) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }

    /**
     * Unlike enableWebViewDebugging, this sets the debugging state both ways. The settings-icon
     * pref forces it on. Otherwise, standalone apps and apps in a valid state follow the general
     * WebView debug pref, and all others follow the promo WebView debug pref.
     */
    public static void setEnableWebViewInspect(final Activity activity) {
        if (Prefs.isSettingsiconEnabled(activity) || Flavour.prodMarketTest.name().equalsIgnoreCase("prodMarket") || Flavour.prodTest.name().equalsIgnoreCase("prodMarket")) {
            WebView.setWebContentsDebuggingEnabled(true);
        } else {
            if (BetdroidApplication.instance().getBrandConfig().isStandAloneApp()) {
                WebView.setWebContentsDebuggingEnabled(Prefs.isEnableWebViewDebug(BetdroidApplication.instance()));
            } else {
                if (BetdroidApplication.instance().isValidSate()) {
                    WebView.setWebContentsDebuggingEnabled(Prefs.isEnableWebViewDebug(BetdroidApplication.instance()));
                } else {
                    WebView.setWebContentsDebuggingEnabled(Prefs.isEnablePromoWebViewDebug(BetdroidApplication.instance()));
                }
            }
        }
    }

    /**
     * The dialog is shown only when the feature pref is on and the lowercased exception message
     * contains the stored keyword, so the keyword must be lowercase to match. Exceptions without a
     * message are ignored.
     */
    public static void handleWebViewNotInstalled(final Activity activity, final Exception e) {
        if (Prefs.isWebviewNotFound(activity)) {
            if (e.getMessage() != null) {
                final String message = e.getMessage().toLowerCase();
                if (message.contains(Prefs.getNoWebviewKeyword(activity))) {
                    //open epcot update dialog
                    new EpcotAlertDialog.Builder(activity)
                            .title(Prefs.getWebViewNotFoundDlgTitle(activity))
                            .message(Prefs.getWebViewNotFoundDlgText(activity))
                            .positiveButton(Prefs.getWebViewNotFoundDlgButton(activity))
                            .setListener(() -> openWebViewAppInPlayStore(activity)).build().show();
                }
            }
        }
    }

    /**
     * A new BrowserController replaces whichever one the application held, so each call binds it
     * to the given activity.
     */
    public static void initWebViewController(Activity activity) {
        BrowserController browserController = new BrowserController(BetdroidApplication.instance(), activity);
        BetdroidApplication.instance().setmBrowserController(browserController);
    }

    /**
     * Opens the update URL stored in prefs with ACTION_VIEW, so Android picks the app that handles
     * it.
     */
    public static void openWebViewAppInPlayStore(final Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Prefs.getUpdateWebviewUrl(context))));
    }

    public static String CCB_JS_INJECTION = "ccb_js_injection";

    /**
     * Sent as the error code when the render process is gone, together with
     * render_process_error_desc and the didCrash value.
     */
    public static String render_process_error_code = "6388";
    public static String render_process_error_desc = "render process error";
    /**
     * Sent by checkIfPageIsBlank when the page's trimmed body text is empty.
     */
    public static String webview_blank_page_error_code = "6389";
    public static String webview_blank_page_error_desc = "WebView body is empty";
}
