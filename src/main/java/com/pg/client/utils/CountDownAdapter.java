package com.pg.client.utils;

/**
 * This class presents an empty implementation of the CountDownListener
 * interface. If you require a simple implementation that does nothing
 * with counter events, you can just extend this class and override
 * only the methods that interest you.
 *
 * <p>
 * The <code>CountDownTimer</code> class provides register/unregister
 * methods for ICountDownListener and fires appropriate
 * events to all added listeners during a count down.  When the timer
 * counts down to zero or it is stopped, it fires the
 * <code>countDownCompleted</code> and <code>countDownStopped</code>
 * events respectively.
 *
 * @see CountDownTimer
 */
public class CountDownAdapter implements ICountDownListener {

    /**
     * Called every time the remaining time changes.
     * @param timeRemaining the remaining time
     */
    @Override
    public void countDownChanged(int timeRemaining) {
    }

    /**
     * Called when a timer runs out.
     */
    @Override
    public void countDownCompleted() {
    }

    /**
     * Called when a timer starts.
     */
    @Override
    public void countDownStarted() {
    }

    /**
     * Called when a timer is stopped before running out.
     */
    @Override
    public void countDownStopped() {
    }
}
