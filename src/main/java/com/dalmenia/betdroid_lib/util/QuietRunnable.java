package com.dalmenia.betdroid_lib.util;

/**
 * Runnable that runs {@link #quietRun()} and swallows any exception it throws.
 */
public abstract class QuietRunnable implements Runnable {
    /**
     * Any Exception from quietRun is discarded without logging; Errors still propagate to the
     * caller.
     */
    public void run() {
        try {
            quietRun();
        } catch (Exception e) {
        }
    }

    /** does all work. */
    protected abstract void quietRun();
}
