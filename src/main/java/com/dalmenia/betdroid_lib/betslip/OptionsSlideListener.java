/*
 * Routes touches on an options view either to a click on that view or to a SlidingUpPanelLayout. A
 * press inside the view marks it pressed. Once a move goes below the view's bottom edge, the
 * gesture becomes a drag: its moves reach the panel while the panel is not fully expanded, and its
 * release always does. A release without such a drag performs a click. Two flags carry the
 * gesture's state between events.
 */
package com.dalmenia.betdroid_lib.betslip;

import android.view.MotionEvent;
import android.view.View;

public class OptionsSlideListener implements View.OnTouchListener {

    private SlidingUpPanelLayout mSlidingLayout;
    private boolean inViewArea = false;
    private boolean inDragArea = false;

    public OptionsSlideListener(SlidingUpPanelLayout slidingLayout){
        mSlidingLayout = slidingLayout;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float touchY = event.getY();
        // getY() is relative to the view, so any y greater than its height lies below the bottom
        // edge; at height 120, a move at y 150 starts a drag.
        float viewHeight = v.getHeight();

        switch (event.getAction() & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN:
                inViewArea = true;
                v.setPressed(true);
                break;

            case MotionEvent.ACTION_MOVE:
                // dragging below the view hands the gesture over to the sliding panel
                if (touchY > viewHeight) {
                    inViewArea = false;
                    inDragArea = true;
                    if (mSlidingLayout.isNotFullyExpanded()) {
                        mSlidingLayout.onTouchEvent(event);
                    }
                    v.setPressed(false);
                    return true;
                }
                break;

            // Consuming the up event after a drag keeps the click from firing, and resetting
            // inDragArea readies the next gesture.
            case MotionEvent.ACTION_UP:
                if (inDragArea) {
                    mSlidingLayout.onTouchEvent(event);
                    inDragArea = false;
                    return true;
                }
                if (inViewArea) {
                    v.setPressed(false);
                    v.performClick();
                }
                break;

            default:
                break;
        }
        // Returning false lets the view's own touch handling also see every event not consumed
        // above.
        return false;
    }
}
