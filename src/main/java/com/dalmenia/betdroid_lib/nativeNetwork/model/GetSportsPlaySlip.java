/*
 * Gson-filled answer. Each Game comes out with only its JSON fields, so its init() must run before
 * its pairs are read.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/** Answer of GetSportsPlaySlip: the games of the leg to pick from. */
public class GetSportsPlaySlip {
    @SerializedName("Leg")
    private Leg leg;
    @SerializedName("Entry")
    private Entry entry;
    @SerializedName("Games")
    private List<Game> games;

    public Leg getLeg() {
        return leg;
    }

    public Entry getEntry() {
        return entry;
    }

    public List<Game> getGames() {
        return games;
    }
}
