package com.dalmenia.betdroid_lib.pos;

/**
 * An event (sport, league, event ids) shown without points in the tennis scoreboard.
 */
public class NoPointsConfig {
    private long sportId;
    private long leagueId;
    private long eventId;

    public long getSportId() {
        return sportId;
    }

    public void setSportId(long sportId) {
        this.sportId = sportId;
    }

    public long getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(long leagueId) {
        this.leagueId = leagueId;
    }

    public long getEventId() {
        return eventId;
    }

    public void setEventId(long eventId) {
        this.eventId = eventId;
    }
}
