/*
 * A horizontal scroll view that stretches at the ends of its content instead of stopping. Dragging
 * past an edge turns the finger's travel into left or right padding. On release, ReturnAnimation
 * shrinks that padding back to zero. Three fields carry this state across touch events:
 * mInitialDeviationValue (the anchor x, -1 when unset), mScrollDirection (-1 for left padding, 1
 * for right, 0 for none) and mCurrentPadding. Touches are ignored while the return animation runs.
 * Scroll changes go to a listener along with start and end signals.
 */
package com.dalmenia.betdroid_lib.carousel.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.HorizontalScrollView;

import com.dalmenia.betdroid_lib.ui.animation.AnimationListenerAdapter;

import app.logging.AppLogger;

public class DragDropHorizontalScrollView extends HorizontalScrollView implements DragDropLayout.DragDropScroll {

    private static final int RETURN_ANIMATION_DURATION = 500;

    private int mCurrentPadding;
    private int mScrollDirection;
    private boolean mScrollTouchEnabled = true;
    /**
     * -1 means no anchor has been recorded for the current stretch.
     */
    private float mInitialDeviationValue = -1;
    private boolean mReturnAnimationFinished = true;
    private DragDropLayout.OnScrollChangedListener mScrollListener;
    /**
     * Filled by makeDeviation and read later by onScrollChanged, so the end check uses the bounds
     * from the last move.
     */
    private Rect rect = new Rect();

    public DragDropHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void checkForCurrentDeviation(float x) {
        // The anchor is recorded only once per stretch. It is cleared on ACTION_UP, or by
        // makeDeviation when the stretch direction flips.
        if (mInitialDeviationValue == -1) {
            mInitialDeviationValue = x;
            mCurrentPadding = 0;
        }
    }

    private void makeDeviation(float currentXPosition) {
        getLocalVisibleRect(rect);
        // The content is at scroll 0 and its right edge is already visible, so either edge may
        // stretch. The sign of the travel decides which.
        if (getScrollX() == 0 && rect.right >= getChildAt(getChildCount() - 1).getWidth()) {
            simultaneousShift(currentXPosition);
        } else if (rect.left <= 0) {
            // Switching from a right-edge stretch to the left edge drops the old anchor, so
            // padding is measured from the current position.
            if (mScrollDirection == 1) mInitialDeviationValue = -1;
            checkForCurrentDeviation(currentXPosition);
            mScrollDirection = -1;
            shiftToRight(currentXPosition);
        } else if (rect.right >= getChildAt(getChildCount() - 1).getWidth()) {
            if (mScrollDirection == -1) mInitialDeviationValue = -1;
            checkForCurrentDeviation(currentXPosition);
            mScrollDirection = 1;
            shiftToLeft(currentXPosition);
        }
    }

    private void shiftToLeft(float x) {
        // Moving the finger left grows the right padding. For example, anchor 300 and x 240 give
        // 60 px. Moving back past the anchor clamps it to 0.
        mCurrentPadding = (int) mInitialDeviationValue - (int) x;
        if (mCurrentPadding < 0) mCurrentPadding = 0;
        setPadding(0, 0, mCurrentPadding, 0);
        // Scrolls to the far end so the new right padding shows past the last item.
        scrollTo(getChildAt(getChildCount() - 1).getWidth(), 0);
    }

    private void shiftToRight(float x) {
        // For example, anchor 100 and x 150 give 50 px of left padding.
        mCurrentPadding = (int) x - (int) mInitialDeviationValue;
        if (mCurrentPadding < 0) mCurrentPadding = 0;
        setPadding(mCurrentPadding, 0, 0, 0);
    }

    private void simultaneousShift(float x){
        checkForCurrentDeviation(x);
        mCurrentPadding = (int) x - (int) mInitialDeviationValue;
        // Zero travel falls into the else branch, so it counts as a right-side stretch with
        // direction 1.
        if (mCurrentPadding > 0) {
            mScrollDirection = -1;
            setPadding(mCurrentPadding, 0, 0, 0);
        } else {
            mScrollDirection = 1;
            setPadding(0, 0, Math.abs(mCurrentPadding), 0);
            scrollTo(getChildAt(getChildCount() - 1).getWidth(), 0);
        }
    }

    private void startReturnAnimation() {
        mReturnAnimationFinished = false;
        // The direction is captured before being reset, so the animation knows which side's
        // padding to shrink.
        Animation returnAnimation = new ReturnAnimation(mScrollDirection);
        mScrollDirection = 0;
        returnAnimation.setDuration(RETURN_ANIMATION_DURATION);
        returnAnimation.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                mReturnAnimationFinished = true;
            }
        });
        startAnimation(returnAnimation);
    }

    public void adjustItemInScroll(View view, int position) {
        Rect scrollBounds = new Rect();
        getLocalVisibleRect(scrollBounds);
        // If the item sits left of the visible area, it scrolls to position times the item width,
        // which assumes all items are the same width. If the item overflows on the right, it
        // scrolls by the overflow. For example, right 500 and visible right 420 scroll by 80.
        if (view.getLeft() < scrollBounds.left) {
            smoothScrollTo(view.getMeasuredWidth() * position, 0);
        } else if (view.getRight() > scrollBounds.right) {
            smoothScrollBy(view.getRight() - scrollBounds.right, 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When scroll touch is disabled, this view never intercepts, so children receive every
        // gesture.
        return mScrollTouchEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if(mScrollListener!= null){
            mScrollListener.onScrollChanged(l, t, oldl, oldt);
            // onScrollStart is sent each time the scroll offset lands at 0, not only once.
            if(l == 0){
                mScrollListener.onScrollStart();
            }
            if (rect.right >= getChildAt(getChildCount() - 1).getWidth()) {
                mScrollListener.onScrollEnd();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // While padding is animating back, every event is refused.
        if (!mReturnAnimationFinished) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                makeDeviation(ev.getX());
                break;
            case MotionEvent.ACTION_UP:
                mInitialDeviationValue = -1;
                break;
        }

        // While any padding remains, the base scroll view gets no event. Lifting the finger starts
        // the return animation.
        if (getPaddingLeft() > 0 || getPaddingRight() > 0) {
            if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                startReturnAnimation();
            }
            return false;
        }

        if (mScrollTouchEnabled) {
            // An IllegalArgumentException from the base handler is logged and the event is
            // reported as unhandled.
            try {
                return super.onTouchEvent(ev);
            } catch (IllegalArgumentException e) {
                AppLogger.d(DragDropHorizontalScrollView.class.getName(), e.toString());
            }
        }

        return false;
    }

    @Override
    public void setScrollListener(DragDropLayout.OnScrollChangedListener scrollListener) {
        mScrollListener = scrollListener;
    }

    @Override
    public void setScrollTouchEnabled(boolean scrollTouchEnabled) {
        mScrollTouchEnabled = scrollTouchEnabled;
    }

    public class ReturnAnimation extends Animation {

        private int direction;

        public ReturnAnimation(int direction) {
            this.direction = direction;
        }

        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            // Each frame removes a fraction of the padding that remains, not of the starting
            // padding. For example, 100 px at t=0.5 becomes 50, and then at t=0.6 becomes 20. At
            // t=1 it reaches 0. A direction of 0 sets no padding.
            mCurrentPadding = (int) (mCurrentPadding - mCurrentPadding * interpolatedTime);
            if (direction == -1) {
                setPadding(mCurrentPadding, 0, 0, 0);
            } else if (direction == 1) {
                setPadding(0, 0, mCurrentPadding, 0);
            }
        }
    }
}
