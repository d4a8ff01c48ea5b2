/*
 * Web view client for casino pages, built on the base client with both of its flags off. Only the
 * older error callback adds a step of its own, formatting the failing URL, code and description
 * into a message for showErrorPage; the newer error callbacks just delegate. backToLobby tests
 * whether a URL ends in a backtoapp marker.
 */
package com.dalmenia.betdroid_lib.portal;

import android.app.Activity;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.dalmenia.betdroid_lib.web.BaseWebViewClient;

import java.util.regex.Pattern;

public class CasinoPageClient extends BaseWebViewClient {

    public CasinoPageClient(@NonNull Activity activity) {
        super(activity, false, false);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        showErrorPage(view, String.format("Error occurred during loading URL: %s \n Error code: %d \n Description: %s", failingUrl, errorCode,
            description));

    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
    }

    public final boolean backToLobby(@NonNull String url) {
        // Matches the whole URL: one or more visible non-space characters, then a word boundary,
        // then "backtoapp", ignoring case.
        Pattern pattern = Pattern.compile("\\p{Graph}+\\bbacktoapp", Pattern.CASE_INSENSITIVE);
        return pattern.matcher(url).matches();
    }

    private void showErrorPage(WebView webView, String string) {
    }
}
