/*
 * Runs a paged text search for events and returns every row from page 0 up to the requested page.
 * Rows of each page are kept in a SparseArray supplied by the caller and keyed by page number, and
 * every access here synchronizes on it. A null, blank or comma-only phrase clears the cache and
 * returns an empty result with count 0.
 */
package com.dalmenia.betdroid_lib.data.searchtask;

import android.util.SparseArray;

import com.dalmenia.betdroid_lib.data.info.FinderListInfo;
import com.dalmenia.betdroid_lib.listitem.EventCardListItem;
import com.dalmenia.betdroid_lib.listitem.GeneralListItem;
import com.dalmenia.betdroid_lib.search.Event;
import com.dalmenia.betdroid_lib.search.EventSearchResult;
import com.dalmenia.betdroid_lib.search.SearchManager;
import com.dalmenia.betdroid_lib.util.Empty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FinderSearchTask extends SearchTask<FinderListInfo> {

	private static final List<GeneralListItem> EMPTY_LIST = Collections.emptyList();
	private static final List<Event> EMPTY_EVENTS_LIST = Collections.emptyList();
	private final String findPhrase;
	private final int pageSize;
	private final int pageNumber;
	private final SparseArray<List<GeneralListItem>> pageCache;

	public FinderSearchTask(SparseArray<List<GeneralListItem>> pageCache, int pageSize, int pageNumber, String findPhrase) {
		super();
		this.pageCache = pageCache;
		this.pageSize = pageSize;
		this.pageNumber = pageNumber;
		this.findPhrase = findPhrase;
	}

	@Override
	protected FinderListInfo requestData() {
		FinderListInfo finderListInfo;
		// The phrase is trimmed before the blank and lone-comma checks.
		if (!isCorrectString()) {
            synchronized (pageCache) {
				//remove all cached items
				pageCache.clear();
            }
			finderListInfo = new FinderListInfo(EMPTY_LIST, pageSize, pageNumber, 0);
		} else {
			// Only the phrase, page size and page number narrow the search; the other filters are
			// empty arrays and the first argument is null.
			final EventSearchResult eventsList = SearchManager.instance().events(null, findPhrase,
					Empty.LONG_ARRAY, Empty.LONG_ARRAY, Empty.LONG_ARRAY, pageSize, pageNumber);
			final List<Event> events;
			if (eventsList.events == null) {
				events = EMPTY_EVENTS_LIST;
			} else {
				events = eventsList.events;
			}
			EventCardListItem item;
			List<GeneralListItem> currentPageListItems = new ArrayList<>();
			List<GeneralListItem> allPagesListItems = new ArrayList<>();
			for (Event event : events) {
				item = new EventCardListItem(event);
				item.setShowLeagueLink(true);
				currentPageListItems.add(item);
			}
			List<GeneralListItem> page;
			synchronized (pageCache) {
				//put current page to the cache
				pageCache.put(pageNumber, currentPageListItems);
				for (int i = 0; i <= pageNumber; i++) {
					page = pageCache.get(i);
					if (page != null) {
						allPagesListItems.addAll(page);
					}
				}
				//remove cached pages after the current one
				int number;
				// Walking from the highest index down keeps keyAt valid while entries are removed.
				// With cache {0,1,2,3} and page 1 requested, pages 2 and 3 are dropped and fetched
				// again later.
				for (int i = pageCache.size() - 1; i >= 0; i--) {
					number = pageCache.keyAt(i);
					if (number > pageNumber) {
						pageCache.remove(number);
					}
				}
			}
			// The total count comes from the search result, not from the size of the collected
			// rows.
			finderListInfo = new FinderListInfo(allPagesListItems, pageSize, pageNumber,
					eventsList.eventCount);
		}
		return finderListInfo;
	}

	private boolean isCorrectString() {
		return findPhrase != null && !findPhrase.trim().isEmpty()
				&& !findPhrase.trim().equals(",");
	}

}
