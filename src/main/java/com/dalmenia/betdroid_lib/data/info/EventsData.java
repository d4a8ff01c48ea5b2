/*
 * Pairs a request's events with the templates used to display them. The event list is final and is
 * filled through getEvents. The template map is set as a whole and stays null until
 * setMarketTemplates is called.
 */
package com.dalmenia.betdroid_lib.data.info;

import com.dalmenia.betdroid_lib.pos.MarketTemplate;
import com.dalmenia.betdroid_lib.search.Event;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Events of a request with the market templates (by sport id) to show them with.
 */
public class EventsData {

    private final List<Event> events = new ArrayList<>();
    private Map<Integer, List<MarketTemplate>> marketTemplates;

    public List<Event> getEvents() { return events; }

    public Map<Integer, List<MarketTemplate>> getMarketTemplates() { return marketTemplates; }
    public void setMarketTemplates(Map<Integer, List<MarketTemplate>> marketTemplates) { this.marketTemplates = marketTemplates; }
}
