/*
 * Passes no data, so listeners fetch the loaded alerts themselves.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask;

/**
 * Told when the live alerts of the user were loaded.
 */
public interface LiveAlertsObtainListener {
    void onLiveAlertsLoaded();
}
