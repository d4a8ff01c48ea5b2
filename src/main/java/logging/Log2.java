/*
 * Sends debug messages together with a throwable to Android's Log under the fixed tag "Log2".
 */
package logging;

import android.util.Log;

/**
 * Debug log lines with a throwable, under one tag.
 */
public final class Log2 {
    private static final String TAG = "Log2";

    private Log2() {
    }

    public static void d(String message, Throwable error) {
        Log.d(TAG, message, error);
    }
}
