/*
 * Reads the current Wi-Fi connection from the platform's WifiManager.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.location.macaddress;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public class WifiUtil {
    /** The Wi-Fi connection the device is on (its BSSID identifies the access point). */
    public static WifiInfo getCurrentWifiIno(Activity activity) {
        // The system service is looked up through the application context rather than the activity
        // itself.
        WifiManager wifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifiManager.getConnectionInfo();
    }
}
