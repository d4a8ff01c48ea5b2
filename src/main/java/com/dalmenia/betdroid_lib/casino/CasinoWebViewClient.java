/*
 * Base WebViewClient for casino views; it sends each page load error and SSL error to its
 * CasinoSessionHandler after the default handling. Subclasses reach the handler through
 * mSessionHandler. The default SSL handling cancels the load, so a certificate problem always ends
 * in handleError.
 */
package com.dalmenia.betdroid_lib.casino;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Controller of sessions related events
 *
 * @see android.webkit.WebViewClient
 */
public class CasinoWebViewClient extends WebViewClient {

    protected CasinoSessionHandler mSessionHandler;

    public CasinoWebViewClient(CasinoSessionHandler sessionHandler) {
        mSessionHandler = sessionHandler;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        mSessionHandler.handleError(view);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
        mSessionHandler.handleError(view);
    }
}
