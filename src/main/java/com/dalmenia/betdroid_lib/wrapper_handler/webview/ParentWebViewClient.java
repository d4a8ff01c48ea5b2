/*
 * Handles page-level WebView events for the wrapper. It routes URL loads to the dialer, the .apk
 * download handling, a Chrome tab for popup links, or the container's URL handler. It injects a
 * JavaScript bridge and the wrapper script, serves intercepted responses from the container, and
 * decides SSL errors by environment. Load, HTTP, SSL, render-process and blank-page failures are
 * reported to KibanaEventTracker. One shared instance is used, and init must run before any
 * callback so that the activity, the container and the container's BWinWebView are set.
 */
package com.dalmenia.betdroid_lib.wrapper_handler.webview;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.SSLErrorConfig;
import com.dalmenia.betdroid_lib.environments.EnvironmentManager;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.FirebaseConfig;
import com.dalmenia.common_lib.Logger;
import com.dalmenia.betdroid_lib.util.SystemHelper;
import com.dalmenia.betdroid_lib.util.Utility;
import com.dalmenia.betdroid_lib.wrapper_handler.CCBConstants;
import com.dalmenia.betdroid_lib.wrapper_handler.WrapperUrlLoadingHandler;
import com.dalmenia.kibana.model.KibanaEventTracker;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.norvomex.bwinwebviewengine.BWinWebView;

import app.webview.WebContainer;

import java.util.Iterator;
import java.util.Set;
import java.util.regex.Pattern;

import app.logging.AppLogger;

public class ParentWebViewClient extends WebViewClient {

    Activity mActivity;

    WebContainer mWebContainer;

    BWinWebView mBwinWebView;

    /**
     * Set by ParentWebChromeClient when it opens a popup window; cleared here once one URL has
     * been sent to a Chrome tab.
     */
    private boolean isNewWindowCreated;

    /**
     * True while the current URL matches no restricted pattern. It starts true, is rewritten by
     * isUrlMatched on each navigation and page start, and is read through isCanLogin.
     */
    private boolean canLogin = true;

    private static ParentWebViewClient instance;

    public static ParentWebViewClient getInstance() {
        if (instance == null) {
            instance = new ParentWebViewClient();
        }
        return instance;
    }

    /**
     * Replaces the shared state for every holder of the instance. mBwinWebView is read from the
     * container only here, so a later change of view in the container needs another init call.
     */
    public void init(Activity mActivity, WebContainer mWebContainer) {
        this.mActivity = mActivity;
        this.mWebContainer = mWebContainer;
        this.mBwinWebView = mWebContainer.getBwinWebView();
    }

    public boolean isCanLogin() {
        return canLogin;
    }

    public void setCanLogin(boolean canLogin) {
        this.canLogin = canLogin;
    }

    public void setNewWindowCreated(boolean newWindowCreated) {
        this.isNewWindowCreated = newWindowCreated;
    }

    public boolean isNewWindowCreated() {
        return isNewWindowCreated;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        final Gson gson = new Gson();
        // The Firebase config is parsed from prefs on every navigation. When nothing is stored,
        // Gson returns null and no crash key is set.
        FirebaseConfig config = gson.fromJson(Prefs.getAppLoggeFirebaseData(mActivity), FirebaseConfig.class);
        if (config != null && config.isEnableCrashTrackingUrl()) {
            FirebaseCrashlytics.getInstance().setCustomKey("CrashTracking", url);
        }
        // An .apk link starts the container's download handling but does not end this method; the
        // URL still goes through the checks below.
        if (url.contains(".apk")) {
            mWebContainer.handleApkDownload();
        }
        // A tel: link opens the dialer and is consumed even when no dialer app resolves. Only if
        // building or starting the intent throws does the URL fall through to the pattern check
        // and the URL handler.
        if (url.startsWith("tel:")) {
            Intent callIntent = null;
            try {
                callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                if (callIntent.resolveActivity(mActivity.getPackageManager()) != null) {
                    mActivity.startActivity(callIntent);
                }
                return true;
            } catch (ActivityNotFoundException ex) {
                ex.printStackTrace();
            } catch (Exception ex1) {
                ex1.printStackTrace();
            }
        } else if (isNewWindowCreated) {
            WrapperUrlLoadingHandler.launchUrlInChromeTab(mActivity, url);
            isNewWindowCreated = false;
            return true;
        }
        canLogin = isUrlMatched(url);
        // A container URL handler decides whether WebView loads the URL. Without one, the base
        // class returns false and WebView loads it.
        if (mWebContainer.getUrlLoadingHandler() != null) {
            return mWebContainer.getUrlLoadingHandler().handle(url);
        } else {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        canLogin = isUrlMatched(url);
        // The messageToNative bridge is injected when interception is off, or on the promo host
        // even when it is on. The script runs on mBwinWebView from init, not on the view passed
        // in, so a popup's page start injects into the main view.
        if (!mWebContainer.isInterceptEnabled() || (url.contains("promo.nj.sportsbook.example")) ) {
            try {
                mBwinWebView.evaluateJavascript("window.messageToNative = function messageToNative(message) {\n    JsNativeBridge.sendMessageToNative(JSON.stringify(message));\n}", null);
            } catch (Exception ex) {
                // An injection failure is reported with CCB_JS_INJECTION as the code and the
                // exception message appended, and the page load carries on.
                KibanaEventTracker.getInstance().sendWebViewError(CCBConstants.getWebViewVersionDetails(view), view.getUrl(), WebViewHelper.CCB_JS_INJECTION, WebViewHelper.CCB_JS_INJECTION + "-" + ex.getMessage());
                ex.printStackTrace();
            }
        }
        super.onPageStarted(view, url, favicon);
    }

    /**
     * Dispatches the page load event to the web page and, on QA environments,
     * adds the wrapper JS function.
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        // The check runs asynchronously; its result is reported from the JavaScript callback after
        // this method has returned.
        checkIfPageIsBlank(view);
        super.onPageFinished(view, url);
        // dispatch JS event
        mWebContainer.dispatchEventToWeb("{\"eventName\": \"ON_PAGE_LOAD\"," +
                "\"parameters\":{\"URL\":\"" + url + "\"}}");
        try {
            String globalEnvironment = mWebContainer.getGlobalEnvironment();
            AppLogger.d("Performance", "getGlobalEnvironment===" + globalEnvironment);
            // The environment name is matched case-insensitively by prefix, so names such as QA2
            // or qa-stage match, and an empty or null name skips the injection.
            if (!TextUtils.isEmpty(globalEnvironment) && globalEnvironment.toLowerCase().startsWith("qa")) {
                mBwinWebView.evaluateJavascript(mWebContainer.getWrapperJs(), null);
                AppLogger.d("Performance", "onPageFinished=== wrapper JS function added manually..");
            }
        } catch (Exception ex) {
             ex.printStackTrace();
        }
        AppLogger.d("Performance", "onPageFinished===" + url);
        AppLogger.i("single-app", "webcontainer-isInvalidLobbyLoaded--" + mWebContainer.isInvalidLobbyLoaded());
        // The invalid-lobby flag is set when the first page finishes loading, and it is never set
        // back to false here.
        if (!mWebContainer.isInvalidLobbyLoaded()) {
            mWebContainer.setInvalidLobbyLoaded(true);
        }

    }

    /**
     * Reloads the web view, if enabled, after its render process is gone
     */
    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        // With this pref on, returning true tells WebView the app has dealt with the lost
        // renderer, so the process is not ended. With it off, the base implementation returns
        // false and Android ends the app.
        if (Prefs.isRenderProcessEnabled(BetdroidApplication.instance())) {
            AppLogger.d("FIrebase", "render process1");
            if (view != null) {
                // A reload is attempted only when a second pref allows it; otherwise the dead view
                // is left as it is, but the event is still reported.
                if (Prefs.isEnableWebViewReload(BetdroidApplication.instance())) {
                    view.reload();
                }
            }
            try {
                AppLogger.d("FIrebase", "render process2");

                AppLogger.d("FIrebase", "url :" + mBwinWebView);
                // Appending didCrash lets the report tell a renderer crash (true) apart from the
                // system killing it (false).
                KibanaEventTracker.getInstance().sendWebViewError(CCBConstants.getWebViewVersionDetails(view), view.getUrl(),
                        WebViewHelper.render_process_error_code, WebViewHelper.render_process_error_desc + "-" + detail.didCrash());
            } catch (Exception ex) {
                AppLogger.d("FIrebase", "render process");
                ex.printStackTrace();
            }
            return true;
        }
        AppLogger.d("FIrebase", "render process3");
        return super.onRenderProcessGone(view, detail);
    }

    /**
     * Reports the load error to Kibana
     */
    @Override
    public void onReceivedError(final WebView view, int errorCode, String description, final String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);

        try {
            // The older callback receives the failing URL directly and reports it with the numeric
            // error code as a string.
            KibanaEventTracker.getInstance().sendWebViewError(mWebContainer.getWebViewDetails(view), failingUrl,  String.valueOf(errorCode), description);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        try {
            // This reports view.getUrl, the page URL, rather than the request URL, so a failed
            // subresource is logged under the page that loaded it.
            KibanaEventTracker.getInstance().sendWebViewError(mWebContainer.getWebViewDetails(view), view.getUrl(), String.valueOf(error.getErrorCode()), error.getDescription().toString());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        try {
            // HTTP errors are reported with the status code and reason phrase against the page
            // URL; an exception while reporting is only printed and does not affect the load.
            KibanaEventTracker.getInstance().sendWebViewError(mWebContainer.getWebViewDetails(view), view.getUrl(), String.valueOf(errorResponse.getStatusCode()), errorResponse.getReasonPhrase());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return super.shouldInterceptRequest(view, url);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        // A canned response from the container replaces the network load only when interception is
        // on and the container accepts the URL. If building that response throws, the request
        // falls back to a normal load.
        if (mWebContainer.isInterceptEnabled() && !TextUtils.isEmpty(url) && mWebContainer.shouldInterceptUrl(url)) {
            try {
                return mWebContainer.getInterceptedResponse();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return super.shouldInterceptRequest(view, request);
    }

    private void checkIfPageIsBlank(WebView webView) {
        // evaluateJavascript returns its result JSON-encoded, so a body whose trimmed text is
        // empty arrives as a string of two double-quote characters. Any other result is not
        // reported.
        String script = "(function() { return document.body.innerText.trim(); })();";
        webView.evaluateJavascript(script, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String body) {
                if (body != null && body.equals("\"\"")) {
                    KibanaEventTracker.getInstance().sendWebViewError(CCBConstants.getWebViewVersionDetails(webView), webView.getUrl(), WebViewHelper.webview_blank_page_error_code, WebViewHelper.webview_blank_page_error_desc);
                    Logger.e(Logger.Type.Web, "JavaScript eval: page is blank");
                }
            }
        });
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        try {
            // Gson returns null when no SSL config is stored, and handlingInValidSSLError accepts
            // a null config.
            final SSLErrorConfig sslErrorConfig = new Gson().fromJson(Prefs.getSSLConfigData(this.mActivity), SSLErrorConfig.class);
            // Outside production every certificate error is accepted with handler.proceed and only
            // logged; the parsed config is not used on that path.
            if (!EnvironmentManager.isProductionEnvironment()) {
                handler.proceed();
                Logger.e(Logger.Type.Web, "ReceivedSslError() handler.proceed()");
            } else {
                // Every certificate error is refused in production, whether or not the config asks
                // for verification.
                handlingInValidSSLError(view, handler, error, sslErrorConfig);
                // Reporting happens after the base call has already cancelled the handler, so a
                // failure while reporting cannot change the outcome; exceptions are caught and
                // logged below.
                SystemHelper.sendSSLErrorLogPortalKibana(error, mActivity);
                KibanaEventTracker.getInstance().sendWebViewSSLError(mWebContainer.getWebViewDetails(view), view.getUrl(), (error.getPrimaryError() + "-SSL-CertificateError"), error.getCertificate().toString(), error.toString());
            }
        } catch (Exception e) {
            AppLogger.d("Performance", "exception in SSLError handling::" + e.toString());
            e.printStackTrace();
        }
    }

    private void handlingInValidSSLError(WebView view, SslErrorHandler handler, SslError error, SSLErrorConfig sslErrorConfig) {

        // Stopping the load is optional by config, and a null config skips it.
        if (sslErrorConfig != null) {
            if (sslErrorConfig.isEnableStopLoading()) {
                view.stopLoading();
            }
        }
        // The base implementation cancels the handler, so the load is refused before the dialog is
        // shown with the error and the config.
        super.onReceivedSslError(view, handler, error);
        Utility.showSslErrorDialog(view, error, sslErrorConfig);
    }

    private static void stopLoading(WebView view, SSLErrorConfig sslErrorConfig) {
        if (sslErrorConfig != null && sslErrorConfig.isEnableStopLoading()) {
            view.stopLoading();
        }
    }

    /**
     * Returns true when no restricted pattern is found in the URL. Each stored entry is compiled
     * as a regular expression and searched for anywhere in the URL. For example, the entry
     * "casino" and a URL with the path /casino/lobby give contains true, so the method returns
     * false and canLogin becomes false. An empty set returns true. If reading the prefs or
     * compiling a pattern throws, the result reflects only the patterns checked before the
     * failure.
     */
    private boolean isUrlMatched(String currentUrl) {
        boolean contains = false;
        try {
            Set<String> restricted = Prefs.getRestrictedUrls(mActivity);
            Log.e("geo@@-1", restricted.toString());
            if (restricted.isEmpty()) {
                return true;
            }
            Iterator it = restricted.iterator();
            while (it.hasNext()) {
                String key = (String) it.next();

                Pattern pattern = Pattern.compile(key);
                java.util.regex.Matcher matcher = pattern.matcher(currentUrl);
                // One match is enough; further matches set the same flag again.
                while (matcher.find()) {
                    contains = true;
                }

            }
        } catch (Exception e) {
            return !contains;
        }
        return !contains;
    }
}
