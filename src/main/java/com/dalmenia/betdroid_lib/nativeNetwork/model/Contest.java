/*
 * Read-only contest data filled by Gson from the server's JSON; primitives default to 0 or false
 * when a key is missing, and contestType stays a string rather than a ContestType.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.model;

import com.google.gson.annotations.SerializedName;

/** A pick'em contest. */
public class Contest {
    @SerializedName("Id")
    private long id;
    @SerializedName("Name")
    private String name;
    @SerializedName("ContestType")
    private String contestType;
    @SerializedName("AllowAwPicks")
    private boolean allowAwPicks;
    @SerializedName("AllowEposPicks")
    private boolean allowEposPicks;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getContestType() {
        return contestType;
    }

    public boolean isAllowAwPicks() {
        return allowAwPicks;
    }

    public boolean isAllowEposPicks() {
        return allowEposPicks;
    }
}
