package com.pg.client.utils;

import com.pg.client.connection.PGConnector;

/**
 * Job thread class to execute jobs.
 *
 */
public class JobThread extends Thread {
    public JobThread(String s) {
        super(s);
    }

    public void run() {
        while (true) {
            Job job = JobManager.getJob();
            // This exit path only runs if a null job is taken from the queue. addJob does not
            // reject null, so queuing null stops one thread.
            if (job == null) { // no job: stop the thread
                break;

            }
            try {
                job.doJob();
            } catch (Exception e) {

                // A failing job is logged and the thread moves on to the next job. Only Exception
                // is caught, so an Error ends this worker.
                PGConnector.appendToDelegateLog("Exception in JobThread", e);
            }
        }
    }
}
