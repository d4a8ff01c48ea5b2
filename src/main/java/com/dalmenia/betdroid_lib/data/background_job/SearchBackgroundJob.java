/*
 * Runs one paged event search for a phrase and turns the result into list content for the finder.
 * requestData skips the search when the phrase is null, blank or just a comma, and returns an
 * empty page with count 0. Otherwise it queries SearchManager with empty id filters, wraps each
 * event in a card and notes whether any event is live. It appends info rows only when at least one
 * card exists.
 */
package com.dalmenia.betdroid_lib.data.background_job;

import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.data.info.FinderListInfo;
import com.dalmenia.betdroid_lib.listitem.CurrentTimeListItem;
import com.dalmenia.betdroid_lib.listitem.GeneralListItem;
import com.dalmenia.betdroid_lib.listitem.LoginDurationTimeListItem;
import com.dalmenia.betdroid_lib.listitem.EventCardListItem;
import com.dalmenia.betdroid_lib.login.Session;
import com.dalmenia.betdroid_lib.search.Event;
import com.dalmenia.betdroid_lib.search.EventSearchResult;
import com.dalmenia.betdroid_lib.search.SearchManager;
import com.dalmenia.betdroid_lib.util.Empty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchBackgroundJob extends BackgroundJob<FinderListInfo> {
    private final int mMaxPageSize;
    private final int mPageIndex;
    private final String mSearchPhrase;

    public SearchBackgroundJob(int maxPageSize, int pageIndex, String searchPhrase) {
        mMaxPageSize = maxPageSize;
        mPageIndex = pageIndex;
        mSearchPhrase = searchPhrase;
    }

    @Override
    protected FinderListInfo requestData() {
        if (isValidSearchPhrase(mSearchPhrase)) {
            // The null first argument and empty id arrays leave the search filtered by the phrase
            // alone; page size and index pass through unchanged.
            EventSearchResult result = SearchManager.instance().events(null, mSearchPhrase, Empty.LONG_ARRAY, Empty.LONG_ARRAY,
                    Empty.LONG_ARRAY, mMaxPageSize, mPageIndex);
            // A null events list is treated as no events, but result.eventCount is still passed
            // into the returned info.
            List<Event> events = result.events != null ? result.events : EMPTY_EVENTS_LIST;
            List<GeneralListItem> content = new ArrayList<GeneralListItem>();
            boolean containsLiveEvent = false;
            for (Event event : events) {
                content.add(new EventCardListItem(event));
                if (!containsLiveEvent && event.isLive()) {
                    containsLiveEvent = true;
                }
            }
            // Info rows follow the event cards, with login duration before current time. They are
            // left out of empty results, so a page with no events stays empty.
            if (Session.instance().needLoginDurationTime() && !content.isEmpty()) {
                content.add(new LoginDurationTimeListItem());
            }
            if (AppConfig.instance().getFeaturesConfig().isEnableTimeInfo() && !content.isEmpty()) {
                content.add(new CurrentTimeListItem());
            }
            return new FinderListInfo(content, mMaxPageSize, mPageIndex, result.eventCount, containsLiveEvent);
        } else {
            return new FinderListInfo(EMPTY_LIST, mMaxPageSize, mPageIndex, 0, false);
        }
    }

    private static final List<GeneralListItem> EMPTY_LIST = Collections.emptyList();
    private static final List<Event> EMPTY_EVENTS_LIST = Collections.emptyList();

    private boolean isValidSearchPhrase(String aSearchPhrase) {
        if (aSearchPhrase == null) {
            return false;
        }

        // Trimming first means "  ,  " counts as a lone comma and is rejected, while "a," is
        // accepted.
        final String phrase = aSearchPhrase.trim();

        if (phrase.isEmpty() || phrase.equals(",")) {
            return false;
        }

        return true;
    }
}
