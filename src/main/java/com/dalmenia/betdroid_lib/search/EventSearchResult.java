/*
 * Plain holder with public fields filled directly: events is the current page and eventCount the
 * total across all pages, so eventCount can be larger than events.size().
 */
package com.dalmenia.betdroid_lib.search;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a free-text event search and the number of events found in all.
 */
public class EventSearchResult {
    public final List<Event> events = new ArrayList<>();
    public int eventCount;
}
