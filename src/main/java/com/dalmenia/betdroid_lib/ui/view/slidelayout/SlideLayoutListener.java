/*
 * Implementers get discrete expand and collapse events plus continuous offsets during the slide.
 */
package com.dalmenia.betdroid_lib.ui.view.slidelayout;

/** Hears a SlideLayout panel expand, collapse and slide (offset 0 collapsed to 1 expanded). */
public interface SlideLayoutListener {

    void onExpand();

    void onCollapse();

    void onSlide(float offset);
}
