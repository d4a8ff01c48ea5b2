/*
 * A process-wide, single-entry cache of events for one league. A new put replaces the previous
 * league.
 */
package com.dalmenia.betdroid_lib.live_alerts;

import com.dalmenia.betdroid_lib.search.Event;

import java.util.List;

public class LiveAlertsCache {

    private static LiveAlertsCache instance = new LiveAlertsCache();

    private Long mleagueId;
    private List<Event> mEvents;

    private LiveAlertsCache() {
    }

    public static LiveAlertsCache instance() {
        return instance;
    }

    public List<Event> get(Long leagueId) {
        // A lookup with any other league id, or before any put, returns null. After put(null,
        // ...), every lookup returns null.
        if (mleagueId != null && mleagueId.equals(leagueId)) {
            return mEvents;
        }
        return null;
    }

    public void put(Long leagueId, List<Event> events) {
        mleagueId = leagueId;
        mEvents = events;
    }

}
