/*
 * Caps a ScrollView's measured height at maxHeight while keeping the parent's measure mode. A
 * maxHeight of zero or less leaves measuring untouched.
 */
package com.dalmenia.betdroid_lib.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class LimitedHeightScrollView extends ScrollView {

	private int maxHeight;

	public LimitedHeightScrollView(Context context) {
		super(context);
	}

	public LimitedHeightScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LimitedHeightScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (maxHeight > 0) {
			int height = MeasureSpec.getSize(heightMeasureSpec);

			// With maxHeight 300: UNSPECIFIED becomes AT_MOST 300, AT_MOST 500 becomes AT_MOST
			// 300, and EXACTLY 200 stays EXACTLY 200.
			switch (MeasureSpec.getMode(heightMeasureSpec)) {
			case MeasureSpec.UNSPECIFIED:
				heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
				break;
			case MeasureSpec.AT_MOST:
				heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.min(height, maxHeight), MeasureSpec.AT_MOST);
				break;
			case MeasureSpec.EXACTLY:
				heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.min(height, maxHeight), MeasureSpec.EXACTLY);
				break;
			}
		}

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	public void setMaxHeight(int maxHeight) {
		// Requests layout only when the value changes, so setting the same value again does not
		// trigger a remeasure.
		if (this.maxHeight != maxHeight) {
			this.maxHeight = maxHeight;
			requestLayout();
		}
	}
}
