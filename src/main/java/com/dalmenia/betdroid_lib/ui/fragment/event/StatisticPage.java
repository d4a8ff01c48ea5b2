/*
 * Base for event statistic pages that remembers a collapsed flag per sport. The flag is keyed by a
 * static current sport id shared by every page. Paddings are computed once when the class loads.
 */
package com.dalmenia.betdroid_lib.ui.fragment.event;

import androidx.collection.LongSparseArray;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.ui.fragment.FragmentPage;
import com.dalmenia.betdroid_lib.util.UiHelper;

abstract class StatisticPage extends FragmentPage {
    /**
     * Static, so setting it on one page changes which sport every page reads and writes.
     */
    public static Long currentSportIdOfEvent;

    public static Long getCurrentSportIdOfEvent() {
        return currentSportIdOfEvent;
    }

    public static void setCurrentSportIdOfEvent(Long currentSportIdOfEvent) {
        StatisticPage.currentSportIdOfEvent = currentSportIdOfEvent;
    }

    protected static final int HANDLER_PADDING = UiHelper.getPixelForDp(BetdroidApplication.instance(), 14);
    protected final static float PADDING_BOTTOM = BetdroidApplication.instance().getResources().getDimension(R.dimen.event_details_handler_height);
    /**
     * The handler height plus 14 dp.
     */
    protected final static float PADDING_BOTTOM_EXPANDED = PADDING_BOTTOM + HANDLER_PADDING;
    /**
     * Static, so collapsed flags outlive page instances and are looked up by sport id.
     */
    protected final static LongSparseArray<Boolean> mapOfCollapsedState = new LongSparseArray<>(10);

    public boolean getCollapsedState(boolean valueIfKeyNotFound) {
        boolean result = valueIfKeyNotFound;

        // Without a sport id the default is returned, and saveCollapsedState stores nothing.
        if(currentSportIdOfEvent != null) {
            result = mapOfCollapsedState.get(currentSportIdOfEvent, valueIfKeyNotFound);
        }

        return result;
    }

    protected void saveCollapsedState(boolean isCollapsed) {
        if(currentSportIdOfEvent != null) {
            mapOfCollapsedState.put(currentSportIdOfEvent, isCollapsed);
        }
    }
}
