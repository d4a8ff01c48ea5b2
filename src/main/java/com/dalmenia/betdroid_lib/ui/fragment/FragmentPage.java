/*
 * Base for pages whose view is built on demand and torn down apart from their owner. createView
 * inflates the subclass layout, keeps the resources and calls init. destroyView detaches the view,
 * drops the reference and empties it. The abstract methods are the callbacks and queries a page
 * must answer about selection, scrolling, overlay alpha, statistics and event updates.
 */
package com.dalmenia.betdroid_lib.ui.fragment;

import android.content.Context;
import android.content.res.Resources;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalmenia.betdroid_lib.eventbus.EventPageStateEvent;
import com.dalmenia.betdroid_lib.pos.EventDetailsStatisticsData;
import com.dalmenia.betdroid_lib.scoreboard.sports.SportScoreboardStrategy;
import com.dalmenia.betdroid_lib.search.Event;
import com.dalmenia.betdroid_lib.ui.fragment.event.EventPageType;
import com.dalmenia.betdroid_lib.ui.fragment.event.ScoreboardOverlayType;
import com.dalmenia.betdroid_lib.util.UiHelper;

public abstract class FragmentPage {

    /**
     * Null before createView and after destroyView; isViewInitialized reports this.
     */
    private View mPageView;
    protected Resources mResources;

    public final View getView() {
        return mPageView;
    }

    public final void createView(LayoutInflater inflater, Resources resources) {
        // Inflated without attaching; the caller adds it to a parent later, and detach removes it
        // from that parent.
        mPageView = inflater.inflate(getLayoutID(), null, false);
        // Set before init so subclasses can use mResources while initialising.
        mResources = resources;
        init(mPageView);
    }

    public final boolean isViewInitialized() {
        return (mPageView != null);
    }

    public final void detach() {
        UiHelper.removeViewFromItsParent(mPageView);
    }

    public void destroyView() {
        if (isViewInitialized()) {
            detach();

            View view = mPageView;
            // Cleared before teardown so isViewInitialized is false from here on.
            mPageView = null;
            view.destroyDrawingCache();
            if (view instanceof ViewGroup) {
                ((ViewGroup) view).removeAllViews();
            }
        }
    }

    public abstract EventPageType getPageType();
    public abstract boolean isExpanded();
    public abstract int getLayoutID();
    public abstract int getPageMinContentHeight(Context context);
    public abstract void onPageScrollStateChange(int scrollState);
    public abstract void onScoreboardsOverlayAlphaChanged(float alpha, float offset);
    public abstract ScoreboardOverlayType getOverlayType(boolean isPageSelected);
    public abstract void onPageStateChanged(EventPageStateEvent.Type stateType);
    public abstract void onFragmentPause();
    public abstract void onFragmentResume();
    public abstract void onLogout();
    public abstract void onPageSelectionChange(boolean isPageSelected);
    public abstract void onStatisticsDataLoaded(EventDetailsStatisticsData statisticsData);
    public abstract void updatePageViewContent(@NonNull Event event, SportScoreboardStrategy sportScoreboardStrategy, int listOffset);
    public abstract void onListPositionChange(int listOffset);

    /**
     * Default no-op; subclasses override it only when they react to overscroll.
     */
    public void onListOverScroll(int deltaY) {
        // do nothing
    }

    protected abstract void init(View view);
}
