/*
 * Drives the casino lobby page inside the home screen's shared web view, handing web view tuning,
 * the page client and lobby pause and resume to the casino controller taken from the application.
 * createWebView must run before onResume or onUncover, because both pass mWebView to the casino
 * controller and the base class only sets it in createWebView.
 */
package com.dalmenia.betdroid_lib.portal;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.dalmenia.betdroid_lib.carousel.CarouselType;
import com.dalmenia.betdroid_lib.content_description.ContentDescription;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivityWrapper;
import com.dalmenia.betdroid_lib.web.chromeclient.ExternalWindowWebChromeClient;
import com.dalmenia.betdroid_lib.web.chromeclient.ProgressWebChromeClient;

public class CasinoLobbyPageController extends PortalHomePageController {
    private Casino mController;

    public CasinoLobbyPageController(HomeActivityWrapper mHomeActivity,
                                    ContentDescription[] mNavigationDescription) {
        super(mHomeActivity, mNavigationDescription);
        // Fetched once at construction; every later callback goes through this same controller
        // instance.
        mController = mHomeActivity.getBetdroidApplication().getCasinoController();
    }

    @Override
    public WebView createWebView(ProgressBar progressBar) {
        // The base call fills mWebView, so tuning has to come after it or it would act on a view
        // that is not yet stored.
        super.createWebView(progressBar);
        mController.tuneWebView(mWebView);
        return mWebView;
    }

    @Override
    public int getActiveIndex() {
        return 0;
    }

    @Override
    public ContentDescription[] getNavigationDescription() {
        // Builds a fresh one-element CASINO array on each call and ignores the array passed to the
        // constructor, so index 0 used below always holds CASINO.
        return new ContentDescription[]{ new ContentDescription(CarouselType.CASINO) };
    }

    @Override
    public WebChromeClient getWebChromeClient(ProgressBar progressBar) {
        // Progress reporting is wrapped inside the external-window client, and both are created
        // anew on each call.
        return new ExternalWindowWebChromeClient(new ProgressWebChromeClient(progressBar));
    }

    @Override
    public WebViewClient getWebViewClient() {
        return mController.createLobbyWebViewClient(mHomeActivity);
    }

    @Override
    public void onOpening(boolean isSelectedPage) {
        //do nothing
    }

    @Override
    public void onPause() {
        super.onPause();
        mController.onPauseLobby();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the page as CASINO to the controller each time the lobby resumes.
        mController.onResumeLobby(mWebView, getNavigationDescription()[0].getCarouselType());
    }

    @Override
    public void onUncover() {
        super.onUncover();
        // Re-runs the resume logic on uncover only when the controller asks for a forced lobby
        // reload.
        if (mController.isForceReloadLobby()) {
            mController.onResumeLobby(mWebView, getNavigationDescription()[0].getCarouselType());
        }
    }

}
