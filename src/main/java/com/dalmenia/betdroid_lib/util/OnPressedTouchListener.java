/*
 * Sets half opacity on touch-down and restores full opacity on lift or cancel.
 */
package com.dalmenia.betdroid_lib.util;

import android.view.MotionEvent;
import android.view.View;

/**
 * Dims a view while a finger is on it, as pressed feedback for views without a pressed state.
 * The touch is not consumed, so clicks still arrive.
 */
public class OnPressedTouchListener implements View.OnTouchListener {

    static final float PRESSED_ALPHA = 0.5f;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The masked action drops pointer-index bits; extra fingers go to the default case and
        // leave alpha unchanged.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                v.setAlpha(PRESSED_ALPHA);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                v.setAlpha(1f);
                break;
            default:
                break;
        }
        // Returning false leaves the event to the view's own handling, so its click listener still
        // fires.
        return false;
    }
}
