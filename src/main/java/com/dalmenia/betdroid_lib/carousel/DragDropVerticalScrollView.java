package com.dalmenia.betdroid_lib.carousel;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * Vertical scroll view that lets a drag-and-drop layout switch off its own touch scrolling and
 * listen for scroll changes.
 */
public class DragDropVerticalScrollView extends ScrollView implements DragDropLayout.DragDropScroll {
    private boolean isScrollTouchEnabled = true;
    private DragDropLayout.OnScrollChangedListener scrollListener;

    public DragDropVerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While touch scrolling is disabled it never intercepts, so touches reach the children
        // being dragged.
        return isScrollTouchEnabled ? super.onInterceptTouchEvent(ev) : isScrollTouchEnabled;
    }

    @Override
    public void setScrollTouchEnabled(boolean isEnabled) {
        this.isScrollTouchEnabled = isEnabled;
    }

    public void adjustItemInScroll(View item, int position) {
        Rect hitRect = new Rect();

        getLocalVisibleRect(hitRect);

        int itemTop = item.getTop();
        int itemBottom = item.getBottom();

        // Scrolls so an item hidden at the top starts at position times its measured height, which
        // assumes all items share one height.
        if (itemTop < hitRect.top) {
            this.smoothScrollTo(0, 0 + item.getMeasuredHeight() * position);
        } else if (itemBottom > hitRect.bottom) {
            // An item cut off at the bottom is scrolled just far enough for its bottom edge to show.
            this.smoothScrollBy(0, itemBottom - hitRect.bottom);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        if (scrollListener != null) {
            scrollListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    @Override
    public void setScrollListener(DragDropLayout.OnScrollChangedListener scrollListener) {
        this.scrollListener = scrollListener;
    }
}
