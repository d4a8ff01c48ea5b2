/*
 * Implementers receive each posted NevadaEvent and act on its type.
 */
package com.dalmenia.betdroid_lib.eventbus;

/**
 * Subscriber contract for NevadaEvent, delivered on the main thread.
 */
public interface NevadaEventListener {
    void onEventMainThread(NevadaEvent event);
}
