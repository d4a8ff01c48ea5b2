/*
 * SLIDING is the in-between state while a child moves.
 */
package com.dalmenia.betdroid_lib.ui.view.cascadeslidelayout;

/** Where a CascadeSlideLayout child stands. */
public enum SlideState {
    EXPANDED,
    COLLAPSED,
    SLIDING
}
