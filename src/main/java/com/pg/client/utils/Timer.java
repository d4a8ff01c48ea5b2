/*
 * Schedules one-shot callbacks: setTimer stores each ITimer with its object and absolute due time
 * in a list kept in due-time order, and run sleeps on that list until the head is due, then hands
 * it to JobManager so the callback runs on a job thread. The list, guarded by its own monitor, is
 * the shared state, and setTimer and removeAllTimers notify it so the sleeping thread re-reads the
 * head. JobManager.setNumThreads must be given a positive count before any entry comes due, since
 * addJob throws otherwise.
 */
package com.pg.client.utils;

import com.pg.client.connection.ConnectionManager;
import com.pg.client.connection.PGConnector;

import java.util.Iterator;
import java.util.Vector;

public class Timer extends Thread {
        
    Vector<Data> timers = new Vector<Data>();

    public Timer() {
        super("Timer Thread");
    }

    public void removeAllTimers() {
        synchronized (timers) {
            timers.removeAllElements();
            timers.notifyAll();
        }
    }

    /**
     * Removes each entry whose object is a PrivilegedPacket with the given domain and request
     * server peer id, and returns those packets in due-time order; their callbacks do not fire.
     */
    public Vector<ConnectionManager.PrivilegedPacket> removePrivilegedPacketsByIds(int domainId, int registerServerPeerId) {
        Vector<ConnectionManager.PrivilegedPacket> result = new Vector<ConnectionManager.PrivilegedPacket>();
        synchronized (timers) {
            Iterator<Data> iter = timers.iterator();
            while (iter.hasNext()) {
                Data d = iter.next();
                Object o = d.obj;
                if (o instanceof ConnectionManager.PrivilegedPacket) {
                    ConnectionManager.PrivilegedPacket pp = (ConnectionManager.PrivilegedPacket) o;
                    if (pp.getDomain() == domainId) {
                        if (pp.getMessage().getReqServerPeerId() == registerServerPeerId) {
                            iter.remove();
                            result.add(pp);
                        }
                    }
                }
            }
        }
        return result;
    }

    public void run() {
        Data firstEvent;
        long timediff;

        while (true) {
            firstEvent = null;
            timediff = -1;

            synchronized (timers) {
                if (timers.size() != 0) {
                    firstEvent = timers.firstElement();

                    timediff = firstEvent.time - System.currentTimeMillis();

                    // A due head is removed while the lock is held, so it is dispatched once;
                    // otherwise timediff becomes the wait length.
                    if (timediff <= 0) {
                        timers.removeElementAt(0);
                    } else {
                        firstEvent = null;
                    }

                }
            }

            if (firstEvent != null) {
                // The loop re-checks at once without waiting, so entries due together are
                // dispatched back to back.
                JobManager.addJob(new MyJob(firstEvent));
            } else {

                synchronized (timers) {
                    try {
                        if (timediff > 0) {
                            timers.wait(timediff);
                        } else {
                            // timediff is still -1 only when the list was empty, so the thread
                            // sleeps until setTimer or removeAllTimers notifies.
                            timers.wait();
                        }
                    } catch (InterruptedException e) {

                        PGConnector.appendToDelegateLog("Exception in Timer::run() ", e);
                    }
                }

            }

        }
    }

    /**
     * Sets timer.
     *
     * @meaning  Sets timer
     *
     * @in       time - time in milliseconds.
     * @in       timer - timer
     * @in       o - internal object
     *
     * @out      none
     *
     * @return   void
     *
     */
    public void setTimer(long time, ITimer timer, Object o) {
        if (timer == null) {
            return;
        }

        // A zero delay runs the callback at once on the caller's thread, not through the job pool;
        // a negative delay is queued already due.
        if (time == 0) {
            timer.timerEvent(o);
            return;
        }

        Data d = new Data();

        d.time = System.currentTimeMillis() + time;
        d.timer = timer;
        d.obj = o;

        synchronized (timers) {
            int before = timers.size();
            int i;
            for (i = timers.size() - 1; i >= 0; i--) {
                Data u = timers.elementAt(i);
                // Scanning from the end stops at the last entry strictly earlier, so a new entry
                // goes before equal times: with [100, 200, 200] a new 200 lands at index 1; on an
                // empty list i goes from -1 to 0.
                if (u.time < d.time) { // keep the list sorted by time

                    break;
                }
            }

            i++;

            if (i == timers.size()) {
                timers.addElement(d);
            } else {
                timers.insertElementAt(d, i);
            }

            timers.notifyAll();
        }
    }

    public class MyJob implements Job {
        Data d;

        public MyJob(Data d) {
            super();
            this.d = d;
        }

        public void doJob() {
            d.timer.timerEvent(d.obj);
        }
    }

    public class Data {
        ITimer timer;
        long time;
        Object obj;

        public Data() {
            super();
        }

    }
}
