package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

/** Holds the values the dynacon parsers read into it. */
public class OfferConfig {

    private int homePageHighlightsEventCount;
    private int homePageLiveHighlightsEventsPerSport;
    private int homePageLiveHighlightsSportCount;
    private int homePageUpcomingEventsPerSport;
    private int homePageUpcomingSportCount;

    public int getHomePageHighlightsEventCount() {
        return homePageHighlightsEventCount;
    }

    public void setHomePageHighlightsEventCount(int homePageHighlightsEventCount) {
        this.homePageHighlightsEventCount = homePageHighlightsEventCount;
    }

    public int getHomePageLiveHighlightsEventsPerSport() {
        return homePageLiveHighlightsEventsPerSport;
    }

    public void setHomePageLiveHighlightsEventsPerSport(int homePageLiveHighlightsEventsPerSport) {
        this.homePageLiveHighlightsEventsPerSport = homePageLiveHighlightsEventsPerSport;
    }

    public int getHomePageLiveHighlightsSportCount() {
        return homePageLiveHighlightsSportCount;
    }

    public void setHomePageLiveHighlightsSportCount(int homePageLiveHighlightsSportCount) {
        this.homePageLiveHighlightsSportCount = homePageLiveHighlightsSportCount;
    }

    public int getHomePageUpcomingEventsPerSport() {
        return homePageUpcomingEventsPerSport;
    }

    public void setHomePageUpcomingEventsPerSport(int homePageUpcomingEventsPerSport) {
        this.homePageUpcomingEventsPerSport = homePageUpcomingEventsPerSport;
    }

    public int getHomePageUpcomingSportCount() {
        return homePageUpcomingSportCount;
    }

    public void setHomePageUpcomingSportCount(int homePageUpcomingSportCount) {
        this.homePageUpcomingSportCount = homePageUpcomingSportCount;
    }
}
