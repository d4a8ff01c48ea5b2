/*
 * Works out the item's left edge in the content's coordinates by adding up the left offsets of its
 * ancestors. It then compares that edge with the visible window given by scrollX and the padded
 * width. It scrolls only when the item sticks out on one side, and then only far enough to bring
 * that side into view.
 */
package com.dalmenia.betdroid_lib.ui.view;

import android.view.View;
import android.view.ViewParent;
import android.widget.HorizontalScrollView;

/**
 * Scrolls a horizontal scroll view the least needed to show the whole item (a view anywhere
 * inside its content); run it once the scroll view is laid out.
 */
public class SetVisibleItemInScrollViewTask implements Runnable {

    private final HorizontalScrollView mScrollView;
    private final View mItem;
    private final boolean mAnimated;

    public SetVisibleItemInScrollViewTask(HorizontalScrollView scrollView, View item, boolean animated) {
        mScrollView = scrollView;
        mItem = item;
        mAnimated = animated;
    }

    @Override
    public void run() {
        int left = mItem.getLeft();
        ViewParent parent = mItem.getParent();
        // The walk stops at the scroll view's direct child and does not add that child's own left,
        // so left ends up relative to the content child.
        while (parent instanceof View && parent != mScrollView) {
            View parentView = (View) parent;
            if (parentView.getParent() == mScrollView) {
                break;
            }
            left += parentView.getLeft();
            parent = parentView.getParent();
        }
        int right = left + mItem.getWidth();
        int visibleLeft = mScrollView.getScrollX();
        int visibleWidth = mScrollView.getWidth() - mScrollView.getPaddingLeft() - mScrollView.getPaddingRight();
        int target;
        if (left < visibleLeft) {
            target = left;
        } else if (right > visibleLeft + visibleWidth) {
            // Example: a window showing 0 to 300 and an item spanning 250 to 350 give target 50,
            // which lines up the item's right edge with the window's right edge.
            target = right - visibleWidth;
        } else {
            return;
        }
        if (mAnimated) {
            mScrollView.smoothScrollTo(target, 0);
        } else {
            mScrollView.scrollTo(target, 0);
        }
    }
}
