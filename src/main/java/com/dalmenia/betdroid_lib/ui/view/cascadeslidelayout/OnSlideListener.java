/*
 * Lets observers follow a child's slide without reading layout state: each progress call carries
 * the moved child along with its position and progress values.
 */
package com.dalmenia.betdroid_lib.ui.view.cascadeslidelayout;

import android.view.View;

/** Hears a CascadeSlideLayout child sliding: start, each step, end. */
public interface OnSlideListener {

    void onChildSlideStart();

    /**
     * @param yPosition         the child's translation
     * @param expandProgress    0 collapsed to 1 expanded
     * @param overScrollDistance the stretch of the children past their full height
     */
    void onChildSlideProgress(View child, int yPosition, float expandProgress, int overScrollDistance);

    void onChildSlideEnd();
}
