/*
 * Repeating timer that runs a task on the main thread at a fixed interval, using a main-looper
 * Handler. start posts a self-rescheduling runnable. Each time it fires, it posts the tick task
 * unless isTimerTaskExecutionAllowed returns false, then schedules itself again. stop cancels
 * everything pending on the handler, and reset and setInterval restart by calling stop then start.
 */
package com.dalmenia.betdroid_lib.util;

import android.os.Handler;
import android.os.Looper;

public class HandlerBasedTimer {

    private final Handler uiThreadHandler = new Handler(Looper.getMainLooper());

    private final Runnable scheduleNextTimerTask = new Runnable() {
            @Override
            public void run() {
                if (!skipTimerTick()) {
                    uiThreadHandler.post(timerTickTask);
                }
                // Rescheduled even when the tick was skipped, using the interval read at this
                // moment.
                scheduleNextTimerTask(timerInterval);
            }
    };

    private final Runnable timerTickTask;

    private int timerInterval;
    private boolean isStarted;

    public HandlerBasedTimer(int timerInterval, Runnable timerTickTask) {
        this.timerInterval = timerInterval;
        this.timerTickTask = timerTickTask;
    }

    private void scheduleNextTimerTask(int delay) {
        uiThreadHandler.postDelayed(scheduleNextTimerTask, delay);
    }

    private boolean skipTimerTick() {
        return !isTimerTaskExecutionAllowed();
    }

    /** Subclasses may hold back ticks while they must not run; the schedule goes on. */
    protected boolean isTimerTaskExecutionAllowed() {
        return true;
    }

    /** Starts the current interval afresh (no immediate tick), e.g. after a manual update. */
    public void resetUpdateInterval() {
        if (isStarted) {
            reset(false);
        }
    }

    public int getInterval() {
        return timerInterval;
    }

    public void reset(boolean doImmediateFirstTimerTick) {
        stop();
        start(doImmediateFirstTimerTick);
    }

    public void setInterval(int interval, boolean doImmediateFirstTimerTick) {
        if (timerInterval != interval) {
            timerInterval = interval;
            if (isStarted) {
                stop();
                start(doImmediateFirstTimerTick);
            }
        }
    }

    public void start(boolean doImmediateFirstTimerTick) {
        isStarted = true;
        int initialDelayMs = doImmediateFirstTimerTick ? 0 : timerInterval;
        // start does not cancel a pending chain, so two calls without stop run two chains; reset
        // and setInterval stop first.
        scheduleNextTimerTask(initialDelayMs);
    }

    public void stop() {
        isStarted = false;
        uiThreadHandler.removeCallbacksAndMessages(null);
    }

}
