/*
 * Adds two switches to the touch-dispatching pager: a swipe flag and a scroll duration factor. The
 * swipe flag makes both touch hooks refuse events before the superclass sees them. At
 * construction, reflection swaps ViewPager's private scroller for one that multiplies each
 * requested duration by the factor. That scroller is built with ViewPager's own interpolator, so
 * the easing is unchanged. If the reflection fails, the field stays null and setting a factor does
 * nothing.
 */
package com.dalmenia.betdroid_lib.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import com.dalmenia.betdroid_lib.ui.view.pager.ViewPagerTouchDispatchable;

import java.lang.reflect.Field;

/**
 * A ViewPager whose swiping can be switched off and whose page change animation can be slowed
 * down by a factor; an outside listener can watch its touches.
 */
public class ScrollableViewPager extends ViewPagerTouchDispatchable {

    private boolean mSwipeEnabled = true;
    /**
     * Null when the scroller could not be installed; the pager then keeps its stock scroller.
     */
    private ScrollerCustomDuration mScroller;

    public ScrollableViewPager(Context context) {
        super(context);
        installScroller();
    }

    public ScrollableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        installScroller();
    }

    /** Replaces the pager's scroller with one whose durations can be scaled. */
    private void installScroller() {
        try {
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);
            // Reading the static interpolator field passes null as the instance.
            mScroller = new ScrollerCustomDuration(getContext(), (Interpolator) interpolatorField.get(null));
            // Replaces the scroller the superclass constructor created, so later page changes use
            // this one.
            scrollerField.set(this, mScroller);
        } catch (ReflectiveOperationException | RuntimeException e) {
            // Any reflection failure ends here, and the pager then scrolls at its normal speed.
            mScroller = null;
        }
    }

    public void setSwipeEnable(boolean enabled) {
        mSwipeEnabled = enabled;
    }

    /** Page changes take factor times their usual time (1 is the normal speed). */
    public void setScrollDurationFactor(double factor) {
        if (mScroller != null) {
            mScroller.mFactor = factor;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mSwipeEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mSwipeEnabled && super.onTouchEvent(ev);
    }

    private static final class ScrollerCustomDuration extends Scroller {
        double mFactor = 1;

        ScrollerCustomDuration(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // Example: factor 2.5 turns a 600 ms page change into 1500 ms; the cast truncates
            // toward zero.
            super.startScroll(startX, startY, dx, dy, (int) (duration * mFactor));
        }
    }
}
