// Stand-in for com.gvc.playermetrics.android.sdk.utils.Utils of the player-metrics SDK (not served); not the real
// thing. Device and app facts read from android.os.Build and the package manager.
package com.gvc.playermetrics.android.sdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.TimeZone;

public final class Utils {
    private final Context context;

    private Utils(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Utils getInstance(Context context) {
        return new Utils(context);
    }

    /** The zone's current offset from UTC in hours (e.g. 1.0 for CET in winter). */
    public static double getTimeZoneOffset() {
        return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3600000.0;
    }

    public String getOsName() {
        return "Android";
    }

    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public String getDeviceType() {
        return (context.getResources().getConfiguration().smallestScreenWidthDp >= 600) ? "Tablet" : "Phone";
    }

    public String getDeviceVersion() {
        return Build.MODEL;
    }

    public String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public String getAppName() {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    public String getAppVersion() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
