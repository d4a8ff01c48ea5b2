/*
 * The final onClick filters clicks through one static timestamp and passes only accepted clicks to
 * onClickAction.
 */
package com.dalmenia.betdroid_lib.util;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that ignores further clicks for a short while after one was handled, so a fast
 * double tap cannot start the same action (open a page, place a bet) twice. The lock is shared by
 * all instances: a second button tapped within the interval is ignored as well.
 */
public abstract class LockedClickListener implements View.OnClickListener {

    static final long LOCK_INTERVAL_MS = 500;

    /**
     * Starts one interval in the past so the very first click passes, even at elapsed time 0.
     */
    private static long lastHandledClick = -LOCK_INTERVAL_MS;

    @Override
    public final void onClick(View v) {
        // elapsedRealtime is monotonic, so wall-clock changes cannot affect the lock. Example: for
        // clicks at 1000 and 1400 ms, 400 < 500, so the second is dropped.
        long now = SystemClock.elapsedRealtime();
        synchronized (LockedClickListener.class) {
            if (now - lastHandledClick < LOCK_INTERVAL_MS) {
                return;
            }
            lastHandledClick = now;
        }
        // The action runs outside the lock, so a slow action does not block other callers.
        onClickAction(v);
    }

    public abstract void onClickAction(View v);
}
