/*
 * A ViewPager that shows each incoming touch event to an optional listener before its normal
 * dispatch; InfiniteViewPager extends it.
 */
package com.dalmenia.betdroid_lib.ui.view.pager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerTouchDispatchable extends ViewPager {

    /**
     * Null until setDispatchTouchListener is called; events then go straight to ViewPager.
     */
    private OnTouchListener mDispatchTouchListener;

    public ViewPagerTouchDispatchable(Context context) {
        super(context);
    }

    public ViewPagerTouchDispatchable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDispatchTouchListener(OnTouchListener listener) {
        mDispatchTouchListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mDispatchTouchListener != null) {
            // The listener's return value is ignored, so it can observe events but cannot consume
            // them or stop the pager from scrolling.
            mDispatchTouchListener.onTouch(this, ev);
        }
        return super.dispatchTouchEvent(ev);
    }
}
