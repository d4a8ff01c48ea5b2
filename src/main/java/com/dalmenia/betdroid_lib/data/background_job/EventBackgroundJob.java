/*
 * Fetches one event by global id through SearchManager, filtered to a market group and live flag,
 * then logs the request and wraps the event in an EventInfo.
 */
package com.dalmenia.betdroid_lib.data.background_job;

import com.dalmenia.betdroid_lib.data.info.EventInfo;
import com.dalmenia.betdroid_lib.search.Event;
import com.dalmenia.betdroid_lib.search.SearchManager;

import app.logging.AppLogger;

public class EventBackgroundJob extends BackgroundJob<EventInfo> {
    private final long marketGroupId;
    private final String eventGlobalId;
    private final boolean isLive;

    /**
     * All three values are fixed at construction and reused on every requestData call.
     */
    public EventBackgroundJob(String eventGlobalId, long marketGroupId, boolean isLive) {
        this.eventGlobalId = eventGlobalId;
        this.marketGroupId = marketGroupId;
        this.isLive = isLive;
    }

    public long getMarketGroupId() {
        return marketGroupId;
    }

    @Override
    public EventInfo requestData() {
        Event event = SearchManager.instance().getEventByIdWithMarketGroupFilter(
            eventGlobalId,
            marketGroupId,
            isLive
        );
        AppLogger.logCategory(AppLogger.LogCategory.BCA, "EventDataAdapter.requestData " + eventGlobalId + " marketID: " + marketGroupId);
        return new EventInfo(event);
    }
}
