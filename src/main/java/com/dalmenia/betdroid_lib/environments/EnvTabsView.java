/*
 * Horizontal scrolling strip of environment tabs: the single child inside this scroll view must be
 * a ViewGroup, and updateView refills it with one view per adapter position. Clicking a tab
 * reports its position to the OnTabSelectListener, while selectTab marks one tab's inner view
 * selected and scrolls toward it.
 */
package com.dalmenia.betdroid_lib.environments;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

public class EnvTabsView extends HorizontalScrollView {
    public interface OnTabSelectListener {
        int onTabSelected(int index);
    }

    /**
     * Pixels scrolled per tab index; selecting tab 3 scrolls to x = 300 whatever the real tab
     * widths are.
     */
    public static final int SCROLL_WIDHT = 100;
    private EnvTabsAdapter mAdapter;
    private OnTabSelectListener listener;

    public EnvTabsView(Context context) {
        super(context);
    }

    public EnvTabsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View getTabViewAtIndex(int index) {
        return ((ViewGroup) this.getChildAt(0)).getChildAt(index);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(ev);
    }

    public synchronized void selectTab(final int index) {
        final ViewGroup tabs = ((ViewGroup) this.getChildAt(0));
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // Each tab must itself be a ViewGroup; its second child (index 1) carries the selected
            // state.
            View button = ((ViewGroup) tabs.getChildAt(i)).getChildAt(1);
            if (index == i) {
                button.setSelected(true);
            } else {
                button.setSelected(false);
            }
        }
        // Posted so the scroll runs after any pending layout of the row.
        post(new Runnable() {
            @Override
            public void run() {
                EnvTabsView.this.scrollTo(index * SCROLL_WIDHT, 0);
            }
        });
    }

    public void setAdapter(EnvTabsAdapter adapter) {
        mAdapter = adapter;
        // Rebuilds at once, so the row child must already exist, for example from the XML layout.
        updateView();
    }

    public static OnTabSelectListener getListener(EnvTabsView view) {
        return view.listener;
    }

    public void setOnTabSelectorListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void updateView() {
        ViewGroup tabs = ((ViewGroup) this.getChildAt(0));
        // Old tabs are dropped before re-adding, so child indexes match the adapter's current
        // list.
        tabs.removeAllViews();
        for (int i = 0; i < mAdapter.getCount(); i++) {
            final int position = i;
            View v = mAdapter.getView(i, null);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so one set after updateView still
                    // applies; with none set the click throws NullPointerException. The returned
                    // int is ignored.
                    EnvTabsView.getListener(EnvTabsView.this).onTabSelected(position);
                }
            });
            tabs.addView(v);
        }
        invalidate();
        requestLayout();
    }
}
