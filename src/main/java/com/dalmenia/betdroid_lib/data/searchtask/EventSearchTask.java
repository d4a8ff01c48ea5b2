/*
 * Loads one event by global ID and turns a market group into list rows via EventGameListBuilder,
 * returning both as an EventInfo. With no second group ID it asks SearchManager for the main
 * market only. With one, it requests that group filtered by the live flag and builds rows for it.
 */
package com.dalmenia.betdroid_lib.data.searchtask;

import androidx.annotation.Nullable;

import com.dalmenia.betdroid_lib.BwinConstants;
import com.dalmenia.betdroid_lib.content_description.ContentDescEventDetail;
import com.dalmenia.betdroid_lib.content_description.ContentDescription;
import com.dalmenia.betdroid_lib.data.info.EventInfo;
import com.dalmenia.betdroid_lib.listitem.GeneralListItem;
import com.dalmenia.betdroid_lib.search.Event;
import com.dalmenia.betdroid_lib.search.SearchManager;

import java.util.Collections;
import java.util.List;

public class EventSearchTask extends SearchTask<EventInfo> {

	/**
	 * MG_UNDEFINED_ID means no second group and selects the main-market path in requestData.
	 */
	private long secondMarketGroupId = BwinConstants.MG_UNDEFINED_ID;
	private String globalID;
	private boolean isLive;

	public EventSearchTask(ContentDescription description) {
		// Other description types and the Empty instance (compared by identity) leave globalID
		// null, and requestData then returns null without querying.
		if (description instanceof ContentDescEventDetail && ContentDescEventDetail.Empty != description) {
			ContentDescEventDetail descEventDetail = (ContentDescEventDetail) description;
            globalID = descEventDetail.eventGlobalId;
            isLive = descEventDetail.isLive();
		}
	}

	public EventSearchTask(ContentDescription description, long secondMarketGroupId) {
		// This constructor excludes only the Empty instance; any other description is cast to
		// ContentDescEventDetail.
		if (ContentDescEventDetail.Empty != description) {
            globalID = ((ContentDescEventDetail) description).eventGlobalId;
            isLive = ((ContentDescEventDetail) description).isLive();
		}
		this.secondMarketGroupId = secondMarketGroupId;
	}

	@Override
	protected EventInfo requestData() {
		EventInfo eventInfo;
		if (globalID == null) {
			eventInfo = null;
		} else {
			Event event;
			List<GeneralListItem> events;
			EventGameListBuilder builder;
			if (secondMarketGroupId == BwinConstants.MG_UNDEFINED_ID) {
				event = SearchManager.instance().getEventByIdWithMainMarketOnly(globalID);
				builder = new EventGameListBuilder();
				events = builder.build(event, BwinConstants.MG_MAIN_ID);
			} else {
				event = SearchManager.instance().getEventByIdWithMarketGroupFilter(globalID,
						secondMarketGroupId, isLive);
				builder = new EventGameListBuilder();
				events = builder.build(event, secondMarketGroupId);
			}
			// A finished event keeps its EventInfo but gets no rows. A null event still yields an
			// EventInfo holding the builder's empty list.
			if (event != null && event.isFinished()) {
				events = Collections.emptyList();
			}
			eventInfo = new EventInfo(event, events);
		}
		return eventInfo;
	}

	@Override
	protected void preparingData(@Nullable EventInfo data) {
		super.preparingData(data);
	}

}
