/*
 * Builds the alert category map from events already parsed by ResponseParserEvents, keyed by event
 * id. It keeps only the first event of each positive event group id, and it rebuilds the map from
 * getEvents on every call.
 */
package com.dalmenia.betdroid_lib.search.jackson;

import androidx.collection.LongSparseArray;

import com.dalmenia.betdroid_lib.search.Event;
import com.dalmenia.betdroid_lib.search.MyAlertsData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * This class obtains list of unique events
 */
public class ResponseParserEventsCategories extends ResponseParserEvents
	implements IResponseParserCategories {

	/**
	 * Null or non-positive group ids always pass. A positive id passes only the first time and is
	 * then recorded in the shared array. For example, group ids 7, 7, null, 0 keep the first,
	 * third and fourth events.
	 */
	private boolean isEventNotDuplicate(Event event, LongSparseArray<Boolean> leaguesGroupMap) {

		if (event.getEventGroupId() == null) {
			// if we don't know if this event has group id then we need to show it
			return true;
		}

		if (event.getEventGroupId() > 0) {
			int index = leaguesGroupMap
				.indexOfKey(event.getEventGroupId());
			if (index < 0) {
				leaguesGroupMap.append(event.getEventGroupId(), true);
				return true;
			}
			return false;
		} else {
			return true;
		}
	}

	@Override
	public Map<Long, MyAlertsData> getCategories() {
		List<Event> events = getEvents();
		LongSparseArray<Boolean> leaguesGroupMap = new LongSparseArray<>();
		Map<Long, MyAlertsData> map = new HashMap<>();
		
		MyAlertsData myAlertsData;
		for (Event event : events) {
			if (isEventNotDuplicate(event, leaguesGroupMap)) {
				myAlertsData = new MyAlertsData(event.getSportId(), event
					.getId(), event.getEventGroupId(), event.getEventShortName());
				map.put(event.getId(), myAlertsData);
				// populate map
			}
		}
		return map;
	}
}
