/*
 * The event carries no data, so implementations simply reload what they show.
 */
package com.dalmenia.betdroid_lib.eventbus;

/**
 * Subscriber contract for ListUpdateEvent, delivered on the main thread.
 */
public interface ListUpdateListener {
    void onEventMainThread(ListUpdateEvent listUpdateEvent);
}
