package com.dalmenia.betdroid_lib.ui.navigation;

import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ListView;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/** Dispatches list view scroll and layout callbacks to the registered listeners. */
public class ListViewCallbackDispatcher
        implements AbsListView.OnScrollListener,
        View.OnLayoutChangeListener {
    private final List<OnScrollListener> mScrollListeners = new ArrayList<>(0);
    private final List<ScrollDirectionListener> mDirectionListeners = new ArrayList<>(0);
    private final List<View.OnLayoutChangeListener> mLayoutChangeLiteners = new ArrayList<>(0);

    /** Interface definition for a callback to be invoked when list is moved. */
    public interface ScrollDirectionListener {
        /** Callback method to be invoked when list is scrolling up. */
        void onScrollUp();

        /** Callback method to be invoked when list is scrolling down. */
        void onScrollDown();
    }

    private int mFirstVisibleItem;
    private int mFirstVisibleItemY;
    @Nullable private AbsListView mListView;
    private boolean mScrollToTop;
    private int mTouchSlop;

    /** Creates a new instance of ListViewCallbackDispatcher. */
    @MainThread
    public ListViewCallbackDispatcher() {}

    /**
     * Register a callback to be invoked when the scroll direction of the list changes.
     *
     * @param listener a listener whose callback method is invoked.
     * @return the result of adding the listener to the list
     */
    public final boolean addOnScrollDirectionListener(@NonNull ScrollDirectionListener listener) {
        return mDirectionListeners.add(listener);
    }

    /**
     * Unregister a callback to be invoked when the scroll direction of the list changes.
     *
     * @param listener a listener whose callback method will not be invoked.
     * @return {@code true} if the a previous registration was present and has been removed; {@code
     *     false} otherwise
     */
    public final boolean removeScrollDirectionListener(@NonNull ScrollDirectionListener listener) {
        return mDirectionListeners.remove(listener);
    }

    /**
     * Register a callback to be invoked when the list is scrolled.
     *
     * @param listener a listener whose callback method is invoked.
     * @return the result of adding the listener to the list
     */
    public final boolean addOnScrollListener(@NonNull OnScrollListener listener) {
        return mScrollListeners.add(listener);
    }

    /**
     * Unregister a callback to be invoked when the list is scrolled.
     *
     * @param listener a listener whose callback method will not be invoked.
     * @return {@code true} if the a previous registration was present and has been removed; {@code
     *     false} otherwise
     */
    public final boolean removeOnScrollListener(@NonNull OnScrollListener listener) {
        return mScrollListeners.remove(listener);
    }

    /**
     * Register a callback to be invoked when the layout of the list changes.
     *
     * @param listener a listener whose callback method is invoked.
     * @return the result of adding the listener to the list
     */
    public final boolean addOnLayoutChangeListener(@NonNull View.OnLayoutChangeListener listener) {
        return mLayoutChangeLiteners.add(listener);
    }

    /**
     * Unregister a callback to be invoked when the layout of the list changes.
     *
     * @param listener a listener whose callback method will not be invoked.
     * @return {@code true} if the a previous registration was present and has been removed; {@code
     *     false} otherwise
     */
    public final boolean removeOnLayoutChangeListener(
            @NonNull View.OnLayoutChangeListener listener) {
        return mLayoutChangeLiteners.remove(listener);
    }

    @Override
    public void onScroll(
            AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Dispatch event to other scroll listeners.
        for (OnScrollListener listener : mScrollListeners) {
            listener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }

        // Calculate the scroll direction state by comparing the y position of the first visible item.
        // Nothing to compare without visible children.
        if (view.getChildCount() < 1) {
            return;
        }

        // Get the y position of the first visible item.
        final int y = view.getChildAt(0).getTop();

        // Determine if ListView has scrolled to the top(mScrollToTop = true) or is scrolling down
        // (mScrollToTop = false).
        final boolean scrollToTop;

        // These sentinel values are set whenever a new list is attached, so the first event counts
        // as scrolling up and does not change the direction.
        if (mFirstVisibleItem == -1 || mFirstVisibleItemY == Integer.MIN_VALUE) {
            // This is the initial set of events being reported thus the direction hasn't changed.
            scrollToTop = true;
        } else {
            if (firstVisibleItem == mFirstVisibleItem) {
                // Movements smaller than the touch slop are ignored and do not update the saved
                // position, so slow drags add up until they pass the slop; for example, with a
                // slop of 8, moves of 3, 3 and 3 report only on the third.
                if (y == mFirstVisibleItemY || (Math.abs(y - mFirstVisibleItemY) < mTouchSlop)) {
                    // No change in the scroll position, don't do anything else.
                    return;
                } else {
                    // Scrolling to the top if the y is greater than it was before.  Scrolling down
                    // otherwise.
                    scrollToTop = y > mFirstVisibleItemY;
                }
            } else {
                // The first visible item changed: scrolling to the top if its index is less than it was
                // before, otherwise it's scrolling down.
                scrollToTop = firstVisibleItem < mFirstVisibleItem;
            }
        }

        // Notify of the direction change.
        if (scrollToTop ^ mScrollToTop) {
            mScrollToTop = scrollToTop;
            for (ScrollDirectionListener listener : mDirectionListeners) {
                if (mScrollToTop) {
                    listener.onScrollUp();
                } else {
                    listener.onScrollDown();
                }
            }
        }

        // Keep track of the current first visible item and its y position.
        mFirstVisibleItem = firstVisibleItem;
        mFirstVisibleItemY = y;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Dispatch event to other scroll listeners.
        for (OnScrollListener listener : mScrollListeners) {
            listener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onLayoutChange(
            View v,
            int left,
            int top,
            int right,
            int bottom,
            int oldLeft,
            int oldTop,
            int oldRight,
            int oldBottom) {
        // Dispatch event to other layout listeners interested in changes
        for (View.OnLayoutChangeListener listener : mLayoutChangeLiteners) {
            listener.onLayoutChange(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
        }
    }

    /**
     * Update the {@link ListView} to dispatch callbacks to.
     *
     * @param listView the {@link ListView} to dispatch callbacks to.
     */
    @MainThread
    public final void onListViewChanged(@NonNull ListView listView) {
        // Attaching the same list again would reset the tracking state, so it is skipped.
        if (mListView == listView) {
            return; // The target list view is the same.
        }

        // The old list is detached, so only one list feeds this dispatcher at a time.
        if (mListView != null) {
            // setOnScrollListener replaces any scroll listener already on the list, so other
            // listeners must register here instead.
            mListView.setOnScrollListener(null);
            mListView.removeOnLayoutChangeListener(this);
        }

        mFirstVisibleItem = -1;
        mFirstVisibleItemY = Integer.MIN_VALUE;
        mScrollToTop = true;

        // The touch slop is read from the new list's context, because its value depends on the
        // display density.
        mTouchSlop = ViewConfiguration.get(listView.getContext()).getScaledTouchSlop();

        mListView = listView;
        mListView.setOnScrollListener(this);
        mListView.addOnLayoutChangeListener(this);
    }
}
