/*
 * Wraps a list so a nested scroll container can hand it vertical scroll. On inflate it finds the
 * child list. The list's scroll callbacks refresh two flags saying whether it can still move up or
 * down. consumeScrollY passes a delta to the list only when the list can move that way, and
 * returns any delta it cannot take in full to the caller.
 */
package com.dalmenia.betdroid_lib.ui.fragment.event;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.dalmenia.betdroid_lib.ui.view.cascadeslidelayout.NestedScrollable;
import com.dalmenia.betdroid_lib.util.UiHelper;

public class ScrollableFrameLayout extends FrameLayout implements NestedScrollable {

    private static final String TAG = "SCROLLABLE_FRAME_LAYOUT";

    private static final int VIEW_POSITION_LEFT = 0, VIEW_POSITION_TOP = 1;

    /**
     * The child with id android.R.id.list, looked up once in onFinishInflate.
     */
    private ListView containedListView;

    /**
     * Both flags stay false until the list's first onScroll callback and change only on those
     * callbacks.
     */
    private boolean canListViewScrollToTop;

    private boolean canListViewScrollToBottom;

    /**
     * Scratch arrays reused by every check to receive screen coordinates without allocating.
     */
    private int[] listViewPosition = new int[2];
    private int[] listChildPosition = new int[2];

    public ScrollableFrameLayout(Context context) {
        super(context);
    }

    public ScrollableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollableFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        containedListView = (ListView)findViewById(android.R.id.list);
        containedListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int listitem_index_of_first_visible_list_item,
                                 int visibleItemCount, int totalItemCount) {

                // Each callback recomputes both directions from the visible range and the child
                // positions.
                canListViewScrollToTop = canListViewScrollToTop(view, listitem_index_of_first_visible_list_item,
                    visibleItemCount, totalItemCount);

                canListViewScrollToBottom = canListViewScrollToBottom(view, listitem_index_of_first_visible_list_item,
                    visibleItemCount, totalItemCount);
            }
        });
    }


    private boolean canListViewScrollToTop(AbsListView view, int listitem_index_of_first_visible_list_item,
                                           int visibleItemCount, int totalItemCount) {
        // the list can still scroll towards its top if the first item is not visible
        // or the first child is shifted above the list's top edge
        return listitem_index_of_first_visible_list_item > 0 || isFirstChildOfListViewShiftedUp(view);
    }

    private boolean isFirstChildOfListViewShiftedUp(AbsListView view) {
        boolean shifted = false;
        if(view.getChildCount() >= 1) {
            View firstListChild = view.getChildAt(0);
            view.getLocationOnScreen(listViewPosition);
            firstListChild.getLocationOnScreen(listChildPosition);

            // Compares on-screen tops, so a first child partly hidden above the list's top edge
            // counts as shifted; a list with no children is never shifted.
            shifted = listChildPosition[VIEW_POSITION_TOP] < listViewPosition[VIEW_POSITION_TOP];
        }

        return shifted;
    }

    private boolean canListViewScrollToBottom(AbsListView view, int listitem_index_of_first_visible_list_item,
                                              int visibleItemCount, int totalItemCount) {

        // Example: first visible 5 and visible 10 with total 20 gives 15 < 20, so items lie below.
        // With total 15 it falls back to whether the last child's bottom extends past the list's
        // bottom edge.
        return listitem_index_of_first_visible_list_item + visibleItemCount < totalItemCount ||
                isLastChildOfListViewShiftedDown(view);
    }

    private boolean isLastChildOfListViewShiftedDown(AbsListView view) {
        boolean shifted = false;

        int childCount = view.getChildCount();
        if(childCount >= 1) {
            View lastListChild = view.getChildAt(childCount - 1);
            view.getLocationOnScreen(listViewPosition);
            lastListChild.getLocationOnScreen(listChildPosition);

            shifted = listChildPosition[VIEW_POSITION_TOP] + lastListChild.getHeight() > listViewPosition[VIEW_POSITION_TOP] + view.getHeight();
        }

        return shifted;
    }

    @Override
    public boolean canScrollToTop() {
        return canListViewScrollToTop;
    }

    @Override
    public int consumeScrollY(int scrollY) {
        // A zero delta is neither direction and is returned as is.
        boolean scrollTopToBottom = scrollY > 0;
        boolean scrollBottomToTop = scrollY < 0;

        // consume the whole scroll when the list can move in the requested direction
        if(scrollTopToBottom && canScrollToBottom()) {
            // Example: scrollY 30 with room below scrolls the list by 30 and returns 0; with the
            // list at its end, the 30 is returned unused.
            UiHelper.scrollListBy(containedListView, scrollY);
            return 0;

        } else if(scrollBottomToTop && canScrollToTop()) {
            UiHelper.scrollListBy(containedListView, scrollY);
            return 0;
        }

        return scrollY;
    }

    @Override
    public boolean canScrollToBottom() {
        return canListViewScrollToBottom;
    }
}
