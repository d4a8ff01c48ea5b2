// Stand-in for com.gvc.playermetrics.android.sdk.GVCAndroidLibrary of the player-metrics SDK (not served); not the real
// thing. Only what the app calls: init, getInstance, registerAppEvent (posts the event as JSON to the given endpoint).
package com.gvc.playermetrics.android.sdk;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.gvc.playermetrics.android.sdk.beans.AppEvent;
import com.gvc.playermetrics.android.sdk.log.Logger;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class GVCAndroidLibrary {
    private static GVCAndroidLibrary instance;
    private final ExecutorService sender = Executors.newSingleThreadExecutor();

    private GVCAndroidLibrary() {
    }

    public static synchronized void init(Application application) {
        if (instance == null) {
            instance = new GVCAndroidLibrary();
        }
    }

    public static synchronized GVCAndroidLibrary getInstance(Context context) {
        if (instance == null) {
            instance = new GVCAndroidLibrary();
        }
        return instance;
    }

    /** Posts the event's JSON to endPoint on a background thread; no endpoint, no post. */
    public void registerAppEvent(final AppEvent appEvent, final String endPoint) {
        if (appEvent == null || TextUtils.isEmpty(endPoint)) {
            return;
        }
        final byte[] body = appEvent.toJson().toString().getBytes(StandardCharsets.UTF_8);
        sender.execute(() -> {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(endPoint).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
                connection.getResponseCode();
            } catch (Exception e) {
                Logger.e("GVCAndroidLibrary", e);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        });
    }
}
