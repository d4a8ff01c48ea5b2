/*
 * Static fields and a lock shared process-wide. Callers must hold the lock while reading or
 * writing the counters, or threads overwrite each other's values.
 */
package com.velvetec.internal;

/**
 * Shared loop length and index of the table decoders, with a lock object for callers to synchronize on.
 */
public final class Api$ApiOptions {
    public static final Object lock = new Object();
    public static int length;
    public static int index;
    // The same lock, length and index under the names the log decoder uses.
    public static final Object values = lock;
    public static int CancelReason;
    public static int getCode;
}
