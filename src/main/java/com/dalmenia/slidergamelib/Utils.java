/*
 * Holds one process-wide Context in a static field, which stays null until setContext runs, and
 * converts dp to pixels.
 */
package com.dalmenia.slidergamelib;

import android.content.Context;

/**
 * The application context the slider game keeps, and dp to pixel conversion.
 */
final class Utils {
    private static Context sContext;

    private Utils() {
    }

    static Context getContext() {
        return sContext;
    }

    static void setContext(Context context) {
        sContext = context;
    }

    static int getPixelForDp(Context context, int dp) {
        // Rounds dp times the display density: 10 dp at density 1.5 gives 15 px, and at 2.625
        // gives 26.25, rounded to 26.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
