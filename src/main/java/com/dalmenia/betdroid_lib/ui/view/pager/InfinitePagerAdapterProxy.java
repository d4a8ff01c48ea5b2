/*
 * Wraps another PagerAdapter so a ViewPager can scroll through its pages endlessly. When the
 * wrapped adapter has more than one page, the proxy reports 50000 pages and folds positions back
 * into the real range with a modulo before creating or destroying items. Setting the current item
 * goes through getRealPosition, which adds 500 full laps so the pager starts far from both ends.
 * Observer registration and state saving go straight to the wrapped adapter, so that adapter's own
 * notifyDataSetChanged reaches the pager without passing through the proxy.
 */
package com.dalmenia.betdroid_lib.ui.view.pager;

import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

class InfinitePagerAdapterProxy extends PagerAdapter {

    /**
     * Number of whole laps of the real page list added in getRealPosition.
     */
    private static final int INITIAL_POSITION = 500;

    private PagerAdapter mAdapter;

    public InfinitePagerAdapterProxy(PagerAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public int getCount() {
        int count = getRealCount();
        // With one page or none, the real count is passed through, so such a pager does not loop
        // and never divides by a zero count.
        return (count > 1) ? 50000 : count;
    }

    public PagerAdapter getRealAdapter() {
        return mAdapter;
    }

    public int getRealCount() {
        return mAdapter.getCount();
    }

    public int getVirtualPosition(int position) {
        int count = getRealCount();
        // For example, with 3 real pages, pager position 1501 gives 1501 % 3 = 1.
        return (count > 1) ? position % count : position;
    }

    public int getRealPosition(int position) {
        int count = getRealCount();
        // For example, with 3 real pages, item 1 becomes 1 + 3 * 500 = 1501, and
        // getVirtualPosition(1501) gives back 1.
        return (count > 1) ? (position + count * INITIAL_POSITION) : position;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return mAdapter.isViewFromObject(view, o);
    }

    @Override
    public void notifyDataSetChanged() {
        // This forwards instead of calling super: observers are registered on the wrapped adapter,
        // so that adapter's observable is the one that must fire.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        // The pager's observer lands on the wrapped adapter, so that adapter calling
        // notifyDataSetChanged directly also refreshes the pager.
        mAdapter.registerDataSetObserver(observer);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        mAdapter.restoreState(state, loader);
    }

    @Override
    public Parcelable saveState() {
        return mAdapter.saveState();
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        mAdapter.unregisterDataSetObserver(observer);
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        // A modulo by a zero real count would throw, so the position is passed on unchanged in
        // that case.
        if (getRealCount() != 0) {
            position = position % getRealCount();
        }

        mAdapter.destroyItem(container, position, object);
    }

    public void finishUpdate(ViewGroup container) {
        mAdapter.finishUpdate(container);
    }

    public int getItemPosition(Object object) {
        return mAdapter.getItemPosition(object);
    }

    public CharSequence getPageTitle(int position) {
        return mAdapter.getPageTitle(position);
    }

    public float getPageWidth(int position) {
        return mAdapter.getPageWidth(position);
    }

    public Object instantiateItem(ViewGroup container, int position) {
        // Maps any of the 50000 pager positions to a real index; for example, 1502 with 3 pages
        // gives 2. There is no zero check here, because getCount reports 0 pages when the real
        // count is 0.
        position = position % getRealCount();
        return mAdapter.instantiateItem(container, position);
    }

    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        mAdapter.setPrimaryItem(container, position, object);
    }

    public void startUpdate(ViewGroup container) {
        mAdapter.startUpdate(container);
    }

    /**
     * The View-typed overloads below mirror the ViewGroup ones for the older PagerAdapter
     * callbacks, with the same position folding in destroyItem and instantiateItem.
     */
    public void finishUpdate(View container) {
        mAdapter.finishUpdate(container);
    }

    public void setPrimaryItem(View container, int position, Object object) {
        mAdapter.setPrimaryItem(container, position, object);
    }

    public void startUpdate(View container) {
        mAdapter.startUpdate(container);
    }

    public void destroyItem(View container, int position, Object object) {
        if (getRealCount() != 0) {
            position = position % getRealCount();
        }

        mAdapter.destroyItem(container, position, object);
    }

    public Object instantiateItem(View container, int position) {
        position = position % getRealCount();
        return mAdapter.instantiateItem(container, position);
    }

}
