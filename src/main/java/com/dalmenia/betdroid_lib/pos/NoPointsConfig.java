/*
 * Holds three ids that are taken as primitive long but returned boxed, so each getter gives null
 * until its setter has run.
 */
package com.dalmenia.betdroid_lib.pos;

/**
 * An event (sport, league, event ids) shown without points in the tennis scoreboard.
 */
public class NoPointsConfig {
    /**
     * Boxed: an unset id reads as null, not 0, so a caller that unboxes it must check for null
     * first.
     */
    private Long sportId;
    private Long leagueId;
    private Long eventId;

    public Long getSportId() {
        return sportId;
    }

    public void setSportId(long sportId) {
        this.sportId = sportId;
    }

    public Long getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(long leagueId) {
        this.leagueId = leagueId;
    }

    public Long getEventId() {
        return eventId;
    }

    public void setEventId(long eventId) {
        this.eventId = eventId;
    }
}
