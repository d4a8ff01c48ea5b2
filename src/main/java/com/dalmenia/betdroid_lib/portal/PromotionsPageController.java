/*
 * Shows the promotions page in the shared web view and turns taps on its links into app actions:
 * PDF viewing, login, deep links or a separate web view screen. isFirstLoad is set when the home
 * or post-login URL starts and cleared when any page finishes, and link interception is skipped
 * while it is set. A tap on a login link records a same-host return URL in mPostLoginUrl, which
 * receiveLoginMessage loads with the language and a session key. A static product parameter, set
 * through setProductParameter, is consumed by the next home URL load.
 */
package com.dalmenia.betdroid_lib.portal;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.dalmenia.betdroid_lib.brandconfig.AppUrls;
import com.dalmenia.betdroid_lib.content_description.ContentDescription;
import com.dalmenia.betdroid_lib.login.Authorize;
import com.dalmenia.betdroid_lib.login.Session;
import com.dalmenia.betdroid_lib.tracking.Tracker;
import com.dalmenia.betdroid_lib.ui.activity.CommonWebViewActivity;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivityWrapper;
import com.dalmenia.betdroid_lib.ui.animation.SlideDirection;
import com.dalmenia.betdroid_lib.util.BwinLanguage;
import com.dalmenia.betdroid_lib.util.StringHelper;
import com.dalmenia.betdroid_lib.util.SystemHelper;
import com.dalmenia.betdroid_lib.web.BaseWebViewClient;
import com.dalmenia.betdroid_lib.web.chromeclient.ProgressWebChromeClient;

import app.logging.AppLogger;

public class PromotionsPageController extends PortalHomePageController {
    private String mHomeURL;
    private boolean isFirstLoad;
    private String mPostLoginUrl;
    /**
     * Static, so a value set before any page exists waits for the next loadHomeUrl call on any
     * instance, which clears it.
     */
    private static String mProductParameter;
    /**
     * The product value last appended to mHomeURL; onUpdate compares the pending value against it.
     */
    private String mCurrentProductParameter;

    public PromotionsPageController(HomeActivityWrapper mHomeActivity,
                                    ContentDescription[] mNavigationDescription) {
        super(mHomeActivity, mNavigationDescription);
    }

    @Override
    public int getActiveIndex() {
        return 0;
    }

    @Override
    public WebChromeClient getWebChromeClient(ProgressBar progressBar) {
        return new ProgressWebChromeClient(progressBar) {
            @Override
            public boolean onCreateWindow(WebView webView, boolean isDialog, boolean isUserGest, Message msg) {
                // Pop-up windows opened by the page get a fresh WebView, handed back through the
                // transport message, whose loads go through the same tap handling.
                WebView v = new WebView(webView.getContext());
                v.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // A load is intercepted only outside a first load and when an activity is
                        // present.
                        return !PromotionsPageController.this.isFirstLoad
                                && mHomeActivity != null
                                && tapPromotion(url);
                    }

                });
                ((WebView.WebViewTransport) msg.obj)
                        .setWebView(v);
                msg.sendToTarget();
                return true;
            }
        };
    }

    @Override
    public WebViewClient getWebViewClient() {
        return new BaseWebViewClient(mHomeActivity, false, false) {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Either start URL marks a first load, so loads it triggers before finishing are
                // not treated as taps.
                if (url.equals(PromotionsPageController.this.mHomeURL)) {
                    isFirstLoad = true;
                }
                if (url.equals(PromotionsPageController.this.mPostLoginUrl)) {
                    isFirstLoad = true;
                    // Cleared so the post-login URL marks a first load only once.
                    mPostLoginUrl = null;
                }
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Any finished page ends the first-load window.
                isFirstLoad = false;
            }

            @Override
            public boolean onShouldOverrideUrlLoading(WebView view, Uri uri, String url) {
                if (!isFirstLoad && mHomeActivity != null) {
                    // A "nosso" URL logs the user out if still logged in and blanks the page
                    // instead of following the link.
                    if (Portal.noSsoURL(url)) {
                        if (mHomeActivity.isLoggedIn()) {
                            Authorize.instance().logout(view.getContext());
                        }
                        mWebView.loadUrl("about:blank");
                        return true;
                    } else {
                        return tapPromotion(url);
                    }
                }
                return false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl){
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Replaces the failed page with a blank one.
                mWebView.loadUrl("about:blank");
            }
        };
    }

    private boolean tapPromotion(String url) {
        AppLogger.log(AppLogger.LogCategory.DeepLink, "PromotionsFragment handlePromotionTap() " + url);
        Tracker.handlePromotionTap(mHomeActivity);
        return handlePromotionTap(url);
    }

    private boolean handlePromotionTap(String url) {
        Uri uri = Uri.parse(url);
        // The check on the last path segment is case-sensitive, so "/docs/terms.pdf" goes to an
        // external viewer but "/docs/terms.PDF" does not; the tap counts as handled even when no
        // viewer is found.
        if (uri.getLastPathSegment() != null && uri.getLastPathSegment().endsWith(".pdf")) {
            try {
                mHomeActivity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (ActivityNotFoundException e) {
                AppLogger.log(AppLogger.LogCategory.DeepLink, "No viewer for PDF " + url);
            }
            return true;
        } else if (Portal.requireLoginURL(url)) {
            String returnUrl = StringHelper.getQueryParameterIgnoreCase(uri, "rurl");
            mPostLoginUrl = isPortalUrl(returnUrl) ? returnUrl : null;
            mHomeActivity.getHomeFManager().openLogin(SlideDirection.DOWN, false);
            return true;
        } else {
            // Other links become a deep-link intent when one is found, otherwise the URL is passed
            // to CommonWebViewActivity; every branch returns true, so the web view never loads a
            // tapped link itself.
            Intent intent = SystemHelper.getDeepLinkIntent(mHomeActivity, url);
            if (intent == null) {
                intent = new Intent(mHomeActivity, CommonWebViewActivity.class);
                intent.putExtra("intent.extra.transferred.url", url);
            }
            mHomeActivity.startActivity(intent);
            return true;
        }
    }

    private boolean isPortalUrl(String url) {
        // Until a home URL has been loaded, no URL counts as a portal URL.
        if (url == null || mHomeURL == null) {
            return false;
        }
        Uri target = Uri.parse(url);
        Uri home = Uri.parse(mHomeURL);
        return target.getHost() != null && target.getScheme() != null
                && target.getHost().equalsIgnoreCase(home.getHost())
                && target.getScheme().equalsIgnoreCase(home.getScheme());
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        // Reloads only when a pending product differs, ignoring case, from the one already shown.
        if (mProductParameter != null && !mProductParameter.equalsIgnoreCase(mCurrentProductParameter)) {
            loadHomeUrl();
        }
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        loadHomeUrl();
    }

    private void loadHomeUrl() {
        mHomeURL = AppUrls.portal().getPromotions();
        if (mProductParameter != null) {
            // For example, product "poker" gives the promotions URL followed by "&product=poker";
            // the pending value then moves into mCurrentProductParameter and is cleared.
            mHomeURL = mHomeURL + "&product=" + mProductParameter;
            mCurrentProductParameter = mProductParameter;
            mProductParameter = null;
        }
        mWebView.loadUrl(mHomeURL);
    }

    @Override
    public void receiveLoginMessage() {
        super.receiveLoginMessage();
        if (mPostLoginUrl != null) {
            String sign = mPostLoginUrl.contains("?") ? "&lang=" : "?lang=";
            mPostLoginUrl += (sign
                    + BwinLanguage.getLanguagePrefix()
                    + "&sessionKey=" + Session.instance().getSsoTokenString());
            mWebView.loadUrl(mPostLoginUrl);
        } else {
            loadHomeUrl();
        }
    }

    @Override
    public void receiveLogoutMessage() {
        super.receiveLogoutMessage();
        // After logout the page returns to the promotions home URL.
        loadHomeUrl();
    }

    public static void setProductParameter(String productParameter) {
        PromotionsPageController.mProductParameter = productParameter;
    }
}
