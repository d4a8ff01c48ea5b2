/*
 * Asks the view's parent, which passes the request on to its ancestors, not to intercept the touch
 * until the gesture ends.
 */
package com.dalmenia.betdroid_lib.util;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

/**
 * Keeps the parents (e.g. the swipe-back container) from taking over a touch that starts on the
 * view, so dragging a switch or check box does not swipe the page away. The view still handles
 * the touch itself.
 */
public class SwipeBackLockTouchListener implements View.OnTouchListener {

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ViewParent parent = v.getParent();
        if (parent != null) {
            int action = event.getActionMasked();
            // True on down and move and false on up or cancel, so the lock is lifted when the
            // gesture ends. Returning false lets the view handle the touch itself.
            parent.requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
        }
        return false;
    }
}
