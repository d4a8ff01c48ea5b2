/*
 * Carries no value; listeners read the region themselves once called.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask;

/**
 * Told once the user's region (country) is known.
 */
public interface RegionListener {
    void onRegionDefined();
}
