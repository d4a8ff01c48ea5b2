/*
 * Hosts a casino game page in a WebView, starting from the URL passed in the
 * "intent.extra.passed_url" extra. A session handler wrapped into the WebViewClient marks load
 * errors, so the next onResume reloads the start URL. The same handler closes the game by
 * selecting the casino home tab and finishing. While resumed, the activity listens for brand
 * config updates and finishes if the casino is reported disabled. The back key finishes the screen
 * instead of walking web history.
 */
package com.dalmenia.betdroid_lib.ui.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.InitializeManager;
import com.dalmenia.betdroid_lib.brandconfig.BrandConfig;
import com.dalmenia.betdroid_lib.carousel.CarouselType;
import com.dalmenia.betdroid_lib.casino.Casino;
import com.dalmenia.betdroid_lib.casino.CasinoSessionHandler;
import com.dalmenia.betdroid_lib.initialize.loadtask.ConfigListener;
import com.dalmenia.betdroid_lib.ui.ActivityHelper;
import com.dalmenia.betdroid_lib.web.WebHelper;

public class CasinoWebViewActivity extends AbstractWebViewActivity implements ConfigListener {

    /**
     * handleError sets mErrorOccured, which onResume reads and clears. closeCasinoWebView ends
     * this activity.
     */
    private CasinoSessionHandler mCasinoGamesHandler = new CasinoSessionHandler() {

        @Override
        public void handleError(WebView webView) {
            super.handleError(webView);
            mErrorOccured = true;
        }

        @Override
        public void closeCasinoWebView(WebView webView) {
            super.closeCasinoWebView(webView);
            ActivityHelper.setHomeTabType(CarouselType.CASINO);
            CasinoWebViewActivity.this.finish();
        }
    };

    private boolean mErrorOccured;
    private String mStartUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mErrorOccured = false;
        Bundle bundle = getIntent().getExtras();
        // The URL is read before super.onCreate so it is set when base setup runs. A missing URL
        // calls finish, but base creation still continues. If there are no extras at all,
        // mStartUrl stays null and finish is not called.
        if (bundle != null) {
            mStartUrl = bundle.getString("intent.extra.passed_url");
            if (mStartUrl == null) {
                finish();
            }
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initializeViews() {
        super.initializeViews();
        // Runs after base view setup and passes a freshly built client from getWebViewClient.
        Casino.tuneWebView(mWebView, getWebViewClient());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before the reload, so one error causes one reload on the next
        // resume.
        if (mErrorOccured) {
            mErrorOccured = false;
            mWebView.loadUrl(getURL());
        }
        // Leaves orientation to the device while this screen is shown.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        AppHelper.getInstance().onResumeWebActivity(this);
        // This registration is paired with removeConfigListener in onPause, so only a resumed
        // screen reacts to config updates.
        InitializeManager.getInstance().addConfigListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        AppHelper.getInstance().onPauseWebActivity();
        InitializeManager.getInstance().removeConfigListener(this);
        WebHelper.onPauseBrowser(mWebView);
    }

    @Override
    public String getURL() {
        return mStartUrl;
    }

    @Override
    public WebChromeClient getWebChromeClient() {
        return new WebChromeClient();
    }

    @Override
    public WebViewClient getWebViewClient() {
        // Each call builds a new client around the same mCasinoGamesHandler.
        return Casino.getGameWebViewClient(mCasinoGamesHandler);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // Back always closes the screen. All other keys go to the base handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    public void onConfigObtained(BrandConfig config) {
        if (!Casino.isCasinoEnabled()) {
            finish();
        }
    }
}
