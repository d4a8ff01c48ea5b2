/*
 * Shared static counters, flags and char values, plus a lock object to synchronize on.
 */
package com.velvetec.internal;

public final class GoogleApi {
    public static int intCount;
    public static byte byteFlag;
    public static int intFlag;
    public static char charShift;
    public static final Object LOCK = new Object();
    public static char charMask;
}
