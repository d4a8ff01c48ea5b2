/*
 * Routes SwipeRefreshLayout's check of whether its child can still scroll up through a pluggable
 * strategy. A screen with its own scrolling content can then decide when a pull counts as a
 * refresh.
 */
package com.dalmenia.betdroid_lib.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A SwipeRefreshLayout whose screen decides when a pull may start a refresh: with a strategy set,
 * the pull starts only while the strategy allows it; without one the layout's own rule (content
 * scrolled to the top) applies.
 */
public class SwipeRefreshLayoutEx extends SwipeRefreshLayout {

    /** Says whether a pull at this moment should start a refresh. */
    public interface SwipeRefreshStrategy {
        boolean triggerSwipeToRefresh();
    }

    private SwipeRefreshStrategy mSwipeRefreshStrategy;

    public SwipeRefreshLayoutEx(Context context) {
        super(context);
    }

    public SwipeRefreshLayoutEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeRefreshStrategy(SwipeRefreshStrategy strategy) {
        mSwipeRefreshStrategy = strategy;
    }

    @Override
    public boolean canChildScrollUp() {
        if (mSwipeRefreshStrategy != null) {
            // Inverted because the layout starts a refresh only when the child cannot scroll up,
            // so a strategy answering true makes this return false.
            return !mSwipeRefreshStrategy.triggerSwipeToRefresh();
        }
        return super.canChildScrollUp();
    }
}
