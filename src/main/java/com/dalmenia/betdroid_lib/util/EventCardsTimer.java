/*
 * Runs a once-a-second tick on the main thread for a shared set of callbacks. registerListener
 * starts the cycle when the first listener joins, and unregisterListener stops it when the last
 * one leaves; each tick calls every listener, last registered first, then reposts itself.
 */
package com.dalmenia.betdroid_lib.util;

import com.dalmenia.common_lib.Logger;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventCardsTimer {
    private static final String TAG = "EventCardsTimer ";
    public static EventCardsTimer instance = new EventCardsTimer();

    private static final int INTERVAL = 1000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean isStarted;
    private boolean isCancelled;
    private final List<IntervalTimer.Callback> mListeners = new CopyOnWriteArrayList<>();

    private EventCardsTimer() {
    }

    private final Runnable mTimerTask = new Runnable() {
        @Override
        public void run() {
            performTimerAction();
        }
    };

    private void performTimerAction() {
        // A tick already queued when stop() ran returns here without calling listeners or
        // reposting.
        if (isCancelled) {
            Logger.i(Logger.Type.Timer, TAG + "actionPerformed cancelled");
            return;
        }

        Logger.i(Logger.Type.Timer, TAG + "actionPerformed " + System.currentTimeMillis());
        for (int i = mListeners.size() - 1; i >= 0; --i) {
            mListeners.get(i).actionPerformed();
        }
        // Posting after the callbacks means each interval is 1000 ms plus the time they took.
        mHandler.postDelayed(mTimerTask, INTERVAL);
    }

    private void start() {
        if (isStarted) return;

        Logger.i(Logger.Type.Timer, TAG + "started");
        isStarted = true;
        isCancelled = false;

        // Clearing queued ticks first keeps a single repeating chain.
        mHandler.removeCallbacks(mTimerTask);
        mHandler.postDelayed(mTimerTask, INTERVAL);
    }

    private void stop() {
        if (!isStarted) return;

        Logger.i(Logger.Type.Timer, TAG + "stopped");
        isStarted = false;
        isCancelled = true;

        mHandler.removeCallbacks(mTimerTask);
    }

    public void registerListener(IntervalTimer.Callback listener) {
        // Duplicate registrations are ignored; the timer starts only when the list grows from
        // empty to one.
        if (mListeners.contains(listener)) return;

        mListeners.add(listener);
        Logger.i(Logger.Type.Timer, TAG + "registerListener " + mListeners.size());

        if (mListeners.size() == 1) {
            start();
        }
    }

    public void unregisterListener(IntervalTimer.Callback listener) {
        mListeners.remove(listener);
        Logger.i(Logger.Type.Timer, TAG + "unregisterListener " + mListeners.size());

        // Emptying the list stops ticking; stop() itself ignores calls when not started.
        if (mListeners.isEmpty()) {
            stop();
        }
    }
}
