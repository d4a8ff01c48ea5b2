/*
 * Holds one snapshot of live betting data: sport, region and league catalogues, the full event
 * list, a separate highlights list and market templates keyed by market type id. Callers fill it
 * through the setters and then query it. Lookups scan the lists linearly, and leagues reached
 * through events are resolved by id against the stored league list. Events, leagues, regions and
 * the template map are kept by reference, so later changes to those caller objects show through
 * here. Sports and highlights are copied into lists this object owns.
 */
package com.dalmenia.betdroid_lib.search;

import com.dalmenia.betdroid_lib.BwinConstants;
import com.dalmenia.betdroid_lib.pos.MarketTemplate;
import com.dalmenia.betdroid_lib.util.SystemHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveData {
    private List<Sport> sports = new ArrayList<>();
    private List<Region> regions = new ArrayList<>();
    private List<League> leagues = new ArrayList<>();
    private List<Event> highlightsEvents = new ArrayList<>();
    private List<Event> events = new ArrayList<>();

    private Long id;
    private String name;
    private Sport sport;

    /**
     * Keyed by market type id and replaced wholesale by setMarketTemplates.
     */
    private Map<Integer, List<MarketTemplate>> marketTemplates = new HashMap<>();

    public Map<Integer, List<MarketTemplate>> getMarketTemplates() {
        return marketTemplates;
    }

    /**
     * A type with no entry yields a new empty list that is not put into the map, so templates
     * added to that returned list are not registered here.
     */
    public List<MarketTemplate> getMarketTemplates(int marketTypeId) {
        List<MarketTemplate> result = marketTemplates.get(marketTypeId);
        if(result == null) {
            result = new ArrayList<>();
        }
        return result;
    }

    /**
     * Linear scan that returns the first league whose id matches per SystemHelper.isEquals, or
     * null when none does; getEventLeagues also runs it over its partial result to detect
     * duplicates.
     */
    private static League findLeagueWithId(List<League> leagues, Long leagueId) {
        for (int i = 0; i < leagues.size(); i++) {
            League league = leagues.get(i);
            if (SystemHelper.isEquals(league.getId(), leagueId))
                return league;
        }

        return null;
    }

    /**
     * Static filter returning a new list, in input order, of the events whose sport id equals
     * sportId; an empty input gives an empty list.
     */
    public static List<Event> getSportEvents(long sportId, List<Event> events) {
        List<Event> result = new ArrayList<>();
        for (Event event: events) {
            if (event.getSportId() == sportId) {
                result.add(event);
            }
        }
        return result;
    }

    /**
     * Returns leagues which have mentioned events
     */
    public List<League> getEventLeagues(List<Event> events) {
        // Leagues keep the order in which they are first reached, so events in leagues 7, 3, 7
        // give league 7 then league 3.
        List<League> result = new ArrayList<>();

        for (Event event: events) {
            // skip existing
            if (findLeagueWithId(result, event.getLeagueId()) != null) continue;

            // Events whose league id is absent from this.leagues add nothing, so the result can be
            // shorter than the number of distinct league ids.
            League league = findLeagueWithId(this.leagues, event.getLeagueId());
            if (league != null) {
                result.add(league);
            }
        }

        return result;
    }

    public List<Event> getEvents() {
        return events;
    }

    public List<Event> getEventsByRegionId(int regionId) {
        // For these two region values the stored list itself is returned rather than a filtered
        // copy, so changes made to it alter this object's events.
        if(regionId == BwinConstants.LIVE_REGION_ALL || regionId == BwinConstants.LIVE_REGION_UNDEFINED) {
            return events;
        }

        // Any other region id yields a new list of the matching events, which is empty when none
        // match.
        List<Event> result = new ArrayList<>();

        for (Event event: events) {
            if (event.getReagionId() == regionId) {
                result.add(event);
            }
        }

        return result;
    }

    public List<Event> getHighlightsEvents() {
        return highlightsEvents;
    }

    public Long getId() {
        return id;
    }

    public League getLeague(long leagueId) {
        for (League league : leagues) {
            if (league.getId().equals(leagueId)) {
                return league;
            }
        }
        return null;
    }

    public List<League> getLeagues() {
        return leagues;
    }

    public String getName() {
        return name;
    }

    public Integer getNumberOfEvents() {
        return events.size();
    }

    /**
     * Reads the count stored on the league rather than counting the events list; an unknown league
     * id gives 0.
     */
    public int getNumberOfEventsForLeague(Long leagueId) {
        League league = findLeagueWithId(this.leagues, leagueId);
        if(league == null) return 0;

        return league.getNumberOfEvents();
    }

    public List<Region> getRegions() {
        return regions;
    }

    public Sport getSport() {
        return sport;
    }

    public List<Sport> getSports() {
        return sports;
    }

    public boolean hasRegion(Long regionId) {
        for(Region region : regions) {
            if(region.getId().equals(regionId)) {
                return true;
            }
        }
        return false;
    }

    public void setEvents(List<Event> value) {
        events = value;
    }

    /**
     * Replaces the contents of the list this object already holds, so a list obtained earlier from
     * getHighlightsEvents shows the new events.
     */
    public void setHighlightsEvents(List<Event> value) {
        highlightsEvents.clear();
        highlightsEvents.addAll(value);
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLeagues(List<League> leagues) {
        this.leagues = leagues;
    }

    public void setMarketTemplates(Map<Integer, List<MarketTemplate>> marketTemplates) {
        this.marketTemplates = marketTemplates;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRegions(List<Region> regions) {
        this.regions = regions;
    }

    public void setSport(Sport sport) {
        this.sport = sport;
    }

    public void setSports(List<Sport> sports) {
        // Like setHighlightsEvents, refills the owned list in place instead of taking the caller's
        // reference.
        this.sports.clear();
        this.sports.addAll(sports);
    }
}
