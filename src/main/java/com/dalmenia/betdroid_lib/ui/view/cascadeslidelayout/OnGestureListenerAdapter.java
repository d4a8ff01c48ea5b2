/*
 * Every callback returns false or does nothing, so a detector using this adapter consumes no
 * gesture until a subclass overrides a callback.
 */
package com.dalmenia.betdroid_lib.ui.view.cascadeslidelayout;

import android.view.GestureDetector;
import android.view.MotionEvent;

/** A GestureDetector.OnGestureListener that handles nothing; subclasses override what they need. */
abstract class OnGestureListenerAdapter implements GestureDetector.OnGestureListener {

    @Override
    public boolean onDown(MotionEvent e) {
        // A subclass that needs scroll or fling events usually returns true here, since a false
        // onDown can stop the view from receiving the rest of the gesture.
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }
}
