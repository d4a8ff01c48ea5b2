/*
 * Maps touches across a row of equal-width children to a child index and reports it to a
 * SlideListener, so both the first touch and each move report an index. It consumes every touch
 * event, so children never receive them. A listener must be set before the first touch.
 */
package com.dalmenia.betdroid_lib.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.view.MotionEventCompat;

public class RatingContainer extends LinearLayout {

	public interface SlideListener {
		void onChildTouch(int index);
	}

	private SlideListener mChildSlideListener;

	public RatingContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RatingContainer(Context context) {
		super(context);
	}

	@Override
	public boolean dispatchTouchEvent(@NonNull MotionEvent event) {
		final int action = MotionEventCompat.getActionMasked(event);
		switch (action) {
		case MotionEvent.ACTION_MOVE:
		// With width 500 and 5 children, each child is 100 wide and the cutoff is 100 / 5 = 20. So
		// x 10 gives -1, x 250 gives 2 and x 600 gives 4.
		case MotionEvent.ACTION_DOWN: {
			int width = getWidth();
			int childCount = getChildCount();
			int oneChildWidth = width / childCount;
			int index;
			float tocuhEventX = event.getX();
			
			if (tocuhEventX > width)
				index = childCount - 1;
			else if (tocuhEventX < (oneChildWidth / childCount))
				index = -1;
			else
				index = Math.min((int) tocuhEventX / oneChildWidth, childCount - 1);
			
			// An index of -1 means the touch fell left of the cutoff.
			mChildSlideListener.onChildTouch(index);
			break;
		}
		}
		return true;
	}

	public void setSlideListener(SlideListener touchListener) {
		mChildSlideListener = touchListener;
	}
}
