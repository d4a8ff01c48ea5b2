/*
 * A shared static count and a lock object to synchronize on.
 */
package com.velvetec.internal;

public final class Holder {
    public static int count;
    public static final Object LOCK = new Object();
}
