// Stand-in for com.adobe.adms.measurement.ADMS_Measurement of the Adobe AppMeasurement SDK (not served); not the real
// thing. Only what the app calls: it keeps the page variables and track() sends them as one beacon request
// (GET https://server/b/ss/rsid/0?...) to the configured tracking server while online.
package com.adobe.adms.measurement;

import android.app.Activity;
import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ADMS_Measurement {
    private static ADMS_Measurement instance;

    private final ExecutorService sender = Executors.newSingleThreadExecutor();
    private final Map<String, String> vars = new LinkedHashMap<>();
    private String reportSuiteId;
    private String trackingServer;
    private boolean ssl;
    private boolean online;
    private boolean debugLogging;
    private String charSet = "UTF-8";

    private ADMS_Measurement() {
    }

    public static synchronized ADMS_Measurement sharedInstance(Context context) {
        if (instance == null) {
            instance = new ADMS_Measurement();
        }
        return instance;
    }

    public synchronized void configureMeasurement(String reportSuiteId, String trackingServer) {
        this.reportSuiteId = reportSuiteId;
        this.trackingServer = trackingServer;
    }

    public synchronized void setSSL(boolean ssl) {
        this.ssl = ssl;
    }

    public synchronized void setDebugLogging(boolean debugLogging) {
        this.debugLogging = debugLogging;
    }

    public synchronized void setOnline() {
        online = true;
    }

    public synchronized void setCharSet(String charSet) {
        this.charSet = charSet;
        vars.put("ce", charSet);
    }

    public synchronized void setCurrencyCode(String currencyCode) {
        set("cc", currencyCode);
    }

    public synchronized void setChannel(String channel) {
        set("ch", channel);
    }

    public synchronized void setAppState(String appState) {
        set("pageName", appState);
    }

    public synchronized void setGeoState(String geoState) {
        set("state", geoState);
    }

    public synchronized void setProp(int number, String value) {
        set("c" + number, value);
    }

    public synchronized void setEvar(int number, String value) {
        set("v" + number, value);
    }

    public synchronized void setEvents(String events) {
        set("events", events);
    }

    public synchronized void setProducts(String products) {
        set("products", products);
    }

    public synchronized void setPurchaseID(String purchaseId) {
        set("purchaseID", purchaseId);
    }

    /**
     * Empty here, so no lifecycle data is gathered, whereas in the real SDK these calls drive its
     * lifecycle tracking.
     */
    public void startActivity(Activity activity) {
    }

    public void stopActivity() {
    }

    /** Sends the current variables as one page view beacon; nothing is sent offline or unconfigured. */
    public synchronized void track() {
        if (!online || trackingServer == null || reportSuiteId == null) {
            return;
        }
        StringBuilder url = new StringBuilder(ssl ? "https://" : "http://").append(trackingServer)
                .append("/b/ss/").append(reportSuiteId).append("/0?AQB=1");
        try {
            for (Map.Entry<String, String> var : vars.entrySet()) {
                url.append('&').append(var.getKey()).append('=').append(URLEncoder.encode(var.getValue(), charSet));
            }
        } catch (UnsupportedEncodingException e) {
            return;
        }
        url.append("&AQE=1");
        final String beacon = url.toString();
        sender.execute(() -> {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(beacon).openConnection();
                connection.getResponseCode();
            } catch (Exception e) {
                if (debugLogging) {
                    android.util.Log.w("ADMS_Measurement", "beacon not sent", e);
                }
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        });
    }

    private void set(String name, String value) {
        if (value == null) {
            vars.remove(name);
        } else {
            vars.put(name, value);
        }
    }
}
