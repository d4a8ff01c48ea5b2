/*
 * Lets a plain frame take part in nested vertical scrolling by forwarding every NestedScrollable
 * query to one of its children. The child is picked once, after inflation, and all three methods
 * read that cached choice. With none found, the frame reports that it cannot scroll either way and
 * hands back the whole delta.
 */
package com.dalmenia.betdroid_lib.ui.view.cascadeslidelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NestedScrollableFrameLayout extends FrameLayout implements NestedScrollable {

	private NestedScrollable mNestedScrollableDelegate;

	public NestedScrollableFrameLayout(Context context) {
		super(context);
	}

	public NestedScrollableFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NestedScrollableFrameLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Only direct children are checked and the first match wins; views added after inflation are
	 * never considered.
	 */
	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child instanceof NestedScrollable) {
				mNestedScrollableDelegate = (NestedScrollable) child;
				break;
			}
		}
	}

	@Override
	public boolean canScrollToTop() {
		return mNestedScrollableDelegate == null ? false
				: mNestedScrollableDelegate.canScrollToTop();
	}

	@Override
	public boolean canScrollToBottom() {
		return mNestedScrollableDelegate == null ? false
				: mNestedScrollableDelegate.canScrollToBottom();
	}

	@Override
	public int consumeScrollY(int deltaY) {
		return mNestedScrollableDelegate != null ? mNestedScrollableDelegate.consumeScrollY(deltaY)
				: deltaY;
	}
}
