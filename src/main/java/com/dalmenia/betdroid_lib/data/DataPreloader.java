/*
 * Gives the app one shared flag and broadcast that tell callers when the first data is ready.
 * Callers register a BroadcastReceiver for the local FIRST_DATA_PRELOADED action.
 * startPreloadFirstData then clears the flag and sends that action from the main thread. The flag
 * starts true and only startPreloadFirstData sets it false, so isPreloadData reports whether that
 * start has run.
 */
package com.dalmenia.betdroid_lib.data;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import androidx.annotation.MainThread;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Preload main pages criterias
 */
public class DataPreloader {
    private static final String FIRST_DATA_PRELOADED = "first_data_preloaded";

    private static DataPreloader mInstance;
    private static final Object mLock = new Object();
    private boolean mIsPreloadData = true;
    private Context context;

    private DataPreloader(Context context) {
        // Keeps only the application context, so the long-lived singleton holds no activity.
        this.context = context.getApplicationContext();
    }


    /**
     * Creation is guarded by mLock, so concurrent first calls share one instance; later calls
     * ignore their context argument.
     */
    public static DataPreloader getInstance(Context context) {
        synchronized (mLock) {
            if (mInstance == null) {
                mInstance = new DataPreloader(context.getApplicationContext());
            }
            return mInstance;
        }
    }

    @MainThread
    public boolean isPreloadData() {
        return mIsPreloadData;
    }

    public void registerReceiverFirstDataPreloaded(
        BroadcastReceiver broadcastReceiver) {
        LocalBroadcastManager.getInstance(context)
            .registerReceiver(broadcastReceiver, new IntentFilter(FIRST_DATA_PRELOADED));
    }

    /**
     * Removes the receiver from every action it was registered for, not only FIRST_DATA_PRELOADED.
     */
    public void unregisterReceiverDataPreloaded(BroadcastReceiver broadcastReceiver) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(broadcastReceiver);
    }

    /**
     * Notifies registered receivers on the main thread that the first data is preloaded
     */
    @MainThread
    public void startPreloadFirstData() {
        mIsPreloadData = false;

        // The work moves off the main thread and then posts back, so the broadcast is delivered in
        // a later main-loop message, after the caller has returned.
        Thread thread = new Thread(
            new Runnable() {
                @Override
                public void run() {
                    long start = System.nanoTime();
                    long end = System.nanoTime();

                    Handler mainHandler = new Handler(context.getMainLooper());
                    mainHandler.post(
                        new Runnable() {
                            @Override
                            public void run() {
                                mIsPreloadData = false;
                                LocalBroadcastManager.getInstance(context)
                                    .sendBroadcast(new Intent(FIRST_DATA_PRELOADED));
                            }
                        }
                    );
                }
            });
        thread.start();
    }

}
