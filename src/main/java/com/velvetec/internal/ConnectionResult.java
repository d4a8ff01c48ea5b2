/*
 * Three shared static ints plus a lock object to synchronize on.
 */
package com.velvetec.internal;

public final class ConnectionResult {
    public static final Object LOCK = new Object();
    public static int errorCode;
    public static int statusCode;
    public static int resolution;
}
