package com.dalmenia.betdroid_lib.ui;

import android.view.View;

import java.util.ArrayDeque;

/**
 * Pools of inflated list item views, filled ahead of time and reused by the list items so they
 * need not inflate while scrolling. An empty pool pops null. The pools hold views of the home
 * screen, so they are emptied when it is created again.
 */
public final class ViewCache {

    /** A last-in first-out pool of views. */
    public static final class ViewPool {
        private final ArrayDeque<View> mViews = new ArrayDeque<>();

        public synchronized void push(View view) {
            if (view != null) {
                mViews.push(view);
            }
        }

        /** The last pushed view, or null when the pool is empty. */
        public synchronized View pop() {
            return mViews.poll();
        }

        synchronized void clear() {
            mViews.clear();
        }
    }

    public static final ViewPool couponViewHolders = new ViewPool();
    public static final ViewPool eventPagerViewHolders = new ViewPool();
    public static final ViewPool eventPagerViewPageHolders = new ViewPool();
    public static final ViewPool marketViewHolders = new ViewPool();
    public static final ViewPool resultViewHolders = new ViewPool();

    private ViewCache() {
    }

    public static void clearAll() {
        couponViewHolders.clear();
        eventPagerViewHolders.clear();
        eventPagerViewPageHolders.clear();
        marketViewHolders.clear();
        resultViewHolders.clear();
    }
}
