/*
 * Holds what one sport tab of the lobby pager shows: the sport's id and name, the events loaded
 * for it, the total event count and the market templates. Everything except the templates is fixed
 * at construction. The events list is kept by reference, so the caller's later changes to it show
 * through getEvents.
 */
package com.dalmenia.betdroid_lib.search;

import com.dalmenia.betdroid_lib.pos.MarketTemplate;

import java.util.ArrayList;
import java.util.List;

/**
 * One sport tab of a lobby event pager: the sport, its events and the market templates to show.
 */
public class SportTab {

    private final Long id;
    private final String name;
    private final List<Event> events;
    private final int eventsNumber;
    private List<MarketTemplate> marketTemplates = new ArrayList<>();

    public SportTab(Long id, String name, List<Event> events, int eventsNumber) {
        this.id = id;
        this.name = name;
        this.events = events;
        this.eventsNumber = eventsNumber;
    }

    public Long getId() { return id; }

    public String getName() { return name; }

    public List<Event> getEvents() { return events; }

    /** All events of the sport in this group, of which getEvents holds the shown part. */
    public int getEventsNumber() { return eventsNumber; }

    public List<MarketTemplate> getMarketTemplates() { return marketTemplates; }
    /**
     * The list is stored as given and replaces the empty default. Nothing here guards against
     * null.
     */
    public void setMarketTemplates(List<MarketTemplate> marketTemplates) { this.marketTemplates = marketTemplates; }
}
