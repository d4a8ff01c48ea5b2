/*
 * Wraps a BWinWebView as a two-way message channel between page script and native observers. Each
 * constructor runs init, which clears cookies, cache and history, registers JsNativeBridge,
 * captures the default user agent and installs the chrome and web clients. Messages from the page
 * arrive through JsNativeBridge.sendMessageToNative or messageToNative, are parsed into a
 * JSONObject by notifyMessageFromWeb and passed to every registered WebViewEventListener.
 * messageToWeb goes the other way by loading a javascript: URL. The optional hooks
 * (UrlLoadingHandler, HandleFileChooser, WebViewErrorListener) are read inside each callback, so
 * they can be set or replaced at any time after construction.
 */
package com.norvomex.bwinwebviewengine;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dalmenia.common_lib.Logger;
import com.norvomex.bwinwebviewengine.util.AppTimeStats;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WebContainer implements Observable, WebViewEventListener.WebContainerCallback {
    private static final String LOBBY_SCHEME = "bwinex://?event=lobby&action=loadingcompleted";
    private BWinWebView bwinWebView;
    /**
     * Static, so it is shared by every instance and never reset here; once one container sees the
     * lobby URL, no later container broadcasts url_loaded_callback again.
     */
    public static boolean isLobbyLoaded = false;
    /**
     * Listeners are notified in the order they were added; addObserver skips duplicates.
     */
    private List<WebViewEventListener> webViewEventListeners = new ArrayList<>();
    private Context context;
    private HandleFileChooser mHandleFileChooser;
    private UrlLoadingHandler mUrlLoadingHandler;
    private static final String TAG = "WebContainer";
    /**
     * Holds an empty string until init overwrites it with the WebView's own user agent;
     * resetUserAgent writes this value back.
     */
    private String DEFAULT_USER_AGENT = "";
    private WebViewErrorListener errorListener;
    /**
     * Created on the first onCreateWindow and reused afterwards; the no-argument Handler binds to
     * the looper of the thread that first calls onCreateWindow.
     */
    private Handler hrefUrlHandler;

    /**
     * Throws NullPointerException for a null context, then builds its own BWinWebView and runs
     * init.
     */
    public WebContainer(Context context) {
        this.context = context;
        if (context == null) {
            throw new NullPointerException("Context Should not be null");
        }
        bwinWebView = new BWinWebView(context);
        init();
    }

    /**
     * Both arguments are checked before anything is assigned, so a failed check leaves no half-set
     * fields.
     */
    public WebContainer(Context context, BWinWebView bwinWebView) {

        if (bwinWebView == null) {
            throw new NullPointerException("BWinWebView Should not be null");
        }
        if(context == null){
            throw new NullPointerException("Context Should not be null");
        }

        this.context = context;
        this.bwinWebView = bwinWebView;
        init();
    }

    @Override
    public void addObserver(WebViewEventListener webViewEventListener, boolean setCallback) {
        if(webViewEventListener == null) {
            throw new NullPointerException("Null Observer");
        } else {
            if(!webViewEventListeners.contains(webViewEventListener)){
                webViewEventListeners.add(webViewEventListener);
            }
            if(setCallback) {
                webViewEventListener.setWebContainerCallback(this);
            }
        }
    }

    /**
     * The listener's callback is cleared even when it was never registered; in that case the list
     * removal does nothing.
     */
    public void removeObserver(WebViewEventListener webViewEventListener) {

        if(webViewEventListener == null) {
            throw  new NullPointerException("Null Observer");
        }else {
            webViewEventListener.setWebContainerCallback(null);
            webViewEventListeners.remove(webViewEventListener);
        }
    }

    public UrlLoadingHandler getUrlLoadingHandler() {
        return mUrlLoadingHandler;
    }

    public void setUrlLoadingHandler(UrlLoadingHandler mUrlLoadingHandler) {
        this.mUrlLoadingHandler = mUrlLoadingHandler;
    }

    @Override
    public void messageToWeb(final String msg) {
        showMessage("To Web", msg);
        String uri = String.format("javascript:vanillaApp.native.messageToWeb(%s)", msg);
        // Every loadUrl in this class is preceded by InstrumentationCallbacks.loadUrlCalled on the
        // same view.
        InstrumentationCallbacks.loadUrlCalled(getWebView());
        getWebView().loadUrl(uri);
    }

    @Override
    public void messageToNative(String msg) {
        notifyMessageFromWeb(msg);
    }

    @Override
    public void loadURL(String url) {
        if (url == null) {
            throw new NullPointerException("URL Should not be null");
        }
        InstrumentationCallbacks.loadUrlCalled(getWebView());
        getWebView().loadUrl(url);

    }

    @Override
    public String getURL() {
        return bwinWebView.getUrl();
    }

    /**
     * Registered under the name JsNativeBridge in init; page script calls
     * JsNativeBridge.sendMessageToNative with a string.
     */
    private class JavascriptNativeBridge {

        /**
         * This could be from a non-ui thread, and hence we need to bring
         * the event back into ui thread.
         */
        private Handler handler;

        JavascriptNativeBridge(Context context) {
            handler = new Handler(context.getMainLooper());
        }


        /**
         * This method will be invoked from web thread. Hence ensure it is a quick
         * operation and manage the longer running operation appropriately.
         */
        @JavascriptInterface
        public void sendMessageToNative(final String args) {
            // Posting to the main looper means notifyMessageFromWeb and every listener run on the
            // main thread rather than on the thread the page call arrived on.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    notifyMessageFromWeb(args);
                }
            });
        }
    }

    @Override
    public void notifyObserver(JSONObject jObj) {
        for (WebViewEventListener listener : webViewEventListeners) {
            listener.messageFromWeb(jObj);
        }
    }

    public BWinWebView getWebView(){
        return bwinWebView;
    }

    /**
     * Steps run in this order: cookies cleared, then refreshWebView clears cookies again along
     * with cache and history, the bridge is registered, the user agent is captured, and both
     * clients are installed. init is public, so calling it again replaces both clients and
     * captures whatever user agent is current at that moment as the new default.
     */
    public void init(){
      clearCookies(context);
      Logger.i("appsflyer_test","Webcontianer-init()");
        refreshWebView();
        getWebView().addJavascriptInterface(new JavascriptNativeBridge(context), "JsNativeBridge");
        Log.d("UA## set5", DEFAULT_USER_AGENT);
        // Read before anything here changes the settings, so resetUserAgent returns to the agent
        // the view had at init time.
        DEFAULT_USER_AGENT = getWebView().getSettings().getUserAgentString();

        Log.d("UA## set4", DEFAULT_USER_AGENT);
        getWebView().setWebChromeClient(new WebChromeClient() {

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                // Reports the custom view as hidden as soon as it is offered, so full-screen
                // custom views are dismissed at once rather than shown.
                callback.onCustomViewHidden();
            }

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onPermissionRequest(PermissionRequest request) {
                // Camera and microphone requests go through the confirmation dialog in
                // askForPermission.
                askForPermission(context, request);
            }


            // For Lollipop 5.0+ Devices
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // A handler that returns true takes over filePathCallback and must later deliver a
                // result to it; with no handler, super runs.
                if(getHandleFileChooser()!=null){
                    return getHandleFileChooser().handleFileChooser(filePathCallback,fileChooserParams);
                }else{
                    return super.onShowFileChooser(mWebView,filePathCallback,fileChooserParams);
                }
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                callback.invoke(origin, true, false);
            }

            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
              // open the link target of the new window in an external app
                if (hrefUrlHandler == null) {
                    hrefUrlHandler = new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            // requestFocusNodeHref fills the message's bundle under the key "url";
                            // the key is absent when the focused node is not a link, and in that
                            // case nothing is opened.
                            String url = (String) msg.getData().get("url");
                            if (url != null) {
                                try {
                                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                                }
                                catch (ActivityNotFoundException e) {
                                    Logger.e(TAG, "handleMessage: ", e);
                                } catch (Exception e) {
                                    Logger.e(TAG, "BaseWebViewClient.onInterceptBwinExUriScheme Error open intent:", e);
                                }
                            }
                        }
                    };
                }

                try {
                    view.requestFocusNodeHref(hrefUrlHandler.obtainMessage());
                }
                catch (Exception e){
                    Logger.e("ActivityNotFound", "BaseWebViewClient.onInterceptBwinExUriScheme Error open intent:", e);
                }

                return false;
            }
        });
        getWebView().setWebViewClient(new WebViewClient(){
          @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
          public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            try {
              if (errorListener != null && errorListener.onSSLError(view, handler, error)) {
                super.onReceivedSslError(view, handler, error);
              }
              Intent intent = new Intent("ssl_error");
              intent.putExtra("ssl_error", error.toString());
              LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            } catch (Exception e) {
              Logger.e("Performance", "exception in SSLError handling::" + e.toString());
            }
          }
          @Override
          public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("tel:")) {
              Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
              context.startActivity(intent);
              return true;
            }
            Logger.i("Performance", "shouldOverrideUrlLoading===" + url);
            // Fires the url_loaded_callback local broadcast at most once per process because of
            // the static flag.
            if(!WebContainer.isLobbyLoaded && url.contains(LOBBY_SCHEME)){
                Logger.i("splash_check","LOBBY_SCHEME");
                Logger.e("Performance", "Dismiss splash on loadingcompleted event");
                WebContainer.isLobbyLoaded=true;
                Intent intent = new Intent("url_loaded_callback");
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }
            if (getUrlLoadingHandler() != null) {
              return getUrlLoadingHandler().handle(url);
            }

            return super.shouldOverrideUrlLoading(view, url);
          }
          @TargetApi(Build.VERSION_CODES.LOLLIPOP)
          @Override
          public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // A request whose URL contains inject_wrapper_ccb.js is answered from the bundled
            // asset instead of the network. If opening the asset throws, the exception is printed
            // and the request falls through to super for a normal load.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
              String url = request.getUrl().toString();

              if(!TextUtils.isEmpty(url) && isCCBWrapperJs(url)){
                try {
                  return getWrapperJsResource();

                } catch (Exception e) {
                  e.printStackTrace();
                }
              }
            }
            return super.shouldInterceptRequest(view, request);
          }

          @SuppressWarnings("deprecation")
          @Override
          public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // From LOLLIPOP on, this deprecated overload defers straight to super, leaving the
            // asset swap to the request-based overload; below LOLLIPOP this overload performs it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) return super.shouldInterceptRequest(view, url);
            if(!TextUtils.isEmpty(url) && isCCBWrapperJs(url)){
              try {
                return getWrapperJsResource();

              } catch (Exception e) {
                e.printStackTrace();
              }

            }
            return super.shouldInterceptRequest(view, url);
          }

            private WebResourceResponse getWrapperJsResource() throws Exception {
                // AssetManager.open throws IOException when the asset is missing; both callers
                // catch it.
                return new WebResourceResponse("text/javascript", "UTF-8", context.getAssets().open("javascript/inject_wrapper_ccb.js"));
            }

            private boolean isCCBWrapperJs(String url) {
                return url.contains("inject_wrapper_ccb.js");
            }

        /**
         * On QA environments the wrapper JS bridge function is injected manually after the page load.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
          InstrumentationCallbacks.onPageFinishedCalled(this, view, url);
          super.onPageFinished(view, url);
          notifyMessageFromWeb("{\"eventName\": \"ON_PAGE_LOAD\",\"parameters\":{\"URL\":\"" + url + "\"}}");

          try {
            String environment = getEnvironment();
            Logger.e("Performance", "getGlobalEnvironment===" + environment);
            // The prefix match ignores case, so "QA2" and "qa" inject the script while "uat", an
            // empty value or a missing value skip it.
            if (!TextUtils.isEmpty(environment) && environment.toLowerCase().startsWith("qa")) {
              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                bwinWebView.evaluateJavascript(getWrapperJsData(), null);
              } else {
                InstrumentationCallbacks.loadUrlCalled(bwinWebView);
                bwinWebView.loadUrl(getWrapperJsData());
              }
            Logger.e("Performance", "onPageFinished=== wrapper JS function added manually..");
            }
          } catch (Exception e) {
            e.printStackTrace();
          }

          Logger.e("Performance", "onPageFinished===" + url);
          // Only the first page finish after first_launch is set records a launch time, in
          // seconds; for example, 2500 ms after applicationLaunch gives 2.5.
          if (AppTimeStats.first_launch) {
            AppTimeStats.first_launch = false;
            Logger.e("Performance", "onPageFinished===" + (double) (System.currentTimeMillis() - AppTimeStats.applicationLaunch) / 1000);
            AppTimeStats.launchTime = (double) (System.currentTimeMillis() - AppTimeStats.applicationLaunch) / 1000;
          }
        }

          // Returns the "envName" string from the private "env_prefs" preferences, or null when it
          // was never stored.
          public String getEnvironment() {
            SharedPreferences sharedPreferences= context.getSharedPreferences("env_prefs", Context.MODE_PRIVATE);
            return sharedPreferences.getString("envName", null);
          }

          @NonNull
          private String getWrapperJsData() {
            return "window.messageToNative = function messageToNative(message) {\n" +
              "    console.log(message);\n" +
              "    JsNativeBridge.sendMessageToNative(JSON.stringify(message));\n" +
              "}";
          }

        });
    }

    /**
     * Only text that parses as a JSON object reaches observers; a parse failure, for example on
     * plain text or an array, is printed and no listener is called.
     */
    private void notifyMessageFromWeb(final String msg) {
        showMessage("From Web", msg);
        try {
            notifyObserver(new JSONObject(msg));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true when the back press was used to go back in history. False tells the caller to
     * handle back itself, which is also the result right after refreshWebView clears the history.
     */
    public boolean onBackPressed(){
        if(getWebView().canGoBack()) {
            getWebView().goBack();
            return true;
        }
        return false;
    }

    private void showMessage(String title, String msg) {
        // Every message in either direction is logged at error level.
        Logger.e(TAG, "showMessage() called with: title = [" + title + "], msg = [" + msg + "]");
    }

    /**
     * The page gets the camera or microphone only when the user allows its origin; the home's web
     * client asks through this too.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void askForPermission(Context context, final PermissionRequest request) {
        // The dialog cannot be cancelled, so back or an outside tap cannot close it without a
        // choice. OK grants every resource the page asked for. The context must be able to show a
        // dialog, such as an Activity.
        new AlertDialog.Builder(context)
                .setMessage(request.getOrigin() + " wants to use your camera or microphone.")
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.grant(request.getResources());
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.deny();
                    }
                })
                .show();
    }

    /**
     * Static and called first in init; any exception is swallowed with no log. From LOLLIPOP_MR1
     * on, cookies are removed through CookieManager without a completion callback and then
     * flushed; older versions go through CookieSyncManager.
     */
    private static void clearCookies(Context context) {
      Logger.i("appsflyer_test","Webcontianer-clearCookies");

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                CookieManager.getInstance().removeAllCookies(null);
                CookieManager.getInstance().flush();
                CookieManager.getInstance().removeSessionCookies(null);
            } else {
                CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(context);
                cookieSyncMngr.startSync();
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.removeAllCookie();
                cookieManager.removeSessionCookie();
                cookieSyncMngr.stopSync();
                cookieSyncMngr.sync();
            }
        } catch (Exception e) {}
    }

    /**
     * Does the same cookie removal as clearCookies and then clearCache(true), which also deletes
     * disk-cached files; failures are logged instead of thrown.
     */
    private void refreshCache() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                CookieManager.getInstance().removeSessionCookies(null);
                CookieManager.getInstance().removeAllCookies(null);
                CookieManager.getInstance().flush();
            } else {
                CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(context);
                cookieSyncMngr.startSync();
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.removeAllCookie();
                cookieManager.removeSessionCookie();
                cookieSyncMngr.stopSync();
                cookieSyncMngr.sync();
            }
            getWebView().clearCache(true);
        } catch (Exception e) {
            Logger.e(TAG, Log.getStackTraceString(e));
        }
    }
    private void clearHistory(){
        getWebView().clearHistory();
    }

    /**
     * Public, so it can be called later to drop cookies, cache and back history; it does not
     * reload the current page.
     */
    public void refreshWebView(){

        refreshCache();
        clearHistory();
    }

    public HandleFileChooser getHandleFileChooser() {
        return mHandleFileChooser;
    }

    public void setHandleFileChooser(HandleFileChooser mHandleFileChooser) {
        this.mHandleFileChooser = mHandleFileChooser;
    }

    /**
     * Returning true means the implementation has taken over the chooser and its callback.
     */
    public interface HandleFileChooser{
        boolean handleFileChooser(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams);
    }
    /**
     * Called for every navigation except tel: links; returning true stops the WebView from loading
     * the URL.
     */
    public interface UrlLoadingHandler{
        boolean handle(String url);
    }

    public void setErrorHandler(WebViewErrorListener webViewErrorListener) {
        this.errorListener = webViewErrorListener;
    }

    /**
     * The boolean return value decides whether WebViewClient's default SSL error handling runs.
     */
    public interface WebViewErrorListener {
        boolean onSSLError(WebView view, SslErrorHandler handler, SslError error);
    }

    /**
     * Writes back the user agent captured by the last init call, undoing any override set on the
     * view since then.
     */
    public void resetUserAgent() {
        Log.d("UA## set3", DEFAULT_USER_AGENT);
        getWebView().getSettings().setUserAgentString(DEFAULT_USER_AGENT);
        Log.d("UA## set2", getWebView().getSettings().getUserAgentString());
    }
}
