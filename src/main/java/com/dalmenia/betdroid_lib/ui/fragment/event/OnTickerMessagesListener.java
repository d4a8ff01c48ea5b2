/*
 * Callbacks for collapse, expand and expanding progress, taking no arguments.
 */
package com.dalmenia.betdroid_lib.ui.fragment.event;

public interface OnTickerMessagesListener {
    void onCollapsed();

    void onExpanded();

    void onExpandingProgress();
}
