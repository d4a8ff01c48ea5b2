package com.dalmenia.betdroid_lib.prefs.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.brandconfig.AppUrls;
import com.dalmenia.betdroid_lib.tracking.Tracker;
import com.dalmenia.betdroid_lib.web.BaseWebViewClient;
import com.dalmenia.betdroid_lib.web.chromeclient.BaseWebChromeClient;
import com.dalmenia.betdroid_lib.web.chromeclient.ExternalWindowWebChromeClient;

/**
 * Help dialog that shows the early payout help page in a WebView, with no title bar.
 */
public class HelpDialogEarlypayout extends HelpDialogPreference {
    public HelpDialogEarlypayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HelpDialogEarlypayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private View mDialogView;

    /**
     * Lets the anonymous WebViewClient reach the inflated view to hide the progress indicator once
     * the page has loaded.
     */
    public static View getDialogView(HelpDialogEarlypayout dialogPreference) {
        return dialogPreference.mDialogView;
    }

    @Override
    @SuppressLint("InflateParams")
    public View onCreateDialogView() {

        // Tracking fires each time the dialog view is built, before any loading starts.
        Tracker.handleHelpEarlyPayoutPage(AppHelper.getInstance().getCurrentActivity());

        // No root is passed because the dialog supplies the parent, which is why the inflate lint
        // warning is suppressed.
        mDialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_help_webview, null);
        try {
            final WebView webView = (WebView) mDialogView.findViewById(R.id.dialog_help_webview);
            // The context must be an Activity whose application is BetdroidApplication. If not,
            // the exception is printed and the view is returned without loading a page.
            final Activity mActivity = (Activity) getContext();

            BetdroidApplication application = ((BetdroidApplication) mActivity.getApplication());
            application.getBrowserController().setupDefaultWebSettings(webView.getSettings());

            webView.setWebViewClient(new BaseWebViewClient(mActivity, false, false) {
                @Override
                public void onPageFinished(WebView view, String url) {
                    // The progress view is hidden only when a page finishes; until then it stays
                    // visible.
                    HelpDialogEarlypayout.getDialogView(HelpDialogEarlypayout.this).findViewById(R.id.dialog_help_progres).setVisibility(View.GONE);
                    view.setVisibility(View.VISIBLE);
                }
            });
            webView.setWebChromeClient(new ExternalWindowWebChromeClient(new BaseWebChromeClient()));
            webView.loadUrl(AppUrls.portal().getHelpEarlyPayout());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mDialogView;
    }

    @Override
    public void onPrepareDialogBuilder(AlertDialog.Builder builder) {
        super.onPrepareDialogBuilder(builder);
        // DialogPreference sets the dialog title before calling this, so clearing it here removes
        // the title bar.
        builder.setTitle(null);
    }

    @Override
    public void performShowDialog() {
        // Must run before super, because showing the dialog reads the title that is set here.
        setDialogTitle(R.string.string_empty);
        super.performShowDialog();
    }
}
