/*
 * A WebView subclass whose two constructors converge on one, so the same settings apply whether
 * the view is created in code or inflated from a layout.
 */
package com.norvomex.bwinwebviewengine;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * The app's web view (missing from the tree; written from its callers). WebContainer talks to the
 * page through javascript: URLs and the JsNativeBridge interface, so JavaScript and DOM storage are
 * on from the start.
 */
public class BWinWebView extends WebView {

    public BWinWebView(Context context) {
        // Passes null attributes so that the setup in the other constructor also runs here.
        this(context, null);
    }

    public BWinWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }
}
