/*
 * Logs each WebView callback through Logger under a Web tag prefixed with the runtime class name,
 * and reports load failures to the KibanaEventTracker singleton. Most overrides either only log or
 * call the superclass and then log, so the platform's default handling stays in place. Two paths
 * reach the tracker: the older integer-code onReceivedError and onReceivedHttpError. The newer
 * resource-error overload logs and calls super, which hands main-frame errors to the older
 * overload. The class is abstract and package-private, so only subclasses in this package can use
 * it.
 */
package com.dalmenia.betdroid_lib.web;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalmenia.common_lib.Logger;
import com.dalmenia.betdroid_lib.wrapper_handler.CCBConstants;
import com.dalmenia.kibana.model.KibanaEventTracker;

abstract class AbstractWebViewClient extends WebViewClient {
    /**
     * getClass() resolves at runtime, so the tag is the concrete subclass's name, not
     * AbstractWebViewClient.
     */
    final String TAG = getClass().getName();

    public AbstractWebViewClient() {}

    @Override
    @Deprecated
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // This overload is the one that reports to the tracker. It sends view.getUrl(), the view's
        // current URL, rather than failingUrl, together with the code, the description and version
        // details from CCBConstants.
        Logger.e(Logger.Type.Web, TAG + ".onReceivedError() errorCode: " + errorCode + ", failingUrl=" + failingUrl + ", descr=" + description);
        KibanaEventTracker.getInstance().sendWebViewError(CCBConstants.getWebViewVersionDetails(view), view.getUrl(), String.valueOf(errorCode), description);
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        Logger.i(Logger.Type.Web, TAG + ".doUpdateVisitedHistory() url=" + url + ", reloaded = " + isReload);
    }

    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        // Calling super keeps the platform's default handling of the two resend messages; this
        // method only adds a log line.
        super.onFormResubmission(view, dontResend, resend);
        Logger.i(Logger.Type.Web, TAG + ".onFormResubmission(). Resend message: " + resend + ", not-resend message: " + dontResend);
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        Logger.i(Logger.Type.Web, TAG + ".onLoadResource() url: " + url);
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // The default implementation forwards main-frame errors to the deprecated overload above,
        // so those errors are both logged here and reported to the tracker there. Sub-frame
        // resource errors are only logged.
        super.onReceivedError(view, request, error);

        Logger.e(Logger.Type.Web, TAG + ".onReceivedError() errorCode: " + error.getErrorCode() + ", failingUrl=" + request.getUrl() + ", descr=" + error.getDescription());
    }

    @Override
    public void onPageCommitVisible(WebView view, String url) {
        Logger.i(Logger.Type.Web, TAG + ".onPageCommitVisible() url: " + url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        Logger.i(Logger.Type.Web, TAG + ".onPageFinished() url: " + url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        Logger.i(Logger.Type.Web, TAG + ".onPageStarted() url: " + url);
    }

    @Override
    public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        // Calling super keeps the default response to the certificate request; the log is added
        // afterwards.
        super.onReceivedClientCertRequest(view, request);
        Logger.i(Logger.Type.Web, TAG + ".onReceivedClientCertRequest() request=" + request);
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        // Calling super keeps the default handling of the auth handler before logging host and
        // realm.
        super.onReceivedHttpAuthRequest(view, handler, host, realm);
        Logger.i(Logger.Type.Web, TAG + ".onReceivedHttpAuthRequest() handler=" + handler + ", host=" + host + ", realm=" + realm);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        // Both the log and the tracker report use the HTTP status code. The tracker also receives
        // the reason phrase and the view's current URL, not request.getUrl().
        Logger.e(Logger.Type.Web, TAG + ".onReceivedHttpError() error " + errorResponse.getStatusCode() + ", failingUrl=" + request.getUrl());
        KibanaEventTracker.getInstance().sendWebViewError(CCBConstants.getWebViewVersionDetails(view), view.getUrl(), String.valueOf(errorResponse.getStatusCode()), errorResponse.getReasonPhrase());
    }

    @Override
    public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
        Logger.i(Logger.Type.Web, TAG + ".onReceivedLoginRequest()");
    }

    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        Logger.i(Logger.Type.Web, TAG + ".onScaleChanged() Old = " + oldScale + ", new " + newScale);
    }

    @Override
    public void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {
        // Calling super leaves the choice between cancelMsg and continueMsg to the default
        // behaviour.
        super.onTooManyRedirects(view, cancelMsg, continueMsg);
        Logger.e(Logger.Type.Web, TAG + ".onTooManyRedirects()");
    }

    @Deprecated
    @Override
    public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
        super.onUnhandledKeyEvent(view, event);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // The superclass result is captured and returned unchanged, so the WebView still loads
        // every request itself and logging has no effect on loading.
        WebResourceResponse webResourceResponse = super.shouldInterceptRequest(view, request);
        Logger.i(Logger.Type.Web, TAG + ".shouldInterceptRequest() request: " + request.getUrl());
        return webResourceResponse;
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        return super.shouldOverrideKeyEvent(view, event);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Logger.i(Logger.Type.Web, TAG + ".shouldOverrideUrlLoading() url: " + url);
        // Returning the superclass value keeps the default URL loading decision; this override
        // adds only the log line.
        return super.shouldOverrideUrlLoading(view, url);
    }
}
