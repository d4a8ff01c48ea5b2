package com.dalmenia.betdroid_lib.carousel.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * ScrollView that can stop intercepting touches so a child drag is not taken over as a scroll.
 */
public class DragDropVerticalScrollView extends ScrollView implements DragDropLayout.DragDropScroll {
	private DragDropLayout.OnScrollChangedListener scrollListener;
	private boolean isScrollTouchEnabled = true;
	
	public DragDropVerticalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public void adjustItemInScroll(View view, int position) {
	    Rect r = new Rect();
	    getLocalVisibleRect(r);
	    
	    int viewTop = view.getTop();
	    int viewBottom = view.getBottom();

	    // Aligns a view that is cut off: scroll to its slot when it starts before the window, or
	    // by the overflow when it ends after it; position times measured height assumes equal
	    // heights.
	    if (viewTop < r.top) {
	    	smoothScrollTo(0, view.getMeasuredHeight() * position);
	    }
	    else if (viewBottom > r.bottom) {
	    	smoothScrollBy(0, viewBottom - r.bottom);
	    }
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// When disabled this always returns false, so touches reach the children.
		return isScrollTouchEnabled ? super.onInterceptTouchEvent(ev) : isScrollTouchEnabled;
	}
	
	@Override
	public void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		
		if (scrollListener != null) {
			scrollListener.onScrollChanged(l, t, oldl, oldt);
		}
	}
	
	@Override
	public void setScrollListener(DragDropLayout.OnScrollChangedListener listener) {
		scrollListener = listener;
	}
	
	@Override
	public void setScrollTouchEnabled(boolean isScrollTouchEnabled) {
		this.isScrollTouchEnabled = isScrollTouchEnabled;
	}
	
}
