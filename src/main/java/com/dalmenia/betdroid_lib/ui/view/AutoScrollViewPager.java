/*
 * Advances a pager one page at a time on a repeating timer. startAutoScroll posts scrollTask after
 * scrollInterval milliseconds. Each run moves to the next page and posts itself again while the
 * view is shown. isScrollingNow records whether a task is pending, so repeated start or stop calls
 * do not post or remove twice.
 */
package com.dalmenia.betdroid_lib.ui.view;

import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import android.util.AttributeSet;

public class AutoScrollViewPager extends ScrollableViewPager {

    /**
     * Delay in milliseconds between page changes, 8000 by default. A new value from
     * setPageChangeInterval only affects posts made after the call.
     */
    private long scrollInterval = 8000;
    private boolean isScrollingNow = false;

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPageChangeInterval(int scrollInterval) {
        this.scrollInterval = scrollInterval;
    }

    private Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            scrollToNextPage();
        }
    };

    private void scrollToNextPage() {
        PagerAdapter adapter = getAdapter();
        if (adapter == null || adapter.getCount() == 1) {
            // No adapter or only a single page - nothing to scroll, just exit.
            isScrollingNow = false;
            return;
        }

        // Scroll.
        setCurrentItem(getCurrentItem() + 1, true);

        // Make new task for future scroll.
        // If view is still being shown - continue scrolling ourselves. Otherwise - stop.
        if (isShown()) {
            postDelayed(scrollTask, scrollInterval);
        } else {
            removeCallbacks(scrollTask);
            isScrollingNow = false;
        }
    }

    public void restartAutoScroll() {
        // Stopping first clears the flag, so the start call always posts a fresh task with a full
        // interval instead of being ignored while a task is pending.
        stopAutoScroll();
        startAutoScroll();
    }

    public void startAutoScroll() {
        if (!isScrollingNow) {
            postDelayed(scrollTask, scrollInterval);
            isScrollingNow = true;
        }
    }

    public void stopAutoScroll() {
        if (isScrollingNow) {
            removeCallbacks(scrollTask);
            isScrollingNow = false;
        }
    }
}
