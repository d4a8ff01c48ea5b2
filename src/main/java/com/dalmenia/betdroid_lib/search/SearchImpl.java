/*
 * Abstract base of the search implementations: it adds one convenience method on top of the Search
 * interface and leaves every other request to subclasses.
 */
package com.dalmenia.betdroid_lib.search;

import java.util.Arrays;
import java.util.List;

/**
 * Base of the search API client: the one lookup SearchManager reaches only through this type.
 */
public abstract class SearchImpl implements Search {

    /** Events by id, for test pages; the ids go to the ordinary by-id request. */
    public List<Event> getEventsForTest(String[] eventIds) {
        // Arrays.asList wraps the array without copying, so the id list is fixed-size and reflects
        // later changes to the passed array.
        return getEventsByIds(Arrays.asList(eventIds));
    }
}
