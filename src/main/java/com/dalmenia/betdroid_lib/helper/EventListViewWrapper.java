package com.dalmenia.betdroid_lib.helper;

import android.view.View;

import com.dalmenia.betdroid_lib.data.GettingDataResult;

/**
 * Content helper for use lists which display single level of events
 * <br />
 * <p>
 * This helper display progress bar at the center of screen when data is loading.
 * When data is loaded then will be shown either list or message depending on if data is empty
 * </p>
 */
public class EventListViewWrapper extends ListViewWrapper {
    /**
     * Unlike the base class, sets text without animation and always shows the header in the empty
     * state.
     */
    @Override
    public void onEndContentLoad(GettingDataResult resultState) {
        if (isEmpty()) {
            mListView.setVisibility(View.GONE);
            mEmptyViewProgress.setVisibility(View.GONE);
            updateEmptyMessageWithoutAnimation(resultState);
            mEmptyView.setVisibility(View.VISIBLE);
            mEmptyHeader.setVisibility(View.VISIBLE);
        } else {
            mListView.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
            mEmptyHeader.setVisibility(View.GONE);
        }
    }
}
