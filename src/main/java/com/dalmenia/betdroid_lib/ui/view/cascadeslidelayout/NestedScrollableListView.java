/*
 * Adapts a sticky-header list to the NestedScrollable contract. An internal scroll listener
 * recomputes, on each scroll callback, whether the list can still move up or down, and forwards
 * the callback to the caller's listener. consumeScrollY reads those cached flags to either scroll
 * the list or hand the delta back.
 */
package com.dalmenia.betdroid_lib.ui.view.cascadeslidelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;

import com.dalmenia.betdroid_lib.ui.view.StickyHeaderListView;

public class NestedScrollableListView extends StickyHeaderListView implements
		NestedScrollable {

	private static final int POSITION_LEFT = 0;
	private static final int POSITION_TOP = 1;
	/**
	 * Both flags stay false until the internal listener gets its first onScroll.
	 */
	private boolean mCanListViewScrollToTop;
	private boolean mCanListViewScrollToBottom;
	private int[] mListViewPosition = new int[2];
	private int[] mListChildPosition = new int[2];
	private OnScrollListener mScrollListener;

	public NestedScrollableListView(Context context) {
		super(context);
	}

	public NestedScrollableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NestedScrollableListView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		// Installed through super, so the override below only stores the caller's listener and
		// never replaces this one.
		super.setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				if (mScrollListener != null) {
					mScrollListener.onScroll(view, firstVisibleItem,
							visibleItemCount, totalItemCount);
				}
				mCanListViewScrollToTop = firstVisibleItem > 0
						|| isFirstChildOfListViewShiftedUp(view);

				mCanListViewScrollToBottom = firstVisibleItem
						+ visibleItemCount < totalItemCount
						|| isLastChildShiftedDown(view);
			}

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if (mScrollListener != null) {
					mScrollListener.onScrollStateChanged(view, scrollState);
				}
			}
		});
	}
	
	/**
	 * Sends the new listener one onScroll right away with the current first position, child count
	 * and item count (0 with no adapter).
	 */
	@Override
	public void setOnScrollListener(OnScrollListener l) {
		mScrollListener = l;
		if (mScrollListener != null) {
			int itemCount = getAdapter() == null ? 0 : getAdapter().getCount();
			mScrollListener.onScroll(this, getFirstVisiblePosition(), getChildCount(), itemCount);
		}
		onScrollChanged(0, 0, 0, 0);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return false;
	}

	@Override
	public void scrollListBy(int y) {
		try {
			super.scrollListBy(y);
		} catch (Exception e) {
		}
	}

	/**
	 * True when the first row starts above the list's top edge, so the list is partway scrolled
	 * even when position 0 is shown.
	 */
	private boolean isFirstChildOfListViewShiftedUp(AbsListView listView) {
		int childCount = listView.getChildCount();
		if (childCount < 1) {
			return false;
		}
		View v = listView.getChildAt(0);
		listView.getLocationOnScreen(mListViewPosition);
		v.getLocationOnScreen(mListChildPosition);
		return mListChildPosition[POSITION_TOP] < mListViewPosition[POSITION_TOP];
	}

	/**
	 * With the list at top 100 and height 500, a last row at top 550 with height 80 ends at 630,
	 * past 600, so content remains below.
	 */
	private boolean isLastChildShiftedDown(AbsListView listView) {
		int childCount = listView.getChildCount();
		if (childCount < 1) {
			return false;
		}
		View v = listView.getChildAt(childCount - 1);
		listView.getLocationOnScreen(mListViewPosition);
		v.getLocationOnScreen(mListChildPosition);
		return (mListChildPosition[POSITION_TOP] + v.getHeight()) > (mListViewPosition[POSITION_TOP] + listView
				.getHeight());
	}

	@Override
	public boolean canScrollToTop() {
		return mCanListViewScrollToTop;
	}

	@Override
	public boolean canScrollToBottom() {
		return mCanListViewScrollToBottom;
	}

	/**
	 * Positive dy moves toward the bottom. If the list can go that way it scrolls by the full dy
	 * and returns 0; otherwise, and for dy 0, dy is returned unconsumed.
	 */
	@Override
	public int consumeScrollY(int dy) {
		boolean scrollDown = dy > 0;
		boolean scrollUp = dy < 0;

		if (scrollDown && canScrollToBottom()) {
			scrollListBy(dy);
			return 0;
		} else if (scrollUp && canScrollToTop()) {
			scrollListBy(dy);
			return 0;
		}
		return dy;
	}

}
