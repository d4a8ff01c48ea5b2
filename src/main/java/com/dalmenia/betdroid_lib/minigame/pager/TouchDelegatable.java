package com.dalmenia.betdroid_lib.minigame.pager;

import android.view.MotionEvent;

/**
 * Interface of objects which are capable of dispatching touches.
 */
interface TouchDelegatable {

    /**
     * Returns an int result for the dispatched touch.
     */
    int dispatchTouch(MotionEvent ev);
}
