// Stand-in for the AppDynamics EUM runtime's InstrumentationCallbacks (the runtime is not served here); not the real
// thing. The agent's injected hooks report nothing: the lifecycle, web and network hooks are no-ops, the click hook
// sets the listener and the stream hook opens the connection's own input stream.
package com.appdynamics.eumagent.runtime;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public final class InstrumentationCallbacks {
    private InstrumentationCallbacks() {
    }

    public static void onCreateCalled(Activity activity) {
    }

    public static void onStartCalled(Activity activity) {
    }

    public static void onResumeCalled(Activity activity) {
    }

    public static void onPauseCalled(Activity activity) {
    }

    public static void onStopCalled(Activity activity) {
    }

    public static void onRestartCalled(Activity activity) {
    }

    public static void onDestroyCalled(Activity activity) {
    }

    public static void loadUrlCalled(WebView webView) {
    }

    public static void onPageFinishedCalled(WebViewClient client, WebView view, String url) {
    }

    // The agent put this call in place of view.setOnClickListener(listener), so it sets the listener.
    public static void setOnClickListenerCalled(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    public static void requestAboutToBeSent(HttpURLConnection connection) {
    }

    public static void requestHarvestable(HttpURLConnection connection) {
    }

    public static void networkError(HttpURLConnection connection, Exception error) {
    }

    public static InputStream getInputStream(HttpURLConnection connection) throws IOException {
        return connection.getInputStream();
    }
}
