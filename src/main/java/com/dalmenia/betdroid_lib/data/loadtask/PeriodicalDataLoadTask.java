/*
 * Runs a background job again and again and delivers each result, scheduling the next run after
 * each one completes. start() issues a request at once and start(long) does so after a delay. Each
 * request takes a fresh BackgroundJob from the subclass and runs it on an AsyncTask2 at the
 * configured thread priority. When it completes, the next request is posted getUpdateInterval()
 * milliseconds later and onFinish receives the job's result, classification and error. stop()
 * clears the started flag, sets the cancelled flag, removes pending posts and cancels the running
 * async task, so the cycle halts until start is called again.
 */
package com.dalmenia.betdroid_lib.data.loadtask;

import android.os.Handler;

import app.logging.AsyncTask2;

import com.dalmenia.betdroid_lib.data.background_job.BackgroundJob;
import com.dalmenia.betdroid_lib.data.info.Info;

public abstract class PeriodicalDataLoadTask<T extends Info> {
    /**
     * Classification that a BackgroundJob reports; it is passed unchanged to onFinishBackground
     * and onFinish.
     */
    public enum RequestResult {
        SUCCESS_NETWORK,
        SUCCESS_CACHE,
        SERVICE_UNAVAILABLE,
        CONNECTION_ERROR,
        TECHNICAL_ERROR,
        NONE
    }

    private boolean isStarted;
    /**
     * Set by stop() and cleared by start; performRequest checks it, so a request that still runs
     * after stop() returns without creating a job.
     */
    private boolean isCancelled;
    /**
     * Applied to the worker thread only for the duration of doInBackground, then the previous
     * priority is put back.
     */
    private int taskPriority = Thread.NORM_PRIORITY;

    private BackgroundJob<T> mCurrentBackgroundJob;
    private AsyncTask2 mCurrentAsyncTask;

    /**
     * The no-argument Handler binds to the looper of the thread that constructs this object;
     * constructing it on a thread without a looper throws.
     */
    private Handler mHandler = new Handler();
    private Runnable mUpdateTask = new Runnable() {

        @Override
        public void run() {
            performRequest();
        }
    };

    public PeriodicalDataLoadTask() {
    }

    /**
     * @param taskPriority thread priority used while the background job runs
     */
    public PeriodicalDataLoadTask(int taskPriority) {
        this.taskPriority = taskPriority;
    }

    public abstract BackgroundJob<T> getBackgroundJob();

    public abstract void onStart();

    /**
     * Called on the worker thread right after the job finishes and before update times are
     * stamped; the default does nothing.
     */
    public void onFinishBackground(T result, RequestResult requestResult, Exception errorInfo) {

    }

    public abstract void onFinish(T result, RequestResult requestResult, Exception errorInfo);

    /**
     * Delay in milliseconds, handed to Handler.postDelayed, between the end of one run and the
     * start of the next.
     */
    public abstract long getUpdateInterval();

    public final void start() {
        // A second start while already started is ignored, so only one request chain exists at a
        // time.
        if (isStarted) {
            return;
        }

        isStarted = true;
        isCancelled = false;

        mUpdateTask.run();
    }

    public void start(long delay) {
        if (isStarted) {
            return;
        }

        isStarted = true;
        isCancelled = false;

        // Unlike start(), the first request waits delay milliseconds on the handler; stop() before
        // then removes it.
        mHandler.postDelayed(mUpdateTask, delay);
    }

    public void stop() {
        if (!isStarted) {
            return;
        }

        isStarted = false;
        isCancelled = true;

        mHandler.removeCallbacks(mUpdateTask);

        if (null != mCurrentAsyncTask) {
            // Cancels the in-flight task with interruption allowed and drops the reference; a
            // later start creates a new task.
            mCurrentAsyncTask.cancel(true);
            mCurrentAsyncTask = null;
        }
    }

    public void forceUpdate() {
        // Works even when not started, since stop() then returns early; a pending delayed run is
        // dropped and a new request begins immediately.
        stop();
        start();
    }

    public boolean isStarted() {
        return isStarted;
    }

    private void performRequest() {
        if (isCancelled) {
            return;
        }

        // A new job for every request; onPostExecute reads this field again, while the worker
        // thread uses the local copy.
        mCurrentBackgroundJob = getBackgroundJob();
        final BackgroundJob<T> backgroundJob = mCurrentBackgroundJob;

        mCurrentAsyncTask = new AsyncTask2<Void, Void, T>() {

            @Override
            public void onPreExecute() {
                super.onPreExecute();
                onStart();
            }

            @Override
            public T doInBackground(Void... params) {
                T result = null;

                final Thread currentThread = Thread.currentThread();
                final int currentThreadPriority = currentThread.getPriority();
                currentThread.setPriority(taskPriority);

                try {
                    backgroundJob.setOnExecuteNanoseconds(System.nanoTime());
                    backgroundJob.doUpdate();
                    result = backgroundJob.getInfo();
                    RequestResult requestResult = backgroundJob.getRequestResult();
                    Exception errorInfo = backgroundJob.getErrorInfo();
                    onFinishBackground(result, requestResult, errorInfo);

                    if (result != null) {
                        result.setUpdateTimes(backgroundJob.getOnExecuteNanoseconds(), System.nanoTime());
                    }
                } finally {
                    // Restored in finally so the thread gets its original priority back even when
                    // doUpdate throws.
                    currentThread.setPriority(currentThreadPriority);
                }

                return result;
            }

            @Override
            public void onPostExecute(T result) {
                super.onPostExecute(result);

                // When getStatus() returns false the chain ends here: no next request is posted
                // and onFinish is not called.
                if (!getStatus()) {
                    return;
                }

                // The next run is posted before onFinish, so the interval counts from delivery;
                // with an interval of 30000 the next request starts about 30 s after this result
                // arrives.
                mHandler.postDelayed(mUpdateTask, getUpdateInterval());

                if (result != null) {
                    // Restamps the update times, replacing the end time set on the worker thread
                    // with the time of delivery.
                    result.setUpdateTimes(mCurrentBackgroundJob.getOnExecuteNanoseconds(), System.nanoTime());
                }

                onFinish(result, mCurrentBackgroundJob.getRequestResult(), mCurrentBackgroundJob.getErrorInfo());
            }

        }.execute();
    }
}
