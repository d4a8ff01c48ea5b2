/*
 * Mutable bean for one tournament participant: a title, a short title, an int region id and an int
 * type code. TournamentData parcels these four fields in that order.
 */
package com.dalmenia.betdroid_lib.pos.tournament;

/**
 * A team or country taking part in a tournament.
 */
public class TournamentParticipant {
    private String title;
    private String shotTitle;
    private int regionId;
    private int type;

    /**
     * Participants found in the global Sitecore items are countries (type 1).
     */
    public boolean isTypeCountry() {
        // Any other type, including the default 0, is not a country.
        return type == 1;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShotTitle() {
        return shotTitle;
    }

    public void setShotTitle(String shotTitle) {
        this.shotTitle = shotTitle;
    }

    public int getRegionId() {
        return regionId;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
