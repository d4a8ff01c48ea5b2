/*
 * Read-only pool filled by Gson; contestId ties it to a Contest, and poolStatus stays the raw
 * string from the server with no enum mapping.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.model;

import com.google.gson.annotations.SerializedName;

/** A prize pool of a contest. */
public class Pool {
    @SerializedName("Id")
    private long id;
    @SerializedName("ContestId")
    private long contestId;
    @SerializedName("PoolDesc")
    private String poolDesc;
    @SerializedName("PoolStatus")
    private String poolStatus;

    public long getId() {
        return id;
    }

    public long getContestId() {
        return contestId;
    }

    public String getPoolDesc() {
        return poolDesc;
    }

    public String getPoolStatus() {
        return poolStatus;
    }
}
