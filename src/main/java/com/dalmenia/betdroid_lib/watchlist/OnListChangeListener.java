/*
 * Callback receiving the watchlist's size before and after a change.
 */
package com.dalmenia.betdroid_lib.watchlist;

public interface OnListChangeListener {
    void onListChanged(int oldWatchlistSize, int newWatchlistSize);
}
