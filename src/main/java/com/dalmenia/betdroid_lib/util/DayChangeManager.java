/*
 * Broadcasts ACTION_DAY_CHANGED over LocalBroadcastManager from a process-wide singleton, at each
 * local midnight and whenever the system reports a date, time or time-zone change. initialize()
 * must run once to register the system receiver and arm the first main-thread timer. Every
 * notification re-arms the timer, so a clock change also moves the next midnight. Listeners
 * subscribe with registerReceiver and must unregister the same object.
 */
package com.dalmenia.betdroid_lib.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.Calendar;

/**
 * Tells registered receivers when the calendar day changes: at local midnight, and when the user
 * changes the date, time or time zone.
 */
public class DayChangeManager {

    public static final String ACTION_DAY_CHANGED = "com.dalmenia.betdroid_lib.DAY_CHANGED";

    private static DayChangeManager instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Guards initialize so the system receiver is registered only once for the process.
     */
    private boolean initialized;

    private final Runnable midnightTask = new Runnable() {
        @Override
        public void run() {
            notifyDayChanged();
        }
    };

    private final BroadcastReceiver systemReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            notifyDayChanged();
        }
    };

    private DayChangeManager(Context context) {
        // The application context is kept so the long-lived singleton does not hold on to an
        // activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized DayChangeManager getInstance(Context context) {
        if (instance == null) {
            // Only the first caller's context is used; later arguments are ignored.
            instance = new DayChangeManager(context);
        }
        return instance;
    }

    /** Starts watching; later calls do nothing. */
    public synchronized void initialize() {
        if (initialized) {
            return;
        }
        initialized = true;
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_DATE_CHANGED);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        context.registerReceiver(systemReceiver, filter);
        scheduleMidnight();
    }

    public void registerReceiver(BroadcastReceiver receiver) {
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter(ACTION_DAY_CHANGED));
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        // Removes the receiver from every action it was registered for, not only
        // ACTION_DAY_CHANGED.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
    }

    private void notifyDayChanged() {
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ACTION_DAY_CHANGED));
        scheduleMidnight();
    }

    private void scheduleMidnight() {
        // Removing first keeps a single pending task when a system change fires before midnight.
        handler.removeCallbacks(midnightTask);
        Calendar midnight = Calendar.getInstance();
        // Example: at 22:15 on the 5th, adding a day and zeroing the time gives 00:00 on the 6th,
        // so the delay is 1 h 45 min.
        midnight.add(Calendar.DAY_OF_YEAR, 1);
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        handler.postDelayed(midnightTask, midnight.getTimeInMillis() - System.currentTimeMillis());
    }
}
