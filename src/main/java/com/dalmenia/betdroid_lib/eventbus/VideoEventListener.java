/*
 * Implementers receive each posted VideoEvent and read its Type.
 */
package com.dalmenia.betdroid_lib.eventbus;

/**
 * Subscriber contract for VideoEvent, delivered on the main thread.
 */
public interface VideoEventListener {
    void onEventMainThread(VideoEvent event);
}
