/*
 * Counts down to an expiry time, showing days, hours, minutes and seconds in a digital font, and
 * fades the view out when the count ends. startTimer creates an inner CountDownTimer, and each of
 * its onTick calls passes the remaining time to setTimeRest, which redraws the fields. When about
 * one second is left, or at onFinish, finishTimer fades the whole view and then tells the
 * registered listener. A per-timer finished flag keeps this to one call. A tick that finds the
 * view no longer shown cancels the timer and clears both the listener and the timer field.
 */
package com.dalmenia.betdroid_lib.ui.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.ui.animation.AnimationListenerAdapter;
import android.os.CountDownTimer;
import com.dalmenia.betdroid_lib.util.UiHelper;

import java.util.Locale;

public class CountdownView extends LinearLayout
{
	/**
	 * Asset path of the typeface that the constructor applies to the four number fields.
	 */
	private static final String FONT_PATH = "fonts/digital7_mono.ttf";

	private TextView labelDays;
	private TextView labelHours;

	private TextView timerDays;
	private TextView timerHours;
	private TextView timerMinutes;
	private TextView timerSeconds;

	/**
	 * Read only when the fade-out ends, so registering or unregistering during the one-second fade
	 * still takes effect.
	 */
	private OnCountdownExpirationListener listener;
	/**
	 * At most one timer drives this view, because startTimer cancels the previous one before
	 * replacing it.
	 */
	private CountdownTimer timer;
	/**
	 * Tick length in milliseconds; the constructor also uses it once as the pulse duration.
	 */
	private long interval = 1000;

	/**
	 * Built once and shared by the minutes and seconds fields, which both restart it on each tick
	 * in the last hour.
	 */
	private Animation pulsingAnimation;

	public CountdownView(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		// Inflated with no parent, so the layout is attached to this view only by the addView call
		// at the end of the constructor.
		View layout = (TableLayout) LayoutInflater.from(context).inflate(R.layout.list_item_countdown_view, null);

		labelDays    = (TextView)layout.findViewById(R.id.countdown_label_days);
		labelHours   = (TextView)layout.findViewById(R.id.countdown_label_hours);
		timerDays    = (TextView)layout.findViewById(R.id.countdown_timer_days);
		timerHours   = (TextView)layout.findViewById(R.id.countdown_timer_hours);
		timerMinutes = (TextView)layout.findViewById(R.id.countdown_timer_minutes);
		timerSeconds = (TextView)layout.findViewById(R.id.countdown_timer_seconds);

		Typeface type = Typeface.createFromAsset(BetdroidApplication.instance().getAssets(), FONT_PATH);
		timerDays.setTypeface(type);
		timerHours.setTypeface(type);
		timerMinutes.setTypeface(type);
		timerSeconds.setTypeface(type);

		pulsingAnimation = createPulsingAnimation();

		addView(layout);
	}

	/**
	 * Fades from opaque to fully transparent over a fixed 1000 ms, whatever the tick interval is.
	 */
	private Animation createFinishAnimation()
	{
		AnimationSet set = new AnimationSet(false);

		Animation animation = new AlphaAnimation(1.0f, 0.0f);
		animation.setDuration(1000);
		set.addAnimation(animation);

		return set;
	}

	/**
	 * Dims the fields to 60% opacity over one interval. No fill-after is set, so the alpha snaps
	 * back, and restarting the animation every tick makes the fields pulse.
	 */
	private Animation createPulsingAnimation()
	{
		AnimationSet set = new AnimationSet(false);

		Animation animation = new AlphaAnimation(1.0f, 0.6f);
		animation.setDuration(interval);
		set.addAnimation(animation);

		return set;
	}

	/**
	 * Runs once per countdown, from the one-second tick or from onFinish, whichever comes first.
	 */
	public void finishTimer()
	{
		Animation finish = createFinishAnimation();

		finish.setAnimationListener(new AnimationListenerAdapter()
		{
			@Override
			public void onAnimationEnd(Animation animation)
			{
				if (listener != null)
				{
					listener.notifyAboutTimerExpiration();
				}
			}
		});

		startAnimation(finish);
	}

	public void registerTimerExpirationListener(OnCountdownExpirationListener l)
	{
		listener = l;
	}

	public void setInitialPadding()
	{
		// Converts 13 dp to pixels for the left gap before hours, minutes and seconds; setTimeRest
		// only ever sets this padding to zero, so call this method again to restore it.
		int padding = UiHelper.getPixelForDp(getContext(), 13);

		timerHours.setPadding(padding, 0, 0, 0);
		timerMinutes.setPadding(padding, 0, 0, 0);
		timerSeconds.setPadding(padding, 0, 0, 0);
	}

	public void setTimeRest(long msLeft)
	{
		// Example: msLeft = 90,061,000 gives days 1, hours 25 % 24 = 1, minutes 1501 % 60 = 1 and
		// seconds 90061 % 60 = 1, shown as 01 01 01 01.
		long days      = msLeft / (1000 * 60 * 60 * 24);
		long hours     = msLeft / (1000 * 60 * 60) % 24;
		long minutes   = msLeft / (1000 * 60) % 60;
		long seconds   = msLeft / 1000 % 60;

		// Every field is made visible first, so a view that is reused with more time left shows
		// the fields that an earlier call hid.
		labelHours.setVisibility(View.VISIBLE);
		timerHours.setVisibility(View.VISIBLE);
		timerDays.setVisibility(View.VISIBLE);
		labelDays.setVisibility(View.VISIBLE);

		// User interface will be a little different depending on time rest to finish.
		// When less than 1 day is left, the day fields and their padding are hidden.

		if (days == 0)
		{
			// With the day field gone, hours becomes the leftmost field and loses its gap.
			timerHours.setPadding(0, 0, 0, 0);

			// Below one hour (for example 2,500,000 ms, which gives minutes 41 and seconds 40),
			// hours are hidden too, minutes become leftmost, and both remaining fields pulse.
			if (hours == 0)
			{
				timerMinutes.setPadding(0, 0, 0, 0);
				labelHours.setVisibility(View.GONE);
				timerHours.setVisibility(View.GONE);
				timerMinutes.startAnimation(pulsingAnimation);
				timerSeconds.startAnimation(pulsingAnimation);
			}

			timerDays.setVisibility(View.GONE);
			labelDays.setVisibility(View.GONE);
		}

		// Hidden fields still get their text. %02d pads to two digits, but more than 99 days
		// prints three or more digits, which is handled below.
		timerDays.setText(String.format(Locale.US, "%02d", days));
		timerHours.setText(String.format(Locale.US, "%02d", hours));
		timerMinutes.setText(String.format(Locale.US, "%02d", minutes));
		timerSeconds.setText(String.format(Locale.US, "%02d", seconds));

		float size = getResources().getDimension(R.dimen.countdown_number_size);
		float currenSize = timerDays.getTextSize();

		// The equality check halves the size only once. On later ticks the size is already below
		// the full size, and it is restored as soon as the day count falls under 100.
		if (days > 99 && currenSize == size) {
			timerDays.setTextSize(TypedValue.COMPLEX_UNIT_PX, currenSize / 2);
			timerHours.setTextSize(TypedValue.COMPLEX_UNIT_PX, currenSize / 2);
			timerMinutes.setTextSize(TypedValue.COMPLEX_UNIT_PX, currenSize / 2);
			timerSeconds.setTextSize(TypedValue.COMPLEX_UNIT_PX, currenSize / 2);
		} else if (days < 100 && currenSize < size) {
			timerDays.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
			timerHours.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
			timerMinutes.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
			timerSeconds.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
		}
	}

	/**
	 * Affects only timers created by later startTimer calls; the pulse duration keeps the value it
	 * had at construction.
	 */
	public void setTimerInterval(long intervaInMilliseconds)
	{
		interval = intervaInMilliseconds;
	}

	public void startTimer(long millisInFuture)
	{
		if (timer != null)
		{
			timer.cancel();
		}

		timer = new CountdownTimer(millisInFuture, interval);
		timer.start();
	}

	/**
	 * The argument is ignored; whatever listener is registered gets cleared.
	 */
	public void unregisterTimerExpirationListener(OnCountdownExpirationListener listener)
	{
		this.listener = null;
	}

	public interface OnCountdownExpirationListener
	{
		public void notifyAboutTimerExpiration();
	}

	public class CountdownTimer extends CountDownTimer
	{
		/**
		 * Guards both paths into finishTimer, so only the first of the one-second tick and
		 * onFinish runs it.
		 */
		private boolean finished;

		public CountdownTimer(long millisInFuture, long countDownInterval)
		{
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish()
		{
			if (!finished)
			{
				finished = true;
				finishTimer();
			}
		}

		@Override
		public void onTick(long millisUntilFinished)
		{
			// The fields are drawn before the visibility check, so the last value is still
			// written.
			setTimeRest(millisUntilFinished);

			// if view is not showned we will kill timer
			if (!CountdownView.this.isShown())
			{
				// Stops further ticks and drops the view's references, so a later startTimer
				// begins with a new timer and expects a listener to be registered again.
				cancel();
				CountdownView.this.listener = null;
				CountdownView.this.timer = null;
			}

			// finish when one second is left
			if (millisUntilFinished / 1000 == 1 && !finished)
			{
				// millisUntilFinished / 1000 == 1 holds from 1000 to 1999 ms left, so the 1000 ms
				// fade starts with one to two seconds remaining. A longer interval can skip that
				// window, and onFinish then covers it.
				finished = true;
				finishTimer();
			}
		}
	}
}
