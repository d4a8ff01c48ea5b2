package com.dalmenia.betdroid_lib.ui.fragment.event;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.dalmenia.betdroid_lib.ui.compat.Compat;

import java.util.HashSet;
import java.util.Set;

/**
 * Tracks the pager's position, scroll state and page size, and passes enriched scroll events on to
 * registered listeners. Positions can exceed the page count and are reduced modulo that count.
 */
public final class PagerSupervisor implements EventFragment.PagerMapChangeListener {

    private int mCount = 0;
    private int mPageCount = 0;
    private int mPosition = 0;
    private int mPagePosition = 0;
    private int mPageOffsetX = 0;
    private int mPageWidth = 0;
    private int mPageHeight = 0;
    private int mScrollState = 0;
    private final Set<EventPagerChangeListener> mPagerChangeListeners = new HashSet<EventPagerChangeListener>();

    public PagerSupervisor(EventFragmentViewPager viewPager) {
        viewPager.addOnPageChangeListener(mPageChangeListener);
        viewPager.getCompatNotifier().addOnLayoutListener(mLayoutListener);
        viewPager.getCompatNotifier().addOnSizeChangedListener(mPageSizeListener);
    }

    @Override
    public void onPageMapChanged(@NonNull EventFragment.PagerInfoProvider infoProvider) {
        mPageCount = infoProvider.getPageCount();
    }

    private final ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Zero offsets and repeats of the last offset are not forwarded. They only update
            // mPageOffsetX.
            if (positionOffsetPixels != 0
                    && positionOffsetPixels != mPageOffsetX) {
                boolean toTheRight;
                int toIndex, ofIndex;

                switch (mScrollState) {
                    case ViewPager.SCROLL_STATE_DRAGGING:

                        // offset is at a page edge: re-anchor it before deciding the direction
                        if (mPageOffsetX == 0 || mPageOffsetX == mPageWidth) {
                            // At the first page the drag can only move forward, so the anchor is
                            // placed at 0. At the last page it is placed at the width.
                            if (mPagePosition == 0) {
                                mPageOffsetX = 0;
                            } else if (mPagePosition == mPageCount - 1) {
                                mPageOffsetX = mPageWidth;
                            } else {
                                // True when position equals mPosition. The anchor then becomes 0,
                                // otherwise the width.
                                boolean forwardPaging = !(mPosition > position) && !(position > mPosition);
                                mPageOffsetX = forwardPaging ? 0 : mPageWidth;
                            }
                        }

                        toTheRight = toTheRight(positionOffsetPixels);
                        if (toTheRight) {
                            toIndex = position + 1;
                            ofIndex = position;
                        } else {
                            toIndex = position;
                            ofIndex = position + 1;
                        }


                        break;
                    default:
                        // While settling, the target is the selected page. The source is the page
                        // next to it on the side the offset came from, and it can fall to -1 or to
                        // count.
                        toTheRight = toTheRight(positionOffsetPixels);
                        toIndex = mPosition;
                        ofIndex = toTheRight ? mPosition - 1 : mPosition + 1;
                }

                mPageOffsetX = positionOffsetPixels;

                // Example: with 3 pages, index 4 maps to 1. A -1 from settling stays -1 because
                // Java's % keeps the sign.
                int _toIndex = virtualPosition(toIndex);
                int _ofIndex = virtualPosition(ofIndex);

                for (EventPagerChangeListener listener : mPagerChangeListeners) {
                    listener.onPageScrolled(mScrollState, mPosition, mPagePosition, positionOffset, positionOffsetPixels, toTheRight, ofIndex, toIndex, _ofIndex, _toIndex);
                }
            } else {
                mPageOffsetX = positionOffsetPixels;
            }
        }

        @Override
        public void onPageSelected(int position) {
            mPosition = position;
            mPagePosition = virtualPosition(position);

            for (EventPagerChangeListener listener : mPagerChangeListeners) {
                listener.onPageSelected(mScrollState, mPosition, mPagePosition);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            mScrollState = state;

            switch (state) {
                case ViewPager.SCROLL_STATE_IDLE:
                    // On idle the anchor is reset to the full page width, ready for the next
                    // drag's edge check.
                    mPageOffsetX = mPageWidth;
                    break;
            }

            for (EventPagerChangeListener listener : mPagerChangeListeners) {
                listener.onPageScrollStateChanged(mScrollState, mPosition, mPagePosition);
            }
        }
    };

    private final Compat.OnLayoutListener mLayoutListener = new Compat.OnLayoutListener() {
        @Override
        public void onLayout(boolean changed, int left, int top, int right, int bottom) {
            for (EventPagerChangeListener listener : mPagerChangeListeners) {
                listener.onLayout(changed, left, top, right, bottom, mScrollState);
            }

        }
    };

    private final Compat.OnSizeChangedListener mPageSizeListener = new Compat.OnSizeChangedListener() {
        @Override
        public void onSizeChanged(int w, int h, int oldw, int oldh) {
            mPageWidth = w;
            mPageHeight = h;

            for (EventPagerChangeListener listener : mPagerChangeListeners) {
                listener.onSizeChanged(w, h, oldw, oldh, mScrollState);
            }
        }


    };

    public boolean addEventPagerChangeListener(@NonNull EventPagerChangeListener listener) {
        if (!mPagerChangeListeners.contains(listener)) {
            // A new listener is told the current selection right away, so it starts out in sync. A
            // duplicate is ignored and false is returned.
            listener.onPageSelected(mScrollState, mPosition, mPagePosition);
            return mPagerChangeListeners.add(listener);
        }
        return false;
    }

    public boolean removeEventPagerChangeListener(@NonNull EventPagerChangeListener listener) {
        if (mPagerChangeListeners.contains(listener)) {
            return mPagerChangeListeners.remove(listener);
        }
        return false;
    }

    public void removeAllEventPagerChangeListener() {
        mPagerChangeListeners.clear();
    }

    private int virtualPosition(int position) {
        // Before the page count is known, or when it is 0, positions pass through unchanged so
        // there is no division by zero.
        return mPageCount > 0 ? position % mPageCount : position;
    }

    private boolean toTheRight(int offset) {
        // Direction comes from comparing the new offset with the last stored offset.
        return mPageOffsetX < offset;
    }

    public interface EventPagerChangeListener {

        /**
         * This method will be invoked when the current page is scrolled.
         *
         * @param scrollState          Current SCROLL_STATE_* scrolling state
         * @param position             Position of the currently selected page.
         * @param pagePosition         Selected position reduced to the page count.
         * @param positionOffset       Value from [0, 1) indicating the offset from the page at position.
         * @param positionOffsetPixels Value in pixels indicating the offset from position.
         * @param toTheRight           The current pages is scrolled to the right
         * @param ofIndex              Position of the page being scrolled away from.
         * @param toIndex              Position of the page being scrolled to.
         * @param virtualOfIndex       ofIndex reduced to the page count.
         * @param virtualToIndex       toIndex reduced to the page count.
         * @see ViewPager#SCROLL_STATE_DRAGGING
         * @see ViewPager#SCROLL_STATE_SETTLING
         * @see ViewPager#SCROLL_STATE_IDLE
         */
        void onPageScrolled(int scrollState, int position, int pagePosition, float positionOffset, int positionOffsetPixels, boolean toTheRight, int ofIndex, int toIndex, int virtualOfIndex, int virtualToIndex);

        /**
         * This method will be invoked when a new page becomes selected. Animation is not
         * necessarily complete.
         *
         * @param scrollState  Current SCROLL_STATE_* scrolling state
         * @param position     Position of the newly selected page.
         * @param pagePosition Selected position reduced to the page count.
         */
        void onPageSelected(int scrollState, int position, int pagePosition);

        /**
         * Called when the scroll state changes. Useful for discovering when the user
         * begins dragging, when the pager is automatically settling to the current page,
         * or when it is fully stopped/idle.
         *
         * @param scrollState  The new scroll state.
         * @param position     Position of the currently selected page.
         * @param pagePosition Selected position reduced to the page count.
         * @see ViewPager#SCROLL_STATE_IDLE
         * @see ViewPager#SCROLL_STATE_DRAGGING
         * @see ViewPager#SCROLL_STATE_SETTLING
         */
        void onPageScrollStateChanged(int scrollState, int position, int pagePosition);

        /**
         * Called when the size of view changes.
         *
         * @param w           This corresponds to the view's measured width.
         * @param h           This corresponds to the view's measured height.
         * @param oldW        Previous width.
         * @param oldH        Previous height.
         * @param scrollState Current SCROLL_STATE_* scrolling state
         */
        void onSizeChanged(int w, int h, int oldW, int oldH, int scrollState);

        /**
         * Called when the pager is laid out.
         *
         * @param changed     Changed value
         * @param l           Left position, relative to parent
         * @param t           Top position, relative to parent
         * @param r           Right position, relative to parent
         * @param b           Bottom position, relative to parent
         * @param scrollState Current SCROLL_STATE_* scrolling state
         */
        void onLayout(boolean changed, int l, int t, int r, int b, int scrollState);

    }
}
