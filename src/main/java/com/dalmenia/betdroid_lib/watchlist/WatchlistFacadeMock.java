/*
 * Watchlist implementation that never holds events: each operation reports failure at once to its
 * callback, queries answer as for an empty watchlist, and listener registration does nothing, so
 * no change is ever announced.
 */
package com.dalmenia.betdroid_lib.watchlist;

import android.os.Handler;
import android.os.Looper;

import com.dalmenia.betdroid_lib.util.Empty;

public class WatchlistFacadeMock implements WatchlistFacade {
	
	private Handler uiThreadHandler = new Handler(Looper.getMainLooper());
	
    /**
     * Always passes false; with the UI-thread flag set the call is posted to the main looper,
     * otherwise it runs on the caller's thread before the operation method returns.
     */
    private void executeCallBack(final OperationCallback callback, boolean executeCallbackInUiThread) {
        if (callback != null) {
            if (executeCallbackInUiThread) {
            	uiThreadHandler.post(new Runnable() {				
    				@Override
    				public void run() {
    					callback.onComplete(false);					
    				}
    			});
            } else {
            	callback.onComplete(false);
            }
        }
    }

    @Override
    public void addEvent(String eventId, boolean executeCallbackInUiThread, OperationCallback callback) {
        executeCallBack(callback, executeCallbackInUiThread);
    }

    @Override
    public void removeEvent(String eventId, boolean executeCallbackInUiThread, OperationCallback callback) {
        executeCallBack(callback, executeCallbackInUiThread);
    }

    @Override
    public void requestUpdate(boolean executeCallbackInUiThread, OperationCallback callback) {
        executeCallBack(callback, executeCallbackInUiThread);
    }

    @Override
    public String[] getEventsIds() {
        return Empty.STRING_ARRAY;
    }

    @Override
    public int getEventsCount() {
        return 0;
    }

    @Override
    public EventState getEventState(String eventId) {
        // Consistent with the empty id list, so no event is ever contained or pending.
        return EventState.ABSENT_IN_WATCHLIST;
    }

    @Override
    public void addOnListChangeListener(OnListChangeListener listener) {
    }

    @Override
    public void removeOnListChangeListener(OnListChangeListener listener) {
    }

}
