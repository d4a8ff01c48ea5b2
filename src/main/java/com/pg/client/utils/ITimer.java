package com.pg.client.utils;

/**
 * Callback for Timer.setTimer. It runs on a JobManager thread, or inline when the delay is 0.
 */
public interface ITimer {

    /**
     * timerEvent.
     *
     * @meaning  when timer is timed-out, this function must be called
     *
     * @in       object o -  the one which is passed to register timer
     *
     * @out      none
     *
     * @return   void
     */
    public void timerEvent(Object o);

}
