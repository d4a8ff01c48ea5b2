/*
 * Base activity that hosts one web view, built by the application's browser controller inside
 * R.layout.in_app_web_activity, and loads the URL a subclass returns from getURL. onCreate applies
 * the optional fullscreen flag, sets the layout and status bar colours, and flags the casino lobby
 * for reload. onResume builds the web view and its header only while none exists yet. Boolean
 * intent extras named by the public tag constants switch the header, its navigation buttons, the
 * back button, the transparent background and fullscreen mode. Start, resume, pause and stop are
 * each reported to AppHelper.
 */
package com.dalmenia.betdroid_lib.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.login.Authorize;
import com.dalmenia.betdroid_lib.ui.ActivityHelper;
import com.dalmenia.betdroid_lib.ui.compat.Compat;
import com.dalmenia.betdroid_lib.ui.view.FontIconTextView;
import com.dalmenia.betdroid_lib.util.LockedClickListener;
import com.dalmenia.betdroid_lib.util.UiHelper;
import com.dalmenia.betdroid_lib.web.BaseWebViewClient;
import com.dalmenia.betdroid_lib.web.chromeclient.ExternalWindowWebChromeClient;
import com.dalmenia.betdroid_lib.web.chromeclient.ProgressWebChromeClient;
import com.norvomex.bwinwebviewengine.BWinWebView;

public abstract class AbstractWebViewActivity extends AbstractActivity {

    /**
     * Intent extra keys read as booleans; an absent extra counts as false, so by default the
     * header and navigation are shown and the background stays opaque.
     */
    public static final String HIDE_HEADER_TAG = "hide_header_tag";
    public static final String HIDE_NAVIGATION_IN_HEADER_TAG = "hide_navigation_in_header_tag";
    public static final String TRANSPARENT_BACKGROUND_CONTAINER_TAG = "transparent_background_container_tag";

    public static final String HIDE_LOGO_TAG = "hide_logo_tag";
    public static final String FULLSCREEN_TAG = "fullscreen_tag";

    /**
     * Read in prepareWebViewHeader; it hides only the back button, independently of
     * HIDE_NAVIGATION_IN_HEADER_TAG.
     */
    public static final String INTENT_EXTRA_PAYMENT_HIDE_BACK_BUTTON = "extra_hide_back_button";

    /**
     * Assigned in initializeViews on the first resume; once it is set, later resumes skip
     * rebuilding the view and reloading the page.
     */
    protected BWinWebView mWebView;

    @Override
    public void onPause() {
        super.onPause();
        AppHelper.getInstance().onPauseWebActivity();
    }

    @Override
    public void onResume() {
        // initializeViews runs on every resume but only does work while mWebView is null, so setup
        // and the first page load happen once per activity instance.
        writeCookies();
        initializeViews();
        Authorize.instance().isLoggedIn();
        AppHelper.getInstance().onResumeWebActivity(this);
        super.onResume();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before setContentView or Android throws, which is why
        // fullscreen mode is applied before the layout is set.
        if(getIntent().hasExtra(FULLSCREEN_TAG)&&getIntent().getBooleanExtra(FULLSCREEN_TAG,false)){
            setFullscreenMode();
        }
        setContentView(R.layout.in_app_web_activity);
        setForceReloadCasinoLobby();
        // Color.parseColor throws IllegalArgumentException for strings that are not colours such
        // as "#RRGGBB", so Prefs must hold valid colour values here.
        int color_top = Color.parseColor(Prefs.getStatusTopColor(this));
        int color_bottom = Color.parseColor(Prefs.getStatusBottomColor(this));
        ActivityHelper.setStatusBarColor(this, color_top, color_bottom);
    }



    @Override
    public void onStart() {
        super.onStart();
        AppHelper.getInstance().onStartWebActivity(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        AppHelper.getInstance().onStopWebActivity();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return super.onKeyDown(keyCode, event);
    }

    public void initializeViews() {
        if (mWebView == null) {
            // The application's browser controller is created with this activity only when none
            // exists yet.
            if(getBetdroidApplication().getBrowserController() == null){
                getBetdroidApplication().initialiseBrowserController(this);
            }

            mWebView = getBetdroidApplication().getBrowserController().createWebView(this);

            ViewGroup rootLayout = (ViewGroup) findViewById(R.id.in_app_browser_container);


            // A view may have only one parent and addView throws IllegalStateException otherwise,
            // so a web view still attached elsewhere is detached first.
            if (mWebView != null && mWebView.getParent() != null) {
                ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            }
            rootLayout.addView(mWebView);
            Compat.setLayoutTransition(rootLayout);

            final Intent intent = getIntent();

            // An absent extra leaves the header visible; when the header is shown, the
            // navigation-hiding flag is read the same way.
            boolean hideHeader = intent.hasExtra(HIDE_HEADER_TAG) && intent.getBooleanExtra(HIDE_HEADER_TAG, false);
            if(hideHeader) {

                rootLayout.findViewById(R.id.in_app_browser_header)
                        .setVisibility(View.GONE);

            }
            else{
                prepareWebViewHeader(this, mWebView, intent.hasExtra(HIDE_NAVIGATION_IN_HEADER_TAG) && intent.getBooleanExtra(HIDE_NAVIGATION_IN_HEADER_TAG, false));
            }
            boolean isTransparentBackground = intent.hasExtra(TRANSPARENT_BACKGROUND_CONTAINER_TAG) && intent.getBooleanExtra(TRANSPARENT_BACKGROUND_CONTAINER_TAG, false);
            if(isTransparentBackground){
                rootLayout.setBackgroundColor(getResources().getColor(R.color.black_transparent));
            }
            //set new url with language parameter
            String loadUrl = AppHelper.getInstance().fixLangParamForPortal(getURL());
            mWebView.loadUrl(loadUrl);
        }
    }

    /**
     * Looks up the header views through the given activity, delegates close-button setup to
     * UiHelper, and gives back, forward and refresh each a font glyph plus a listener acting on
     * webView.
     */
    private void prepareWebViewHeader(final FragmentActivity activity, final WebView webView,  boolean hideNavigationButton) {

        // Close button
        FontIconTextView closeButton = (FontIconTextView) activity.findViewById(R.id.ms2_header_close_button);
        UiHelper.setupMS2HeaderCloseButton(closeButton);

        FontIconTextView backButton = (FontIconTextView) activity.findViewById(R.id.header_browse_back);
        backButton.setText("\ue978");
        backButton.setOnClickListener(getBrowseBackClickListener(activity, webView));

        FontIconTextView browseForward = (FontIconTextView) activity.findViewById(R.id.header_browse_forward);
        browseForward.setText("\ue98c");
        browseForward.setOnClickListener(getBrowseForwardClickListener(activity, webView));

        FontIconTextView refresh = (FontIconTextView) activity.findViewById(R.id.header_browse_refresh);
        refresh.setText("\ue98b");
        refresh.setOnClickListener(getRefreshClickListener(webView));

        // Navigation hiding applies first; the payment flag below can still hide the back button
        // even when navigation stays visible.
        if (hideNavigationButton) {
            backButton.setVisibility(View.GONE);
            browseForward.setVisibility(View.GONE);
            refresh.setVisibility(View.GONE);
        }
        boolean hideBackButton = this.getIntent() != null && this.getIntent().hasExtra(INTENT_EXTRA_PAYMENT_HIDE_BACK_BUTTON) && this.getIntent().getBooleanExtra(INTENT_EXTRA_PAYMENT_HIDE_BACK_BUTTON, false);
        if(hideBackButton){
            backButton.setVisibility(View.GONE);
        }
    }

    /**
     * Back walks the web view history; with nothing to go back to, it closes the activity instead.
     */
    private View.OnClickListener getBrowseBackClickListener(final FragmentActivity activity, final WebView webView) {
        return new LockedClickListener() {

            @Override
            public void onClickAction(View v) {

                if (webView.canGoBack() == true) {
                    webView.goBack();
                } else {
                    activity.finish();
                }
            }
        };
    }

    /**
     * With no forward entry in the history this does nothing; unlike back, it never finishes the
     * activity.
     */
    private View.OnClickListener getBrowseForwardClickListener(final FragmentActivity activity, final WebView webView) {
        return new LockedClickListener() {

            @Override
            public void onClickAction(View v) {

                if (webView.canGoForward() == true) {
                    webView.goForward();
                }
            }
        };
    }

    private View.OnClickListener getRefreshClickListener(final WebView webView) {
        return new LockedClickListener() {

            @Override
            public void onClickAction(View v) {
                webView.reload();
            }
        };
    }


    /**
     * Called only from onCreate, before setContentView, because window features cannot be
     * requested after the content is set.
     */
    private void setFullscreenMode(){
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private void writeCookies(){

    }

    /**
     * Start URL, read once when the web view is first built and passed through
     * AppHelper.fixLangParamForPortal before loading.
     */
    public abstract String getURL();

    /**
     * CommonWebViewActivity overrides this to handle its own URI scheme.
     */
    public WebViewClient getWebViewClient(){
        return new BaseWebViewClient(this);
    }

    /**
     * External-window handling wraps a client that drives R.id.progressBar; the bar is looked up
     * at call time, so this must run after setContentView.
     */
    public WebChromeClient getWebChromeClient(){
        return new ExternalWindowWebChromeClient(new ProgressWebChromeClient((ProgressBar) findViewById(R.id.progressBar)));
    }
    /**
     * Runs on every creation of a web activity; without a casino controller nothing is flagged.
     */
    public void setForceReloadCasinoLobby(){
        if(  BetdroidApplication.instance().getCasinoController()!=null) {
            BetdroidApplication.instance().getCasinoController().setForceReloadLobby(true);
        }
    }
}
