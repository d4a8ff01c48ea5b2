/*
 * A scroll listener that forwards RecyclerView scroll state and vertical deltas to a
 * StickyViewLogic, together with a cap on how far the sticky view may slide. The cap is the
 * configured range, except while the list's first item is visible, when it is the gap between the
 * list's top and that item's top. The layout manager must be a LinearLayoutManager.
 */
package com.dalmenia.betdroid_lib.ui.view;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewStickyViewLogic extends RecyclerView.OnScrollListener {

    private StickyViewLogic stickyViewLogic;

    private int stickyViewSlideRange;
    /**
     * Reused on every scroll callback so no arrays are allocated per scroll.
     */
    private int[] recyclerViewLocation = new int[2];
    private int[] recyclerItemViewLocation = new int[2];

    public RecyclerViewStickyViewLogic(View stickyView, int stickyViewSlideRange) {
        stickyViewLogic = new StickyViewLogic(stickyView, stickyViewSlideRange);
        this.stickyViewSlideRange = stickyViewSlideRange;
    }

    private int calculateMaxSlideRange(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();

        // This branch also covers an empty list, where the first visible position is NO_POSITION.
        if (position != 0) {
            return stickyViewSlideRange;
        }

        View firstItemView = layoutManager.findViewByPosition(position);

        recyclerView.getLocationOnScreen(recyclerViewLocation);
        firstItemView.getLocationOnScreen(recyclerItemViewLocation);

        // Subtracts the list's screen y from the first item's. A list top at 200 and an item top
        // at 260 give 60; once the item scrolls above the list top, the value turns negative.
        int maxSlideRange = recyclerItemViewLocation[1] - recyclerViewLocation[1];

        return maxSlideRange;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Passes true while dragging or settling and false once idle.
        stickyViewLogic.handleScrollStateChanged(recyclerView, newState != RecyclerView.SCROLL_STATE_IDLE);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The delta is negated, so content scrolling up (positive dy) reports a negative change.
        stickyViewLogic.handleScrollYDelta(recyclerView, -dy, calculateMaxSlideRange(recyclerView));
    }
}
