/*
 * Mutable bean for a tournament's countdown: the sport, region, league and event ids that locate
 * the event, plus a left and a right participant. TournamentData writes and reads it field by
 * field in parcels. A field added here must also be added to writeToAbstractParcel and to the
 * parcel constructor, at the same position in both.
 */
package com.dalmenia.betdroid_lib.pos.tournament;

/**
 * The countdown event of a tournament and its two participants.
 */
public class CountdownData {
    private long sportId;
    private long regionId;
    private long leagueId;
    private long eventId;
    /**
     * Either participant may be null; the parcel code writes a presence flag before each one.
     */
    private TournamentParticipant participantLeft;
    private TournamentParticipant participantRight;

    public long getSportId() {
        return sportId;
    }

    public void setSportId(long sportId) {
        this.sportId = sportId;
    }

    public long getRegionId() {
        return regionId;
    }

    public void setRegionId(long regionId) {
        this.regionId = regionId;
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

    public TournamentParticipant getParticipantLeft() {
        return participantLeft;
    }

    public void setParticipantLeft(TournamentParticipant participantLeft) {
        this.participantLeft = participantLeft;
    }

    public TournamentParticipant getParticipantRight() {
        return participantRight;
    }

    public void setParticipantRight(TournamentParticipant participantRight) {
        this.participantRight = participantRight;
    }
}
