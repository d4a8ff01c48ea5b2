/*
 * Shows a quick-deposit web page sized to a stake passed in the launch intent. getURL builds the
 * address from the stake, the user's name identifier and the brand string resource.
 * initializeViews makes the web view transparent, software-rendered and non-zoomable. Finishing
 * the activity triggers a balance refresh.
 */
package com.dalmenia.betdroid_lib.ui.activity;

import android.webkit.WebView;

import app.logging.AppLogger;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.brandconfig.AppUrls;

public class QuickDepositWebViewActivity extends AbstractWebViewActivity {
    public static final String STAKE_KEY = "totalStake";

    @Override
    public void finish() {
        super.finish();
        // Runs on every finish, so the balance is refreshed however the page is closed.
        AppHelper.getInstance().updateUserBalance(false);
    }

    @Override
    public String getURL() {
        // A missing extra gives a stake of 0.
        double stake = getIntent().getDoubleExtra(STAKE_KEY, 0d);
        String nameIdentifier = BetdroidApplication.instance().getUserData().getNameIdentifier();
        String brand = getString(R.string.unity_brand_name);
        String fullUrl = AppUrls.cashier().getQuickDeposit(nameIdentifier, brand, stake);
        AppLogger.log(getClass().getName(), "full_url " + fullUrl);
        return fullUrl;
    }

    @Override
    public void initializeViews() {
        super.initializeViews();
        mWebView.setBackgroundColor(getResources().getColor(R.color.transparent));
        // Software rendering is used alongside the transparent background set just above.
        mWebView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
        mWebView.getSettings().setSupportZoom(false);
    }
}
