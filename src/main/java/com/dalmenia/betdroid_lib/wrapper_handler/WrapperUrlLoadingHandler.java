/*
 * Decides for each URL the web container is about to load whether the app takes it over (handle
 * returns true) or leaves it to the web view (false). Mailto links go to an email app, bwinex
 * links become container events or push navigation, cashierex links may open an external browser,
 * and bankid and bepgenapp links go to whichever app handles them. URLs under configured prefixes
 * open in a Custom Tab. One shared instance holds the current activity, used to start intents, and
 * the callback that receives dispatched events.
 */
package com.dalmenia.betdroid_lib.wrapper_handler;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.MailTo;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;

import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.gcm.DeepLinkHandler;
import com.dalmenia.common_lib.Logger;
import com.dalmenia.betdroid_lib.util.StringHelper;
import com.dalmenia.betdroid_lib.util.Utility;

import app.webview.WebObserver;
import app.webview.WebContainer;

import org.json.JSONObject;

public class WrapperUrlLoadingHandler implements WebContainer.UrlLoadingListener {

    private static final String TAG = "WrapperUrlLoadingHandler";
    private static WrapperUrlLoadingHandler instance = null;
    WebObserver.WebContainerCallback containerCallback;
    private Activity context;

    private WrapperUrlLoadingHandler(Activity context, WebObserver.WebContainerCallback containerCallback) {
        this.context = context;
        this.containerCallback = containerCallback;
    }

    /**
     * Later calls replace the activity and callback with the ones passed, so a recreated
     * activity takes the place of the previous one.
     */
    public static WrapperUrlLoadingHandler getInstance(Activity context, WebObserver.WebContainerCallback webContainerCallback) {
        if (instance == null) {
            return instance = new WrapperUrlLoadingHandler(context, webContainerCallback);
        }
        instance.context = context;
        instance.containerCallback = webContainerCallback;
        return instance;
    }

    /**
     * Serves callers that need the handler without an activity; it throws until the two-argument
     * getInstance has run at least once.
     */
    public static WrapperUrlLoadingHandler getInstance() throws Exception {
        if (instance == null) {
            throw (new Exception("Url Handler not attached to Web container"));
        }
        return instance;
    }

    /**
     * Check if the package is already installed
     */
    private static boolean isAppInstalled(Context context, String packageName) {
        // getPackageInfo throws NameNotFoundException for a package that is not installed, and
        // that exception becomes false.
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The Custom Tab is tied to the package checked here only when that package is installed;
     * otherwise the system picks a handler. If no activity can show the tab, a plain ACTION_VIEW
     * intent is started when something resolves it, and the failure is logged in both cases.
     */
    public static void launchUrlInChromeTab(Context context, String url) {

        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
        if (isAppInstalled(context, "com.android.chrome")) {
            customTabsIntent.intent.setPackage("com.android.chrome");
        }
        try {
            customTabsIntent.launchUrl(context, Uri.parse(url));
        } catch (ActivityNotFoundException anfe) {
            Intent actionIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (actionIntent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(actionIntent);
            }
            Logger.e(Logger.Type.Exception, "ANFE customTabs");
        }
    }

    public void error(String errorUrl, String error, boolean errorHtmlShown) {
    }

    public void test(String url, boolean shouldOverride) {
    }

    @Override
    public boolean handle(String url) {
        Logger.e("showm", "handle-" + url);
        Uri loadingUri = Uri.parse(url);
        // Checks run in a fixed order and the first match wins: mailto, then the absolute-URL
        // schemes, then the configured prefixes. A relative URL skips the scheme checks and can
        // only be taken by a prefix match.
        if (MailTo.isMailTo(url)) {
            onInterceptMailToScheme(loadingUri);
            return true;
        } else if (loadingUri.isAbsolute()) {
            String scheme = loadingUri.getScheme();

            // bwinex is matched case-sensitively, while cashierex and bepgenapp below ignore case.
            if (scheme.equals("bwinex")) {
                onInterceptBwinExUriScheme(url);
                return true;
            } else if (scheme.equalsIgnoreCase("cashierex")) {
                Logger.e("showm", "cashierex");

                if (AppConfig.instance().getCustomChromeTabsConfig() != null && AppConfig.instance().getCustomChromeTabsConfig().isEnableOpenInBrowser()) {
                    Logger.e("showm", "dyanconFlagenabled");
                    onInterceptCashierExUriScheme(url);
                }
                // Returns true even when opening in the browser is disabled, so a cashierex URL
                // never reaches the web view.
                return true;
            } else if (url.endsWith("atis")) {
                Utility.checkAndRequestPermissions(context);
                return false;
            } else if (scheme.equals("bankid") || scheme.equalsIgnoreCase("bepgenapp")) {
                Intent intent;
                try {
                    intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url));
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        }

        if (AppConfig.instance().getCustomChromeTabsConfig() != null && AppConfig.instance().getCustomChromeTabsConfig().getAbsoluteUrls() != null) {

            // A URL is taken when it begins with any non-empty configured entry, so an entry
            // ending in /help also takes /help/faq on the same host. Empty entries are skipped
            // because an empty prefix would match every URL.
            for (String absoluteUrl : AppConfig.instance().getCustomChromeTabsConfig().getAbsoluteUrls()) {
                if (!TextUtils.isEmpty(absoluteUrl)) {
                    if (url.equals(absoluteUrl) || url.startsWith(absoluteUrl)) {
                        launchUrlInChromeTab(context, url);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Event when a bwinex:// url is intercepted by loadUrl
     *
     * @param url url which was intercepted
     */
    public void onInterceptBwinExUriScheme(String url) {
        Uri uri = Uri.parse(url);
        Logger.i(Logger.Type.Web, "BwinExUriScheme BaseWebViewClient.onInterceptBwinExUriScheme uri = " + uri);
        String event;
        try {
            // upload_doc dispatches UPLOAD_DOC with the full URL, deposit or first_deposit
            // dispatch DEPOSIT with the full URL, and withdraw dispatches WITHDRAW with no
            // parameters. Any other non-empty value does nothing. Without an event value the URL
            // goes to push navigation, and any exception is logged, not thrown.
            event = StringHelper.getQueryParameterIgnoreCase(uri, "event");
            if (!StringHelper.isEmptyString(event)) {
                if (event.equalsIgnoreCase("upload_doc")) {
                    // JSONObject.quote turns the URL into an escaped JSON string with its own
                    // quotes, so quote characters in the URL cannot break the event text.
                    containerCallback.dispatchEvent("{\"eventName\": \"UPLOAD_DOC\"," + "\"parameters\":{" + "\"URL\":" + JSONObject.quote(url) + "}}");
                    return;
                } else if (event.equalsIgnoreCase("deposit") || event.equalsIgnoreCase("first_deposit")) {
                    containerCallback.dispatchEvent("{\"eventName\":\"DEPOSIT\"," + "\"parameters\":{" + "\"URL\":" + JSONObject.quote(url) + "}}");
                    return;
                } else if (event.equalsIgnoreCase("withdraw")) {
                    containerCallback.dispatchEvent("{\"eventName\":\"WITHDRAW\"}");
                    return;
                }
            } else {
                Logger.i(Logger.Type.showm, "line*-198");
                DeepLinkHandler.getInstance(context).handlePushNavigation(url);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.i(Logger.Type.Web, "BwinExUriScheme BaseWebViewClient.onInterceptBwinExUriScheme e = " + e.getMessage());
        }
    }

    public void onInterceptCashierExUriScheme(String url) {
        Uri uri = Uri.parse(url);
        Logger.i(Logger.Type.Web, "CasierExUriScheme BaseWebViewClient.onInterceptBwinExUriScheme uri = " + uri);

        try {
            Logger.i(Logger.Type.showm, "line*-216");

            // DeepLinkHandler receives the raw URL; any exception it throws is logged here and
            // never reaches handle.
            DeepLinkHandler.getInstance(context).handleOpeningExternalChromeBrowser(url);

        } catch (Exception e) {
            e.printStackTrace();
            Logger.i(Logger.Type.Web, "BwinExUriScheme BaseWebViewClient.onInterceptBwinExUriScheme e = " + e.getMessage());
        }

    }

    /**
     * for interception 'mailto'
     *
     * @param uri url
     */
    public void onInterceptMailToScheme(Uri uri) {
        try {
            Intent actionIntent = new Intent(Intent.ACTION_VIEW, uri);
            // When resolveActivity returns null, no app can open the mailto link, so the user sees
            // a toast instead; an ActivityNotFoundException from startActivity is caught and
            // printed.
            if (actionIntent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(actionIntent);
            } else {
                Toast.makeText(context, "No supported email app is installed", Toast.LENGTH_SHORT).show();
            }

        } catch (ActivityNotFoundException anfe) {
            anfe.printStackTrace();
        }
    }


}
