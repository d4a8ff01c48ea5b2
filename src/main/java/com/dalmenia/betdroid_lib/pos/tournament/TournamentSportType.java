/*
 * Mutable bean naming one sport of a tournament by entity type, sport name and numeric id.
 * TournamentData parcels its three fields as string, string, long.
 */
package com.dalmenia.betdroid_lib.pos.tournament;

/**
 * A sport type of a tournament.
 */
public class TournamentSportType {
    private String entityType;
    private String sportName;
    private long sportId;

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public String getSportName() {
        return sportName;
    }

    public void setSportName(String sportName) {
        this.sportName = sportName;
    }

    public long getSportId() {
        return sportId;
    }

    public void setSportId(long sportId) {
        this.sportId = sportId;
    }
}
