/*
 * An immutable event: the type, the success flag and the optional device token are fixed at
 * construction. The two-argument constructor leaves the token null.
 */
package com.dalmenia.betdroid_lib.eventbus;

/**
 * Reports the progress of the push (GCM) registration over the event bus.
 */
public class GcmEvent {

    public enum EventType {
        REGISTRATION_STARTED,
        REGISTRATION_FINISHED,
    }

    private final EventType type;
    private final boolean successfull;
    private final String deviceToken;

    public GcmEvent(EventType type, boolean successfull) {
        this(type, successfull, null);
    }

    /**
     * The token is stored exactly as given. Nothing here checks it against the type or the success
     * flag.
     */
    public GcmEvent(EventType type, boolean successfull, String deviceToken) {
        this.type = type;
        this.successfull = successfull;
        this.deviceToken = deviceToken;
    }

    public EventType getType() {
        return type;
    }

    public boolean isSuccessfull() {
        return successfull;
    }

    /** The registration id; null unless a registration finished successfully. */
    public String getDeviceToken() {
        return deviceToken;
    }
}
