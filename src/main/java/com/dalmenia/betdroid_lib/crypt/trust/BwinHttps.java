/*
 * Keeps host and pin string constants for several service hosts. It also opens URL connections
 * wrapped by Firebase Performance Monitoring, so requests made through openConnection are recorded
 * as network traces.
 */
package com.dalmenia.betdroid_lib.crypt.trust;

import com.dalmenia.betdroid_lib.util.Tuple;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

public class BwinHttps {
    public static final String HOST_BETTING_API_BWIN_COM = "bettingapi.sportsbook.example";
    public static final String HOST_API_BWIN_COM = "api.sportsbook.example";
    public static final String HOST_MEDIA_ITSFOGO_COM = "media.cdn-assets.example";
    /**
     * Starts with a dot, so unlike the three hosts above it is a domain suffix rather than a full
     * host name.
     */
    public static final String HOST_XX_MOBILEAPI_DALMENIA_COM = ".mobileapi.apps.example";

    public static final String HASH_BETTING_API_BWIN_COM = "zfqfpKDf28MLkQFYU0Cbp42etsQ";
    public static final String HASH_API_BWIN_COM = "kiILLW0-wSMTXCYDQSNbKnszIn0";
    public static final String HASH_MEDIA_ITSFOGO_COM = "WC9Yl1HaFeRUWSn5Ri1ZCMTTyss=";
    public static final String HASH_XX_MOBILEAPI_DALMENIA_COM = "DEWQ-G3os_cL2yyUgL3VR7xyUwU";

    public static void initialize(HashMap<String, String[]> customPins, Tuple.AB<String, String[]>[] rows) {
    }

    public static HttpURLConnection openConnection(URL url) throws IOException {
        // The cast assumes an http or https URL; a connection for another scheme is not an
        // HttpURLConnection, and the cast then throws ClassCastException.
        return (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
    }
}
