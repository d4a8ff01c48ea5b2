package com.dalmenia.betdroid_lib;

import android.app.Activity;

/**
 * Entry points of the HockeyApp crash and update services. That SDK (a retired service) is not
 * part of this build, so no crash manager or update manager is registered.
 */
public final class HockeyAppProxy {

    private HockeyAppProxy() {
    }

    public static void registerCrashManagerIfRequired(Activity activity) {
        // no crash reporting service in this build
    }

    public static void registerUpdateManager(Activity activity) {
        // no in-app update service in this build
    }
}
