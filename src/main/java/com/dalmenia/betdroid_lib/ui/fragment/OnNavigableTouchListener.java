/*
 * A callback pair for touches on a navigable screen's container: one call as the finger goes down,
 * one as it lifts, each with the event and the view.
 */
package com.dalmenia.betdroid_lib.ui.fragment;

import android.view.MotionEvent;
import android.view.View;

/** Hears the finger going down and up on a navigable screen's container. */
public interface OnNavigableTouchListener {

    void onTouchDown(MotionEvent event, View view);

    void onTouchUp(MotionEvent event, View view);
}
