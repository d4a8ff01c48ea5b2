/*
 * Shows how long the current session has been logged in as HH:MM:SS text and keeps it updated on
 * the main thread. bind renders the value once and starts a self-reposting timer that refreshes
 * every 500 ms while the view is shown. The timer stops for good once the view is not shown, and
 * start must be called again to resume it. The view hides itself whenever the session reports that
 * no duration is needed.
 */
package com.dalmenia.betdroid_lib.ui.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.login.Session;
import com.dalmenia.common_lib.Logger;

import java.util.concurrent.TimeUnit;

public class LoginDurationTimeBinder {
    private static final String TAG = "LoginDurationTimeBinder";

    public static void bind(final TimeView timeView) {
        timeView.showCurrentTime();
        timeView.start();
    }

    public static TimeView createView(final Context context) {
        // Inflated without a parent, so the layout's root must be a TimeView and its layout_
        // attributes are not applied here.
        return (TimeView)LayoutInflater.from(context).inflate(R.layout.layout_login_duration_time, null);
    }

    public static class TimeView extends TextView
    {
        private static final int INTERVAL = 500;
        /**
         * A main-looper handler, so the timer task can update the view.
         */
        private final Handler mHandler = new Handler(Looper.getMainLooper());
        private final Runnable mTimerTask = new Runnable() {
            @Override
            public void run() {
                TimeView.this.performTimerAction();
            }
        };

        public TimeView(final Context context) {
            super(context);
        }

        public TimeView(final Context context, final AttributeSet attributeSet) {
            super(context, attributeSet);
        }

        private void performTimerAction() {
            // Returning without re-posting ends the timer chain; a hidden view stops refreshing
            // until start() is called again.
            if (!this.isShown()) {
                Logger.i(Logger.Type.Timer, "LoginDurationTimeBindertimer stopped cause view is already not shown");
                return;
            }
            Logger.i(Logger.Type.Timer, "LoginDurationTimeBindertimer action performed");
            this.showCurrentTime();
            mHandler.postDelayed(mTimerTask, INTERVAL);
        }

        public void showCurrentTime() {
            if (Session.instance().needLoginDurationTime()) {
                // The difference is a duration only if the authorization time was taken on the
                // elapsedRealtime clock, which counts from boot and ignores wall-clock changes.
                final long elapsedMillis = SystemClock.elapsedRealtime() - Session.instance().getAuthorizedAtMilliSeconds();
                final TimeUnit milliseconds = TimeUnit.MILLISECONDS;
                // Minutes and seconds are the remainders after whole hours and minutes: 3,725,000
                // ms gives 1 h, 62-60=2 min and 3725-3720=5 s, so 01:02:05. Hours do not wrap at
                // 24.
                final String duration = String.format("%02d:%02d:%02d", milliseconds.toHours(elapsedMillis), milliseconds.toMinutes(elapsedMillis) - TimeUnit.HOURS.toMinutes(milliseconds.toHours(elapsedMillis)), milliseconds.toSeconds(elapsedMillis) - TimeUnit.MINUTES.toSeconds(milliseconds.toMinutes(elapsedMillis)));
                Logger.i(Logger.Type.Timer, "LoginDurationTimeBinder showCurrentTime h-m-s=" + duration);
                this.setText((CharSequence)this.getResources().getString(R.string.login_duration, new Object[] { duration }));
                this.setVisibility(VISIBLE);
            }
            else {
                this.setVisibility(GONE);
            }
        }

        public void start() {
            Logger.i(Logger.Type.Timer, "LoginDurationTimeBindertimer started");
            // Removing any pending task first keeps repeated start calls from running parallel
            // timer chains.
            mHandler.removeCallbacks(mTimerTask);
            mHandler.postDelayed(mTimerTask, INTERVAL);
        }
    }
}
