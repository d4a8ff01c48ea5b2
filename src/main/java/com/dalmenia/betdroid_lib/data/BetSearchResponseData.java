/*
 * Holds everything a bet search answer can carry, grouped by level from sports down to events,
 * plus market templates per sport, filter counters and a video count. Every collection is created
 * empty and is final. Parsers fill them through the getters, which hand out the live lists and map
 * themselves, and only the video count has a setter. isEmpty then tells whether any listable level
 * came back.
 */
package com.dalmenia.betdroid_lib.data;

import com.dalmenia.betdroid_lib.pos.MarketTemplate;
import com.dalmenia.betdroid_lib.search.BetSearchData;
import com.dalmenia.betdroid_lib.search.Event;
import com.dalmenia.betdroid_lib.search.League;
import com.dalmenia.betdroid_lib.search.Region;
import com.dalmenia.betdroid_lib.search.Sport;
import com.dalmenia.betdroid_lib.search.Tournament;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Raw answer of a bet search request as the parsers fill it; BreadcrumbBuilder turns it into a
 * BetSearchData page.
 */
public class BetSearchResponseData {

    /**
     * getEvents returns this same list, so adding through the getter fills this response.
     */
    private final List<Event> events = new ArrayList<>();
    private final List<Event> highlightsEvents = new ArrayList<>();
    private final List<Sport> sports = new ArrayList<>();
    private final List<Region> regions = new ArrayList<>();
    private final List<League> leagues = new ArrayList<>();
    private final List<League> topLeagues = new ArrayList<>();
    private final List<Tournament> tournaments = new ArrayList<>();
    private final Map<Integer, List<MarketTemplate>> marketTemplates = new HashMap<>();
    /**
     * Created up front, so parsers can update the counters without a null check.
     */
    private final BetSearchData.GroupCounters filters = new BetSearchData.GroupCounters();
    private int videoCount;

    public List<Event> getEvents() { return events; }

    public List<Event> getHighlightsEvents() { return highlightsEvents; }

    public List<Sport> getSports() { return sports; }

    public List<Region> getRegions() { return regions; }

    public List<League> getLeagues() { return leagues; }

    public List<League> getTopLeagues() { return topLeagues; }

    public List<Tournament> getTournaments() { return tournaments; }

    /** Market templates by sport id. */
    public Map<Integer, List<MarketTemplate>> getMarketTemplates() { return marketTemplates; }

    public BetSearchData.GroupCounters getFilters() { return filters; }

    public int getVideoCount() { return videoCount; }
    public void setVideoCount(int videoCount) { this.videoCount = videoCount; }

    /** Nothing to list: no events, sports, leagues, top leagues or tournaments. */
    public boolean isEmpty() {
        // Highlight events, regions, templates, filter counters and the video count are not
        // checked. For example, a response that holds only regions still counts as empty.
        return events.isEmpty() && sports.isEmpty() && leagues.isEmpty() && topLeagues.isEmpty() && tournaments.isEmpty();
    }
}
