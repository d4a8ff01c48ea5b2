/*
 * Optional runtime checks for an assertion, a non-null value and being on the main thread, each
 * throwing when it fails. All three do nothing unless ENABLED is true.
 */
package com.dalmenia.betdroid_lib.util;

import android.os.Looper;

public class Preconditions {

    /**
     * Defaults to false, and while it is false each check returns without testing anything.
     */
    private static boolean ENABLED;

    public static void checkAssert(final boolean expression) {
        if (ENABLED) {
            if (!expression) {
                throw new IllegalStateException("Invalid assertion");
            }
        }
    }

    public static void checkNotNull(final Object obj) {
        if (ENABLED) {
            if (obj == null) {
                throw new NullPointerException("Null pointer not allowed");
            }
        }
    }

    public static void checkUiThread() {
        if (ENABLED) {
            // Passes only when the current thread is the one behind the main looper.
            if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
                throw new IllegalStateException("Called from wrong thread");
            }
        }
    }
}
