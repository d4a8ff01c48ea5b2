/*
 * One page of events with its paging data. loadedEventsCount is computed as pageSize times
 * pageNumber, not from the list size, so page 3 of size 20 gives 60.
 */
package com.dalmenia.betdroid_lib.search;

import java.util.List;

public class EventsList {
    public final List<Event> events;
    public final int eventsCount;
    public final int loadedEventsCount;
    public final int pageSize;
    public final int pageNumber;

    public EventsList(List<Event> events, int eventsCount, int pageSize, int pageNumber) {
        this.events = events;
        this.eventsCount = eventsCount;
        this.pageSize = pageSize;
        this.pageNumber = pageNumber;

        loadedEventsCount = pageSize * pageNumber;
    }
}
