/*
 * Hosts one web view and moves string messages between the page and native code. Page messages
 * arrive through the NativeBridge JavaScript interface, are posted to the main thread, parsed as
 * JSON by handleWebMessage and fanned out by dispatchMessage to every registered WebObserver, then
 * logged as events unless opted out in preferences. Native code answers by loading javascript:
 * URLs into the view. The view is kept in a static field, so the last container built decides the
 * view every instance uses. Cookie, cache and history clearing are grouped into reset helpers.
 */
package app.webview;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.dalmenia.kibana.KinesisLogger;
import com.dalmenia.kibana.model.KibanaCCBEvent;
import com.dalmenia.kibana.model.KibanaEventDetails;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvomex.bwinwebviewengine.BWinWebView;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import app.logging.AppLogger;

public class WebContainer implements WebObserver.WebContainerCallback {

    /**
     * Shared by all instances; goBack only checks whether it is empty.
     */
    public static volatile ArrayList urlHistory = new ArrayList();
    /**
     * These flags are volatile so a write on one thread is seen by readers on others.
     */
    public volatile boolean loading;
    public volatile boolean loadFinished = false;
    /**
     * Static, so constructing another container replaces the view used by every instance.
     */
    public static BWinWebView webView;
    public Context context;
    public boolean clearHistoryOnLoad = false;
    public List<WebObserver> observers = new ArrayList<>();
    public Dialog dialog;
    public UrlFilter urlFilter;
    public FileChooserHandler fileChooserHandler;
    public PageListener pageListener;
    /**
     * Filled from the view's settings during init2; applyUserAgent writes it back to the view.
     */
    public String userAgent = "";
    public volatile boolean lobbyLoaded = false;
    public volatile boolean isInvalidStateLobbyLoaded = false;
    public boolean pendingStateSwitch = false;
    public boolean reloadPending = false;
    /**
     * Read once by clearPage, which then sets it back to false.
     */
    public boolean wipeCookies = false;
    /**
     * Returned by isInterceptEnabled.
     */
    public boolean ccbInjectionEnabled = false;
    public Listener wrapperCallback;

    public boolean enabled = true;

    public WebContainer(Context context, BWinWebView webView) {

        // Both checks run before any field is set, so a failed construction leaves the static view
        // as it was.
        if (webView == null) {
            throw new NullPointerException("BWinWebView Should not be null");
        }
        if (context == null) {
            throw new NullPointerException("Context Should not be null");
        }
        this.context = context;
        WebContainer.webView = webView;

        // Passing false keeps persistent cookies and drops only session cookies, then installs the
        // bridges and records the user agent.
        init2(false);
    }

    /**
     * Reads the app's default shared preferences; defaultval comes back when the key is missing.
     */
    public static String getPreference(Context cxt, String key, String defaultval) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(cxt);
        return prefs.getString(key, defaultval);
    }

    public void handleWebMessage(String message) {
        showMessage("From Web", message);
        // Text that is not a JSON object is printed and dropped, so observers never see it.
        try {
            dispatchMessage(new JSONObject(message));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void dispatchMessage(JSONObject message) {
        // Iterates over a copy so an observer may add or remove observers from inside
        // messageFromWeb without breaking the loop.
        for (WebObserver observer : new ArrayList<>(observers)) {
            observer.messageFromWeb(message);
        }
        try {
            // Observers have already run by now; a message without eventName throws JSONException
            // here and is simply not logged.
            Set<String> optOutSet = getOptOutEvents(context);
            String eventName = message.getString("eventName");
            // Example: opt-out list ["Login"] and eventName "LOGIN" match ignoring case, so
            // nothing is logged; eventName "Deposit" matches nothing and is logged.
            if (null == optOutSet || optOutSet.stream().noneMatch(s -> isSameEvent(eventName, s))) {
                logCcbEvent(message.getString("eventName"));
            }
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * The preference holds a JSON array of event names; missing, empty or the literal text null
     * give an empty set. Gson's parse errors are not JSONException, so dispatchMessage does not
     * catch them.
     */
    public static Set<String> getOptOutEvents(Context context) {
        String optOutResponse = getPreference(context, "optOutCCBEvents", null);
        if (null != optOutResponse && !optOutResponse.isEmpty() && !optOutResponse.equalsIgnoreCase("null")) {
            Type type = new TypeToken<Set<String>>() {
            }.getType();
            return new Gson().fromJson(optOutResponse, type);
        }
        return new HashSet<>();
    }

    public static boolean isSameEvent(String eventName, String opOutName) {
        return opOutName.equalsIgnoreCase(eventName);
    }

    public boolean goBack() {
        boolean canGoBack = getWebView().canGoBack();
        // When the history list is not empty and the view stands at index 1 of its back-forward
        // list, false is returned without navigating; otherwise it goes back if it can and reports
        // whether it could.
        if (urlHistory.size() > 0 && getWebView().copyBackForwardList().getCurrentIndex() == 1) {
            return false;
        } else {
            if (canGoBack) {
                getWebView().goBack();
            }
            return canGoBack;
        }
    }

    public void clearData(boolean clearCookie) {
        try {
            // Session cookies always go, all cookies only when clearCookie is true; flush persists
            // the removal before cookies are accepted again. A failure anywhere, clearCache
            // included, is logged and the remaining steps are skipped.
            CookieManager.getInstance().removeSessionCookies(null);
            if (clearCookie) {
                CookieManager.getInstance().removeAllCookies(null);
            }
            CookieManager.getInstance().flush();
            CookieManager.getInstance().setAcceptCookie(true);
            getWebView().clearCache(true);
        } catch (Exception e) {
            AppLogger.d("WebContainer", Log.getStackTraceString(e));
        }
    }

    public void reset(boolean clearCookie) {
        clearData(clearCookie);
        // Data is cleared before history, so the history reset sees the cleared state.
        clearHistory2();
    }

    /**
     * doInit decides whether all cookies are dropped; dialog must be non-null whenever showloading
     * is true.
     */
    public void resetAndLoad(Dialog dialog, boolean doInit, String url, boolean showloading) {
        clearData(doInit);
        clearHistory2();
        if (showloading) {
            dialog.show();
        }
        getWebView().loadUrl(url);
    }

    public void removeObserver(WebObserver observer) {
        if (observer == null) {
            throw new NullPointerException("Null Observer");
        }
        // The callback is detached first, even for an observer that was never registered;
        // List.remove then drops the first entry equal to it.
        observer.setWebContainerCallback(null);
        observers.remove(observer);
    }

    public void removeObserverByIdentity(WebObserver observer) {
        if (observer == null) {
            throw new NullPointerException("Null Observer");
        }
        observer.setWebContainerCallback(null);
        // Compares with equals and stops after the first match, the same entry removeObserver
        // would drop.
        Iterator<WebObserver> it = observers.iterator();
        while (it.hasNext()) {
            WebObserver dummy = it.next();
            if (dummy.equals(observer)) {
                it.remove();
                break;
            }
        }
    }

    public String getUserAgent(WebView webView) {

        return webView.getSettings().getUserAgentString();
    }

    public void applyUserAgent() {
        AppLogger.a("UA## set3", userAgent);
        // Logs both the value written and what the view reports afterwards.
        getWebView().getSettings().setUserAgentString(userAgent);

        AppLogger.a("UA## set2", getWebView().getSettings().getUserAgentString());
    }

    public String getEnvName() {
        // Reads a separate private preference file rather than the default one; null when no
        // environment name was saved.
        SharedPreferences prefs = context.getSharedPreferences("env_prefs", Context.MODE_PRIVATE);
        return prefs.getString("envName", null);
    }

    public void setEnabled(boolean status) {
        this.enabled = status;
    }

    public void setFileChooserHandler(FileChooserHandler fileChooserHandler) {
        this.fileChooserHandler = fileChooserHandler;
    }

    public void setLoadFinished(boolean loadFinished) {
        this.loadFinished = loadFinished;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    public void setUrlFilter(UrlFilter urlFilter) {
        this.urlFilter = urlFilter;
    }

    public void setPageListener(PageListener pageListener) {
        this.pageListener = pageListener;
    }

    public BWinWebView getWebView() {
        return webView;
    }

    public final void showMessage(String from, String message) {
        AppLogger.d("WebContainer", "showMessage() called with: title = [" + from + "], msg = [" + message + "]");
    }

    /**
     * 来自APP发送给H5
     */
    @Override
    public void sendMessageToWeb(String message) {
        showMessage("To Web", message);
        // The message is inserted as is, so it must already be a valid JavaScript expression:
        // {"a":1} becomes javascript:vanillaApp.native.messageToWeb({"a":1}), which needs that
        // function defined in the page.
        webView.loadUrl("javascript:vanillaApp.native.messageToWeb(" + message + ")");
    }

    /**
     * 来自H5发送给APP
     */
    @Override
    public void onMessageFromWeb(String message) {
        handleWebMessage(message);
    }

    public void init2(boolean clearCookie) {
        // Cookies are cleared before the bridges are installed.
        clearCookies(context, clearCookie);
        AppLogger.i("appsflyer_test", "Webcontianer-init()");
        // Two separate bridge objects expose the same method under two names, so page code may
        // call either name.
        getWebView().addJavascriptInterface(new NativeBridge(context), "JsNativeBridge");
        getWebView().addJavascriptInterface(new NativeBridge(context), "Android");
        AppLogger.a("UA## set5", userAgent);
        // Read after setup so userAgent holds the view's string as configured at this point.
        userAgent = getWebView().getSettings().getUserAgentString();
        AppLogger.a("UA## set4", userAgent);
    }


    /**
     * Unlike clearData this flushes before dropping session cookies and leaves the cache alone;
     * any failure is dropped without logging.
     */
    public static void clearCookies(Context context, boolean doInit) {
        AppLogger.i("appsflyer_test", "Webcontianer-clearCookies");
        try {
            if (doInit) {
                CookieManager.getInstance().removeAllCookies(null);
            }
            CookieManager.getInstance().flush();
            CookieManager.getInstance().removeSessionCookies(null);
            CookieManager.getInstance().setAcceptCookie(true);
        } catch (Exception e) {
            // cookie cleanup failures are ignored
        }
    }

    @Override
    public void loadUrl2(String url) {
        if (url == null) {
            throw new NullPointerException("URL Should not be null");
        }
        // Goes straight to the static view, with no url filter check.
        webView.loadUrl(url);
    }

    @Override
    public void sendToCashier(String message) {
        showMessage("To Cashier", message);
        // Same form as sendMessageToWeb, but the page must define a global messageToCashier
        // function.
        webView.loadUrl("javascript:messageToCashier(" + message + ")");
    }

    public void addObserver(WebObserver observer, boolean shouldSetWebCallback) {
        if (observer == null) {
            throw new NullPointerException("Null Observer");
        }
        // Entries equal to an existing one are not added twice, but the callback is still set when
        // asked, so adding again with true reconnects an observer.
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
        if (shouldSetWebCallback) {
            observer.setWebContainerCallback(this);
        }
    }

    @Override
    public String getURL() {
        return webView.getUrl();
    }

    public void clearHistory2() {
        getWebView().clearHistory();
    }

    public FileChooserHandler getFileChooserHandler() {
        return fileChooserHandler;
    }

    public Dialog getDialog() {
        return dialog;
    }

    public UrlFilter getUrlFilter() {
        return urlFilter;
    }

    public ViewListener getViewListener() {
        // Always null; no view listener is stored.
        return null;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isLoadFinished() {
        return loadFinished;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isccbWrapperjs(String url) {
        // A plain substring test, so any URL containing the script name matches, even in its
        // query; a null url throws.
        AppLogger.i("single-webview", "isccbWrapperjs--" + url.contains("inject_wrapper_ccb.js"));
        return url.contains("inject_wrapper_ccb.js");
    }

    public void logCcbEvent(String eventName) {
        // The event carries only the name and is handed to the shared logger instance.
        KibanaCCBEvent kibanaEvent = new KibanaCCBEvent.CCBBuilder().eventName(eventName).build();
        KinesisLogger.getInstance().logKibanaEvent(new KibanaEventDetails(kibanaEvent));
    }

    public interface FileChooserHandler {
        boolean handleFileChooser(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams);
    }

    public interface PageListener {
    }

    public interface UrlFilter {
        boolean handle(String url);
    }

    public interface UrlLoadingListener extends UrlFilter {
    }

    public interface Listener {
    }

    public interface ViewListener {
    }



    /**
     * Methods marked JavascriptInterface are called on a web view background thread, so each
     * message is posted to the main looper before handleWebMessage touches the observers.
     */
    public class NativeBridge {

        public Handler handler;

        public NativeBridge(Context ctx) {
            // The handler is bound to the main looper of the context given at construction.
            handler = new Handler(ctx.getMainLooper());
        }

        @JavascriptInterface
        public void sendMessageToNative(final String message) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    handleWebMessage(message);
                }
            });
        }
    }

    public void sendToCasinoIntegration(String message) {
        showMessage("To Casino-Integration", message);
        // Same form as sendMessageToWeb, aimed at a global messageToCI function in the page.
        webView.loadUrl("javascript:messageToCI(" + message + ")");
    }

    public String getBridgeScript() {
        // Defines window.messageToNative in the page; it logs the object, stringifies it and calls
        // the JsNativeBridge interface, so messageToNative({eventName:"x"}) reaches
        // handleWebMessage as the text {"eventName":"x"}.
        String script = new StringBuilder().append("window.messageToNative = function messageToNative(message) {\n").append("    console.log(message);\n").append("    JsNativeBridge.sendMessageToNative(JSON.stringify(message));\n").append("}").toString();

        return script;
    }

    public WebResourceResponse getWrapperJsResource() throws IOException {
        AppLogger.i("single-webview", "getWrapperJsResource");
        // The asset stream goes into the response for the web view to read; a missing asset throws
        // IOException to the caller.
        return new WebResourceResponse("text/javascript", "UTF-8", context.getAssets().open("javascript/inject_wrapper_ccb.js"));
    }

    public void addHandler(WebObserver handler, boolean shouldSetWebCallback) {
        addObserver(handler, shouldSetWebCallback);
    }

    public void registerHandler(WebObserver handler, boolean shouldSetWebCallback) {
        addObserver(handler, shouldSetWebCallback);
    }

    public void addMessageHandler(WebObserver handler, boolean shouldSetWebCallback) {
        addObserver(handler, shouldSetWebCallback);
    }

    /**
     * Always sets the callback, unlike the aliases above that take a flag.
     */
    public void attachHandler(WebObserver handler) {
        addObserver(handler, true);
    }

    public void removeMessageHandler(WebObserver handler) {
        removeObserver(handler);
    }

    public void removeWebMessageHandler(WebObserver handler) {
        removeObserver(handler);
    }

    public void removeWebMessageListener(WebObserver handler) {
        removeObserver(handler);
    }

    public void postEvent(String message) {
        sendMessageToWeb(message);
    }

    public void sendGooglePayData(String message) {
        sendMessageToWeb(message);
    }

    public void sendEventMessage(String message) {
        sendMessageToWeb(message);
    }

    /**
     * The same event for the casino-integration side of the page
     */
    public void sendSecondaryEvent(String message) {
        sendToCasinoIntegration(message);
    }

    public void sendCCBJson(String message) {
        sendToCasinoIntegration(message);
    }

    public void dispatchEventToWeb(String message) {
        // Goes through the default dispatchEvent, which calls onMessageFromWeb, so native
        // observers receive the message as if the page had sent it; nothing goes to the page.
        dispatchEvent(message);
    }

    public void setCcbInjectionEnabled(boolean enabled) {
        this.ccbInjectionEnabled = enabled;
    }

    public void enableCcbInjection(boolean enabled) {
        setCcbInjectionEnabled(enabled);
    }

    /**
     * When on, the page's inject_wrapper_ccb.js request is answered from the app's assets
     */
    public boolean isInterceptEnabled() {
        return ccbInjectionEnabled;
    }

    public boolean shouldInterceptUrl(String url) {
        return isccbWrapperjs(url);
    }

    public WebResourceResponse getInterceptedResponse() throws IOException {
        return getWrapperJsResource();
    }

    public boolean isLobbyLoaded() {
        return lobbyLoaded;
    }

    public void setLobbyLoaded(boolean lobbyLoaded) {
        this.lobbyLoaded = lobbyLoaded;
    }

    public void setLobbyReloading(boolean reloading) {
        this.reloadPending = reloading;
    }

    public boolean isInvalidLobbyLoaded() {
        return isInvalidStateLobbyLoaded;
    }

    public void setInvalidLobbyLoaded(boolean loaded) {
        this.isInvalidStateLobbyLoaded = loaded;
    }

    /**
     * Marks the lobby as loaded; the home screen waits on that flag to hide its splash
     */
    public void dismissSplash(boolean dismiss) {
        setLobbyLoaded(dismiss);
    }

    public void setLoaderHidden(boolean hidden) {
        // The flag passes through unchanged, so true marks the lobby loaded.
        dismissSplash(hidden);
    }

    public Dialog getProgressDialog() {
        return getDialog();
    }

    /**
     * A download never finishes a page load, so the loader is taken down here
     */
    public void handleApkDownload() {
        setLoading(false);
        // The dialog may never have been set, hence the null check.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void setWipeCookies(boolean wipeCookies) {
        this.wipeCookies = wipeCookies;
    }

    /**
     * Clears cache, session cookies and history; all cookies too when a wipe was asked for (once)
     */
    public void clearPage() {
        reset(wipeCookies);
        // Reset after use so only the next clearPage drops all cookies.
        wipeCookies = false;
    }

    public boolean handleBackPressed() {
        return goBack();
    }

    /**
     * After login the pages before it are dropped from the back history
     */
    public void onLoggedIn() {
        clearHistory2();
    }

    public void setUrlLoadingHandler(UrlLoadingListener urlLoadingHandler) {
        // Shares the url filter slot, so setting a loading handler replaces any url filter and the
        // reverse.
        setUrlFilter(urlLoadingHandler);
    }

    public UrlFilter getUrlLoadingHandler() {
        return getUrlFilter();
    }

    public void setWrapperCallback(Listener wrapperCallback) {
        this.wrapperCallback = wrapperCallback;
    }

    public String getWebViewDetails(WebView webView) {
        // Only the user agent string of the given view is returned.
        return getUserAgent(webView);
    }

    public String getWrapperJs() {
        return getBridgeScript();
    }

    public String getGlobalEnvironment() {
        return getEnvName();
    }

    public BWinWebView getBwinWebView() {
        return getWebView();
    }
}
