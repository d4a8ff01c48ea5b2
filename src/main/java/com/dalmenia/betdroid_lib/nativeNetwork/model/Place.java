/*
 * Gson-filled place: its number, the entries listed, and moreCount, which PoolResultsItem's second
 * constructor shows as a "+N more" row.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/** A place in the standings with its entries. */
public class Place {
    @SerializedName("Place")
    private int place;
    @SerializedName("MoreCount")
    private int moreCount;
    @SerializedName("Entries")
    private List<PoolResultsEntry> entries;

    public int getPlace() {
        return place;
    }

    public int getMoreCount() {
        return moreCount;
    }

    public List<PoolResultsEntry> getEntries() {
        return entries;
    }
}
