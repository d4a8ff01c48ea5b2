/*
 * Shows the current device time in a TextView and refreshes it every 500 ms on the main thread.
 * createView inflates the view, and bind writes the time at once and starts the loop. Each run
 * posts itself again until the view is no longer shown; that run posts nothing, which ends the
 * loop until start is called again.
 */
package com.dalmenia.betdroid_lib.ui.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.common_lib.Logger;

import java.text.DateFormat;
import java.util.Calendar;

public class CurrentTimeBinder
{
	private static final String TAG = "CurrentTimeBinder";

	public static void bind(TimeView dateTimeView)
	{
		dateTimeView.showCurrentTime();
		dateTimeView.start();
	}

	public static TimeView createView(Context context)
	{
		// The cast requires the root of the layout to be a TimeView.
		return (TimeView) LayoutInflater.from(context).inflate(R.layout.layout_current_time, null);
	}

	public static class TimeView extends TextView
	{
		private static final int INTERVAL = 500;
		/**
		 * Tied to the main looper, so the posted refresh always updates the text on the UI thread.
		 */
		private final Handler       mHandler   = new Handler(Looper.getMainLooper());
		private final Runnable      mTimerTask = new Runnable()
		{
			@Override
			public void run()
			{
				TimeView.this.performTimerAction();
			}
		};

		public TimeView(Context context)
		{
			super(context);
		}

		public TimeView(Context context, AttributeSet attrs)
		{
			super(context, attrs);
		}

		private void performTimerAction()
		{
			// When hidden the run stops without posting itself again, so only another start
			// resumes the refresh.
			if (!isShown())
			{
				Logger.i(Logger.Type.Timer, "CurrentTimeBindertimer stopped cause view is already not shown");
				return;
			}
			Logger.i(Logger.Type.Timer, "CurrentTimeBindertimer action performed");
			showCurrentTime();
			mHandler.postDelayed(mTimerTask, INTERVAL);
		}

		public void showCurrentTime()
		{
			// Formats the time with the default locale's medium time style.
			DateFormat timeFormat = DateFormat.getTimeInstance(DateFormat.MEDIUM);
			setText(timeFormat.format(Calendar.getInstance().getTime()));
		}

		public void start()
		{
			Logger.i(Logger.Type.Timer, "CurrentTimeBindertimer started");
			// Removing the pending run first keeps a single refresh loop, even when start is
			// called several times.
			mHandler.removeCallbacks(mTimerTask);
			mHandler.postDelayed(mTimerTask, INTERVAL);
		}
	}
}
