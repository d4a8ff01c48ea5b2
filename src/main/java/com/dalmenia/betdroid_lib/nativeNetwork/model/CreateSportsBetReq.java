/*
 * Request body filled through setters and serialised by Gson under the server's key names.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.model;

import com.google.gson.annotations.SerializedName;

/** Body of CreateSportsBet: the picks of an entry for the current leg. */
public class CreateSportsBetReq {
    @SerializedName("ContestId")
    private long contestId;
    @SerializedName("EntryId")
    private long entryId;
    /**
     * The picks go as a single string rather than a list.
     */
    @SerializedName("Selections")
    private String selections;
    /**
     * Primitive, so 0 is sent when no tiebreaker score is set.
     */
    @SerializedName("TieBreakerScore")
    private int tieBreakerScore;

    public void setContestId(long contestId) {
        this.contestId = contestId;
    }

    public void setEntryId(long entryId) {
        this.entryId = entryId;
    }

    public void setSelections(String selections) {
        this.selections = selections;
    }

    public void setTieBreakerScore(int tieBreakerScore) {
        this.tieBreakerScore = tieBreakerScore;
    }
}
