/*
 * Shares one HandlerBasedTimer among many subscribers, each with its own interval. Every 5000 ms
 * tick adds the elapsed time to each Subscription's counter. A subscription whose counter reaches
 * its interval resets to zero and calls its callback. Callbacks are held weakly, so a collected
 * callback is skipped, but its entry stays in the list.
 */
package com.dalmenia.betdroid_lib.util;

import com.dalmenia.betdroid_lib.AppState;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class IntervalTimer {

    private static final String TAG = "IntervalTimer";

    private static int TIMER_INTERVAL = 5000; // specify refresh interval here [ms]

    public interface Callback {
        // do not modify collection of observers during this call!
        void actionPerformed();
    }

    public class Subscription {
        private int mInterval;
        private int mCurrent;
        private WeakReference<Callback> mCallback;

        public Subscription(int interval, Callback cb) {
            mInterval = interval;
            mCurrent = 0;
            mCallback = new WeakReference<>(cb);
        }

        /**
         * Counts only in whole ticks: with interval 12000 the counter goes 5000, 10000, 15000, so
         * the callback fires on the third tick and the period rounds up to 15000 ms. While the
         * application is not alive the counter is reset, which delays the next call by a full
         * interval.
         */
        public void update(int timeElapsed) {
            if(!AppState.applicationAlive.get()) {
                mCurrent = 0;
                return;
            }
            mCurrent += timeElapsed;
            if (mCurrent >= mInterval) {
                mCurrent = 0;
                notifyCallback();
            }
        }

        public void notifyCallback() {
            Callback cb = mCallback.get();
            if (cb != null) {
                cb.actionPerformed();
            }
        }
    }

    private HandlerBasedTimer mTimer;
    private List<Subscription> mSubscriptions;

    public IntervalTimer() {
        mSubscriptions = new LinkedList<>();
        Runnable timerTickTask = new Runnable() {
            @Override
            public void run() {
                onTimerUpdate(TIMER_INTERVAL);
            }
        };
        mTimer = new HandlerBasedTimer(TIMER_INTERVAL, timerTickTask);
    }

    public void pause() {
        mTimer.stop();
    }

    /**
     * The timer does not start in the constructor; nothing fires until resume or reset is called.
     */
    public void resume() {
        mTimer.start(false);
    }

    public void reset() {
        mTimer.reset(false);
    }

    public void subscribe(int interval, Callback cb) {
        mSubscriptions.add(new Subscription(interval, cb));
    }

    public void unsubscribe(Callback cb) {
        for(Iterator<Subscription> it = mSubscriptions.iterator(); it.hasNext();){
            Subscription s = it.next();
            Callback entryCallback = s.mCallback.get();
            if (entryCallback != null) {
                if (entryCallback.equals(cb)) {
                    it.remove();
                }
            }
        }
    }

    private void onTimerUpdate(int timeElapsed) {
        for (Subscription s : mSubscriptions) {
            s.update(timeElapsed);
        }
    }

}
