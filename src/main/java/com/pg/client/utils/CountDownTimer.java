package com.pg.client.utils;

import com.pg.client.connection.PGConnector;

import java.util.Vector;

/**
 * Simple CountDown<br> <br> Use : <br>
 * <p>
 * <code> CountDownTimer timer = new CountDownTimer(amount); timer.addCountDownListener(this); timer.setFactor(2);
 * timer.start(); </code><br> <br>
 * </p>
 *
 */
public class CountDownTimer extends Thread {
    public static final int COUNTDOWN_STARTED = 0;
    public static final int COUNTDOWN_CHANGED = 1;
    public static final int COUNTDOWN_COMPLETED = 2;
    public static final int COUNTDOWN_STOPPED = 3;
    protected int timeLeft;
    protected int factor = 1;
    protected boolean running = false;
    protected boolean timerStopped = false;
    protected Vector listeners = new Vector();

    /**
     * CountDownTimer constructor.
     * @param timeout the number of ticks to count down
     */
    public CountDownTimer(int timeout) {
        timeLeft = timeout;
    }

    /**
     * CountDownTimer constructor.
     * @param interval the time interval
     * @param factor the factor of the timer
     */
    public CountDownTimer(int interval, int factor) {
        // The starting count is interval times factor, and each tick waits 1000 / factor ms, so
        // the total run is about interval seconds. For example, interval 5 with factor 2 gives 10
        // ticks of 500 ms.
        this.timeLeft = interval * factor;
        this.factor = factor;
    }

    /**
     * Register a listener for change events.
     * @param l the listener to add
     */
    public void addCountDownListener(ICountDownListener l) {
        listeners.addElement(l);
    }

    /**
     * Notifies listeners we've changed.
     * @param eventIndex the event index
     * @param timeRemaining the time remaining
     * @see ICountDownListener
     */
    public void fireCountDownEvent(int eventIndex, int timeRemaining) {
        for (int n = 0; n < listeners.size(); n++) {
            ICountDownListener l = (ICountDownListener) listeners.elementAt(n);
            switch (eventIndex) {
            case CountDownTimer.COUNTDOWN_STARTED:
                l.countDownStarted();
                break;
            case CountDownTimer.COUNTDOWN_CHANGED:
                l.countDownChanged(timeRemaining);
                break;
            case CountDownTimer.COUNTDOWN_STOPPED:
                l.countDownStopped();
                break;
            case CountDownTimer.COUNTDOWN_COMPLETED:
                l.countDownCompleted();
                break;
            }
        }
    }

    /**
     * Get Factor .
     * @return the time factor
     */
    public int getFactor() {
        return (factor);
    }

    /**
     * Access the remaining time.
     * @return the time remaining
     */
    public int getTimeLeft() {
        return (timeLeft);
    }

    /**
     * Check if the timer is running.
     * @return true if timer is running, false otherwise
     */
    public boolean isRunning() {
        return (running);
    }

    /**
     * Remove a change listener from this component's listeners.
     * @param l the listener to remove
     */
    public void removeCountDownListener(ICountDownListener l) {
        listeners.removeElement(l);
    }

    /**
     * This countdown timer task. It will notify listeners every time the time remaining changes. The caller is
     * responsible for running and stopping the timer thread.
     */
    public void run() {

        // This is a private lock object that no other thread can notify, so the wait below only
        // acts as a sleep of 1000 / factor ms. A factor of 0 throws ArithmeticException, and a
        // factor above 1000 gives wait(0), which blocks forever.
        Object obj = new Object();
        try {
            while (timeLeft > 0 && !timerStopped && running) {
                synchronized (obj) {
                    obj.wait(1000 / factor);
                }

                // The count is decremented only after the wait, so a timer built with 3 fires
                // changed events for 2 and 1, then completes without a changed event for 0.
                timeLeft--;

                // Notify listeners if the remaining time has changed.
                if (timeLeft > 0 && !timerStopped) {
                    fireCountDownEvent(CountDownTimer.COUNTDOWN_CHANGED, timeLeft);
                } else {
                    running = false;
                }
            }
            // When we are done, report completion unless the timer was stopped.
            if (!timerStopped) {
                // This fires after a normal run reaches zero. It also fires with the current count
                // if the loop exits because running was false. A timeout of 0 or less completes at
                // once without waiting.
                fireCountDownEvent(CountDownTimer.COUNTDOWN_COMPLETED, timeLeft);
            }
        } catch (InterruptedException e) {

            PGConnector.appendToDelegateLog("Exception in CountDownTimer::run() ", e);

            PGConnector.appendToDelegateLog("Exception in CountDownTimer::run() " + e, PGConnector.ERROR_LOG_LEVEL);
        }
    }

    /**
     * Set Factor
     * @param factor the factor to set
     */
    public void setFactor(int factor) {
        this.factor = factor;
    }

    /**
     * Start the count down.
     */
    public void start() {
        // running must be true before the thread starts, or run() may test the loop condition
        // while it is still false and exit immediately. The started event is fired on the caller's
        // thread, so it can arrive after the first changed event.
        running = true;
        super.start();
        fireCountDownEvent(CountDownTimer.COUNTDOWN_STARTED, timeLeft);
    }

    /**
     * stops timer.
     */
    public void stopTimer() {
        // This sets a flag only. The thread notices it after its current wait, so one more tick
        // may still elapse. The stopped event is fired here on the caller's thread.
        timerStopped = true;
        fireCountDownEvent(CountDownTimer.COUNTDOWN_STOPPED, timeLeft);
    }
}
