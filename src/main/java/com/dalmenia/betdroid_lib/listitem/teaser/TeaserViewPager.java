/*
 * Cycles a teaser pager to the next page every eight seconds while it is attached to a window,
 * pauses that cycle while the user drags, and restarts it once the drag ends. A single
 * self-reposting Runnable does the cycling, and the isAttachedToWindow flag decides whether it
 * keeps reposting. The page-change listener also keeps an optional radio-group indicator in sync
 * with the selected page. Touch handling turns off the nearest SwipeRefreshLayoutEx ancestor while
 * a finger is down, so that pull-to-refresh does not fire during horizontal swipes.
 */
package com.dalmenia.betdroid_lib.listitem.teaser;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.dalmenia.betdroid_lib.ui.view.SwipeRefreshLayoutEx;
import com.dalmenia.betdroid_lib.ui.view.pager.InfiniteViewPager;
import com.dalmenia.betdroid_lib.ui.view.pager.ViewPagerRadioGroup;
import com.dalmenia.common_lib.Logger;

public class TeaserViewPager extends InfiniteViewPager implements
        View.OnTouchListener {

    /**
     * Delay in milliseconds, used both for the first step after start and between later steps.
     */
    private static final int TEASER_AUTOSCROLL_INTERVAL = 8000;

    private ViewPagerRadioGroup mPagerIndicator;
    private boolean isTouched;
    private boolean isAttachedToWindow;
    private boolean isDragging;

    public TeaserViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TeaserViewPager(Context context) {
        super(context);
    }

    private Runnable mAutoScrollTask = new Runnable() {

        @Override
        public void run() {
            performAutoscroll();
        }
    };

    private OnPageChangeListener mPageChangeListener = new SimpleOnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
            // The isDragging flag makes the stop and restart happen once per drag, even when the
            // pager reports several states in a row. The restart comes on the first non-dragging
            // state, so the delay counts from the release.
            if (state == SCROLL_STATE_DRAGGING && !isDragging) {

                isDragging = true;
                stopAutoscroll();

            } else if (state != SCROLL_STATE_DRAGGING && isDragging) {

                isDragging = false;
                startAutoScroll();
            }
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // The indicator is optional, so when none is set, selection changes only go to the
            // superclass.
            if (mPagerIndicator != null) {
                mPagerIndicator.setRadioButtonChecked(position);
            }
        };
    };

    /**
     * Moves one page forward and wraps at the end. With a count of 3 and current item 2, next is
     * 3, which is at least the count, so the pager goes to 0. With fewer than two pages it does
     * not move but still reposts. Once detached, it stops reposting and the chain ends.
     */
    private void performAutoscroll() {
        if (isAttachedToWindow) {
            if (getAdapter() != null && getAdapter().getCount() > 1) {
                int next = getCurrentItem() + 1;
                setCurrentItem(next >= getAdapter().getCount() ? 0 : next, true);
            }
            postDelayed(mAutoScrollTask, TEASER_AUTOSCROLL_INTERVAL);
            Logger.i(Logger.Type.View, "TeaserViewPager.performAutoscroll()");
        } else {
            Logger.i(Logger.Type.View, "TeaserViewPager mAutoScrollTask finished");
        }
    }

    /**
     * Walks up the view hierarchy and changes only the first SwipeRefreshLayoutEx it finds. If
     * there is no such ancestor, nothing changes.
     */
    private void setSwipeToRefreshParentEnabled(boolean isEnabled) {
        ViewParent parent = getParent();
        while (parent != null) {
            if (parent instanceof SwipeRefreshLayoutEx) {
                SwipeRefreshLayoutEx swipeLayout = (SwipeRefreshLayoutEx) parent;
                swipeLayout.setEnabled(isEnabled);
                break;
            }
            parent = parent.getParent();
        }
    }

    private void stopAutoscroll() {
        removeCallbacks(mAutoScrollTask);
    }

    public boolean isTouched() {
        return isTouched;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        isAttachedToWindow = true;
        // Setup is paired with the teardown in onDetachedFromWindow, so each attach starts one
        // task and one listener.
        startAutoScroll();
        addOnPageChangeListener(mPageChangeListener);
        setDispatchTouchListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        // The flag is cleared first, so a task that still fires during or after detach ends
        // without reposting.
        isAttachedToWindow = false;
        super.onDetachedFromWindow();
        stopAutoscroll();
        removeOnPageChangeListener(mPageChangeListener);
        setDispatchTouchListener(null);
    }

    @Override
    public boolean onTouch(View view, MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                isTouched = true;
                setSwipeToRefreshParentEnabled(false);
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                isTouched = false;
                setSwipeToRefreshParentEnabled(true);
                break;
        }
        return false;
    }

    public void setPagerIndicator(ViewPagerRadioGroup pagerIndicator) {
        this.mPagerIndicator = pagerIndicator;
    }

    public void startAutoScroll() {
        // Any pending task is removed first, so repeated calls leave only one scheduled step.
        stopAutoscroll();
        postDelayed(mAutoScrollTask, TEASER_AUTOSCROLL_INTERVAL);
    }
}
