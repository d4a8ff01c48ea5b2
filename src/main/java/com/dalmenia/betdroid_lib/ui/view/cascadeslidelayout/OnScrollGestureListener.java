/*
 * On each gesture's first scroll event, decides whether the drag is vertical without passing that
 * event on. Later events go to handleOnScroll only if the drag was vertical. onDown resets this
 * state at the start of every gesture.
 */
package com.dalmenia.betdroid_lib.ui.view.cascadeslidelayout;

import android.view.MotionEvent;

abstract class OnScrollGestureListener extends OnGestureListenerAdapter {

	private boolean mIsFirstOnScrollEvent;
	private boolean mIsScrollAborted;

	public OnScrollGestureListener() {}

	/**
	 * tan(PI/4) is about 1, so 3 across and 10 down gives 0.3 and counts as vertical. A zero
	 * distanceY gives infinity or NaN, which never counts as vertical.
	 */
	private boolean isVerticalScroll(float distanceX, float distanceY) {
		return Math.abs(distanceX / distanceY) < Math.tan(Math.PI / 4);
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		if (mIsFirstOnScrollEvent) {
			mIsFirstOnScrollEvent = false;
			boolean isVerticalScroll = isVerticalScroll(distanceX, distanceY);
			mIsScrollAborted = !isVerticalScroll;
			return isVerticalScroll;
		}
		if (mIsScrollAborted) {
			return false;
		}
		return handleOnScroll(e1, e2, distanceX, distanceY);
	}

	@Override
	public boolean onDown(MotionEvent e) {
		mIsFirstOnScrollEvent = true;
		mIsScrollAborted = false;
		return super.onDown(e);
	}

	public abstract boolean handleOnScroll(MotionEvent e1, MotionEvent e2,
			float distanceX, float distanceY);

}
