/*
 * A ViewPager that intercepts every touch and lets the page currently shown decide, through the
 * code its dispatchTouch returns, whether the pager scrolls, the page keeps the event, or the
 * event is dropped. open and close move between the adapter's game position and its handler
 * position. A page-change listener turns scroll states into opened, closed, start-scrolling and
 * scrolling calls on the scroll listeners, and keeps the last three states to tell a user swipe
 * from other moves. The adapter must be a SliderAdapter whose items implement TouchDelegate, since
 * both are cast.
 */
package com.dalmenia.slidergamelib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import com.ralvetro.slidergame.model.slidemenu.SliderGameScrollListener;
import com.ralvetro.slidergame.model.slidemenu.TouchDelegate;

class SliderPager extends ViewPager {

    /**
     * Both listener lists stay null until the first add, so every notify and remove checks for
     * null.
     */
    private List<SliderGameScrollListener> mScrollListeners;
    private List<PagerActionListener> mActionListener;
    /**
     * Set once a code-3 notice has gone out and reset on each ACTION_DOWN, so the notice fires at
     * most once per gesture.
     */
    private boolean mNotifiedInaccessible;

    public SliderPager(Context context) {
        this(context, null);
    }

    public SliderPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new PageChangeListenerImpl());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Claiming every event routes all touches, including those aimed at child views, to
        // onTouchEvent, which forwards them to the page through dispatchTouch.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //touched when this view is hidden
        if (getVisibility() != VISIBLE) {
            // The event is turned into ACTION_CANCEL in place and still sent to the page, so the
            // page can end a gesture in progress while the pager is hidden.
            event.setAction(MotionEvent.ACTION_CANCEL);
            getOpenedItem().dispatchTouch(event);
            return false;
        }

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mNotifiedInaccessible = false;
        }

        TouchDelegate selected = getOpenedItem();

        // the opened page decides who handles the touch
        int touchTo = selected.dispatchTouch(event);

        // Code 2 keeps the event without letting the pager scroll, 1 hands it to ViewPager's
        // dragging, 0 and any unlisted value decline it, and 3 declines it and tells action
        // listeners once per gesture.
        switch (touchTo) {
            case 2: {
                return true;
            }
            case 1: {
                try {
                    return super.onTouchEvent(event);
                } catch (IllegalArgumentException exception) {
                    return false;
                }
            }
            case 0:
                return false;
            case 3: {
                // For example, a DOWN, MOVE, MOVE gesture answered with 3 each time calls
                // onMissingScreenName once, on the DOWN.
                if (!mNotifiedInaccessible) {
                    notifyNotAccessible();
                    mNotifiedInaccessible = true;
                }
                return false;
            }
        }

        return false;
    }

    public void changeLook(int position) {
        getSliderAdapter().updateLook(position);
    }

    /**
     * Uses equals through indexOf to skip a listener that is already present; addScrollListener
     * does not check, so a duplicate added there is notified twice per event.
     */
    public void addScrollUniqueListener(SliderGameScrollListener listener) {
        if (mScrollListeners == null) {
            mScrollListeners = new ArrayList<>();
        }

        if (-1 == mScrollListeners.indexOf(listener)) {
            mScrollListeners.add(listener);
        }
    }

    public void addScrollListener(SliderGameScrollListener listener) {
        if (mScrollListeners == null) {
            mScrollListeners = new ArrayList<>();
        }

        mScrollListeners.add(listener);
    }

    public void removeScrollListener(SliderGameScrollListener listener) {
        if (mScrollListeners != null) {
            mScrollListeners.remove(listener);
        }
    }

    public void addActionUniqueListener(PagerActionListener listener) {
        if (mActionListener == null) {
            mActionListener = new ArrayList<>();
        }

        if (-1 == mActionListener.indexOf(listener)) {
            mActionListener.add(listener);
        }
    }

    public void addActionListener(PagerActionListener listener) {
        if (mActionListener == null) {
            mActionListener = new ArrayList<>();
        }

        mActionListener.add(listener);
    }

    public void removeActionListener(PagerActionListener listener) {
        if (mActionListener != null) {
            mActionListener.remove(listener);
        }
    }

    /**
     * setCurrentItem is posted to the view's message queue, so the game position is read when the
     * runnable runs, not at call time; the opened notice comes from the page-change listener once
     * the smooth scroll goes idle.
     */
    public void open() {
        post(new Runnable() {
            @Override
            public void run() {
                setCurrentItem(getSliderAdapter().getGamePosition(), true);
            }
        });
    }

    public void close(boolean smoothScroll) {
        setCurrentItem(getSliderAdapter().getHandlerPosition(), smoothScroll);

        // Without smooth scrolling, listeners are told closed right away; with it, the closed
        // notice comes from the page-change listener when scrolling goes idle.
        if (!smoothScroll) {
            notifyClosed();
        }
    }

    public boolean isOpened() {
        return getSliderAdapter().isSliderGamePage(getCurrentItem());
    }

    private SliderAdapter getSliderAdapter() {
        return (SliderAdapter) getAdapter();
    }

    private void notifyOpened(boolean slideWithHandler) {
        if (mScrollListeners != null) {
            for (SliderGameScrollListener listener : mScrollListeners) {
                listener.onSliderOpened(slideWithHandler);
            }
        }
    }

    private void notifyClosed() {
        if (mScrollListeners != null) {
            for (SliderGameScrollListener listener : mScrollListeners) {
                listener.onSliderClosed();
            }
        }
    }

    private void notifyScrolling(int position, float positionOffset, int positionOffsetPixels) {
        if (mScrollListeners != null) {
            for (SliderGameScrollListener listener : mScrollListeners) {
                listener.onSliderScrolling(position, positionOffset, positionOffsetPixels);
            }
        }
    }

    private void notifyStartScrolling() {
        if (mScrollListeners != null) {
            for (SliderGameScrollListener listener : mScrollListeners) {
                listener.onSliderStartScrolling();
            }
        }
    }

    private void notifyNotAccessible() {
        if (mActionListener != null) {
            for (PagerActionListener listener : mActionListener) {
                listener.onMissingScreenName();
            }
        }
    }

    private TouchDelegate getOpenedItem() {
        return (TouchDelegate) getSliderAdapter().getItem(getCurrentItem());
    }

    private class PageChangeListenerImpl implements OnPageChangeListener {

        private final FixedLinkedList scrollStatesList = new FixedLinkedList(3);

        @Override
        public void onPageScrollStateChanged(int state) {
            // Recorded before the switch, so on IDLE the check below sees the current state as the
            // newest entry.
            scrollStatesList.add(state);

            switch (state) {
                case ViewPager.SCROLL_STATE_IDLE:
                    // once settled, report opened on the game page and closed anywhere else
                    boolean slideWithHandler = scrollStatesList.isSlideWithHandler();

                    // Every settle away from the game position reports closed, even if the slider
                    // was already closed.
                    if (getSliderAdapter().getGamePosition() == getCurrentItem()) {
                        notifyOpened(slideWithHandler);
                    } else {
                        notifyClosed();
                    }
                    break;
                case ViewPager.SCROLL_STATE_DRAGGING:
                    notifyStartScrolling();
                    break;
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            notifyScrolling(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
        }

        private class FixedLinkedList extends LinkedList<Integer> {

            private int maxLength;

            public FixedLinkedList(int maxLength) {
                this.maxLength = maxLength;
            }

            @Override
            public boolean add(Integer object) {
                // Once the list is full, the oldest state is dropped before appending, e.g.
                // [DRAGGING, SETTLING, IDLE] plus DRAGGING becomes [SETTLING, IDLE, DRAGGING].
                if (size() < maxLength) {
                    super.add(object);
                } else {
                    removeFirst();
                    super.add(object);
                }

                return true;
            }

            /**
             * Indexed insert and set are refused, so entries are only appended at the end.
             */
            @Override
            public void add(int index, Integer element) {
                throw new UnsupportedOperationException();
            }

            @Override
            public Integer set(int index, Integer element) {
                throw new UnsupportedOperationException();
            }

            /**
             * True only when the last three states are exactly DRAGGING, SETTLING, IDLE, i.e. a
             * drag that was released and settled. A smooth setCurrentItem on an idle pager records
             * IDLE, SETTLING, IDLE and returns false, and so does any history shorter than three.
             */
            public boolean isSlideWithHandler() {
                if (size() == maxLength) {
                    return get(0) == ViewPager.SCROLL_STATE_DRAGGING
                            && get(1) == ViewPager.SCROLL_STATE_SETTLING
                            && get(2) == ViewPager.SCROLL_STATE_IDLE;
                }

                return false;
            }
        }
    }

}
