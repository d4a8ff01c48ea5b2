/*
 * Read-only group that Gson fills: a contest name, its current leg and its entries. getEntries
 * returns the held list itself, which is null when the key is missing.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/** The player's entries in one contest. */
public class EntryGroup {
    @SerializedName("ContestName")
    private String contestName;
    @SerializedName("CurrentLeg")
    private CurrentLeg currentLeg;
    @SerializedName("Entries")
    private List<Entry> entries;

    public String getContestName() {
        return contestName;
    }

    public CurrentLeg getCurrentLeg() {
        return currentLeg;
    }

    public List<Entry> getEntries() {
        return entries;
    }
}
