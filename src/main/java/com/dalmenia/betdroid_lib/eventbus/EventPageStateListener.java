/*
 * Receives EventPageStateEvent objects through its single onEventMainThread method.
 */
package com.dalmenia.betdroid_lib.eventbus;

public interface EventPageStateListener {
  void onEventMainThread(EventPageStateEvent event);
}
