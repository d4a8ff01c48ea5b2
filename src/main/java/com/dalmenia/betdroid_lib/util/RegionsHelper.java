/*
 * Resolves a region id to a string resource by building its name at runtime, using the application
 * instance for resources.
 */
package com.dalmenia.betdroid_lib.util;

import android.content.Context;

import com.dalmenia.betdroid_lib.BetdroidApplication;

/**
 * Tracking names of regions, looked up by region id like FlagsHelper's flags (strings named
 * "region_" + region id).
 */
public final class RegionsHelper {

    private RegionsHelper() {
    }

    /** The region's tracking name; null when no string names it. */
    public static String regionIdToName(int regionId) {
        Context context = BetdroidApplication.instance();
        int id = context.getResources().getIdentifier("region_" + regionId, "string", context.getPackageName());
        // getIdentifier gives 0 for an unknown name, for example region 42 without region_42, and
        // that case maps to null instead of throwing.
        return id == 0 ? null : context.getString(id);
    }
}
