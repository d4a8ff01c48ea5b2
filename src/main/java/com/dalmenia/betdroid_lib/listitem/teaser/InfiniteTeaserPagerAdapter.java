/*
 * Makes the teaser pager look endless: it reports a fixed 5000 pages and maps each page to a real
 * teaser by position modulo the real teaser count.
 */
package com.dalmenia.betdroid_lib.listitem.teaser;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

class InfiniteTeaserPagerAdapter extends TeaserPagerAdapter {
    public InfiniteTeaserPagerAdapter(Context context) {
        super(context);
    }

    public int getRealCount() {
        return super.getCount();
    }

    @Override
    public int getCount() {
        return 5000;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object item;
        // With no teasers, or at positions 0 and 1 when there are several, a blank View is used
        // instead. For example, 3 teasers and position 1502 give teaser 2.
        if (getRealCount() == 0 || (position < 2 && getRealCount() != 1)) {
            item =  new View(context);
        } else {
            int virtualPosition = position % getRealCount();
            item = super.instantiateItem(container, virtualPosition);
        }

        return item;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // With a count of 0 the modulo is skipped, so it never divides by zero.
        super.destroyItem(container, getRealCount() == 0 ? position : position % getRealCount(), object);
    }
}
