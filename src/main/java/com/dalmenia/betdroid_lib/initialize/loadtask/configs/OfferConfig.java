/*
 * Holds five int counts for the home page: the highlights event count, plus a sport count and an
 * events-per-sport count for live highlights and for upcoming events. Values are stored as given
 * with no range check, so zero or negative counts pass through, and each count is 0 until set.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

/** Holds the values the dynacon parsers read into it. */
public class OfferConfig {

    private int homePageHighlightsEventCount;
    private int homePageLiveHighlightsEventsPerSport;
    private int homePageLiveHighlightsSportCount;
    private int homePageUpcomingEventsPerSport;
    private int homePageUpcomingSportCount;

    public void setHomePageHighlightsEventCount(int homePageHighlightsEventCount) {
        this.homePageHighlightsEventCount = homePageHighlightsEventCount;
    }

    public void setHomePageLiveHighlightsEventsPerSport(int homePageLiveHighlightsEventsPerSport) {
        this.homePageLiveHighlightsEventsPerSport = homePageLiveHighlightsEventsPerSport;
    }

    public void setHomePageLiveHighlightsSportCount(int homePageLiveHighlightsSportCount) {
        this.homePageLiveHighlightsSportCount = homePageLiveHighlightsSportCount;
    }

    public void setHomePageUpcomingEventsPerSport(int homePageUpcomingEventsPerSport) {
        this.homePageUpcomingEventsPerSport = homePageUpcomingEventsPerSport;
    }

    public void setHomePageUpcomingSportCount(int homePageUpcomingSportCount) {
        this.homePageUpcomingSportCount = homePageUpcomingSportCount;
    }
}
