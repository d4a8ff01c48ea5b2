/*
 * Lets a single FragmentPage view appear at several pager positions. instantiateItem creates one
 * FrameLayout wrapper per position, but the page view sits in only one wrapper at a time: the
 * first one created after construction or reset. replaceContentTo moves the view to another
 * position's wrapper, and mContentIndex tracks which position holds it. reset detaches the page
 * and forgets all wrappers, so the next instantiateItem places the view again.
 */
package com.dalmenia.betdroid_lib.ui.fragment.event;

import androidx.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.dalmenia.betdroid_lib.ui.compat.FrameLayout;
import com.dalmenia.betdroid_lib.ui.fragment.FragmentPage;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

class FragmentPageWrapper {
    private FragmentPage mPage;
    /**
     * Maps each live pager position to its wrapper. Entries are added by instantiateItem and
     * removed by destroyItem.
     */
    private Map<Integer, FrameLayout> mViewsMap = new HashMap<>();
    /**
     * -1 means the page view is not placed in any wrapper.
     */
    private int mContentIndex = -1;

    public FragmentPageWrapper(FragmentPage currentPage) {
        this.mPage = currentPage;
    }

    public FragmentPage getPage() {
        return mPage;
    }
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        FrameLayout contentWrapper = new FrameLayout(container.getContext());
        mViewsMap.put(position, contentWrapper);

        contentWrapper.setTag(mPage.getPageType());
        container.addView(contentWrapper);
        // Only the first wrapper gets the page view. Wrappers for later positions stay empty until
        // replaceContentTo moves the view into them.
        if(mContentIndex == -1) {
            View pageContent = mPage.getView();
            contentWrapper.addView(pageContent);
            mContentIndex = position;
        }
        return contentWrapper;
    }
    public void destroyItem(@NonNull ViewGroup container, int position) {
        if(mViewsMap.containsKey(position)) {
            ViewGroup wrapper = mViewsMap.get(position);
            mViewsMap.remove(position);
            // Detaches the page view from the wrapper before the wrapper is removed from the
            // container.
            wrapper.removeView(mPage.getView());
            container.removeView(wrapper);
        }
    }
    public void replaceContentTo(int position) {
        if (mViewsMap.containsKey(position)) {
            FrameLayout wrapper = mViewsMap.get(position);
            View pageContent = mPage.getView();
            ViewParent contentParent = pageContent.getParent();
            // Does nothing if the view is already in the target wrapper. Otherwise the view is
            // first removed from its old FrameLayout parent, because Android refuses to add a view
            // that already has a parent.
            if (contentParent != wrapper) {
                if(contentParent instanceof  FrameLayout) {
                    FrameLayout prevWrapper = (FrameLayout) contentParent ;
                    prevWrapper.removeView(pageContent);
                }
                wrapper.addView(pageContent);
                mContentIndex = position;
            }
        }
    }
    /**
     * Scans the map for the wrapper and returns its position, or -1 when this wrapper is not held.
     */
    public int getItemPosition(FrameLayout view) {
        if (mViewsMap.containsValue(view)) {
            Set<Integer> keys = mViewsMap.keySet();
            for(Integer key : keys) {
                if (mViewsMap.get(key) == view) {
                    return key;
                }
            }
        }
        return -1;
    }
    public void reset() {
        mPage.detach();
        mViewsMap.clear();
        mContentIndex = -1;
    }
}
