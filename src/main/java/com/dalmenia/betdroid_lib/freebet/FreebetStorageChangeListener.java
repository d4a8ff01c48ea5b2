/*
 * Carries no arguments; listeners re-read the stored free bets themselves.
 */
package com.dalmenia.betdroid_lib.freebet;

/**
 * Told when the stored free bets or their states change.
 */
public interface FreebetStorageChangeListener {
    void onFreebetStorageChange();
}
