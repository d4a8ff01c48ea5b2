// Stand-in for the AppDynamics agent's InstrumentationCallbacks (runtime not served); not the real
// thing. The calls are bytecode-injection leftovers that report to AppDynamics; nothing is reported
// here.
package com.appdynamics.eumagent.runtime;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class InstrumentationCallbacks {

    private InstrumentationCallbacks() {
    }

    public static void loadUrlCalled(WebView webView) {
    }

    public static void onPageFinishedCalled(WebViewClient client, WebView webView, String url) {
    }
}
