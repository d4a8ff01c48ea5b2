/*
 * Base for home-screen pages shown in one shared web view. The constructor registers the page as a
 * login listener and onDestroy removes it, so each instance stays registered with Authorize until
 * it is destroyed. createWebView takes the web view from the activity's container and stores it in
 * mWebView, which the login and logout handlers then use. Subclasses supply the web clients and
 * the active navigation index, and the empty lifecycle hooks are marked CallSuper for subclasses
 * to extend.
 */
package com.dalmenia.betdroid_lib.portal;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.core.content.ContextCompat;

import com.dalmenia.betdroid_lib.LoginListener;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.content_description.ContentDescription;
import com.dalmenia.betdroid_lib.login.Authorize;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivityWrapper;
import com.norvomex.bwinwebviewengine.BWinWebView;

public abstract class PortalHomePageController implements LoginListener {
    protected HomeActivityWrapper mHomeActivity;
    protected ContentDescription[] mNavigationDescription;
    protected BWinWebView mWebView;

    public PortalHomePageController(HomeActivityWrapper activity, ContentDescription[] description) {
        mHomeActivity = activity;
        mNavigationDescription = description;
        // Registration happens here and is undone only in onDestroy.
        Authorize.instance().addLoginListener(this);
    }

    public abstract WebViewClient getWebViewClient();

    public abstract WebChromeClient getWebChromeClient(ProgressBar progressBar);

    public abstract int getActiveIndex();

    public final ContentDescription getContentDescription() {
        int index = getActiveIndex();
        // An out-of-range index falls back to the first entry; for example, index 3 with two
        // entries reads entry 0.
        if (index < 0 || index >= mNavigationDescription.length) {
            index = 0;
        }
        return mNavigationDescription[index];
    }

    public ContentDescription[] getNavigationDescription() {
        return mNavigationDescription;
    }

    public void onOpening(boolean isSelectedPage) {
        // Passes the navigation array, the selection flag and the active index to the fragment
        // manager, with the third argument always true.
        mHomeActivity.getHomeFManager().onStartEnterFragment(getNavigationDescription(), isSelectedPage, true, getActiveIndex());
    }

    @CallSuper
    public void onCover() {

    }

    @CallSuper
    public void onDestroy() {
        Authorize.instance().removeLoginListener(this);
    }

    @CallSuper
    public void onPause() {

    }


    @CallSuper
    public void onUncover() {

    }

    @CallSuper
    public void onResume() {

    }

    @CallSuper
    public void onViewCreated() {

    }

    @CallSuper
    public WebView createWebView(ProgressBar progressBar) {
        // The web view comes from the activity's shared container rather than being created here.
        mWebView = mHomeActivity.webContainer.getWebView();
        mWebView.setBackgroundColor(ContextCompat.getColor(mHomeActivity, R.color.white));
        return mWebView;
    }

    @CallSuper
    public void onUpdate() {

    }


    @Override
    @CallSuper
    public void receiveLoginMessage() {
        // Halts any load in progress when the user logs in; mWebView must already have been set by
        // createWebView.
        mWebView.stopLoading();
    }

    @Override
    @CallSuper
    public void receiveLoginFailMessage() {

    }

    @Override
    @CallSuper
    public void receiveLogoutMessage() {
        // Logout likewise halts the current load.
        mWebView.stopLoading();
    }
}
