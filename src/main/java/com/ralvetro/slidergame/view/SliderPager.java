/*
 * Extends ViewPager into a slider whose pages come from a SliderAdapter, which supplies a handler
 * page and a game page. onInterceptTouchEvent claims every touch, so each one is first offered to
 * the current page's TouchDelegate. The delegate's result code decides whether ViewPager paging
 * runs, the event is swallowed, or action listeners are told why the slider is inaccessible. An
 * inner page-change listener, registered in the constructor, turns ViewPager scroll states into
 * opened, closed, start-scrolling and scrolling callbacks for the scroll listeners. open() and
 * close() move between the two pages, and initCustomisedViewPagerAnimationDuration swaps in a
 * scroller with a configured duration.
 */
package com.ralvetro.slidergame.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import com.ralvetro.gameserver.impl.PGConnectionUtils;
import com.ralvetro.slidergame.adapter.SliderAdapter;
import com.ralvetro.slidergame.model.slidemenu.PagerActionListener;
import com.ralvetro.slidergame.model.slidemenu.SliderGameScrollListener;
import com.ralvetro.slidergame.model.slidemenu.TouchDelegate;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class SliderPager extends ViewPager {

    /**
     * Animation length in seconds: 0.6 unless initCustomisedViewPagerAnimationDuration finds a
     * configured value, and converted to milliseconds there (0.6 gives 600).
     */
    private Double duration = 0.6;
    private Context mContext;

    ////////////////////////////////////////////
    // CONSTRUCTOR
    ////////////////////////////////////////////

    public SliderPager(Context context) {
        this(context, null);
        // Only this constructor stores mContext; inflation through the two-argument constructor
        // leaves it null.
        mContext = context;
    }

    public SliderPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registers the listener that turns scroll-state changes into the notify callbacks;
        // without it no opened, closed or scrolling events reach the scroll listeners.
        addOnPageChangeListener(new PageChangeListenerImpl());
    }

    ////////////////////////////////////////////
    // PRIVATE
    ////////////////////////////////////////////

    private SliderAdapter getSliderAdapter() {
        // Casts whatever adapter is set, so any adapter that is not a SliderAdapter fails here
        // with ClassCastException.
        return (SliderAdapter) getAdapter();
    }

    private TouchDelegate getOpenedItem() {
        // The page at the current item must implement TouchDelegate, because onTouchEvent hands it
        // every event.
        return (TouchDelegate) getSliderAdapter().getItem(getCurrentItem());
    }

    /**
     * Each notify method walks its listener list only when a listener has been added, since the
     * lists are created lazily on the first add.
     */
    private void notifyOpened(boolean isSlideWithHandler) {
        if (mScrollListeners != null) {
            for (SliderGameScrollListener l : mScrollListeners) {
                l.onSliderOpened(isSlideWithHandler);
            }
        }
    }

    /**
     * Scroll listeners, null until the first add call; duplicates are kept unless added through
     * addScrollUniqueListener.
     */
    private List<SliderGameScrollListener> mScrollListeners;

    private void notifyScrolling(int position, float positionOffset, int positionOffsetPixels) {
        if (mScrollListeners != null) {
            for (SliderGameScrollListener l : mScrollListeners) {
                l.onSliderScrolling(position, positionOffset, positionOffsetPixels);
            }
        }
    }

    /**
     * Action listeners for the inaccessibility callbacks, created lazily like the scroll list.
     */
    private List<PagerActionListener> mActionListener;

    private void notifyStartScrolling() {
        if (mScrollListeners != null) {
            for (SliderGameScrollListener l : mScrollListeners) {
                l.onSliderStartScrolling();
            }
        }
    }

    private void notifyClosed() {
        if (mScrollListeners != null) {
            for (SliderGameScrollListener l : mScrollListeners) {
                l.onSliderClosed();
            }
        }
    }

    ////////////////////////////////////////////
    // OVERRIDE
    ////////////////////////////////////////////

    private boolean mNotifiedInaccessible;

    /**
     * Claims every touch, so child pages never receive events directly; each one goes through
     * onTouchEvent and the TouchDelegate instead.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While the pager is not visible, the event is rewritten to a cancel and still forwarded
        // so the delegate can end any gesture in progress, and the pager reports it unhandled.
        if (getVisibility() != View.VISIBLE) {
            event.setAction(MotionEvent.ACTION_CANCEL);
            getOpenedItem().dispatchTouch(event);
            return false;
        }

        // A new gesture re-arms the inaccessibility notice, so it fires at most once per gesture
        // however many moves return code 3.
        if (event.getAction() == MotionEvent.ACTION_DOWN)
            mNotifiedInaccessible = false;

        // The delegate's result code selects the handling: 1 may let paging happen, 2 consumes the
        // event, 3 reports inaccessibility, and any other code leaves the event unhandled.
        switch (getOpenedItem().dispatchTouch(event)) {
            case 1:
                try {
                    // ViewPager paging runs only when the features config exists and the new
                    // slider icon view is disabled; with no config, or with the new view enabled,
                    // the event is consumed without paging.
                    if (PGConnectionUtils.INSTANCE.getEnableDisableSliderFeaturesConfig() != null && !PGConnectionUtils.INSTANCE.getEnableDisableSliderFeaturesConfig().getEnableNewSliderIconView()) {
                        return super.onTouchEvent(event);
                    } else {
                        return true;
                    }
                } catch (IllegalArgumentException illegalArgumentException) {
                    // An IllegalArgumentException from the config lookup or from ViewPager's own
                    // handling makes the event unhandled instead of propagating.
                    return false;

                }

            case 2:
                return true;

            case 3:
                // After the one-time notice, control falls through to default and the event is
                // reported unhandled.
                if (!mNotifiedInaccessible) {
                    notifyNotAccessible();
                    mNotifiedInaccessible = true;
                }
            default:
                return false;
        }
    }

    /**
     * Each action listener gets at most one callback: the first condition that holds, checked in
     * this order, wins, and if none holds that listener gets nothing. The conditions are queried
     * again for each listener.
     */
    public void notifyNotAccessible() {
        if (mActionListener != null) {
            for (PagerActionListener action : mActionListener) {

                if (!PGConnectionUtils.INSTANCE.hasUserLowBalance()) {
                    action.onLowBalance();
                } else if (!PGConnectionUtils.INSTANCE.hasScreenName()) {
                    action.onMissingScreenName();
                } else if (PGConnectionUtils.INSTANCE.isUseKYCPending()) {
                    action.showKYCVerificationPendingDialog();
                } else if (PGConnectionUtils.INSTANCE.isGameInitResponseError()) {
                    action.onGameInitResponseError(PGConnectionUtils.INSTANCE.getRCPUGameInitResponse().getErrorMessage());
                }
            }
        }
    }

    ////////////////////////////////////////////
    // PUBLIC
    ////////////////////////////////////////////

    public void close(boolean smooth) {
        // Returns to the handler page. A smooth close gets its closed notification later, from the
        // IDLE scroll state in PageChangeListenerImpl; an immediate close notifies here.
        setCurrentItem(getSliderAdapter().getHandlerPosition(), smooth);

        if (!smooth)
            notifyClosed();
    }

    public void addActionListener(PagerActionListener l) {
        // Duplicates are kept, so a listener added twice gets each callback twice.
        if (mActionListener == null) mActionListener = new ArrayList<PagerActionListener>();
        mActionListener.add(l);
    }

    public void addActionUniqueListener(PagerActionListener l) {
        if (mActionListener == null) mActionListener = new ArrayList<PagerActionListener>();
        // Adds only when no equal listener, compared by equals, is already present.
        if (-1 == mActionListener.indexOf(l)) {
            mActionListener.add(l);
        }
    }

    public void removeActionListener(PagerActionListener l) {
        // Removes one occurrence, so a listener added twice through addActionListener needs two
        // removals.
        if (mActionListener != null)
            mActionListener.remove(l);
    }

    public void addScrollListener(SliderGameScrollListener l) {
        if (mScrollListeners == null) mScrollListeners = new ArrayList<SliderGameScrollListener>();
        mScrollListeners.add(l);
    }

    public void addScrollUniqueListener(SliderGameScrollListener l) {
        if (mScrollListeners == null) mScrollListeners = new ArrayList<SliderGameScrollListener>();
        // Uses the same equals-based duplicate check as addActionUniqueListener.
        if (-1 == mScrollListeners.indexOf(l)) {
            mScrollListeners.add(l);
        }
    }

    public void removeScrollListener(SliderGameScrollListener l) {
        if (mScrollListeners != null)
            mScrollListeners.remove(l);
    }

    public boolean isOpened() {
        // Open means the adapter reports the current item as the game page, whatever scroll is in
        // progress.
        return getSliderAdapter().isSliderGamePage(getCurrentItem());
    }

    public void open() {
        // Posted to the view's queue so the move runs on a later UI-thread pass rather than inside
        // the caller. The opened notification arrives only when the smooth scroll reaches IDLE on
        // the game page.
        this.post(new Runnable() {
            @Override
            public void run() {
                setCurrentItem(getSliderAdapterOf(SliderPager.this).getGamePosition(), true);
            }
        });
    }

    ////////////////////////////////////////////
    // CLASS
    ////////////////////////////////////////////

    public class PageChangeListenerImpl implements OnPageChangeListener {

        /**
         * Bounded history of scroll states. add drops the oldest entry when the list is full, so
         * after three or more adds it holds the latest three.
         */
        public class FixedLinkedList extends LinkedList<Integer> {

            private int maxLength;

            public FixedLinkedList(int size) {
                this.maxLength = size;
            }

            @Override
            public boolean add(Integer object) {
                if (this.size() < maxLength) {
                    super.add(object);
                } else {
                    removeFirst();
                    super.add(object);
                }
                return true;
            }

            @Override
            public Integer set(int index, Integer element) {
                // Replacing or inserting entries by index is rejected, so the bounded add keeps
                // control of the order.
                throw new UnsupportedOperationException();
            }

            @Override
            public void add(int index, Integer element) {
                throw new UnsupportedOperationException();
            }

            public boolean isSlideWithHandler() {
                // True only when the last three states are DRAGGING, SETTLING, IDLE, meaning the
                // user dragged, released and the pager settled. For example, a settle started by
                // open() records SETTLING then IDLE after an earlier state such as IDLE, giving
                // IDLE, SETTLING, IDLE and false.
                return (size() == maxLength)
                        && (get(0) == ViewPager.SCROLL_STATE_DRAGGING)
                        && (get(1) == ViewPager.SCROLL_STATE_SETTLING)
                        && (get(2) == ViewPager.SCROLL_STATE_IDLE);
            }

        }

        /**
         * Sized three to match the three positions isSlideWithHandler compares.
         */
        private final FixedLinkedList scrollStatesList = new FixedLinkedList(3);

        ////////////////////////////////////////////
        // OVERRIDE
        ////////////////////////////////////////////

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // The state is recorded before the switch so the IDLE check below sees this transition
            // as the last entry.
            scrollStatesList.add(state);

            switch (state) {
                case ViewPager.SCROLL_STATE_IDLE:
                    boolean isSlideWithHandler = scrollStatesList.isSlideWithHandler();
                    // Every settle makes a decision: resting on the game page notifies opened, and
                    // resting anywhere else notifies closed. As a result, closed can fire
                    // repeatedly while the slider stays shut.
                    if (getSliderAdapterOf(SliderPager.this).getGamePosition() == getCurrentItem()) {
                        dispatchOpened(SliderPager.this, isSlideWithHandler);
                    } else {
                        dispatchClosed(SliderPager.this);
                    }
                    break;

                case ViewPager.SCROLL_STATE_SETTLING:
                    break;

                case ViewPager.SCROLL_STATE_DRAGGING:
                    dispatchStartScrolling(SliderPager.this);
                    break;

            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Forwarded on every scroll frame with the leftmost visible page, its fractional
            // offset and the offset in pixels.
            dispatchScrolling(SliderPager.this, position, positionOffset, positionOffsetPixels);
        }
    }

    /**
     * These static helpers let the inner listener reach the pager's private notify methods and
     * adapter through an explicit instance.
     */
    public static void dispatchScrolling(SliderPager pager, int position, float positionOffset, int positionOffsetPixels) {
        pager.notifyScrolling(position, positionOffset, positionOffsetPixels);
    }

    public static void dispatchOpened(SliderPager pager, boolean isSlideWithHandler) {
        pager.notifyOpened(isSlideWithHandler);
    }

    public static void dispatchClosed(SliderPager pager) {
        pager.notifyClosed();
    }

    public static void dispatchStartScrolling(SliderPager pager) {
        pager.notifyStartScrolling();
    }

    public static SliderAdapter getSliderAdapterOf(SliderPager pager) {
        return pager.getSliderAdapter();
    }

    public void updateHandlerImage(String imageUrl) {
        getSliderAdapter().updateHandlerImage(imageUrl);
    }

    public void updateHandlerBackground(int colorCode) {
        getSliderAdapter().updateHandlerBackGround(colorCode);
    }

    /**
     * The configured duration is read only when this runs, so calling it before the slider config
     * exists keeps the current value (0.6 s by default).
     */
    public void initCustomisedViewPagerAnimationDuration() {
        try {
            // Reflection replaces ViewPager's private scroller. If either field is absent or
            // inaccessible, the catch below logs the error and the pager keeps its stock scroller
            // and timing.
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            Field interpolator = ViewPager.class.getDeclaredField("sInterpolator");
            interpolator.setAccessible(true);

            // sInterpolator is static, hence get(null); reusing it keeps ViewPager's easing curve
            // and changes only the duration.
            CustomScroller customScroller = new CustomScroller(getContext(), (Interpolator) interpolator.get(null));


            if (PGConnectionUtils.INSTANCE.getSliderAuthorize() != null && PGConnectionUtils.INSTANCE.getSliderAuthorize().getEnableDisableSliderFeaturesConfig() != null) {
                duration = PGConnectionUtils.INSTANCE.getSliderAuthorize().getEnableDisableSliderFeaturesConfig().getSliderWindowOpenAnimationDuration();
            }
//        duration is given in seconds, the scroller expects milliseconds
            customScroller.setDuration((int) (duration * 1000));
            // Installed on this pager instance, so every later page change scrolls through it.
            scroller.set(SliderPager.this, customScroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class CustomScroller extends Scroller {

        /**
         * Milliseconds; zero until setDuration is called.
         */
        private int duration;

        public CustomScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        @Override
        public void startScroll(int startX,
                                int startY,
                                int dx,
                                int dy,
                                int duration) {
            super.startScroll(startX, startY, dx, dy, this.duration); // always use the configured duration
        }
    }
}
