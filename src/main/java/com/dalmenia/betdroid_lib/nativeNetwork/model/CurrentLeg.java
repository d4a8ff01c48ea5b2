/*
 * Read-only leg data from Gson; legStatus is kept as text, which ContestLegStatus.fromName can
 * match ignoring case, and pickCutoff stays an unparsed string. Missing numbers read as 0.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.model;

import com.google.gson.annotations.SerializedName;

/** A leg (round) of a contest. */
public class CurrentLeg {
    @SerializedName("Leg")
    private int leg;
    @SerializedName("LegDesc")
    private String legDesc;
    @SerializedName("NumPicks")
    private int numPicks;
    @SerializedName("LegStatus")
    private String legStatus;
    @SerializedName("PickCutoff")
    private String pickCutoff;

    public int getLeg() {
        return leg;
    }

    public String getLegDesc() {
        return legDesc;
    }

    public int getNumPicks() {
        return numPicks;
    }

    public String getLegStatus() {
        return legStatus;
    }

    public String getPickCutoff() {
        return pickCutoff;
    }
}
