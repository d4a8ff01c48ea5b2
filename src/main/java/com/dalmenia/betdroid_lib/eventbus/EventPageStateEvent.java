/*
 * An event carrying a COLLAPSE or EXPAND state for an event page; the state is set at construction
 * and read back with getEventType.
 */
package com.dalmenia.betdroid_lib.eventbus;

public class EventPageStateEvent {

  private Type eventType;

  public  enum Type {
    COLLAPSE,
    EXPAND,
  }

  public EventPageStateEvent(Type eventType) {
    this.eventType = eventType;
  }

  public Type getEventType() {
    return eventType;
  }
}
