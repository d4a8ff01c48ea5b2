package com.pg.client.utils;

import com.pg.client.connection.PGConnector;

import java.util.Vector;

/**
 * Static job manager.
 * <p>
 * user has to call static methods with class name.
 * i.e.
 * JobManager.addJob(job)
 * JobManager.setNumThreads(10)
 * </p>
 *
 * <pre>
 * JobManager.addJob(new Job() {
 *         public void doJob() {
 *             // e.g
 *             System.exit(0);
 *             // e.g.
 *             throw (new Exception());
 *         }
 *     }
 * );
 *
 * JobManager.setNumThreads(10);
 * </pre>
 *
 */
public class JobManager {
    static Vector pendingJobs = new Vector();
    static int waiting;
    static int numThreads = 0;

    public static void addJob(Job newJob) {

        // setNumThreads must have been called with a positive count before any job is added,
        // otherwise this throws.
        if (numThreads <= 0) {
            throw new IllegalArgumentException("Num threads not initialized " + numThreads);
        }

        synchronized (pendingJobs) {
            pendingJobs.addElement(newJob);
            if (waiting > 0) {
                // notifyAll is needed only when some JobThread is blocked in getJob. Waiting is
                // only changed under the same lock.
                pendingJobs.notifyAll();
            }
        }
    }

    /**
     * Method getJob
     * @return Job Job
     */
    public static Job getJob() {
        Job job = null;

        synchronized (pendingJobs) {
            while (pendingJobs.size() == 0) {
                waiting++;
                try {
                    // If this wait is interrupted, the interrupt is logged and the loop waits
                    // again, so this method never returns null in practice.
                    pendingJobs.wait();
                } catch (InterruptedException e) {

                    PGConnector.appendToDelegateLog("Exception in JobManager", e);
                }
                waiting--;
            }

            job = (Job) pendingJobs.firstElement();
            pendingJobs.removeElementAt(0);
        }

        return (job);
    }

    public static void setNumThreads(int n) {
        numThreads = n;
        // Each call starts n more threads; it does not replace the existing ones.
        startThreads(n);
    }

    private static void startThreads(int n) {
        for (int i = 0; i < n; i++) {
            new JobThread("Job #" + i).start();
        }
    }
}
