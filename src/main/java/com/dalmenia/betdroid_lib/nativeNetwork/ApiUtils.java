/*
 * Two static device checks that return false for a null context.
 */
package com.dalmenia.betdroid_lib.nativeNetwork;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

public class ApiUtils {
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) return false;
        // A missing ConnectivityManager or no active network both count as offline, and a network
        // that is still connecting is not yet connected.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    public static boolean checkWfiEnabled(Context context) {
        if (context == null) return false;
        // Reports whether the Wi-Fi radio is on, not whether a network is joined; the application
        // context avoids holding an activity.
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifi != null && wifi.isWifiEnabled();
    }
}
