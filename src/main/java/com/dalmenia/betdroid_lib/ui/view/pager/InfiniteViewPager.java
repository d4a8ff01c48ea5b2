/*
 * A ViewPager that shows an adapter's pages as an endless loop by wrapping it in
 * InfinitePagerAdapterProxy. Positions crossing its public API are real indexes: setCurrentItem
 * lifts them into the proxy's large range, while getCurrentItem and every page-change callback
 * fold them back. Client listeners are kept in a private list and fed by one internal listener,
 * installed through the superclass at construction, so setOnPageChangeListener is refused.
 * getAdapter hands back the wrapped adapter, which lets code such as ViewPagerIndicator count the
 * real pages.
 */
package com.dalmenia.betdroid_lib.ui.view.pager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * To show infinite items
 */
public class InfiniteViewPager extends ViewPagerTouchDispatchable {

    private InfinitePagerAdapterProxy mAdapter;
    private List<ViewPager.OnPageChangeListener> mPageCgangeListeners = new ArrayList<ViewPager.OnPageChangeListener>();
    /**
     * This is the sole listener on the underlying ViewPager; it translates positions and then fans
     * each event out to mPageCgangeListeners.
     */
    private ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {

        // Starts at -1, which no real index equals, so the first selection is always reported.
        private float mPreviousPosition = -1;

        @Override
        public void onPageScrollStateChanged(int state) {
            for (ViewPager.OnPageChangeListener listener : mPageCgangeListeners) {
                listener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Callbacks can arrive before setAdapter has created the proxy; such callbacks are
            // dropped.
            if (mAdapter == null) {
                return;
            }
            position = mAdapter.getVirtualPosition(position);
            for (ViewPager.OnPageChangeListener listener : mPageCgangeListeners) {
                listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            if (mAdapter == null) {
                return;
            }
            position = mAdapter.getVirtualPosition(position);
            // Suppresses repeats of the same real page. For example, with 3 pages, moving from
            // 1501 to 1504 folds both to 1, so listeners hear only the first.
            if (mPreviousPosition != position) {
                mPreviousPosition = position;
                for (ViewPager.OnPageChangeListener listener : mPageCgangeListeners) {
                    listener.onPageSelected(position);
                }
            }
        }
    };

    public InfiniteViewPager(Context context) {
        super(context);
        // Calls the superclass version directly, because this class's own override throws.
        super.setOnPageChangeListener(mPageChangeListener);
    }

    public InfiniteViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnPageChangeListener(mPageChangeListener);
    }

    @Override
    public void addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        // Listeners are not handed to ViewPager; they receive only the translated events from
        // mPageChangeListener.
        mPageCgangeListeners.add(listener);
    }

    @Override
    public void clearOnPageChangeListeners() {
        mPageCgangeListeners.clear();
    }

    @Override
    public PagerAdapter getAdapter() {
        // Returns the wrapped adapter, or null before setAdapter.
        return (mAdapter != null) ? mAdapter.getRealAdapter() : mAdapter;
    }

    @Override
    public int getCurrentItem() {
        return (mAdapter != null) ? mAdapter.getVirtualPosition(super.getCurrentItem()) : 0;
    }

    @Override
    public void removeOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mPageCgangeListeners.remove(listener);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(mAdapter = new InfinitePagerAdapterProxy(adapter));
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // setAdapter must have been called first, since mAdapter is dereferenced here. For
        // example, item 2 with 4 pages goes to 2 + 4 * 500 = 2002.
        super.setCurrentItem(mAdapter.getRealPosition(item), smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(mAdapter.getRealPosition(item));
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        throw new UnsupportedOperationException(
                "setOnPageChangeListener method is not supported. Use addOnPageChangeListener method instead!");
    }

}
