/*
 * Read-only record that Gson fills, each field from the JSON key named in its annotation; the long
 * fields read 0 when their key is absent.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.model;

import com.google.gson.annotations.SerializedName;

/** A player's entry in a contest. */
public class Entry {
    @SerializedName("Id")
    private long id;
    @SerializedName("EntrySeq")
    private long entrySeq;
    @SerializedName("WagerFormat")
    private String wagerFormat;
    /**
     * Taken as the server sends it under ExistingCurrentLegWagers; as a primitive it can't be
     * null.
     */
    @SerializedName("ExistingCurrentLegWagers")
    private long existingCurrentLegWagers;

    public long getId() {
        return id;
    }

    public long getEntrySeq() {
        return entrySeq;
    }

    public String getWagerFormat() {
        return wagerFormat;
    }

    public long getExistingCurrentLegWagers() {
        return existingCurrentLegWagers;
    }
}
