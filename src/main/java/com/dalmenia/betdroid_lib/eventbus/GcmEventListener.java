/*
 * Implement once per subscriber; the single method receives every posted GcmEvent.
 */
package com.dalmenia.betdroid_lib.eventbus;

/**
 * Subscriber contract for GcmEvent; the onEventMainThread name selects main-thread delivery.
 */
public interface GcmEventListener {
    void onEventMainThread(GcmEvent event);
}
