package com.dalmenia.betdroid_lib.prefs.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.brandconfig.AppUrls;
import com.dalmenia.betdroid_lib.tracking.Tracker;
import com.dalmenia.betdroid_lib.web.BaseWebViewClient;
import com.dalmenia.betdroid_lib.web.chromeclient.BaseWebChromeClient;
import com.dalmenia.betdroid_lib.web.chromeclient.ExternalWindowWebChromeClient;

import app.logging.AppLogger;

/**
 * Dialog preference that shows the general terms help page in a WebView, with no title bar.
 */
public class WebViewDialogPreference extends DialogPreference {
    public WebViewDialogPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public WebViewDialogPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private View mDialogView;

    /**
     * Lets the anonymous WebViewClient find the progress indicator inside the inflated view.
     */
    public static View getDialogView(WebViewDialogPreference dialogPreference) {
        return dialogPreference.mDialogView;
    }

    @Override
    public View onCreateDialogView() {
        mDialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_help_webview, null);
        try {
            // The context must be an Activity whose application is BetdroidApplication. Any
            // exception is logged and the view is returned without a loaded page.
            final Activity mActivity = (Activity) getContext();
            final BetdroidApplication mAppli = (BetdroidApplication)mActivity.getApplication();
            final WebView webView = (WebView) mDialogView.findViewById(R.id.dialog_help_webview);
            mAppli.getBrowserController().setupDefaultWebSettings(webView.getSettings());
            webView.setWebViewClient(new BaseWebViewClient(mActivity, false, false) {
                @Override
                public void onPageFinished(WebView view, String url) {
                    // The progress view stays visible until a page finishes loading.
                    WebViewDialogPreference.getDialogView(WebViewDialogPreference.this).findViewById(R.id.dialog_help_progres).setVisibility(View.GONE);
                    view.setVisibility(View.VISIBLE);
                }
            });
            webView.setWebChromeClient(new ExternalWindowWebChromeClient(new BaseWebChromeClient()));
            // The same URL loads whatever the key is. Only the tracking below depends on the key.
            webView.loadUrl(AppUrls.portal().getHelpGtac());
            if (this.getKey().equals("preferencescreen_help_gtac"))
                Tracker.handleHelpGeneralTermsConditionsPage();
        } catch (Exception ex) {
            AppLogger.logError(ex);
        }
        return mDialogView;
    }

    @Override
    public void onPrepareDialogBuilder(AlertDialog.Builder builder) {
        super.onPrepareDialogBuilder(builder);
        // Clears the title that DialogPreference set on the builder, so the dialog shows no title
        // bar.
        builder.setTitle(null);
    }
}
