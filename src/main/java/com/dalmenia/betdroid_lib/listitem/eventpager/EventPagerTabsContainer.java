/*
 * Builds a row of clickable tabs, one per SportTab, inside a HorizontalScrollView parent. One tab
 * is shown as active, with a bold, coloured title and an underline. update reuses the tab views
 * when the count is unchanged and rebuilds them otherwise. Clicks report the tab's index to the
 * Listener, and onActiveItemChanged moves the highlight and scrolls that tab toward the centre.
 * Every touch is first shown to an optional observer before normal dispatch.
 */
package com.dalmenia.betdroid_lib.listitem.eventpager;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.search.SportTab;
import com.dalmenia.betdroid_lib.util.UiHelper;

import java.util.ArrayList;
import java.util.List;

public class EventPagerTabsContainer extends LinearLayout implements View.OnClickListener {

	/**
	 * Id of the last tab made active; update falls back to it when given no id.
	 */
	private Long mSelectedTabId;
	private List<View> mTabs;
	private View mSelectedView;
	private OnTouchListener mDispatchTouchListener;
	private Listener mListener;

	public interface Listener {
		void onEventPagerTabClicked(int item);
	}

	public EventPagerTabsContainer(Context context) {
		super(context);
	}

	public EventPagerTabsContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public static void adjustItemInScrollOf(EventPagerTabsContainer instance, View view, boolean smoothScrolling) {
		instance.adjustItemInScroll(view, smoothScrolling);
	}

	private void adjustItemInScroll(final View selectedView, final boolean smoothScrolling) {
		// The parent must be a HorizontalScrollView, or this cast throws.
		final HorizontalScrollView scrollView = (HorizontalScrollView) getParent();
		Rect scrollBounds = new Rect();
		scrollView.getLocalVisibleRect(scrollBounds);
		if (scrollBounds.right == 0) {
			// not laid out yet, retry after layout
			EventPagerTabsContainer.this.post(new Runnable() {
				@Override
				public void run() {
					// The retry always jumps without animation, whatever smoothScrolling was.
					adjustItemInScrollOf(EventPagerTabsContainer.this, selectedView, false);
				}
			});
		} else {
			final int scrollWidth = scrollBounds.right - scrollBounds.left;
			// Centres the tab. With left 400, width 100 and a visible width of 300, scrollToX is
			// 400 - (300 - 100) / 2 = 300, which leaves the tab at 100..200 of the visible area.
			final int scrollToX = selectedView.getLeft() - (scrollWidth - selectedView.getWidth()) / 2;
			if (smoothScrolling) {
				scrollView.smoothScrollTo(scrollToX, 0);
			} else {
				scrollView.scrollTo(scrollToX, 0);
			}
		}
	}

	private void createTabs(int count) {
		mTabs = new ArrayList<>();
		for (int i = 0; i < count; i++) {
			// Inflated without a parent, so the tab's layout_ attributes are not applied; clicks
			// on it go to onClick.
			View root = LayoutInflater.from(getContext()).inflate(R.layout.event_pager_tab, null);
			root.setOnClickListener(this);
			mTabs.add(root);
			addView(root);
		}
	}

	private void setItemActive(View view, boolean active) {
		TextView title = (TextView) view.findViewById(R.id.event_pager_tab_title);
		TextView count = (TextView) view.findViewById(R.id.event_pager_tab_count);
		View line = view.findViewById(R.id.event_pager_tab_line);
		// The title is upper-cased on every call, and bold or normal is applied on top of the
		// current typeface.
		title.setText(title.getText().toString().toUpperCase());
		title.setTypeface(Typeface.create(title.getTypeface(), active ? Typeface.BOLD : Typeface.NORMAL));
		int color = ContextCompat.getColor(getContext(), active ? R.color.event_pager_tabs_title_selected : R.color.event_pager_tabs_title);
		title.setTextColor(color);
		count.setTextColor(color);
		line.setVisibility(active ? View.VISIBLE : View.GONE);
		// Only activation updates mSelectedView and mSelectedTabId, which is read from the tag
		// that update set; deactivating leaves both as they are.
		if (active) {
			mSelectedView = view;
			mSelectedTabId = (Long) view.getTag();
		}
	}

	private void setItemValue(View item, String name, int count) {
		TextView title = (TextView) item.findViewById(R.id.event_pager_tab_title);
		TextView countView = (TextView) item.findViewById(R.id.event_pager_tab_count);
		countView.setText(String.valueOf(count));
		// The count is written but always hidden.
		countView.setVisibility(View.GONE);
		title.setText(name);
		title.setTypeface(Typeface.create(title.getTypeface(), Typeface.BOLD));
		// Measured after switching to bold, from the upper-cased text plus 2dp, so the width fits
		// the bold upper-cased title.
		title.getLayoutParams().width = (int) title.getPaint().measureText(title.getText().toString().toUpperCase()) +
				UiHelper.getPixelForDp(item.getContext(), 2);
		title.requestLayout();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (mDispatchTouchListener != null) {
			// The observer's return value is ignored, and the event is always dispatched normally
			// afterwards.
			mDispatchTouchListener.onTouch(this, event);
		}
		return super.dispatchTouchEvent(event);
	}

	public void onActiveItemChanged(final int item, final boolean smoothScrolling) {
		// An index with no child is ignored. The previous tab is cleared before the new one is
		// set, so only one tab stays styled as active.
		View view = getChildAt(item);
		if (view != null) {
			adjustItemInScroll(view, smoothScrolling);
			setItemActive(mSelectedView, false);
			setItemActive(view, true);
		}
	}

	@Override
	public void onClick(View view) {
		// The child index equals the position in the list given to update, because the children
		// are exactly the tabs that createTabs added in order.
		mListener.onEventPagerTabClicked(indexOfChild(view));
	}

	public void setDispatchTouchListener(OnTouchListener dispatchTouchListener) {
		mDispatchTouchListener = dispatchTouchListener;
	}

	public void setListener(Listener listener) {
		mListener = listener;
	}

	public void update(List<SportTab> tabs, Long selectedTabId) {
		// An empty list leaves the current tabs unchanged.
		if (tabs.isEmpty()) {
			return;
		}
		// A null id falls back to the last selected id, then to the first tab.
		if (selectedTabId == null) {
			selectedTabId = mSelectedTabId;
			if (selectedTabId == null) {
				selectedTabId = tabs.get(0).getId();
			}
		}

		// Views are rebuilt only when the count changes. Going from 3 tabs to 3 reuses them; going
		// from 3 to 4 removes all children and inflates 4.
		if (mTabs == null || mTabs.size() != tabs.size()) {
			removeAllViews();
			createTabs(tabs.size());
		}

		for (int i = 0; i < mTabs.size(); i++) {
			View view = mTabs.get(i);
			SportTab tab = tabs.get(i);
			view.setTag(tab.getId());
			setItemValue(view, tab.getName(), tab.getEventsNumber());
			// Long.equals compares values, so ids held in different Long objects still match.
			if (selectedTabId.equals(tab.getId())) {
				setItemActive(view, true);
			} else {
				setItemActive(view, false);
			}
		}
	}

}
