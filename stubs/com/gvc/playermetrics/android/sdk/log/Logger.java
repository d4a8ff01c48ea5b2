// Stand-in for com.gvc.playermetrics.android.sdk.log.Logger of the player-metrics SDK (not served); not the real
// thing. Only e(tag, exception), written to android.util.Log.
package com.gvc.playermetrics.android.sdk.log;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void e(String tag, Exception e) {
        Log.e(tag, String.valueOf(e), e);
    }
}
