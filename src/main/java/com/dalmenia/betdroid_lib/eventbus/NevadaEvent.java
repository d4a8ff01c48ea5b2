/*
 * An immutable event holding one EventType chosen at construction. Receivers switch on getType()
 * to decide which home screen action to take.
 */
package com.dalmenia.betdroid_lib.eventbus;

/**
 * Tells the home screen what the Nevada (native login and account) screens need from it.
 */
public class NevadaEvent {

    public enum EventType {
        NEVADA_INIT,
        POST_LOGIN,
        FORGOT_PIN,
        REGISTER,
        OPEN_RATE_MYAPP,
    }

    private final EventType type;

    public NevadaEvent(EventType type) {
        this.type = type;
    }

    public EventType getType() {
        return type;
    }
}
