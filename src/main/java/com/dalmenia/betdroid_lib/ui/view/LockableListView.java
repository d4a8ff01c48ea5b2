/*
 * A ListView that, while scroll-locked, swallows move gestures so the list cannot scroll, yet
 * still lets taps reach its items. On down it records the touched position, Y and child view. On
 * up or cancel over a different item, it clears that child's pressed and selected state before
 * passing the event on. When unlocked, every event goes through unchanged.
 */
package com.dalmenia.betdroid_lib.ui.view;

import android.content.Context;
import androidx.annotation.NonNull;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

public class LockableListView extends ListView {
    /**
     * Set only through setScrollLocked; false by default.
     */
    private boolean isScrollLocked;

    private View mPressedView;
    private int mPosition;
    private float mLastTouchY;

    public LockableListView(Context context) {
        super(context);
    }

    public LockableListView(Context context, AttributeSet attrs){
        super(context,attrs);
    }

    @Override
    public boolean dispatchTouchEvent(@NonNull final MotionEvent ev) {
        boolean result;
        if (!isScrollLocked) {
            result = super.dispatchTouchEvent(ev);
        } else {
            switch (ev.getActionMasked() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    // getChildAt takes a child index, so the adapter position is offset by the
                    // first visible position.
                    mPosition = pointToPosition((int) ev.getX(), (int) ev.getY());
                    // Off any item, pointToPosition returns INVALID_POSITION (-1), and getChildAt
                    // then yields null, which the later null checks handle.
                    mLastTouchY = ev.getY();
                    mPressedView = getChildAt(mPosition - getFirstVisiblePosition());
                    return super.dispatchTouchEvent(ev);

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // A release over a different item than the press must not count as a click, so
                    // the press highlight is removed first.
                    int positionOnUp = pointToPosition((int) ev.getX(), (int) ev.getY());
                    if (positionOnUp == mPosition) {
                        super.dispatchTouchEvent(ev);
                    } else {
                        if (mPressedView != null) {
                            mPressedView.setPressed(false);
                            mPressedView.setSelected(false);
                        }
                        setPressed(false);
                        invalidate();
                        return super.dispatchTouchEvent(ev);
                    }
                    break;
                // Moves are never handed to the list itself, which is what blocks scrolling; after
                // more than 10 px of vertical travel since the down event, they go straight to the
                // pressed child.
                case MotionEvent.ACTION_MOVE:
                    if (mPressedView != null) {
                        if (Math.abs(ev.getY() - mLastTouchY) > 10) {
                            mPressedView.dispatchTouchEvent(ev);
                        }
                    }
                    return true;
            }
            result = super.dispatchTouchEvent(ev);
        }
        return result;
    }

    public void setScrollLocked(boolean isScrollLocked) {
        this.isScrollLocked = isScrollLocked;
    }
}
