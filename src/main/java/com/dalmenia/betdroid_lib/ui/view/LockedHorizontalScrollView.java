/*
 * Lets code freeze user scrolling of a horizontal scroll view. While the flag is set, both touch
 * hooks answer false without asking the superclass, so no drag starts and touches stay with the
 * children.
 */
package com.dalmenia.betdroid_lib.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/** A horizontal scroll view the user cannot scroll while locked; code can still scroll it. */
public class LockedHorizontalScrollView extends HorizontalScrollView {

    private boolean mLocked;

    public LockedHorizontalScrollView(Context context) {
        super(context);
    }

    public LockedHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIsLocked(boolean locked) {
        mLocked = locked;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While locked, the superclass never sees the event, so its drag tracking stays idle.
        return !mLocked && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !mLocked && super.onTouchEvent(ev);
    }
}
