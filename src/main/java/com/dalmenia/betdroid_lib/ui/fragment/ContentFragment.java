/*
 * Marks its pages as content and takes the carousel type from the last breadcrumb of the trail.
 * When a content load yields a list, it passes that list on to a hook that subclasses override.
 */
package com.dalmenia.betdroid_lib.ui.fragment;

import android.content.Context;
import android.view.View;

import com.dalmenia.betdroid_lib.carousel.CarouselType;
import com.dalmenia.betdroid_lib.data.info.Info;
import com.dalmenia.betdroid_lib.data.info.ListItemsInfo;
import com.dalmenia.betdroid_lib.data.loadtask.PeriodicalDataLoadTask;

/**
 * Base of the content pages of the carousel (lobby, bet search lists, favourites, tournaments):
 * list screens that stay in the stack under the screens opened over them. The page's carousel type
 * is the one of the last breadcrumb, and loaded lists are passed to onDataLoadComplete.
 */
public abstract class ContentFragment extends AbstractBwinListFragment {

    @Override
    public boolean isContent() {
        return true;
    }

    @Override
    public CarouselType getType() {
        return getCarouselType();
    }

    /** The carousel entry this page shows: that of the last breadcrumb, or null without one. */
    public CarouselType getCarouselType() {
        // A missing or empty trail yields null, so getType can also return null.
        if (mBreadCrumbData == null || mBreadCrumbData.length == 0) {
            return null;
        }
        return mBreadCrumbData[mBreadCrumbData.length - 1].getCarouselType();
    }

    @Override
    public View getListViewHeader() {
        // Subclasses override the Context variant. getContext is null while the fragment is
        // detached, so an override should expect a null context.
        return getListViewHeader(getContext());
    }

    /** A header view over the list; none by default. */
    protected View getListViewHeader(Context context) {
        return null;
    }

    @Override
    public void onEndContentLoad(final Info info, final PeriodicalDataLoadTask.RequestResult requestResult) {
        // The parent handles every result first. Only ListItemsInfo results reach
        // onDataLoadComplete; other Info types stop at the parent.
        super.onEndContentLoad(info, requestResult);
        if (info instanceof ListItemsInfo) {
            onDataLoadComplete((ListItemsInfo<?>) info);
        }
    }

    /** Called with each list the data adapter loaded. */
    protected void onDataLoadComplete(ListItemsInfo<?> itemsInfo) {
    }
}
