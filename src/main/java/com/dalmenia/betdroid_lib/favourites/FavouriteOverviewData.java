/*
 * A plain mutable record of one sport and region entry: its IDs, names, event count and a live
 * flag.
 */
package com.dalmenia.betdroid_lib.favourites;

public class FavouriteOverviewData {
    public long sportID;
    public String sportName;
    public long regionID;
    public String regionName;
    public int eventsCount;
    public boolean isLive;
}
