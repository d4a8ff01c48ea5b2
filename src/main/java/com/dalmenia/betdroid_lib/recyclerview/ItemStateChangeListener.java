/*
 * Package-private callback that passes no arguments, so the listener reads the new state itself.
 */
package com.dalmenia.betdroid_lib.recyclerview;

/**
 * Told when the state (e.g. expanded) of an item changes.
 */
interface ItemStateChangeListener {

    void onItemStateChanged();
}
