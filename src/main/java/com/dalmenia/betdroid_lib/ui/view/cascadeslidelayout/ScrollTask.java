/*
 * Steps a ScrollerCompat animation on a Handler, posting itself again each frame and reporting the
 * change in Y since the previous step to onScroll. Returning false from onScroll aborts the
 * scroller. Every ending path clears the running flag and calls onScrollFinish, which, like
 * onScroll, a subclass can override.
 */
package com.dalmenia.betdroid_lib.ui.view.cascadeslidelayout;

import android.os.Handler;

import androidx.core.widget.ScrollerCompat;

class ScrollTask implements Runnable{
	private int lastPosition;
	private boolean isRunning;
	private ScrollerCompat scroller;
	private Handler handler;

	public ScrollTask(ScrollerCompat scroller, Handler handler) {
		this.scroller = scroller;
		this.handler = handler;
	}

	public void onScrollFinish() {
	}

	public boolean onScroll(int scrollY, int currentVelocity) {
		return true;
	}

	private void dispatchScrollFinish() {
		isRunning = false;
		onScrollFinish();
	}

	public boolean isRunning() {
		return isRunning;
	}

	@Override
	public void run() {
		if (scroller.isFinished()) {
			dispatchScrollFinish();
			return;
		}

		boolean animationNotFinished = scroller.computeScrollOffset();
		int currPos = scroller.getCurrY();

		// The sign is previous minus current, so moving the scroller from 0 to 40 gives -40; start
		// resets the previous value to 0.
		int scrollYDelta = lastPosition - currPos;
		lastPosition = currPos;
		if (scrollYDelta != 0
				&& !onScroll(scrollYDelta, (int) scroller.getCurrVelocity())) {
			// aborting scroller
			scroller.abortAnimation();
			dispatchScrollFinish();
			return;

		}

		if (animationNotFinished) {
			handler.post(this);
		} else {
			dispatchScrollFinish();
		}
	}

	public void start() {
		lastPosition = 0;
		isRunning = true;
		handler.removeCallbacks(this);
		handler.post(this);
	}

	public void stop() {
		handler.removeCallbacks(this);
		isRunning = false;
	}
}
