/*
 * Turns RecyclerView scroll callbacks into top-reached or bottom-reached events. On each vertical
 * scroll it compares the first or last visible position from the LinearLayoutManager with a
 * threshold and tells the registered listener. Events repeat on every scroll callback while the
 * list stays inside a region.
 */
package com.dalmenia.betdroid_lib.recyclerview;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerScrollEventDetector extends RecyclerView.OnScrollListener {

    public RecyclerScrollEventDetector(int scrollTopThreshold, int scrollBottomThreshold) {
        this.scrollTopThreshold = scrollTopThreshold;
        this.scrollBottomThreshold = scrollBottomThreshold;
    }

    public enum ScrollEvent {
        SCROLL_TOP_REACHED,
        SCROLL_BOTTOM_REACHED,
    }

    private int scrollTopThreshold;
    private int scrollBottomThreshold;

    public interface OnScrollEventListener{
        void onScrollEvent(ScrollEvent scrollEvent);
    }

    private OnScrollEventListener scrollEventListener;

    /**
     * Needs an adapter and a LinearLayoutManager. With 20 items and a bottom threshold of 3,
     * scrolling down reports bottom once the last visible position is 17 or more. With a top
     * threshold of 2, scrolling up reports top while the first visible position is 2 or less.
     */
    private ScrollEvent detectScrollRegion(RecyclerView recyclerView, int dy){
        int itemCount = recyclerView.getAdapter().getItemCount();
        LinearLayoutManager layoutManager = ((LinearLayoutManager)recyclerView.getLayoutManager());

        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

        if(dy < 0 && firstVisibleItemPosition <= scrollTopThreshold){
            return ScrollEvent.SCROLL_TOP_REACHED;
        }else if(dy > 0 && lastVisibleItemPosition >= (itemCount - scrollBottomThreshold)){
            return ScrollEvent.SCROLL_BOTTOM_REACHED;
        }

        return null;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy){
        // A dy of zero means no vertical movement, so nothing is checked; events also need a
        // listener set.
        if(dy != 0 && scrollEventListener != null){
            ScrollEvent scrollEvent = detectScrollRegion(recyclerView, dy);

            if(scrollEvent != null){
                scrollEventListener.onScrollEvent(scrollEvent);
            }
        }
    }

    public void setOnScrollEventListener(OnScrollEventListener scrollEventListener) {
        this.scrollEventListener = scrollEventListener;
    }
}
