/*
 * Shows the hours, minutes and seconds left until an event starts, sliding in each pair of digits
 * that changes. setEventStartTime stores the start date and subscribes the view to the shared
 * EventCardsTimer, whose actionPerformed callbacks recompute the remaining time. The mCurrent
 * fields hold the values last drawn or being animated: they are compared with each new value, read
 * by setTextValues and checkViewsVisibility, and used to detect drift. On a change, an overlay
 * text view slides down into place while the fixed field slides out below, and the end listener
 * then copies the values back into the fixed fields. A tick on a hidden view unsubscribes it until
 * setEventStartTime is called again.
 */
package com.dalmenia.betdroid_lib.ui.view;

import android.content.Context;
import android.text.format.Time;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.util.EventCardsTimer;
import com.dalmenia.betdroid_lib.util.IntervalTimer;

import java.util.Date;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;

public class EventCardCountdownView extends LinearLayout implements IntervalTimer.Callback
{
	/**
	 * Duration of each slide in milliseconds.
	 */
	private static final int ANIM_DURATION = 800;

	private Date mEventStartDate;

	private TextView mHours;
	private Animator mHoursDisppearAnim;
	private TextView mHoursAnim;
	private Animator mHoursAppearAnim;
	private TextView mHoursColon;
	/**
	 * The last hours value drawn; the minutes and seconds fields below play the same role for
	 * their parts.
	 */
	private long mCurrentHours = 0;

	private TextView mMinutes;
	private Animator mMinutesDisppearAnim;
	private TextView mMinutesAnim;
	private Animator mMinutesAppearAnim;
	private TextView mMinutesColon;
	private long mCurrentMinutes = 0;

	private TextView mSeconds;
	private Animator mSecondsDisppearAnim;
	private TextView mSecondsAnim;
	private Animator mSecondsAppearAnim;
	private long mCurrentSeconds = 0;

	/**
	 * Keeps the view from registering twice with the shared timer.
	 */
	private boolean isSubscribedToTimer;

	/**
	 * The most recent set; updateCurrentTime checks isRunning so that two sets never overlap.
	 */
	private AnimatorSet mAnimatorSet;


	public EventCardCountdownView(Context context)
	{
		super(context);
	}

	public EventCardCountdownView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	private void animateCurrentTimeChanges(long hours, long minutes, long seconds)
	{
		// The animators are built on the first animated change rather than in onFinishInflate,
		// because they capture the text views' heights.
		if (mHoursAppearAnim == null)
		{
			initAnimators();
		}

		mAnimatorSet = new AnimatorSet();

		// Example: going from 01:00:00 to 00:59:59 changes all three parts, so all six animators
		// start together when the set starts.
		if (hours != mCurrentHours)
		{
			mHoursAnim.setVisibility(VISIBLE);
			mHoursAnim.setText(String.format("%02d", hours));
			mAnimatorSet.playTogether(mHoursAppearAnim, mHoursDisppearAnim);
			// Stored before the slide so the next tick compares against the new value; the end
			// listener then writes it into the fixed field.
			mCurrentHours = hours;
		}
		if (minutes != mCurrentMinutes)
		{
			mMinutesAnim.setVisibility(VISIBLE);
			mMinutesAnim.setText(String.format("%02d", minutes));
			mAnimatorSet.playTogether(mMinutesAppearAnim, mMinutesDisppearAnim);
			mCurrentMinutes = minutes;
		}

		if (seconds != mCurrentSeconds)
		{
			mSecondsAnim.setVisibility(VISIBLE);
			mSecondsAnim.setText(String.format("%02d", seconds));
			mAnimatorSet.playTogether(mSecondsAppearAnim, mSecondsDisppearAnim);
			mCurrentSeconds = seconds;
		}

		// If nothing changed, no set is started, so isRunning stays false and the next tick can
		// animate.
		if (!mAnimatorSet.getChildAnimations().isEmpty())
		{
			mAnimatorSet.setInterpolator(new DecelerateInterpolator());
			mAnimatorSet.addListener(mAnimationListener);
			mAnimatorSet.start();
		}
	}

	private void checkViewsVisibility()
	{
		// Hours show only while at least one hour is left; minutes and seconds show while any time
		// is left, so 00:00:00 hides everything.
		boolean hasHours = mCurrentHours > 0;
		boolean hasMinutes = mCurrentHours > 0 || mCurrentMinutes > 0 || mCurrentSeconds > 0;

		mHours.setVisibility(hasHours ? VISIBLE : GONE);
		mHoursColon.setVisibility(hasHours ? VISIBLE : GONE);
		mMinutes.setVisibility(hasMinutes ? VISIBLE : GONE);
		mMinutesColon.setVisibility(hasMinutes ? VISIBLE : GONE);
		mSeconds.setVisibility(hasMinutes ? VISIBLE : GONE);
	}

	private void setTextValues()
	{
		mHours.setText(String.format("%02d", mCurrentHours));
		mMinutes.setText(String.format("%02d", mCurrentMinutes));
		mSeconds.setText(String.format("%02d", mCurrentSeconds));
	}

	private void initAnimators()
	{
		// Each appear animator lowers its overlay from one own height above to rest, and each
		// disappear animator lowers the fixed field by its own height, so the new digits push the
		// old ones down.
		mHoursAppearAnim = ObjectAnimator.ofFloat(mHoursAnim, "translationY", -mHoursAnim.getHeight(), 0).
				setDuration(ANIM_DURATION);
		mHoursDisppearAnim = ObjectAnimator.ofFloat(mHours, "translationY", 0, mHours.getHeight()).
				setDuration(ANIM_DURATION);


		mMinutesAppearAnim = ObjectAnimator.ofFloat(mMinutesAnim, "translationY", -mMinutesAnim.getHeight(), 0).
				setDuration(ANIM_DURATION);
		mMinutesDisppearAnim = ObjectAnimator.ofFloat(mMinutes, "translationY", 0, mMinutes.getHeight()).
				setDuration(ANIM_DURATION);


		mSecondsAppearAnim = ObjectAnimator.ofFloat(mSecondsAnim, "translationY", -mSecondsAnim.getHeight(), 0).
				setDuration(ANIM_DURATION);
		mSecondsDisppearAnim = ObjectAnimator.ofFloat(mSeconds, "translationY", 0, mSeconds.getHeight()).
				setDuration(ANIM_DURATION);
	}

	/**
	 * Both dates are absolute instants, so the remaining time is their plain difference, also
	 * across a daylight-saving change.
	 */
	private void updateCurrentTime(boolean animateChanges)
	{
		Date currentDate = new Date();

		long diff = mEventStartDate.getTime() - currentDate.getTime();
		// Once the start time has passed, every field is hidden and the stored values are left
		// unchanged.
		if (diff < 0)
		{
			mHours.setVisibility(GONE);
			mHoursColon.setVisibility(GONE);
			mMinutes.setVisibility(GONE);
			mMinutesColon.setVisibility(GONE);
			mSeconds.setVisibility(GONE);
			return;
		}

		// Whole days are dropped. Example: 93,784,000 ms gives hours 26 % 24 = 2, minutes 1563 %
		// 60 = 3 and seconds 93784 % 60 = 4, shown as 02:03:04.
		long hours = diff / (1000 * 60 * 60) % 24;
		long minutes = diff / (1000 * 60) % 60;
		long seconds = diff / 1000 % 60;

		if (!animateChanges)
		{
			// Without animation, the values are written straight into the fixed fields.
			mCurrentHours = hours;
			mCurrentMinutes = minutes;
			mCurrentSeconds = seconds;

			checkViewsVisibility();
			setTextValues();
		}
		else if (mAnimatorSet == null || !mAnimatorSet.isRunning())
		{
			// No set is running, so the changed parts slide in.
			animateCurrentTimeChanges(hours, minutes, seconds);
		}
		else
		{
			// While a set runs, the values are only recorded. The end listener draws them without
			// a slide, and the next tick compares against them.
			mCurrentHours = hours;
			mCurrentMinutes = minutes;
			mCurrentSeconds = seconds;
		}
	}

	@Override
	public void actionPerformed()
	{
		if (!isShown())
		{
			// Leaving the shared timer stops all updates until setEventStartTime subscribes the
			// view again.
			EventCardsTimer.instance.unregisterListener(this);
			isSubscribedToTimer = false;
			return;
		}

		updateCurrentTime(true);
	}

	@Override
	public void onFinishInflate()
	{
		super.onFinishInflate();

		// The layout inflated into this view must contain all eight ids; later methods use these
		// fields without null checks.
		mHours = (TextView)findViewById(R.id.event_countdown_hours);
		mHoursAnim = (TextView)findViewById(R.id.event_countdown_hours_anim);
		mHoursColon = (TextView)findViewById(R.id.event_countdown_hours_colon);

		mMinutes = (TextView)findViewById(R.id.event_countdown_minutes);
		mMinutesAnim = (TextView)findViewById(R.id.event_countdown_minutes_anim);
		mMinutesColon = (TextView)findViewById(R.id.event_countdown_minutes_colon);

		mSeconds = (TextView)findViewById(R.id.event_countdown_seconds);
		mSecondsAnim = (TextView)findViewById(R.id.event_countdown_seconds_anim);
	}

	public void setEventStartTime(Time startTime)
	{
		// toMillis(true) has Time work out daylight saving itself instead of using its isDst
		// field.
		mEventStartDate = new Date(startTime.toMillis(true));
		if (!isSubscribedToTimer)
		{
			EventCardsTimer.instance.registerListener(this);
			isSubscribedToTimer = true;
		}

		Date currentDate = new Date();

		long diffSeconds = (mEventStartDate.getTime() - currentDate.getTime()) / 1000;
		long currentTimeSeconds = mCurrentSeconds + mCurrentMinutes * 60 + mCurrentHours * 60 * 60;

		// Redraws without animation only when the new remaining time differs from the displayed
		// one by more than a second. Example: 00:10:00 shown (600 s) against 601 s differs by 1,
		// so the display and any running slide are kept.
		if (Math.abs(currentTimeSeconds - diffSeconds) > 1)
		{
			updateCurrentTime(false);
		}
	}

	// resets the animated views to their initial state once the transition is done
	private final AnimatorListenerAdapter mAnimationListener = new AnimatorListenerAdapter()
	{
		@Override
		public void onAnimationEnd(Animator animation)
		{
			super.onAnimationEnd(animation);

			// Writes the latest recorded values, including any that arrived during the slide,
			// before the translations are reset.
			setTextValues();
			checkViewsVisibility();
			ViewHelper.setTranslationY(mHours, 0);
			ViewHelper.setTranslationY(mMinutes, 0);
			ViewHelper.setTranslationY(mSeconds, 0);
			// The overlays are moved back to one own height above, matching where the appear
			// animators start, and are hidden until the next change.
			ViewHelper.setTranslationY(mHoursAnim, -mHoursAnim.getHeight());

			ViewHelper.setTranslationY(mMinutesAnim, -mMinutesAnim.getHeight());
			ViewHelper.setTranslationY(mSecondsAnim, -mSecondsAnim.getHeight());
			mHoursAnim.setVisibility(GONE);

			mMinutesAnim.setVisibility(GONE);
			mSecondsAnim.setVisibility(GONE);
		}
	};
}
