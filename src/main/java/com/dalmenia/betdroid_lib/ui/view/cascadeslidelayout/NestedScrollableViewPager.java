/*
 * Makes a pager answer NestedScrollable queries for whichever page is currently primary. Each call
 * looks that page up afresh through the adapter, so the answers follow page changes. A page that
 * does not implement the interface is replaced by a shared no-op implementation.
 */
package com.dalmenia.betdroid_lib.ui.view.cascadeslidelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.dalmenia.betdroid_lib.ui.view.pager.RecyclablePagerAdapter;

public class NestedScrollableViewPager extends ViewPager implements NestedScrollable {

	/**
	 * Reports no scrolling in either direction and returns every delta unconsumed.
	 */
	private static final NestedScrollable NESTED_SCROLLABLE_MOCK = new NestedScrollable() {

		@Override
		public int consumeScrollY(int dy) {
			return dy;
		}

		@Override
		public boolean canScrollToTop() {
			return false;
		}

		@Override
		public boolean canScrollToBottom() {
			return false;
		}
	};

	public NestedScrollableViewPager(Context context) {
		super(context);
	}

	public NestedScrollableViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Requires the adapter to be a RecyclablePagerAdapter; any other adapter type makes the cast
	 * throw ClassCastException.
	 */
	private NestedScrollable getScrollableDelegate() {
		RecyclablePagerAdapter recyclablePagerAdapter = (RecyclablePagerAdapter) getAdapter();
		View currentView = recyclablePagerAdapter.getPrimaryItemView();
		return currentView instanceof NestedScrollable ? (NestedScrollable) currentView
				: NESTED_SCROLLABLE_MOCK;
	}

	@Override
	public boolean canScrollToTop() {
		return getScrollableDelegate().canScrollToTop();
	}

	@Override
	public boolean canScrollToBottom() {
		return getScrollableDelegate().canScrollToBottom();
	}

	@Override
	public int consumeScrollY(int dy) {
		return getScrollableDelegate().consumeScrollY(dy);
	}

}
