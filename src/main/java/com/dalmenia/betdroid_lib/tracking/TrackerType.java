/*
 * Tracker kinds used as enable-map keys and as TrackerFactory lookup values.
 */
package com.dalmenia.betdroid_lib.tracking;

public enum TrackerType {
    OTHER_LEVELS,
    BWIN_OTHER_LEVELS,
    DORTATIX_TRACKER
}
