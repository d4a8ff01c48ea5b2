/*
 * Filters flings before passing them to handleOnFling: only mostly vertical flings at or above the
 * platform's scaled minimum fling speed reach it.
 */
package com.dalmenia.betdroid_lib.ui.view.cascadeslidelayout;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

abstract class OnFlingGestureListener extends OnGestureListenerAdapter {

	private final float mMinVelocity;

	public OnFlingGestureListener(Context context) {
		mMinVelocity = ViewConfiguration
				.get(context)
					.getScaledMinimumFlingVelocity();
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// Equal speeds on both axes still pass; rejected flings return false and stay unconsumed.
		if (Math.abs(velocityY) < mMinVelocity
				|| Math.abs(velocityX) > Math.abs(velocityY)) {
			return false;
		}
		return handleOnFling(e1, e2, velocityX, velocityY);
	}

	public abstract boolean handleOnFling(MotionEvent e1, MotionEvent e2,
			float velocityX, float velocityY);
}
