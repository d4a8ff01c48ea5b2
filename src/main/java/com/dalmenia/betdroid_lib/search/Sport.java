/*
 * Sport record used as content and as the parent of its regions and leagues. Id and name are fixed
 * in the constructor, while the counts, flags and child lists change through setters. The icon is
 * looked up from the id on every call.
 */
package com.dalmenia.betdroid_lib.search;

import com.dalmenia.betdroid_lib.content_description.BetSearchContentType;
import com.dalmenia.betdroid_lib.util.FontIconSelector;

import java.util.ArrayList;
import java.util.List;

/**
 * A sport of the search answer with its event count and, when asked for, its regions and leagues.
 */
public class Sport implements AbstractContent {

    private final Long id;
    private final String name;
    /**
     * Starts at 0 rather than null, but setNumEvents takes an Integer and can store null.
     */
    private Integer numEvents = 0;
    private boolean live;
    private boolean today;
    private boolean top;
    private BetSearchContentType contentType;
    /**
     * Both lists start empty, so a sport whose regions and leagues were never set still iterates
     * safely; the setters replace the list object rather than copying into it.
     */
    private List<Region> regions = new ArrayList<>();
    private List<League> leagues = new ArrayList<>();

    public Sport(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    public Sport(Long id, String name, int numEvents) {
        // Chains to the two-argument constructor and then overrides the default count of 0.
        this(id, name);
        this.numEvents = numEvents;
    }

    public Long getId() { return id; }

    @Override
    public String getName() { return name; }

    @Override
    public String getFontIcon() {
        // The id is narrowed to int for the glyph lookup; Region.getFontIcon comes through here as
        // well.
        return FontIconSelector.getSportCharAsString(id.intValue());
    }

    public Integer getNumEvents() { return numEvents; }
    public void setNumEvents(Integer numEvents) { this.numEvents = numEvents; }

    public boolean isLive() { return live; }
    public void setLive(boolean live) { this.live = live; }

    public boolean isToday() { return today; }
    public void setToday(boolean today) { this.today = today; }

    public boolean isTop() { return top; }
    public void setTop(boolean top) { this.top = top; }

    public BetSearchContentType getContentType() { return contentType; }
    public void setContentType(BetSearchContentType contentType) { this.contentType = contentType; }

    public List<Region> getRegions() { return regions; }
    public void setRegions(List<Region> regions) { this.regions = regions; }

    public List<League> getLeagues() { return leagues; }
    public void setLeagues(List<League> leagues) { this.leagues = leagues; }
}
