/*
 * Sets up process-wide WebView and cookie settings in its constructor, then builds configured web
 * views on request. The constructor gets the cookie manager, authorization and network manager,
 * and gives a non-main process its own WebView data directory on newer Android. It also enables
 * cookies and registers itself as a login listener. createWebView wires the shared parent clients,
 * layout, layer type and settings into a new view. Login and logout messages go to clearCookies,
 * which only logs.
 */
package com.dalmenia.betdroid_lib.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.LoginListener;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.login.Authorize;
import com.dalmenia.common_lib.Logger;
import com.dalmenia.betdroid_lib.util.NetworkManager;
import com.dalmenia.betdroid_lib.wrapper_handler.webview.ParentWebChromeClient;
import com.dalmenia.betdroid_lib.wrapper_handler.webview.ParentWebViewClient;
import com.dalmenia.betdroid_lib.wrapper_handler.webview.WebViewHelper;
import com.norvomex.bwinwebviewengine.BWinWebView;

public final class BrowserController implements LoginListener, View.OnAttachStateChangeListener {
    private CookieManager mCookieManager;
    private Authorize mAuthorizationController;
    private NetworkManager mNetworkManager;
    private BWinWebView bWinWebView;

    /**
     * Each setup block has its own try, so a failure such as a missing WebView package does not
     * stop the later blocks. The first block hands its failure to WebViewHelper.
     */
    public BrowserController(@NonNull BetdroidApplication appContext, Activity activity) {
        try {
            mCookieManager = CookieManager.getInstance();
            mAuthorizationController = Authorize.instance();
            mNetworkManager = appContext.getNetworkManager();
        } catch (Exception e) {
            WebViewHelper.handleWebViewNotInstalled(activity, e);
        }
        try {
            WebViewHelper.setEnableWebViewInspect(activity);
            // From API 29 a process other than the main one, whose name equals the package name,
            // gets a data-directory suffix named after itself. Android does not let one WebView
            // data directory be shared across processes.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                String processName = getProcessName(appContext);
                if (!appContext.getPackageName().equals(processName)) {
                    WebView.setDataDirectorySuffix(processName);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            WebView.enableSlowWholeDocumentDraw();
            CookieManager.setAcceptFileSchemeCookies(true);
            mCookieManager.setAcceptCookie(true);
        } catch (Exception e) {
            if (e.getMessage() != null && e.getMessage().toLowerCase().contains(
                    Prefs.getNoWebviewKeyword(activity.getApplicationContext()))) {
                // WebView not installed on device
            }
        }
        // Registers only when Authorize was obtained, so login and logout messages reach this
        // instance.
        if (mAuthorizationController != null) {
            mAuthorizationController.addLoginListener(this);
        }
    }

    private void clearCookies() {
        Logger.i(Logger.Type.appsflyer, "BrowserController-clearCookies");
    }

    /**
     * Matches this process's pid against the running app processes. Returns null for a null
     * context, a missing service, no match or any exception.
     */
    private String getProcessName(Context pContext) {
        if (pContext == null) {
            return null;
        }
        try {
            ActivityManager manager = (ActivityManager) pContext.getSystemService(Context.ACTIVITY_SERVICE);
            if (manager == null) {
                return null;
            }
            for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
                if (processInfo.pid == android.os.Process.myPid()) {
                    return processInfo.processName;
                }
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Every call builds a new view and replaces bWinWebView; all views share the singleton parent
     * clients.
     */
    public BWinWebView createWebView(@NonNull Activity activity) {
        bWinWebView = new BWinWebView(activity);

        bWinWebView.setWebViewClient(ParentWebViewClient.getInstance());
        bWinWebView.setWebChromeClient(ParentWebChromeClient.getInstance());
        bWinWebView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        bWinWebView.setBackgroundColor(ContextCompat.getColor(activity.getApplication(),R.color.black));
        bWinWebView.addOnAttachStateChangeListener(this);
        // Third-party cookies are a per-view setting, so they are enabled again for each new view.
        mCookieManager.setAcceptThirdPartyCookies(bWinWebView, true);
        // One specific device model gets no layer, while every other device draws through a
        // hardware layer.
        if (Build.MANUFACTURER.equalsIgnoreCase("samsung") &&
                Build.MODEL.equalsIgnoreCase("GT-I9500")) {
            bWinWebView.setLayerType(View.LAYER_TYPE_NONE, null);
        } else {
            bWinWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        WebSettings webViewSettings = bWinWebView.getSettings();
        // The shared defaults are applied first, and the lines after them can override them; cache
        // mode is set to LOAD_DEFAULT in both places.
        setupDefaultWebSettings(webViewSettings);
        webViewSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webViewSettings.setLoadsImagesAutomatically(true);
        // Enable zoom out
        webViewSettings.setLoadWithOverviewMode(true);
        // With wide viewport off, layout width follows the view's own width instead of the page's
        // viewport tag.
        webViewSettings.setUseWideViewPort(false);
        // Disable zooming
        webViewSettings.setDisplayZoomControls(false);
        webViewSettings.setSupportZoom(false);
        webViewSettings.setAllowContentAccess(true);
        // Compatibility mode lets a secure page load some insecure sub-resources, such as images,
        // while blocking others.
        webViewSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Media can start playing without a user tap.
        webViewSettings.setMediaPlaybackRequiresUserGesture(false);
        return bWinWebView;
    }

    @Override
    public void receiveLoginMessage() {
        clearCookies();
    }

    @Override
    public void receiveLoginFailMessage() {

    }

    @Override
    public void receiveLogoutMessage() {
        clearCookies();
    }


    /**
     * Public so other views can share this baseline. It turns on JavaScript, DOM storage,
     * geolocation, file access and script-opened windows.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void setupDefaultWebSettings(@NonNull WebSettings webSettings) {
        // Disable zooming
        webSettings.setBuiltInZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        // With multiple windows on, window.open goes to the chrome client's onCreateWindow instead
        // of loading in this view.
        webSettings.setSupportMultipleWindows(true);
    }

    /**
     * Every created view registers this listener, but attach and detach have no effect.
     */
    @Override
    public void onViewAttachedToWindow(View view) {

    }

    @Override
    public void onViewDetachedFromWindow(View view) {

    }
}
