package com.pg.client.utils;

/**
 * The countDown listener interface.
 * <p>
 * The <code>CountDownTimer</code> class provides register/unregister
 * methods for ICountDownListener and fires appropriate
 * events to all added listeners during a count down.  When the timer
 * counts down to zero or it is stopped, it fires the
 * <code>countDownCompleted</code> and <code>countDownStopped</code>
 * events respectively.
 *
 */
public interface ICountDownListener {

    /**
     * Called every time the remaining time changes.
     * @param timeRemaining the remaining time
     */
    public void countDownChanged(int timeRemaining);

    /**
     * Called when a timer runs out.
     */
    public void countDownCompleted();

    /**
     * Called when a timer starts.
     */
    public void countDownStarted();

    /**
     * Called when a timer is stopped before running out.
     */
    public void countDownStopped();
}
