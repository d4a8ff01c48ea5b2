/*
 * Republishes each watchlist size change as a sticky broadcast, so receivers that register later
 * still get the latest old and new sizes.
 */
package com.dalmenia.betdroid_lib.watchlist;

import android.content.Context;
import android.content.Intent;

import com.dalmenia.betdroid_lib.util.Broadcast;

class WatchlistBroadcaster implements OnListChangeListener {

    private Context context;

    public WatchlistBroadcaster(Context context) {
        this.context = context;

        // Publish an initial sticky broadcast with empty sizes
        onListChanged(0, 0);
    }

    @Override
    public final void onListChanged(int oldWatchlistSize, int newWatchlistSize) {
        Intent intent = new Intent();
        intent.setAction(Broadcast.ACTION_WATCHLIST_CHANGED);
        intent.putExtra(Broadcast.WATCHLIST_CHANGED_EXTRA_OLD_SIZE, oldWatchlistSize);
        intent.putExtra(Broadcast.WATCHLIST_CHANGED_EXTRA_NEW_SIZE, newWatchlistSize);
        // Being sticky, the intent stays available after sending, and each call replaces the
        // previous intent with this action.
        context.sendStickyBroadcast(intent);
    }
}
