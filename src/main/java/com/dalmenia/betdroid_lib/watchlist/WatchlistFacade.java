/*
 * Contract for a watchlist of event ids: asynchronous add, remove and refresh operations that
 * report success to an OperationCallback, optionally on the UI thread, plus state queries and
 * size-change listeners.
 */
package com.dalmenia.betdroid_lib.watchlist;

public interface WatchlistFacade {
	
    static final int MAX_EVENTS_COUNT = 30;

    /**
     * Per-event state; WAITING_PROCESSING marks an event that still has work pending.
     */
    public enum EventState {
        CONTAINED_IN_WATCHLIST,
        ABSENT_IN_WATCHLIST,
        WAITING_PROCESSING
    }

    public void addEvent(String eventId, boolean executeCallbackInUiThread, OperationCallback callback);
    public void removeEvent(String eventId, boolean executeCallbackInUiThread, OperationCallback callback);

    public void requestUpdate(boolean executeCallbackInUiThread, OperationCallback callback);

    public String[] getEventsIds();
    public int getEventsCount();

    public EventState getEventState(String eventId);
	
    public void addOnListChangeListener(OnListChangeListener listener);
    public void removeOnListChangeListener(OnListChangeListener listener);

}
