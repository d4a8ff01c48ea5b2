/*
 * Relative layout whose touch listener intercepts gestures rather than receiving them:
 * setOnTouchListener only stores the listener, and onInterceptTouchEvent returns its result, so a
 * listener returning true takes the gesture away from child views.
 */
package com.dalmenia.betdroid_lib.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * {@link RelativeLayout} with onInterceptTouchEvent() override for interception Touch Events
 */
public class TouchedRelativeLayout extends RelativeLayout {
    private View.OnTouchListener mInterceptTouchListener;

    public TouchedRelativeLayout(Context context) {
        super(context);
    }

    public TouchedRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchedRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With no listener stored, including after passing null, the default RelativeLayout
        // interception rules apply.
        return mInterceptTouchListener != null ? mInterceptTouchListener.onTouch(this, ev) : super.onInterceptTouchEvent(ev);
    }

    @Override
    public void setOnTouchListener(View.OnTouchListener l) {
        mInterceptTouchListener = l;
    }
}
