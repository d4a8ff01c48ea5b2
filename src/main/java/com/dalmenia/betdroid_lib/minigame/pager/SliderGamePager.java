/*
 * A ViewPager that takes every touch and lets the fragment on the current page decide what happens
 * to it: the page returns a routing code, and only DELEGATE_TO_PAGER lets normal swiping run. The
 * pager also opens and closes the game page by moving to adapter positions, allowing opening only
 * when a screen name exists in the application. It turns ViewPager page callbacks into opened,
 * closed, scrolling and selected events for registered scroll listeners, and tells action
 * listeners when the screen name is missing.
 */
package com.dalmenia.betdroid_lib.minigame.pager;

import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.minigame.SliderGameActionsListener;
import com.dalmenia.betdroid_lib.minigame.SliderGameScrollListener;

import java.util.ArrayList;
import java.util.List;

public class SliderGamePager extends ViewPager {

    private List<SliderGameScrollListener> mScrollListeners;
    private List<SliderGameActionsListener> mActionsListener;
    /**
     * Set by the handle fragment; null until then, in which case changeSliderGame does nothing.
     */
    private SliderGameHandlerLayout handler;


    public SliderGamePager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnPageChangeListener(new PageChangeListenerImpl());
    }


    public void setHandler(SliderGameHandlerLayout handler) {
        this.handler = handler;
    }

    public SliderGamePager(Context context) {
        super(context);
        setOnPageChangeListener(new PageChangeListenerImpl());
    }

    private boolean isEnableSwipe() {
        return BetdroidApplication.instance().isScreenNameExists();
    }

    /**
     * Intercepting every event means children never receive touches directly; each one goes
     * through onTouchEvent and the page's dispatchTouch.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = false;
        // While hidden, the event itself is rewritten to ACTION_CANCEL so the current page can
        // reset its gesture state, and the pager reports it unconsumed.
        if (getVisibility() != VISIBLE) {
            event.setAction(MotionEvent.ACTION_CANCEL);
            getOpenedItem().dispatchTouch(event);
        } else {
            int delegate = getOpenedItem().dispatchTouch(event);
            switch (delegate) {
                // DELEGATE_TO_SPORT and DONT_ACCESSIBLE return false, leaving the event unconsumed
                // by the pager; DONT_DELEGATE consumes it without paging.
                case SliderGameHandlerLayout.DELEGATE_TO_SPORT:
                    result = false;
                    break;
                case SliderGameHandlerLayout.DELEGATE_TO_PAGER:

                    // An IllegalArgumentException from ViewPager's own handling is treated as an
                    // unconsumed event.
                    try {
                        result = super.onTouchEvent(event);
                    } catch (IllegalArgumentException e) {
                        result = false;
                    }
                    break;
                case SliderGameHandlerLayout.DONT_DELEGATE:
                    result = true;
                    break;
                case SliderGameHandlerLayout.DONT_ACCESSIBLE:
                    result = false;
                    notifyNotAccessible();
                    break;
            }
        }
        return result;
    }


    /**
     * Updates the handle's icon and the adapter's splash only once a handle has been set.
     */
    public void changeSliderGame(int type) {
        if (handler != null) {
            handler.changeImage(type);
            getSliderAdapter().updateSplashIcon();
        }
    }

    /**
     * Lists are created on first add. Adding the same listener twice notifies it twice, and remove
     * drops one occurrence.
     */
    public void addScrollListener(SliderGameScrollListener listener) {
        if (mScrollListeners == null) {
            mScrollListeners = new ArrayList<SliderGameScrollListener>();
        }
        mScrollListeners.add(listener);
    }


    public void removeScrollListener(SliderGameScrollListener listener) {
        if (mScrollListeners != null) {
            mScrollListeners.remove(listener);
        }
    }

    public void addActionListener(SliderGameActionsListener listener) {
        if (mActionsListener == null) {
            mActionsListener = new ArrayList<>();
        }
        mActionsListener.add(listener);
    }

    public void removeActionListener(SliderGameActionsListener listener) {
        if (mActionsListener != null) {
            mActionsListener.remove(listener);
        }
    }

    public void openSliderGame() {

        // Posted so the page change runs on a later pass of the UI thread; without a screen name
        // the page stays put and action listeners are told instead.
        post(new Runnable() {
            @Override
            public void run() {
                if (isEnableSwipe()) {
                    setCurrentItem(getSliderAdapter().getSliderGamePosition(), true);
                } else {
                    notifyNotAccessible();
                }
            }
        });
    }


    public void closeSliderGame() {
        setCurrentItem(getSliderAdapter().getHandlerPosition(), true);
    }

    public boolean isSliderGameOpened() {
        return getSliderAdapter().isSliderGamePage(getCurrentItem());
    }

    private SliderGamePagerAdapter getSliderAdapter() {
        return (SliderGamePagerAdapter) getAdapter();
    }

    private void notifyOpened() {
        if (mScrollListeners != null) {
            for (SliderGameScrollListener l : mScrollListeners) {
                l.onSliderGameOpened();
            }
        }
    }

    private void notifyClosed() {
        if (mScrollListeners != null) {
            for (SliderGameScrollListener l : mScrollListeners) {
                l.onSliderGameClosed();
            }
        }
    }

    private void notifyScrolling(int position, float positionOffset, int positionOffsetPixels) {
        if (mScrollListeners != null) {
            for (SliderGameScrollListener l : mScrollListeners) {
                l.onSliderGameScrolling(position, positionOffset, positionOffsetPixels);
            }
        }
    }


    private void notifyStartScrolling() {
        if (mScrollListeners != null) {
            for (SliderGameScrollListener l : mScrollListeners) {
                l.onSliderGameStartScrolling();
            }
        }
    }

    private void notifySelected(boolean isSliderSelected) {
        if (mScrollListeners != null) {
            for (SliderGameScrollListener l : mScrollListeners) {
                l.onSliderGameSelected(isSliderSelected);
            }
        }
    }

    private void notifyNotAccessible() {
        if (mActionsListener != null) {
            for (SliderGameActionsListener l : mActionsListener) {
                l.onMissingScreenName();
            }
        }
    }

    /**
     * The adapter's item at the current position must implement TouchDelegatable, or the cast
     * throws ClassCastException.
     */
    private TouchDelegatable getOpenedItem() {
        Fragment f = getSliderAdapter().getItem(getCurrentItem());
        return (TouchDelegatable) f;
    }

    private class PageChangeListenerImpl implements OnPageChangeListener {


        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            notifyScrolling(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            boolean isSliderSelected = getSliderAdapter().getSliderGamePosition() == position;
            notifySelected(isSliderSelected);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            switch (state) {
                case ViewPager.SCROLL_STATE_IDLE:
                    // Runs on every return to idle, so opened or closed is reported even when the
                    // page did not change.
                    if (getSliderAdapter().getSliderGamePosition() == getCurrentItem()) {
                        notifyOpened();
                    } else {
                        notifyClosed();
                    }
                    break;

                case ViewPager.SCROLL_STATE_DRAGGING:
                    notifyStartScrolling();
                    break;
                // Settling produces no notification.
                case ViewPager.SCROLL_STATE_SETTLING:
            }
        }

    }
}
