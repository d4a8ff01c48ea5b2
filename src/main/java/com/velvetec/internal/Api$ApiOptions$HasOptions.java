/*
 * Plain static fields shared by the whole process. Every caller reads and overwrites the same
 * values, so concurrent users must hold values while using them.
 */
package com.velvetec.internal;

/**
 * Shared loop index and slot value of the rolling-state decoder, with a lock object for callers to synchronize on.
 */
public final class Api$ApiOptions$HasOptions {
    /**
     * The lock reference is final, so all callers always synchronize on the same object.
     */
    public static final Object values = new Object();
    public static int BuildConfig;
    public static char getCode;
}
