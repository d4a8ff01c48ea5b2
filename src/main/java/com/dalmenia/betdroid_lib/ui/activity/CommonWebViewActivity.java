/*
 * Concrete web activity whose start URL is the string extra intent.extra.transferred.url;
 * openRegulationWeb is one entry point that fills it. Each delivered intent, at creation and on
 * re-delivery, is registered with TrackerHandler. Its web view client turns a URI caught by
 * onInterceptBwinUriScheme into a VIEW intent for the home activity, carries the post-login extras
 * over and finishes this screen.
 */
package com.dalmenia.betdroid_lib.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.tracking.Tracker;
import com.dalmenia.betdroid_lib.tracking.TrackerHandler;
import com.dalmenia.betdroid_lib.util.BwinLanguage;
import com.dalmenia.betdroid_lib.web.BaseWebViewClient;

public class CommonWebViewActivity extends AbstractWebViewActivity {


    /**
     * replaceAll swaps every "XX" in the configured regulation URL for the language prefix; as a
     * regex "XX" matches only that literal text, so a prefix "en" turns "/XX/" into "/en/".
     */
    public static void openRegulationWeb(Context context){
        String redirectUrl = context.getResources().getString(R.string._regulation_site_url);
        redirectUrl =  redirectUrl.replaceAll("XX", BwinLanguage.getLanguagePrefix());
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra("intent.extra.transferred.url", redirectUrl);
        context.startActivity(intent);
        Tracker.handleRegulatoryPage();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // onNewIntent does the same for intents delivered to an existing instance, so every
        // delivered intent is registered.
        TrackerHandler.getInstance().registerIntent(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        TrackerHandler.getInstance().registerIntent(intent);
    }

    public WebViewClient getWebViewClient(){
            return new BaseWebViewClient(this) {
                  // Sends the caught URI as the data of a VIEW intent to the home activity with
                  // the post-login extras, then finishes so this screen is removed from the back
                  // stack.
                  @Override
                  public void onInterceptBwinUriScheme(WebView view, Uri url) {

                      Intent intent = new Intent(CommonWebViewActivity.this, AppHelper.getInstance().getHomeActivityClass());
                      intent.setData(url);
                      intent.setAction("android.intent.action.VIEW");
                      attachExtra(intent);
                      // The show_postlogin_page value is copied even when absent, as a null
                      // string; this requires the activity's intent to have extras.
                      intent.putExtra("intent.extra.key.show_postlogin_page",
                              getIntent().getExtras().getString("intent.extra.key.show_postlogin_page"));
                      startActivity(intent);
                      CommonWebViewActivity.this.finish();
                  }
                // Only the first matching post-login destination, in this order of precedence,
                // is copied; the rest are dropped. The first-time-login flag is copied as well.
                private void attachExtra(final Intent intent) {
                    final Intent ownIntent = mActivity.getIntent();
                    if (ownIntent.hasExtra("post_login_portal_action")){
                        intent.putExtra("post_login_portal_action",
                                ownIntent.getBundleExtra("post_login_portal_action"));
                    } else if (ownIntent.hasExtra("post_login_fragment")) {
                        intent.putExtra("post_login_fragment",
                                ownIntent.getStringExtra("post_login_fragment"));
                        intent.putExtra("post_login_fragment_arguments",
                                ownIntent.getBundleExtra("post_login_fragment_arguments"));
                    } else if (ownIntent.hasExtra("post_login_casino_game")) {
                        intent.putExtra("post_login_casino_game",
                                ownIntent.getStringExtra("post_login_casino_game"));
                    } else if (ownIntent.hasExtra("post_login_deposit_deeplink")) {
                        intent.putExtra("post_login_deposit_deeplink",
                                ownIntent.getStringExtra("post_login_deposit_deeplink"));
                    } else if(ownIntent.hasExtra("post_login_slider_game")) {
                        intent.putExtra("post_login_slider_game",
                                ownIntent.getIntExtra("post_login_slider_game", -2));
                    } else if (ownIntent.hasExtra("post_login_internal_browser")) {
                        intent.putExtra("post_login_internal_browser",
                                ownIntent.getStringExtra("post_login_internal_browser"));
                    }
                    if (ownIntent.hasExtra("intent.extra.key.first_time_login")){
                        intent.putExtra("intent.extra.key.first_time_login",
                                ownIntent.getBooleanExtra("intent.extra.key.first_time_login", false));
                    }
                }
            };
    }
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public String getURL() {
        // Returns null when there is no intent, no extras or no URL extra; that null is then
        // handed on to AppHelper.fixLangParamForPortal in initializeViews.
        String url = null;
        Bundle extras = null;
        if (getIntent() != null)
            extras = getIntent().getExtras();
        if (extras != null)
            url = extras.getString("intent.extra.transferred.url");
        return url;
    }

}
