/*
 * Static helpers that create the app's web view, attach a progress-showing chrome client, set the
 * settings its pages need, and blank or pause a view. Null web views are ignored by the blank and
 * pause helpers.
 */
package com.dalmenia.betdroid_lib.web;

import android.content.Context;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.dalmenia.betdroid_lib.web.chromeclient.ProgressWebChromeClient;

/** Shared set-up of the app's web views (casino lobby, in-app browsers). */
public final class WebHelper {

    /**
     * Loading this page clears what the view showed without leaving it.
     */
    private static final String BLANK_PAGE = "about:blank";

    private WebHelper() {
    }

    public static WebView createWebView(Context context) {
        return new BaseWebView(context);
    }

    /** A chrome client that shows page loading on the given progress bar. */
    public static WebChromeClient getWebChromeClient(ProgressBar progressBar) {
        return new ProgressWebChromeClient(progressBar);
    }

    /** JavaScript, DOM storage and cache as the web pages of the app need them. */
    public static WebSettings tuneWebSettings(WebSettings settings) {
        // Returns the same settings object so the call can be chained; LOAD_DEFAULT lets HTTP
        // cache headers decide when the cache is used.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        return settings;
    }

    public static void loadBlankPage(WebView webView) {
        if (webView != null) {
            webView.loadUrl(BLANK_PAGE);
        }
    }

    /** Pauses the page's timers and media while its screen is paused. */
    public static void onPauseBrowser(WebView webView) {
        if (webView != null) {
            webView.onPause();
        }
    }
}
