/*
 * Default reactions for casino web views: an error stops loading, shows a blank page and reports a
 * connection failure; closing only stops the current load.
 */
package com.dalmenia.betdroid_lib.casino;

import android.webkit.WebView;

import com.dalmenia.betdroid_lib.util.BwinAlertManager;
import com.dalmenia.betdroid_lib.web.WebHelper;

/**
 * Handle casino session
 */
public class CasinoSessionHandler {

    public CasinoSessionHandler() {
    }

    public void handleError(WebView view) {
        view.stopLoading();
        WebHelper.loadBlankPage(view);
        BwinAlertManager.instance().reportConnectionFail(view.getContext());
    }

    public void closeCasinoWebView(WebView webView) {
        webView.stopLoading();
    }
}
