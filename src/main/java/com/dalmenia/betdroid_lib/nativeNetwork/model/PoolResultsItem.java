/*
 * Immutable display row whose texts are all built as strings in the constructor. One constructor
 * makes an entry row and the other a "+N more" row, and isMoreCount tells them apart.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.model;

/** A row of the pool standings: an entry, or the "N more" row closing a place. */
public class PoolResultsItem {
    private final String placeText;
    private final String entryDesc;
    private final String points;
    private final boolean myEntry;
    private final boolean moreCount;

    public PoolResultsItem(PoolResultsEntry entry, boolean myEntry) {
        // entry must be non-null; a null entry throws NullPointerException here.
        this.placeText = String.valueOf(entry.getPlace());
        this.entryDesc = entry.getEntryDesc();
        // String.valueOf on a double always keeps a decimal part, so 12 shows as "12.0" and 12.5
        // as "12.5".
        this.points = String.valueOf(entry.getPoints());
        this.myEntry = myEntry;
        this.moreCount = false;
    }

    public PoolResultsItem(int place, int moreCount) {
        this.placeText = String.valueOf(place);
        // moreCount 3 gives "+3 more"; this row has empty points and is never the player's entry.
        this.entryDesc = "+" + moreCount + " more";
        this.points = "";
        this.myEntry = false;
        this.moreCount = true;
    }

    public String getPlaceText() {
        return placeText;
    }

    public String getEntryDesc() {
        return entryDesc;
    }

    public String getPoints() {
        return points;
    }

    public boolean isMyEntry() {
        return myEntry;
    }

    public boolean isMoreCount() {
        return moreCount;
    }
}
