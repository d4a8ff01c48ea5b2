/*
 * Runnable tagged with the event id it works on, so pending tasks can be matched to an event by
 * that id.
 */
package com.dalmenia.betdroid_lib.watchlist;

abstract class WatchlistTask implements Runnable {

    public final static String EVENT_ID_UNDEFINED = "";

    private final String associatedEventId;

    public String getAssociatedEventId() {
        return associatedEventId;
    }

    public WatchlistTask(String associatedEventId) {
        this.associatedEventId = associatedEventId;
    }

}
