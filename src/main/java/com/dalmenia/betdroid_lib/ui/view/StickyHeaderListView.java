/*
 * Keeps copies of section header rows pinned above a ListView while it scrolls. createHeaderViews
 * builds one view per StickyHeaderListItem in the adapter into an outside container. Headers
 * therefore exist only if setHeaderContainer was called before setAdapter or before a later
 * data-change callback. The view registers itself as its own scroll listener and forwards events
 * to any listener given through setOnScrollListener. On each scroll, onScroll records the header
 * rows on screen with their tops, handleOnScroll picks the headers to display, and
 * showStickyHeaders reconciles the container's children and sets each one's vertical translation.
 */
package com.dalmenia.betdroid_lib.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.dalmenia.betdroid_lib.adapters.AbstractListAdapter;
import com.dalmenia.betdroid_lib.listitem.StickyHeaderListItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class StickyHeaderListView extends ListView implements AbsListView.OnScrollListener,
        AbstractListAdapter.NotifyDataSetChangedCallback {
    /**
     * The outside listener given through setOnScrollListener. This view stays registered with the
     * superclass itself and forwards both callbacks to it.
     */
    private OnScrollListener mScrollListener;

    private ViewGroup mHeaderContainer;
    /**
     * Holds one Header per header item in the adapter, in ascending adapter position. Each Header
     * holds its view inside the container.
     */
    private List<Header> mAllStickyHeaders = new ArrayList<>();
    /**
     * Holds the header rows visible during the latest onScroll, with the list's own row views and
     * their tops. It is rebuilt on every scroll.
     */
    private List<Header> mCurrentListItemHeaders = new ArrayList<>();

    public StickyHeaderListView(Context context) {
        super(context);
        // The superclass setter is used because the overridden one only stores an outside
        // listener.
        super.setOnScrollListener(this);
    }

    public StickyHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(this);
    }

    public StickyHeaderListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.setOnScrollListener(this);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        if (adapter instanceof AbstractListAdapter) {
            AbstractListAdapter abstractListAdapter = (AbstractListAdapter) adapter;
            // Registers for data-change notifications so header views are rebuilt when the data
            // changes. Other adapter types never get header views.
            abstractListAdapter.setmNotifyCallback(this);
            createHeaderViews();
        }
    }

    private void createHeaderViews() {
        if (mHeaderContainer == null) {
            return;
        }
        // Rebuilds from scratch, so views from the previous data are dropped.
        mAllStickyHeaders.clear();
        mHeaderContainer.removeAllViews();

        for (int position = 0; position < getAdapter().getCount(); position++) {
            final Object item = getAdapter().getItem(position);

            if (item instanceof StickyHeaderListItem) {
                StickyHeaderListItem headerItem = (StickyHeaderListItem) item;
                View headerView = headerItem.createHeaderView(mHeaderContainer);
                Header header = new Header(headerItem, headerView, position);
                // The tag links a container view back to its Header. showStickyHeaders reads and
                // replaces it.
                headerView.setTag(header);
                mAllStickyHeaders.add(header);
                mHeaderContainer.addView(headerView);
            }
        }
    }

    @Nullable
    private Header findCloserHeader(int positionInList) {
        // Scans from the end of the position-ordered list, so the first match is the nearest
        // header at or above the position. Example: with headers at 0, 5 and 12, position 7 gives
        // the one at 5. Position 3, with the first header at 4, gives null.
        for (int i = mAllStickyHeaders.size() - 1; i >= 0; i--) {
            Header header = mAllStickyHeaders.get(i);
            if (header.positionInList <= positionInList) {
                return header;
            }
        }
        return null;
    }

    /**
     * Matches by item identity through Header.equals, so a Header built from a list row finds the
     * container's Header for the same item.
     */
    private static Header findHeader(Header header, List<Header> headers) {
        for (Header h : headers) {
            if (h.equals(header)) return h;
        }
        return null;
    }

    private Header findStickyHeader(StickyHeaderListItem listItem) {
        for (Header header : mAllStickyHeaders) {
            if (header.item == listItem) {
                return header;
            }
        }
        return null;
    }

    @Nullable
    public ViewGroup getHeaderContainer() {
        return mHeaderContainer;
    }

    private void handleOnScroll(final int firstVisibleItem, final int totalVisibleItems) {

        final List<Header> stickyHeaders = new ArrayList<>();

        // With no header row on screen, only the nearest earlier header is shown, pinned at the
        // top.
        if (mCurrentListItemHeaders.isEmpty()) {
            final Header closerHeader = findCloserHeader(firstVisibleItem);
            if (closerHeader != null) {
                closerHeader.top = 0;
                stickyHeaders.add(closerHeader);
            }
            showStickyHeaders(stickyHeaders);
            return;
        }

        final Header firstItem = mCurrentListItemHeaders.get(0);
        // The pinned header is added only when the first visible row isn't itself a header;
        // otherwise that row's own top places it. The pinned header then sits before every visible
        // one, since no header is at the first visible position.
        if (firstItem.positionInList != firstVisibleItem) {
            final Header closerHeader = findCloserHeader(firstVisibleItem);
            if (closerHeader != null) {
                closerHeader.top = 0;
                stickyHeaders.add(closerHeader);
            }
        }

        // Each visible header row maps to its container Header, which takes the row's current top
        // so it moves with the row.
        for (int i = 0; i < mCurrentListItemHeaders.size(); i++) {
            final Header header = mCurrentListItemHeaders.get(i);
            final Header stickyHeader = findStickyHeader(header.item);
            if (stickyHeader != null) {
                stickyHeader.top = header.top;
                stickyHeaders.add(stickyHeader);
            }
        }

        showStickyHeaders(stickyHeaders);
    }

    @Override
    public void onNotifyDataSetChangedCalled() {
        createHeaderViews();
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (mScrollListener != null) {
            mScrollListener.onScroll(absListView, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        if (mHeaderContainer == null) {
            return;
        }

        mCurrentListItemHeaders.clear();
        final Adapter adapter = getAdapter();
        // firstVisibleItem is the first visible position and visibleItemCount is the visible count. Child index n shows adapter
        // position firstVisibleItem + n.
        for (int index = 0; index < visibleItemCount; index++) {
            int position = index + firstVisibleItem;
            Object item = adapter.getItem(position);
            final View v = getChildAt(index);
            if (item instanceof StickyHeaderListItem) {
                final StickyHeaderListItem stickyHeaderListItem = (StickyHeaderListItem) item;
                // v is the list's own row view, and its top is measured within the list.
                mCurrentListItemHeaders.add(new Header(stickyHeaderListItem, v, position, v.getTop()));
            }
        }
        handleOnScroll(firstVisibleItem, visibleItemCount);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (mScrollListener != null) {
            mScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    public void setHeaderContainer(ViewGroup headerContainer) {
        mHeaderContainer = headerContainer;
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        mScrollListener = l;
    }

    private void showStickyHeaders(final List<Header> stickyHeaders) {
        // With nothing to show, the container is emptied and no views are kept for later.
        if (stickyHeaders.isEmpty()) {
            mHeaderContainer.removeAllViews();
            return;
        }

        final List<Header> usedHeaders = new ArrayList<>();

        // Walks backward so removing a child doesn't shift the indices still to visit.
        for (int i = mHeaderContainer.getChildCount() - 1; i >= 0; i--) {
            final View child = mHeaderContainer.getChildAt(i);
            final Header childHeader = (Header) child.getTag();
            if (!stickyHeaders.contains(childHeader)) {
                mHeaderContainer.removeView(child);
            } else {
                usedHeaders.add(childHeader);
            }
        }

        for (Header header : stickyHeaders) {
            // A view already in the container is kept and retagged with the Header carrying the
            // new top.
            final Header h = findHeader(header, usedHeaders);
            if (h != null) {
                h.view.setTag(header);
            } else {
                header.view.setTag(header);
                View topChild = mHeaderContainer.getChildCount() > 0 ? mHeaderContainer.getChildAt(0) : null;
                if (topChild == null) {
                    mHeaderContainer.addView(header.view);
                } else {
                    final Header topHeader = (Header) topChild.getTag();
                    // A new header that comes earlier in the list than the current first child
                    // goes in front. This keeps children in list order, which the stacking pass
                    // below relies on.
                    if (header.positionInList < topHeader.positionInList) {
                        mHeaderContainer.addView(header.view, 0);
                    } else {
                        mHeaderContainer.addView(header.view);
                    }
                }
                mHeaderContainer.invalidate();
            }
        }

        // The container's current height is the space a pinned header occupies.
        final int stickyHeaderHeight = mHeaderContainer.getHeight();

        for (int i = 0; i < mHeaderContainer.getChildCount(); i++) {
            final View stickyHeader = mHeaderContainer.getChildAt(i);
            final Header stickyHeaderInfo = (Header) stickyHeader.getTag();

            final View secondStickyHeader = i + 1 < mHeaderContainer.getChildCount() ? mHeaderContainer.getChildAt(i + 1) : null;
            final Header secondStickyHeaderInfo = secondStickyHeader != null ? ((Header) secondStickyHeader.getTag()) : null;

            // When the next header's top enters that space, this header is pushed up by the
            // overlap; otherwise a negative top is clamped to 0 so it stays pinned. Example:
            // height 60 and a next top of 40 give this header -20.
            if (secondStickyHeaderInfo != null && secondStickyHeaderInfo.top < stickyHeaderHeight) {
                stickyHeaderInfo.top = -(stickyHeaderHeight - secondStickyHeaderInfo.top);
            } else if (stickyHeaderInfo.top < 0) {
                stickyHeaderInfo.top = 0;
            }

            stickyHeader.setTranslationY(stickyHeaderInfo.top);
        }
    }

    public static class Header {
        final StickyHeaderListItem item;
        final View view;
        int top = 0;
        final int positionInList;

        public Header(StickyHeaderListItem item, View view, int positionInList) {
            this(item, view, positionInList, 0);
        }

        public Header(StickyHeaderListItem item, View view, int positionInList, int top) {
            this.item = item;
            this.view = view;
            this.positionInList = positionInList;
            this.top = top;
        }

        @Override
        public boolean equals(Object object) {
            // Equality is by item identity only; view, top and position are ignored.
            return object instanceof Header && item == ((Header) object).item;
        }
    }
}
