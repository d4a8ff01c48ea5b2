/*
 * Drives a ProgressBar from WebView load progress, animating toward each new value and hiding the
 * bar once it reaches its maximum. onProgressChanged posts the show runnable and starts a 600 ms
 * animation. The shared listener then posts the hide runnable when an animation ends at the max
 * while the bar is visible. Visibility changes go through the bar's message queue rather than
 * being set directly.
 */
package com.dalmenia.betdroid_lib.web.chromeclient;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;
import android.animation.ObjectAnimator;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.dalmenia.betdroid_lib.ui.animation.BwinAnimationUtils;

public class ProgressWebChromeClient extends BaseWebChromeClient
{
	private final ProgressBar mProgressBar;
	private final int mMaxValue;

	public ProgressWebChromeClient(ProgressBar progressBar)
	{
		mProgressBar = progressBar;
		// Max is read once here, so a later change to the bar's max is not seen by the show and
		// hide checks.
		mMaxValue = mProgressBar.getMax();
	}

	private final Runnable mHideProgress = new Runnable()
	{
		@Override
		public void run()
		{
			mProgressBar.setVisibility(View.GONE);
		}
	};

	private final Runnable mShowProgress = new Runnable()
	{
		@Override
		public void run()
		{
			mProgressBar.setVisibility(View.VISIBLE);
		}
	};

	private final AnimatorListener mAnimationListener = new AnimatorListener()
	{
		@Override
		public void onAnimationStart(Animator animation)
		{
		}

		@Override
		public void onAnimationRepeat(Animator animation)
		{
		}

		@Override
		public void onAnimationEnd(Animator animation)
		{
			// Runs after every animation, not only the last. With max 100, an animation ending at
			// 70 leaves the bar shown, and one ending at 100 hides it.
			if (mProgressBar.getProgress() == mMaxValue && mProgressBar.getVisibility() == View.VISIBLE)
			{
				mProgressBar.post(mHideProgress);
			}
		}

		@Override
		public void onAnimationCancel(Animator animation)
		{
		}
	};

	@Override
	public void onProgressChanged(WebView view, int newProgress)
	{
		super.onProgressChanged(view, newProgress);

		// do not show progress bar at max value
		final boolean show = newProgress < mMaxValue;
		final int oldVisibility = mProgressBar.getVisibility();
		final int currentProgress = mProgressBar.getProgress();

		if (show && oldVisibility != View.VISIBLE)
		{
			mProgressBar.post(mShowProgress);
		}

		// A value below the bar's current one, such as 10 after 100 when a new page starts, is
		// treated as a restart. The bar drops to 0 without animation, and this update's value is
		// not applied.
		if (newProgress < currentProgress)
		{
			// progress need to reset explicit in this case
			mProgressBar.setProgress(0);
		}
		else
		{
			final ObjectAnimator animator = ObjectAnimator.ofInt(mProgressBar, "progress", newProgress);
			animator.setDuration(600);
			// Accelerates while loading is under way and decelerates on the final step to the
			// maximum.
			animator.setInterpolator(show ? BwinAnimationUtils.ACCELERATE_INTERPOLATOR : BwinAnimationUtils.DECELERATE_INTERPOLATOR);

			// hides the bar once the animation has reached the max value
			animator.addListener(mAnimationListener);

			animator.start();
		}
	}
}
