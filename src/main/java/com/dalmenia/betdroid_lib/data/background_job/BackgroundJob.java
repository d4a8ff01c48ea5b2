/*
 * Base for jobs that load one Info off the main thread. doUpdate runs requestData and then
 * preparingData, may wait for a fragment animation, and stores any exception instead of throwing.
 * Callers then read getInfo, hasError and getErrorInfo, or getRequestResult, which classifies the
 * stored exception. generateData lets subclasses rebuild an info from data it already holds.
 */
package com.dalmenia.betdroid_lib.data.background_job;

import android.os.Process;
import android.os.SystemClock;

import com.dalmenia.betdroid_lib.data.info.Info;
import com.dalmenia.betdroid_lib.data.loadtask.PeriodicalDataLoadTask;
import com.dalmenia.betdroid_lib.exceptions.HttpConnectionError;
import com.dalmenia.betdroid_lib.exceptions.TechnicalError;
import com.dalmenia.betdroid_lib.pos.ResponseError;
import com.dalmenia.betdroid_lib.ui.ActivityHelper;
import com.dalmenia.betdroid_lib.util.UiHelper;

import app.logging.AppLogger;

/**
 * Load data on background thread
 *
 * @param <T> type of loaded info
 */
public abstract class BackgroundJob<T extends Info> implements IBackgroundJob {
    private static final String TAG = "BackgroundJob";
    /**
     * On execute return data
     */
    protected T mInfo;
    /**
     * Happen exception return it
     */
    protected Exception mException;

    private long mOnExecuteNanoseconds;


    @Override
    public void doUpdate() {
        try {
            // Applies to the calling thread, which keeps the lowered priority after doUpdate
            // returns.
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            mInfo = requestData();
            AppLogger.d(TAG,"VID"+"doUpdate: ");
            preparingData(mInfo);
            //wait until complete animation
            if (ActivityHelper.isLockedUI()) {
                try {
                    // Remaining animation time: if the animation started at uptime 1000 ms, the
                    // duration were 300 ms and now were 1100 ms, the sleep lasts 200 ms; zero or
                    // less means no sleep.
                    long time = ActivityHelper.getStartFragmentAnimationTime()
                        + UiHelper.FRAGMENT_ANIMATION_DURATION
                        - SystemClock.uptimeMillis();
                    // Thread.interrupted clears the interrupt flag, so an interrupted thread skips
                    // the sleep and loses its flag.
                    if (time > 0 && !Thread.interrupted()) {
                        Thread.sleep(time);
                    }
                } catch (InterruptedException e) {
                    AppLogger.log(this.getClass().getName(), e.toString());
                }
            }
        } catch (Exception e) {
            // If requestData throws, mInfo keeps its previous value, null on a fresh job, and
            // preparingData is skipped.
            mException = e;
            AppLogger.logException(e);
        }
    }

    @Override
    public long getOnExecuteNanoseconds() {
        return mOnExecuteNanoseconds;
    }

    @Override
    public T getInfo() {
        return mInfo;
    }

    /**
     * Can be overridden in child classes to prepare the requested data.
     * While the UI is locked, the background thread afterwards sleeps until the fragment animation ends.
     *
     * @param info requested info
     */
    public void preparingData(T info) {
        //nothing implementation for preparingData
    }

    protected abstract T requestData() throws Exception;


    /**
     * Returns the info unchanged; subclasses rebuild list items from the data inside it.
     */
    public T generateData(T info) {
        return info;
    }

    @Override
    public void setOnExecuteNanoseconds(long onExecuteNanoseconds) {
        mOnExecuteNanoseconds = onExecuteNanoseconds;
    }

    /**
     * The checks run in order, so the first match decides the result. A ResponseError with status
     * 404 is not matched by the status check and falls through to the later checks.
     */
    public PeriodicalDataLoadTask.RequestResult getRequestResult() {
        if (mException == null) {
            return PeriodicalDataLoadTask.RequestResult.SUCCESS_NETWORK;
        } else if (mException instanceof HttpConnectionError){
            return PeriodicalDataLoadTask.RequestResult.CONNECTION_ERROR;
        } else if (mException instanceof ResponseError && ((ResponseError) mException).statusCode >= 500){
            return PeriodicalDataLoadTask.RequestResult.SERVICE_UNAVAILABLE;
        } else if (mException instanceof TechnicalError){
            return PeriodicalDataLoadTask.RequestResult.SERVICE_UNAVAILABLE;
        } else {
            return PeriodicalDataLoadTask.RequestResult.TECHNICAL_ERROR;
        }
    }

    @Override
    public boolean hasError() {
        return mException != null;
    }

    @Override
    public Exception getErrorInfo() {
        return mException;
    }
}
