package com.pg.client.utils;

import com.pg.client.connection.PGConnector;

import java.util.Vector;

public class ScheduledTimer extends Thread {
    public static final int COUNTDOWN_STARTED = 0;
    public static final int COUNTDOWN_CHANGED = 1;
    public static final int COUNTDOWN_COMPLETED = 2;
    public static final int COUNTDOWN_STOPPED = 3;
    /**
     * waitTime is the tick length in ms. firstTimeOut is how many ticks pass before the first
     * completed event.
     */
    protected long waitTime;
    protected long firstTimeOut;
    protected long firstTimeOutCounter = 0;
    protected boolean stopFirstTimeOutCounter = false;
    protected boolean running = false;
    protected Vector listeners = new Vector();

    /**
     * ScheduledTimer constructor.
     * @param first the number of wait intervals before the first completion event
     * @param intTime the wait interval in milliseconds
     */
    public ScheduledTimer(long first, long intTime) {
        firstTimeOut = first;
        waitTime = intTime;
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
     * @see ICountDownListener
     */
    public void fireCountDownEvent(int eventIndex) {
        for (int n = 0; n < listeners.size(); n++) {
            ICountDownListener l = (ICountDownListener) listeners.elementAt(n);
            switch (eventIndex) {
            case ScheduledTimer.COUNTDOWN_STARTED:
                l.countDownStarted();
                break;
            case ScheduledTimer.COUNTDOWN_COMPLETED:
                l.countDownCompleted();
                break;
            case ScheduledTimer.COUNTDOWN_STOPPED:
                l.countDownStopped();
                break;
            }
        }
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
     * fire the event.
     */
    public void run() {

        Object obj = new Object();
        try {
            while (running) {
                // With firstTimeOut 0, completed fires at once before the first wait. After that
                // it fires again every tick once the counter exceeds 0.
                if (firstTimeOut == 0 && firstTimeOutCounter == 0) {
                    fireCountDownEvent(ScheduledTimer.COUNTDOWN_COMPLETED);
                }
                synchronized (obj) {
                    // A waitTime of 0 means wait forever, because nothing notifies this private
                    // lock object.
                    obj.wait(waitTime);
                    if (!stopFirstTimeOutCounter) {
                        firstTimeOutCounter++;
                    }
                }
                // Once the counter passes firstTimeOut it stops growing, so completed fires on
                // every later tick. For example, first=2 and interval 1000 gives the first event
                // after about 3 s, then one each second.
                if (firstTimeOutCounter > firstTimeOut) {
                    fireCountDownEvent(ScheduledTimer.COUNTDOWN_COMPLETED);
                    stopFirstTimeOutCounter = true;
                }
            }
        } catch (InterruptedException e) {

            PGConnector.appendToDelegateLog("Exception in ScheduledTimer::run() ", e);

            PGConnector.appendToDelegateLog("Exception in ScheduledTimer::run() " + e, PGConnector.ERROR_LOG_LEVEL);
        }
    }

    /**
     * Start the count down.
     */
    public void start() {
        // running is set before the thread starts so the loop is entered. The started event fires
        // on the caller's thread.
        running = true;
        super.start();
        fireCountDownEvent(ScheduledTimer.COUNTDOWN_STARTED);
    }

    /**
     * stops timer.
     */
    public void stopTimer() {
        // The loop ends only after the current wait, and no completed event is fired after that.
        running = false;
        fireCountDownEvent(ScheduledTimer.COUNTDOWN_STOPPED);
    }
}
