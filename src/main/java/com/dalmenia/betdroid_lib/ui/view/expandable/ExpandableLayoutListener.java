/*
 * onExpand/onExpanded and onCollapse/onCollapsed mark the start and end of each movement, with
 * progress reported in between.
 */
package com.dalmenia.betdroid_lib.ui.view.expandable;

/**
 * Hears an ExpandableLayout: a drag starting, expanding/collapsing starting and finished, and the
 * progress from 0 (collapsed) to 1 (expanded).
 */
public interface ExpandableLayoutListener {

    void onStartDragging();

    void onExpand();

    void onExpanded();

    void onCollapse();

    void onCollapsed();

    void onExpandingProgress(float progress);
}
