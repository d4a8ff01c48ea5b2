/*
 * Lets the cascade layout offer leftover scroll to a child and ask whether the child can still
 * move toward either end.
 */
package com.dalmenia.betdroid_lib.ui.view.cascadeslidelayout;

/**
 * A child of CascadeSlideLayout that scrolls its own content: the layout hands it the vertical
 * scroll it does not use itself.
 */
public interface NestedScrollable {

    /** Scrolls by dy as far as possible and returns the part of dy that was used. */
    int consumeScrollY(int dy);

    boolean canScrollToTop();

    boolean canScrollToBottom();
}
