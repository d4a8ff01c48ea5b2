/*
 * Holds free-text search results that arrive page by page: the loaded rows, the page size and page
 * number, the total event count and a live flag. The loaded count is read from the rows at call
 * time, while the total is fixed when the object is built.
 */
package com.dalmenia.betdroid_lib.data.info;

import com.dalmenia.betdroid_lib.listitem.GeneralListItem;

import java.util.List;

/**
 * Rows of the free-text search loaded so far, page by page, with the number of events found in all.
 */
public class FinderListInfo extends ListItemsInfo<GeneralListItem> {

    private final int pageSize;
    private final int pageNumber;
    private final int allEventsCount;
    private final boolean containsLiveEvent;

    public FinderListInfo(List<GeneralListItem> items, int pageSize, int pageNumber, int allEventsCount) {
        // This short form sets containsLiveEvent to false.
        this(items, pageSize, pageNumber, allEventsCount, false);
    }

    public FinderListInfo(List<GeneralListItem> items, int pageSize, int pageNumber, int allEventsCount,
                          boolean containsLiveEvent) {
        super(items);
        this.pageSize = pageSize;
        this.pageNumber = pageNumber;
        this.allEventsCount = allEventsCount;
        this.containsLiveEvent = containsLiveEvent;
    }

    /** Rows of all pages loaded so far (the items hold every loaded page). */
    public int getLoadedEventsCount() {
        // Read from the inherited items list at call time. For example, 40 loaded rows against an
        // all-events count of 55 leaves 15 not yet loaded.
        return items.size();
    }

    public int getAllEventsCount() { return allEventsCount; }

    public boolean isContainsLiveEvent() { return containsLiveEvent; }
}
