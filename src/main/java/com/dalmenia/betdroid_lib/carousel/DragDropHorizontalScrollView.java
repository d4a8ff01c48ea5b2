/*
 * Adds a rubber-band effect to a horizontal scroller: when the user drags past either end of the
 * content, the scroller's own left or right padding grows by the finger's distance from where the
 * overdrag began. While any padding is present, touches are not passed to normal scrolling; on
 * release a ReturnAnimation shrinks the padding back to zero over 500 ms, and every touch is
 * refused until that animation ends. DragDropLayout turns touch scrolling off and on through
 * setScrollTouchEnabled during a drag, reads the visible rect to decide when to auto-scroll, and
 * can receive scroll changes through the registered listener.
 */
package com.dalmenia.betdroid_lib.carousel;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.HorizontalScrollView;

import com.dalmenia.betdroid_lib.ui.animation.AnimationListenerAdapter;

/**
 * Custom scroll view for DragDropLayout.
 */
public class DragDropHorizontalScrollView extends HorizontalScrollView implements DragDropLayout.DragDropScroll {

    private boolean isScrollTouchEnabled = true;
    /**
     * Which edge the current overdrag is at: -1 means left padding at the start, 1 means right
     * padding at the end, 0 means none yet.
     */
    private int scrollDirection;
    /**
     * -1 marks "no anchor yet"; the first move at an edge stores the finger x here, and release
     * resets it.
     */
    private float initialDeviationValue = -1;
    private int currentPadding;
    private Rect rect;
    /**
     * Cleared while the padding is animating back; onTouchEvent ignores all input until the
     * animation end listener sets it again.
     */
    private boolean isReturnAnimationFinished = true;
    private DragDropLayout.OnScrollChangedListener scrollListener;

    public DragDropHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rect = new Rect();
    }

    /**
     * Touch event controller.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isReturnAnimationFinished) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    makeDeviation(ev.getX());
                    break;
                case MotionEvent.ACTION_UP:
                    initialDeviationValue = -1;
                    break;
            }
            // Any padding means an overdrag is in progress, so the event is kept away from normal
            // scrolling; releasing at that moment starts the return animation.
            if (getPaddingLeft() > 0 || getPaddingRight() > 0) {
                if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    startReturnAnimation();
                }
                return false;
            } else {
                if (isScrollTouchEnabled) {
                    try {
                        // An IllegalArgumentException from the base class is swallowed and
                        // reported as not handled, rather than being propagated.
                        return super.onTouchEvent(ev);
                    } catch (IllegalArgumentException e) {
                        return false;
                    }
                }
            }
        }
        return false;
    }

    private void startReturnAnimation() {
        isReturnAnimationFinished = false;
        // The animation takes the current direction, and the field is reset so the next overdrag
        // starts fresh.
        ReturnAnimation animation = new ReturnAnimation(scrollDirection);
        scrollDirection = 0;
        animation.setDuration(500);
        animation.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                isReturnAnimationFinished = true;
            }
        });
        startAnimation(animation);
    }

    /**
     * The visible rect is compared with the single content child's width: if the whole content
     * fits, both edges are available at once; otherwise a left edge or a right edge overdrag is
     * chosen, and switching edges drops the old anchor.
     */
    private void makeDeviation(float x) {
        getLocalVisibleRect(rect);
        if (getScrollX() == 0 && rect.right >= getChildAt(getChildCount() - 1).getWidth()) {
            simultaneousShift(x);
        } else if (rect.left <= 0) {
            if (scrollDirection == 1) {
                initialDeviationValue = -1;
            }
            checkForCurrentDeviation(x);
            scrollDirection = -1;
            shiftToRight(x);
        } else if (rect.right >= getChildAt(getChildCount() - 1).getWidth()) {
            if (scrollDirection == -1) {
                initialDeviationValue = -1;
            }
            checkForCurrentDeviation(x);
            scrollDirection = 1;
            shiftToLeft(x);
        }
    }

    /**
     * Only the first call in a gesture sets the anchor and clears the padding; later calls leave
     * both alone.
     */
    private void checkForCurrentDeviation(float x) {
        if (initialDeviationValue == -1) {
            initialDeviationValue = x;
            currentPadding = 0;
        }
    }

    /**
     * Example: anchor 100, finger at 160 gives a left padding of 60; finger at 80 gives -20, which
     * is clamped to 0.
     */
    private void shiftToRight(float x) {
        currentPadding = (int) x - (int) initialDeviationValue;
        if (currentPadding < 0) currentPadding = 0;
        setPadding(currentPadding, 0, 0, 0);
    }

    /**
     * Example: anchor 300, finger at 220 gives a right padding of 80; scrolling to the content
     * width keeps the end of the content in view while the padding grows.
     */
    private void shiftToLeft(float x) {
        currentPadding = (int) initialDeviationValue - (int) x;
        if (currentPadding < 0) currentPadding = 0;
        setPadding(0, 0, currentPadding, 0);
        scrollTo(getChildAt(getChildCount() - 1).getWidth(), 0);
    }

    /**
     * With content that fits, the sign picks the edge: a positive offset pads the left, and zero
     * or a negative offset pads the right by its absolute value.
     */
    private void simultaneousShift(float x) {
        checkForCurrentDeviation(x);
        currentPadding = (int) x - (int) initialDeviationValue;
        if (currentPadding > 0) {
            scrollDirection = -1;
            setPadding(currentPadding, 0, 0, 0);
        } else {
            scrollDirection = 1;
            setPadding(0, 0, Math.abs(currentPadding), 0);
            scrollTo(getChildAt(getChildCount() - 1).getWidth(), 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When disabled, this never intercepts, so child views such as the dragged item get the
        // whole gesture.
        return isScrollTouchEnabled ? super.onInterceptTouchEvent(ev) : isScrollTouchEnabled;
    }

    @Override
    public void setScrollTouchEnabled(boolean isEnabled) {
        this.isScrollTouchEnabled = isEnabled;
    }

    /**
     * Scroll value correction after specified child position.
     */
    public void adjustItemInScroll(View view, int position) {
        Rect rect = new Rect();
        getLocalVisibleRect(rect);
        int left = view.getLeft();
        int right = view.getRight();
        if (left < rect.left) {
            smoothScrollTo(0 + view.getMeasuredWidth() * position, 0);
        } else if (right > rect.right) {
            smoothScrollBy(right - rect.right, 0);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The listener receives the new x and y followed by the old x and y, in that order.
        if (scrollListener != null) {
            scrollListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    @Override
    public void setScrollListener(DragDropLayout.OnScrollChangedListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    /**
     * Simple animation for HorizontalScrollView return to start position.
     */
    public class ReturnAnimation extends Animation {

        private int direction = 0;

        public ReturnAnimation(int direction) {
            this.direction = direction;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            // Each frame scales the already reduced padding by (1 - interpolatedTime), so the
            // shrink compounds: padding 100 at t=0.5 becomes 50, then at t=0.75 becomes 12, and
            // reaches 0 at t=1. Direction 0 leaves the padding untouched.
            currentPadding = (int) (currentPadding - currentPadding * interpolatedTime);
            if (direction == -1) {
                setPadding(currentPadding, 0, 0, 0);
            } else if (direction == 1) {
                setPadding(0, 0, currentPadding, 0);
            }
        }
    }

}
