package com.dalmenia.betdroid_lib.live_alerts;

/**
 * Shared values of the live alerts screens.
 */
public interface Constants {

    /** Stands for "no alert": the parent of the top level when nothing is stored. */
    MyAlert EMPTY_ALERT = new MyAlert(0L, "", 0);
}
