package com.dalmenia.betdroid_lib.pos;

import android.text.format.Time;
import com.dalmenia.betdroid_lib.search.Event;
import java.util.List;

/**
 * A betting coupon: a titled selection of events with its market templates and validity.
 */
public class Coupon {
    private String title;
    private int type;
    private List<Event> events;
    private String iconUrl;
    private int id;
    private boolean top;
    private String longDescription;
    private List<MarketTemplate> marketTemplates;
    private int maximumEvents;
    private int minimumEvents;
    private String name;
    private int order;
    private String shortDescription;
    private int sportId;
    private String sportName;
    private Time validFrom;
    private Time validTo;

    public Coupon(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<Event> getEvents() {
        return events;
    }

    public void setEvents(List<Event> events) {
        this.events = events;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public void setLongDescription(String longDescription) {
        this.longDescription = longDescription;
    }

    public List<MarketTemplate> getMarketTemplates() {
        return marketTemplates;
    }

    public void setMarketTemplates(List<MarketTemplate> marketTemplates) {
        this.marketTemplates = marketTemplates;
    }

    public void setMaximumEvents(int maximumEvents) {
        this.maximumEvents = maximumEvents;
    }

    public void setMinimumEvents(int minimumEvents) {
        this.minimumEvents = minimumEvents;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public int getSportId() {
        return sportId;
    }

    public void setSportId(int sportId) {
        this.sportId = sportId;
    }

    public String getSportName() {
        return sportName;
    }

    public void setSportName(String sportName) {
        this.sportName = sportName;
    }

    public void setValidFrom(Time validFrom) {
        this.validFrom = validFrom;
    }

    public void setValidTo(Time validTo) {
        this.validTo = validTo;
    }
}
