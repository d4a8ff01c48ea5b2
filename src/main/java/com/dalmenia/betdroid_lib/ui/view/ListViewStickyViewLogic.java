/*
 * Measures how far a list's content moves between scroll callbacks and passes that vertical delta,
 * together with the list header's offset from the list top, to a StickyViewLogic that positions
 * the sticky view. On each onScroll while the sticky view is visible, it takes a ScrollStamp of
 * the visible children's adapter positions and tops, compares it with the previous stamp, and
 * keeps the new one as the baseline. Scroll state changes are passed on as a scrolling or idle
 * flag.
 */
package com.dalmenia.betdroid_lib.ui.view;

import android.view.View;
import android.widget.AbsListView;

import androidx.annotation.NonNull;

public class ListViewStickyViewLogic implements AbsListView.OnScrollListener {
    /**
     * Reused buffers for getLocationOnScreen, where index 1 holds the screen y.
     */
    private int[] listViewLocation;
    private int[] listViewHeaderLocation;
    private StickyViewLogic stickyViewLogic;
    private View listViewHeader;
    private View stickyView;
    private ScrollStamp savedScrollState;

    public ListViewStickyViewLogic(final View stickyView, final int animationDuration, final View listViewHeader) {
        listViewLocation = new int[2];
        listViewHeaderLocation = new int[2];
        stickyViewLogic = new StickyViewLogic(stickyView, animationDuration);
        this.stickyView = stickyView;
        this.listViewHeader = listViewHeader;
    }

    /**
     * Finds one item present in both stamps and subtracts its old top from its new top, so a
     * negative result means the content moved up. If either stamp has no children the result is 0;
     * if the stamps share no item, the list height is returned with the sign of the move.
     */
    private int calculateScrollDelta(final ScrollStamp listViewScrollState, final ScrollStamp fingerScrollState, final int maximalScrollDelta) {
        if (listViewScrollState.itemViewIndexes.length == 0 || fingerScrollState.itemViewIndexes.length == 0) {
            return 0;
        }
        final int firstItemIndex = fingerScrollState.itemViewIndexes[0];
        final int prevFirstItemIndex = listViewScrollState.itemViewIndexes[0];
        if (firstItemIndex != prevFirstItemIndex) {
            if (firstItemIndex > prevFirstItemIndex) {
                // The new first item lies past the old last one, so nothing overlaps and the full
                // height is used.
                if (firstItemIndex > listViewScrollState.itemViewIndexes[listViewScrollState.itemViewIndexes.length - 1]) {
                    return -maximalScrollDelta;
                }
                // Scrolling down, the old last item stays visible longest, so it is tracked.
                // Example: item 9 at top 400 moving to top 250 gives -150.
                final int lastPrevItemIndex = listViewScrollState.itemViewIndexes[listViewScrollState.itemViewIndexes.length - 1];
                final int lastPrevItemPosition = listViewScrollState.itemViewPositions[listViewScrollState.itemViewIndexes.length - 1];
                for (int j = 0; j < fingerScrollState.itemViewIndexes.length; ++j) {
                    if (fingerScrollState.itemViewIndexes[j] == lastPrevItemIndex) {
                        final int scrollDelta = fingerScrollState.itemViewPositions[j] - lastPrevItemPosition;
                        return scrollDelta;
                    }
                }
            } else {
                // Scrolling up, the old first item is looked for, searching the new stamp from its
                // end.
                if (fingerScrollState.itemViewIndexes[fingerScrollState.itemViewIndexes.length - 1] < prevFirstItemIndex) {
                    return maximalScrollDelta;
                }
                final int firstPrevItemPosition = listViewScrollState.itemViewPositions[0];
                for (int i = fingerScrollState.itemViewIndexes.length - 1; i >= 0; --i) {
                    if (fingerScrollState.itemViewIndexes[i] == prevFirstItemIndex) {
                        final int scrollDelta = fingerScrollState.itemViewPositions[i] - firstPrevItemPosition;
                        return scrollDelta;
                    }
                }
            }
            // Reached when the tracked item is not in the new stamp.
            return 0;
        }
        // Same first item: the delta is the change of its top, e.g. -10 then -40 gives -30.
        return fingerScrollState.itemViewPositions[0] - listViewScrollState.itemViewPositions[0];
    }

    public void onScroll(final AbsListView listView, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
        if (stickyView.getVisibility() == View.VISIBLE) {
            final ScrollStamp scrollState = new ScrollStamp(listView);
            // On the first callback the stamp is compared with itself, giving 0. While the sticky
            // view is hidden no stamp is taken, so the next delta is measured against the last
            // stamp taken while it was visible.
            if (savedScrollState == null) {
                savedScrollState = scrollState;
            }
            final int scrollDelta = this.calculateScrollDelta(savedScrollState, scrollState, listView.getHeight());
            savedScrollState = scrollState;
            listView.getLocationOnScreen(listViewLocation);
            listViewHeader.getLocationOnScreen(listViewHeaderLocation);
            // Header's y offset inside the list, negative once it has scrolled above the list top.
            final int topLimit = listViewHeaderLocation[1] - listViewLocation[1];
            stickyViewLogic.handleScrollYDelta(listView, scrollDelta, topLimit);
        }
    }

    public void onScrollStateChanged(final AbsListView listView, final int scrollState) {
        // Any non-idle state, touch scroll or fling, counts as scrolling.
        stickyViewLogic.handleScrollStateChanged(listView, scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    /**
     * Parallel arrays: the adapter position of each visible child, consecutive from the first
     * visible position, and that child's top in list coordinates.
     */
    public class ScrollStamp {
        final int[] itemViewIndexes;
        final int[] itemViewPositions;

        private ScrollStamp(@NonNull final AbsListView view) {
            final int firstVisiblePosition = view.getFirstVisiblePosition();
            final int visibleItems = view.getChildCount();
            itemViewIndexes = new int[visibleItems];
            itemViewPositions = new int[visibleItems];
            for (int i = 0; i < visibleItems; ++i) {
                itemViewIndexes[i] = firstVisiblePosition + i;
                itemViewPositions[i] = view.getChildAt(i).getTop();
            }
        }
    }
}
