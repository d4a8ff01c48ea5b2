/*
 * Mutable bean for one league group of a tournament page. It holds a group name and title, two
 * sets of sport, region and league ids (one for the main listing, one for live) and a list of
 * participants. TournamentData writes it to parcels as two strings, the six ids in main-then-live
 * order, then the participant count and entries. A new field therefore needs matching changes in
 * both the writer and the reader there.
 */
package com.dalmenia.betdroid_lib.pos.tournament;

import java.util.List;

/**
 * A league group of a tournament, with its main and live league ids.
 */
public class TournamentsLeague {
    private String groupName;
    private String titleString;
    /**
     * The main and live id triples are stored separately, so the two listings can use different
     * ids.
     */
    private long mainSportId;
    private long mainRegionId;
    private long mainLeagueId;
    private long liveSportId;
    private long liveRegionId;
    private long liveLeagueId;
    /**
     * May be null, and TournamentData writes a null list as size 0, so after a parcel round trip
     * it is an empty list. Entries themselves may be null.
     */
    private List<TournamentParticipant> participants;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getTitleString() {
        return titleString;
    }

    public void setTitleString(String titleString) {
        this.titleString = titleString;
    }

    public long getMainSportId() {
        return mainSportId;
    }

    public void setMainSportId(long mainSportId) {
        this.mainSportId = mainSportId;
    }

    public long getMainRegionId() {
        return mainRegionId;
    }

    public void setMainRegionId(long mainRegionId) {
        this.mainRegionId = mainRegionId;
    }

    public long getMainLeagueId() {
        return mainLeagueId;
    }

    public void setMainLeagueId(long mainLeagueId) {
        this.mainLeagueId = mainLeagueId;
    }

    public long getLiveSportId() {
        return liveSportId;
    }

    public void setLiveSportId(long liveSportId) {
        this.liveSportId = liveSportId;
    }

    public long getLiveRegionId() {
        return liveRegionId;
    }

    public void setLiveRegionId(long liveRegionId) {
        this.liveRegionId = liveRegionId;
    }

    public long getLiveLeagueId() {
        return liveLeagueId;
    }

    public void setLiveLeagueId(long liveLeagueId) {
        this.liveLeagueId = liveLeagueId;
    }

    public List<TournamentParticipant> getParticipants() {
        return participants;
    }

    public void setParticipants(List<TournamentParticipant> participants) {
        this.participants = participants;
    }
}
