/*
 * Performs a one-shot data load on its own minimum-priority thread and signals its start and end
 * through the initiator's Handler. startLoad starts the thread at most once. run posts a task that
 * calls onStartTask, runs dataLoading, then posts a task that calls onDataLoaded, onFinishTask and
 * the app-wide preload listener. stopLoad calls onFinishTask directly and interrupts the thread;
 * the interrupt only suppresses posts made after it, and dataLoading keeps running unless it
 * checks the interrupt itself.
 */
package com.dalmenia.betdroid_lib.data.loadtask;

import android.os.Handler;

import androidx.annotation.NonNull;

import app.logging.AppLogger;

import com.dalmenia.betdroid_lib.UTAppState;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class PreloadTask implements Runnable {
    private final Handler mInitiatorHandler;
    private final Runnable mPreTask;
    private final Runnable mPostTask;
    private final PerformingTaskListener mLoadListener;
    /**
     * The thread runs this object, and a Thread can be started only once, so each PreloadTask
     * instance loads at most once.
     */
    private final Thread mOwnThread = new Thread(this, PreloadTask.class.getName());
    /**
     * Becomes true when run ends or when stopLoad interrupts; after that startLoad always refuses.
     */
    private final AtomicBoolean isPerformed = new AtomicBoolean(false);
    private final AtomicBoolean isStarted = new AtomicBoolean(false);

    public interface PerformingTaskListener {
        void onStartTask();
        void onFinishTask();
    }

    public PreloadTask(@NonNull Handler mInitiatorHandler, @NonNull PerformingTaskListener mLoadListener) {
        this.mLoadListener = mLoadListener;
        this.mInitiatorHandler = mInitiatorHandler;
        mPreTask = new Runnable() {
            @Override
            public void run() {
                mLoadListener.onStartTask();
            }
        };
        mPostTask = new Runnable() {
            @Override
            public void run() {
                // Runs on the initiator handler's thread: subclass hook first, then the listener,
                // then the global preload listener.
                onDataLoaded();
                mLoadListener.onFinishTask();
                UTAppState.getPreloadStateListener().onDataLoaded();
            }
        };
    }

    private void printLog(String logMessage) {
        AppLogger.log(PreloadTask.class.getName(), logMessage);
    }

    protected abstract void dataLoading();

    protected abstract void onDataLoaded();

    @Override
    public final void run() {
        // If stopLoad interrupted the thread before run began, onStartTask is never posted.
        if (!mOwnThread.isInterrupted()) {
            mInitiatorHandler.post(mPreTask);
        }
        try {
            printLog("dataLoading started");
            dataLoading();
            printLog("dataLoading finished");
        } catch (Exception ex) {
            printLog("exception occurred during dataLoading");
        }
        // An interrupted thread skips the finish task because stopLoad already called
        // onFinishTask; if dataLoading cleared the flag, for example by catching
        // InterruptedException, the finish task is posted after all.
        if (!mOwnThread.isInterrupted()) {
            mInitiatorHandler.post(mPostTask);
        }
        isPerformed.set(true);
        printLog("task finished");
    }

    public final boolean startLoad() {
        if (isPerformed.get()) {
            printLog("the task already performed");
            return false;
        }
        if (isStarted.get()) {
            printLog(" the task already started");
            return false;
        }
        // Priority is set before start so the whole load runs at MIN_PRIORITY.
        mOwnThread.setPriority(Thread.MIN_PRIORITY);
        mOwnThread.start();
        isStarted.set(true);
        printLog("start of the task");
        return true;
    }

    public final boolean stopLoad() {
        if (!isStarted.get()) {
            printLog("task not started yet");
            return false;
        }
        if (!isPerformed.get()) {
            if (!mOwnThread.isInterrupted()) {
                // Called on the caller's thread, not through the handler, and only on the first
                // successful stop; later calls return false.
                mLoadListener.onFinishTask();
                mOwnThread.interrupt();
                isPerformed.set(true);
                printLog("requested interruption of the task");
                return true;
            }
            printLog("the task already interrupted");
            return false;
        }
        printLog("the task already performed");
        return false;
    }
}
