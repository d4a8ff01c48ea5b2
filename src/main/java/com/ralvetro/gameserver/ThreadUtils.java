/*
 * Lets code on any thread hand a Runnable to the main thread.
 */
package com.ralvetro.gameserver;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main (UI) thread.
 */
public final class ThreadUtils {

    private ThreadUtils() {
    }

    /**
     * Runs the task at once when called on the main thread, else posts it to the main looper.
     */
    public static void performOnMainThread(Runnable runnable) {
        // On the main thread the task runs synchronously, before this method returns. From any
        // other thread it is queued behind the messages already waiting on the main looper, so it
        // runs later and its timing relative to the caller is not fixed.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
