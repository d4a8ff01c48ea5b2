package com.velvetec.internal;

/**
 * Shared loop length and index of the table decoders, with a lock object for callers to synchronize on.
 */
public final class Api$ApiOptions {
    public static final Object lock = new Object();
    public static int length;
    public static int index;
}
