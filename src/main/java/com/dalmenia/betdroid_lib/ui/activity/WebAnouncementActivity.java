/*
 * Web announcement screen that tracks open and close the same way as the text announcement. It
 * also supports full-screen web content through a custom WebChromeClient, which moves the page's
 * custom view into the activity's content root and hides the WebView. Back first leaves
 * full-screen mode, and only a second press goes to the normal back handling. The WebView is
 * paused and resumed with the activity, and rotation is unlocked only when AppState allows
 * landscape.
 */
package com.dalmenia.betdroid_lib.ui.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.dalmenia.betdroid_lib.AppState;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.util.CapptainSdkTracker;
import com.ubikod.capptain.android.sdk.reach.activity.CapptainWebAnnouncementActivity;

public class WebAnouncementActivity extends CapptainWebAnnouncementActivity {

    /**
     * Both fields are assigned only in onCreate, and only when the body WebView exists. Otherwise
     * the activity finishes.
     */
    private WebChromeClientEx client;
    private WebView webView;

    @Override
    protected void onResume() {
        super.onResume();
        // When the flag is off, the orientation set by the base class or manifest stays in place.
        if(AppState.isLandscapeOrientationEnabled) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        webView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    public void onBackPressed() {
        // While a full-screen view is open, back closes it instead of leaving the activity.
        if (client.isCustomViewOpen()) {
            client.onHideCustomView();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = (WebView)findViewById(R.id.body);
        if (webView == null) {
            finish();
        } else {
            client = new WebChromeClientEx(webView, getFullScreenViewContainer());
            webView.setVerticalScrollBarEnabled(false);
            webView.setWebChromeClient(client);
        }
    }

    /**
     * android.R.id.content is the root of the activity's content, so a full-screen view added here
     * covers the whole content area.
     */
    private ViewGroup getFullScreenViewContainer() {
        return (ViewGroup)findViewById(android.R.id.content);
    }

    @Override
    protected void onAction() {
        CapptainSdkTracker.handleCapptainReachContentOpen(mContent, CapptainSdkTracker.CapptainContentType.ANNOUNCEMENT);
        super.onAction();
    }

    @Override
    protected void exit() {
        CapptainSdkTracker.handleCapptainReachContentClose(mContent, CapptainSdkTracker.CapptainContentType.ANNOUNCEMENT);
        super.exit();
    }

    /**
     * Keeps the shown custom view and its callback between onShowCustomView and onHideCustomView.
     * customView being non-null is what marks full-screen mode as open.
     */
    private static class WebChromeClientEx extends WebChromeClient {
        private View customView;
        private CustomViewCallback customViewCallback;
        private WebView webView;
        private ViewGroup fullScreenViewContainer;

        @SuppressWarnings("deprecation")
        @Override
        public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
            // The overload with an orientation argument ignores the orientation and forwards to
            // the two-argument version.
            onShowCustomView(view, callback);
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // The view is added, shown on black and raised above its siblings, then the WebView is
            // hidden. The view and callback are kept so hiding can undo this.
            fullScreenViewContainer.addView(view);
            view.setVisibility(View.VISIBLE);
            view.setBackgroundResource(android.R.color.black);
            view.bringToFront();
            webView.setVisibility(View.GONE);
            customView = view;
            customViewCallback = callback;
        }

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            // The stored view is removed, and clearing it makes isCustomViewOpen false. The
            // callback is told once and then cleared, so a second hide does not notify it again.
            fullScreenViewContainer.removeView(customView);
            webView.setVisibility(View.VISIBLE);
            customView = null;
            if (customViewCallback != null) {
                customViewCallback.onCustomViewHidden();
                customViewCallback = null;
            }
        }

        public boolean isCustomViewOpen() {
            return customView != null;
        }


        public WebChromeClientEx(WebView webView, ViewGroup fullScreenContainer) {
            this.webView = webView;
            this.fullScreenViewContainer = fullScreenContainer;
        }
    }
}
