/*
 * Gson-filled answer holding the contest, its current leg, earlier legs and the wagers. Both lists
 * are returned as held and are null when their key is absent.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/** Answer of GetEntryDetails. */
public class GetEntryDetails {
    @SerializedName("Contest")
    private Contest contest;
    @SerializedName("CurrentLeg")
    private CurrentLeg currentLeg;
    /**
     * Earlier legs reuse the CurrentLeg type, one element per leg.
     */
    @SerializedName("PreviousLegs")
    private List<CurrentLeg> previousLegs;
    @SerializedName("Wagers")
    private List<Wager> wagers;

    public Contest getContest() {
        return contest;
    }

    public CurrentLeg getCurrentLeg() {
        return currentLeg;
    }

    public List<CurrentLeg> getPreviousLegs() {
        return previousLegs;
    }

    public List<Wager> getWagers() {
        return wagers;
    }
}
