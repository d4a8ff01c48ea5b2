/*
 * Runs the casino lobby and game WebViews through shared static state. getLobbyURL builds an
 * authorise URL with session parameters. The lobby client records the first finished page as home
 * and remembers each lobby URL it lets load; other navigation opens CasinoWebViewActivity.
 * onLoggedStateChanged clears the URLs so the next lobby load rebuilds them. The constructor must
 * run before the static methods, since it creates the sets and stores the application.
 */
package com.dalmenia.betdroid_lib.casino;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import androidx.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.InitializeManager;
import com.dalmenia.betdroid_lib.brandconfig.BrandConfig;
import com.dalmenia.betdroid_lib.environments.EnvironmentManager;
import com.dalmenia.betdroid_lib.login.Authorize;
import com.dalmenia.betdroid_lib.login.Session;
import com.dalmenia.betdroid_lib.ui.activity.CasinoWebViewActivity;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.animation.SlideDirection;
import com.dalmenia.betdroid_lib.util.ActivityCaller;
import com.dalmenia.betdroid_lib.util.BwinLanguage;
import com.dalmenia.betdroid_lib.util.UiHelper;
import com.dalmenia.betdroid_lib.web.WebHelper;

import java.net.URI;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

/**
 * Manages Casino Web View. Defines behaviour.
 */
public final class Casino {

    /**
     * Supplies the handler, the brand config and the download service; set by the constructor.
     */
    private static BetdroidApplication sApplication;
    private static String sBaseURL;
    /**
     * First lobby page that finished loading. Null means no lobby has loaded since the last reset,
     * so getLobbyURL builds a new authorise URL.
     */
    private static String sHomeURL;
    private static String sAuthoriseURL;
    /**
     * URIs the lobby client accepted; lookups compare host and path only, by looping with
     * isURLsEquals.
     */
    private static Set<URI> sLobbiesURIs;
    private static Set<String> sLoginPatterns;
    private static DownloadListener sDownloadListener;

    /**
     * Stores reference to BetDroid instance and initialize collections of patterns
     * and URLs.
     */
    public Casino(BetdroidApplication application) {
        // Each construction replaces the static sets, dropping any recorded lobby URIs and login
        // paths.
        sApplication = application;
        sLoginPatterns = new HashSet<String>();
        sLobbiesURIs = new HashSet<URI>();
        // A listener that does nothing, so downloads the WebView offers are ignored unless the
        // lobby client catches them as apk URLs.
        sDownloadListener = new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {

            }
        };
    }

    /**
     * Determine whether passed string is CasinoWebView home screen URL or not.
     * Treated as home URL while the base or home URL is not known yet.
     */
    private static boolean isCasinoHomeURL(String url) {
        // A null URL, or a base or home URL not yet known, counts as home. In that state
        // startCasinoWebActivity opens nothing and the game client closes on every page. URLs
        // carrying the custom scheme marker also count as home.
        return (sBaseURL == null) || (sHomeURL == null) || (url == null) || (isURLsEquals(url, sHomeURL)) || (isURLsEquals(url, sBaseURL)) || url.contains("bwin://");
    }

    /**
     * Determine whether passed string is CasinoWebView login screen URL or not.
     */
    private static boolean isCasinoLoginURL(String url) {
        boolean result = false;

        URI uri = createURI(url);
        if (uri != null) {
            String path = uri.getPath();
            if (path != null) {
                // Drops one trailing slash, so for language prefix L the path /L/portal/login/
                // matches the pattern /L/portal/login.
                if (path.length() > 0) {
                    if (path.endsWith("/")) {
                        path = path.substring(0, path.length() - 1);
                    }
                }
                for (String item : sLoginPatterns) {
                    if (path.equalsIgnoreCase(item)) {
                        result = true;
                        break;
                    }
                }
                // A match while logged in posts a logout to the application handler, so any caller
                // that only tests a login URL can end the session.
                if (result && Authorize.instance().isLoggedIn()) {
                    sApplication.getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            Authorize.instance().logout(sApplication.getApplicationContext());
                        }
                    });
                }
            }
        }
        return result;
    }

    /**
     * If user logged in returns Casino URL otherwise will be displayed blank page and return empty string.
     */
    private static String getLobbyURL(@NonNull WebView webView) {
        String result;
        if (Authorize.instance().isLoggedIn()) {
            // With no home URL yet, the cookies are cleared, the base URL is read from the
            // environment and the login patterns are rebuilt for the current language.
            if (sHomeURL == null) {
                String language = BwinLanguage.getLanguagePrefix();
                final CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.removeAllCookie();
                sBaseURL = EnvironmentManager.getPosUrls(webView.getContext()).casino_url;
                // The encoded parameters are appended to the base URL as they are; no separator is
                // added here.
                sAuthoriseURL = sBaseURL + getAuthParameters(language);
                sLobbiesURIs.clear();
                sLoginPatterns.clear();
                sLoginPatterns.add(String.format("/%s/portal/login/index", language));
                sLoginPatterns.add(String.format("/%s/portal/login", language));
                sLoginPatterns.add(String.format("/%s/portal", language));
                // Returns the authorise URL. onPageFinished then stores the first finished page as
                // sHomeURL, and later calls return that instead.
                result = sAuthoriseURL;
            } else {
                result = sHomeURL;
            }
        } else {
            // When logged out, the URLs are reset and the view is blanked before an empty string
            // is returned.
            onLoggedStateChanged();
            WebHelper.loadBlankPage(webView);
            result = "";
        }
        return result;
    }

    /**
     * Compose encoded url parameters
     */
    private static String getAuthParameters(String language) {
        // The order is lang, then an optional poker=1, then trid, then sessionKey. With poker off
        // the result has the form lang=L&trid=...&sessionKey=S, each value URL-encoded as UTF-8.
        List<NameValuePair> params = new LinkedList<NameValuePair>();
        params.add(new BasicNameValuePair("lang", language));

        BrandConfig brandConfig = sApplication.getBrandConfig();
        if (!brandConfig.isM2Migrated() && brandConfig.isAddParamPokerToCasinoURL()) {
            params.add(new BasicNameValuePair("poker", "1"));
        }

        params.add(new BasicNameValuePair("trid", "in11072"));
        params.add(new BasicNameValuePair("sessionKey", Session.instance().getSsoTokenString()));

        return URLEncodedUtils.format(params, "UTF-8");
    }

    /**
     * Compare URLs.
     */
    private static boolean isURLsEquals(String one, String two) {
        boolean result = false;
        try {
            URI uriOne = new URI(one);
            URI uriTwo = new URI(two);
            result = isURLsEquals(uriOne, uriTwo);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Compare URLs.
     */
    private static boolean isURLsEquals(URI one, URI two) {
        try {
            if (one.getHost().equals(two.getHost())) {
                if (one.getPath().equals(two.getPath())) {
                    return true;
                }
            }
        } catch (Exception e) {
            Log.e(Casino.class.getName(), e.toString());
        }
        return false;
    }

    /**
     * Tries to create URI else returns null and stores error message.
     */
    private static URI createURI(String url) {
        URI uri = null;
        try {
            // A malformed or null URL is logged and gives null, which callers treat as neither a
            // lobby URL nor a login URL.
            uri = new URI(url);
        } catch (Exception e) {
            Log.e(Casino.class.getName(), e.toString());
        }
        return uri;
    }

    /**
     * Starting CasinoWebViewActivity with url.
     */
    private static void startCasinoWebActivity(WebView view, String url) {
        Activity activity = BetdroidApplication.getCurrentActivity();
        // data: URLs, home URLs and login URLs stay in the current view. Any other URL stops the
        // current load and goes to CasinoWebViewActivity as the passed_url extra.
        if (activity != null && !url.startsWith("data:")) {
            if (!isCasinoHomeURL(url) && !isCasinoLoginURL(url)) {
                view.stopLoading();
                Intent intent = new Intent(activity, CasinoWebViewActivity.class);
                intent.putExtra("intent.extra.passed_url", url);
                ActivityCaller.startActivityWithIntent(activity, intent);
            }
        }
    }

    /**
     * Add in list.
     */
    private static void addToLobbyList(String url) {
        URI uri = createURI(url);
        if (uri != null) {
            // Checks host and path here, because the set's own equality compares whole URIs.
            if (!listContainsURI(uri)) {
                sLobbiesURIs.add(uri);
            }
        }
    }

    /**
     * Determine whether list contains URL or not.
     */
    private static boolean listContainsURI(String url) {
        URI uri = createURI(url);
        return listContainsURI(uri);
    }

    /**
     * Determine whether list contains URI or not.
     */
    private static boolean listContainsURI(URI uri) {
        boolean result = false;
        if (uri != null) {
            for (URI item : sLobbiesURIs) {
                if (isURLsEquals(item, uri)) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Returns true if pattern found in url else false
     */
    private static boolean isBackToLobby(String url) {
        final String pattern = "\\p{Graph}+\\bbacktoapp";

        Pattern p = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(url);

        return m.matches();
    }

    /**
     * @return true if pattern found in url else false
     */
    private static boolean isAndroidApkURL(String url) {
        final String pattern = "\\p{Graph}+.apk";

        Pattern p = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(url);

        return m.matches();
    }

    /**
     * Enqueues apk in download manager and run it for background downloading
     */
    private static void startDownloadAPK(String url) {
        //get download service and enqueue file
        DownloadManager manager = (DownloadManager) sApplication.getApplicationContext().getSystemService(Context.DOWNLOAD_SERVICE);
        if (manager != null) {
            Uri source = Uri.parse(url);
            String fileName = source.getLastPathSegment();

            DownloadManager.Request request = new DownloadManager.Request(source);
            request.setTitle(fileName);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            }
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
            manager.enqueue(request);
        }
    }

    /**
     * Clears the authorise, home and base URLs. The next getLobbyURL call rebuilds the authorise
     * URL, and until then isCasinoHomeURL treats every URL as home.
     */
    public static void onLoggedStateChanged() {
        sAuthoriseURL = null;
        sHomeURL = null;
        sBaseURL = null;
    }

    /**
     * @return true if casino enabled on current device else false
     */
    public static boolean isCasinoEnabled() {
        // Below API 14 the casino needs both region access and a brand that does not require
        // Android 4; from API 14 on, region access alone decides.
        boolean isCasinoRegionAccessible = InitializeManager.isCasinoRegionAccessible();
        return android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH ?
                !sApplication.getBrandConfig().isPortalRequiresAndroid4() && isCasinoRegionAccessible : isCasinoRegionAccessible;
    }

    /**
     * Open lobby if the user is logged in otherwise open the login screen.
     */
    public static void onLobbyFragmentResume(@NonNull final HomeActivity homeActivity,
                                             @NonNull String fragmentName, @NonNull final WebView webView) {
        // When logged in, updates the balance and posts the lobby load, delayed by the fragment
        // animation duration; the URL is built when the runnable runs, not now.
        if (Authorize.instance().isLoggedIn()) {
            AppHelper.getInstance().updateUserBalance(false);
            Handler handler = homeActivity.getBetdroidApplication().getHandler();
            Runnable command = new Runnable() {
                @Override
                public void run() {
                    String url = getLobbyURL(webView);
                    url = AppHelper.getInstance().fixLangParamForPortal(url);
                    webView.loadUrl(url);
                }
            };
            handler.postDelayed(command, UiHelper.FRAGMENT_ANIMATION_DURATION);
        } else {
            // When logged out, the fragment name is stored in the activity's intent as
            // post_login_fragment before the login screen opens; removeLoginRelatedFragments is
            // then queued as a fragment task.
            Intent intent = homeActivity.getIntent();
            intent.putExtra("post_login_fragment", fragmentName);
            homeActivity.getHomeFManager().openLogin(SlideDirection.NONE, false);
            homeActivity.getHomeFManager().executeFragmentTask(new Runnable() {
                @Override
                public void run() {
                    homeActivity.getHomeFManager().removeLoginRelatedFragments();
                }
            });
        }
    }

    /**
     * @return a web view client for the casino lobby
     */
    public static CasinoWebViewClient getLobbyWebViewClient() {
        return new CasinoWebViewClient(new CasinoSessionHandler()) {
            /**
             * This is called on each web page load
             */
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Checked in order: back-to-app reloads the stored home page, apk URLs start a
                // download, and login URLs are neither recorded nor passed to super.
                if (isBackToLobby(url) && sHomeURL != null) {
                    view.loadUrl(sHomeURL);
                } else if (isAndroidApkURL(url)) {
                    startDownloadAPK(url);
                } else {
                    if (!isCasinoLoginURL(url)) {
                        // The first load of a view has no original URL, so it is recorded as a
                        // lobby URL. A later unrecorded URL opens in CasinoWebViewActivity unless
                        // it is a home URL; either way it skips super and is not recorded.
                        if (view.getOriginalUrl() != null && !listContainsURI(url)) {
                            if (!isCasinoHomeURL(url)) {
                                if (!isCasinoLoginURL(url)) {
                                    startCasinoWebActivity(view, url);
                                }
                            }
                        } else {
                            addToLobbyList(url);
                            super.onPageStarted(view, url, favicon);
                        }
                    }
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returns true, so the WebView does not load the URL itself, in every case but a
                // recorded lobby URL. That URL is added, loaded through loadUrl and answered with
                // false.
                boolean result = true;
                if (isBackToLobby(url) && sHomeURL != null) {
                    view.loadUrl(sHomeURL);
                } else if (isAndroidApkURL(url)) {
                    startDownloadAPK(url);
                } else if (!isCasinoLoginURL(url)) {
                    if (view.getOriginalUrl() != null && !listContainsURI(url)) {
                        startCasinoWebActivity(view, url);
                    } else {
                        addToLobbyList(url);
                        view.loadUrl(url);
                        result = false;
                    }
                }
                return result;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Only the first page that finishes while the view already has an original URL
                // becomes the home URL; it stays until onLoggedStateChanged clears it.
                if (view.getOriginalUrl() != null && sHomeURL == null) {
                    sHomeURL = url;
                }
                super.onPageFinished(view, url);
            }
        };
    }

    /**
     * Login or home URLs close the game view through the given handler, checked both when
     * navigation is requested and when a page starts; any other URL falls through to
     * CasinoWebViewClient.
     */
    public static CasinoWebViewClient getGameWebViewClient(CasinoSessionHandler sessionHandler) {
        return new CasinoWebViewClient(sessionHandler) {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (isCasinoLoginURL(url)) {
                    mSessionHandler.closeCasinoWebView(view);
                } else if (isCasinoHomeURL(url)) {
                    mSessionHandler.closeCasinoWebView(view);
                } else {
                    super.onPageStarted(view, url, favicon);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean result;
                if (isCasinoLoginURL(url)) {
                    mSessionHandler.closeCasinoWebView(view);
                    result = true;
                } else if (isCasinoHomeURL(url)) {
                    mSessionHandler.closeCasinoWebView(view);
                    result = true;
                } else {
                    result = super.shouldOverrideUrlLoading(view, url);
                }
                return result;
            }
        };
    }

    /**
     * Setup web view params (settings).
     */
    public static WebView tuneWebView(WebView webView, WebViewClient webViewClient) {
        WebSettings webSettings = WebHelper.tuneWebSettings(webView.getSettings());
        webSettings.setSupportZoom(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(false);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            // Hardware layer everywhere except on KitKat, which uses a software layer
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT != Build.VERSION_CODES.KITKAT_WATCH) {
                webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            } else {
                webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
        }

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Cached content is used whenever present, even if stale, and the network only on a cache
        // miss.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // The shared listener does nothing, so downloads reach the app only through the lobby
        // client's apk check.
        webView.setDownloadListener(sDownloadListener);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(true);
        webView.setContentDescription("CasinoWebView");
        webView.setWebViewClient(webViewClient);

        // user agent
        final String agent = webSettings.getUserAgentString();
        final String appendix = " Wrapper";
        // The endsWith check keeps the suffix from being appended twice when the same view is
        // tuned again.
        if (!agent.endsWith(appendix)) {
            webSettings.setUserAgentString(agent + appendix);
        }

        return webView;
    }

}
