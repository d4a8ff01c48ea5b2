package com.dalmenia.betdroid_lib.search;

import java.util.ArrayList;
import java.util.List;

/**
 * What to ask for a special tournament page: its event ids, its league ids and the market filter.
 */
public class TournamentsRequestParams {

    private List<Long> events = new ArrayList<>();
    private ArrayList<Long> leagues = new ArrayList<>();
    private int marketFilterId;

    public List<Long> getEvents() { return events; }
    public void setEvents(List<Long> events) { this.events = events; }

    public ArrayList<Long> getLeagues() { return leagues; }
    public void setLeagues(ArrayList<Long> leagues) { this.leagues = leagues; }

    public int getMarketFilterId() { return marketFilterId; }
    public void setMarketFilterId(int marketFilterId) { this.marketFilterId = marketFilterId; }
}
