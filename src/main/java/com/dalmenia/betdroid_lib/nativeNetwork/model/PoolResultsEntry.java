/*
 * Gson-filled standings entry. PoolResultsItem copies place, entryDesc and points from it, turning
 * the numbers into text, and leaves idPlayer out.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.model;

import com.google.gson.annotations.SerializedName;

/** An entry in the standings. */
public class PoolResultsEntry {
    @SerializedName("IdPlayer")
    private int idPlayer;
    @SerializedName("Place")
    private int place;
    @SerializedName("EntryDesc")
    private String entryDesc;
    @SerializedName("Points")
    private double points;

    public int getIdPlayer() {
        return idPlayer;
    }

    public int getPlace() {
        return place;
    }

    public String getEntryDesc() {
        return entryDesc;
    }

    public double getPoints() {
        return points;
    }
}
