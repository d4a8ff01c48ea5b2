package com.dalmenia.betdroid_lib.util;

import android.util.Log;

/**
 * Measures the time elapsed between start and stop and logs it.
 */
public class TimeMeasurer {
    private long startTime;

    public TimeMeasurer start() {
        startTime = System.currentTimeMillis();
        return this;
    }

    public void stop() {
        stop("OPERATION TIME");
    }

    /**
     * Measures from the last start(); without start(), startTime is 0 and the logged value is the
     * current epoch time.
     */
    public void stop(String msg) {
        long stopTime = System.currentTimeMillis();
        long estimatedTime = stopTime - startTime;

        Log.i("TIME", msg + ": " + Long.toString(estimatedTime));

    }
}
