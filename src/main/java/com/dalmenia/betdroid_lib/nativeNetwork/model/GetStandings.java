/*
 * Gson-filled answer pairing one pool with its places; each Place holds its entries and a count
 * for a "+N more" row.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/** Answer of GetStandings. */
public class GetStandings {
    @SerializedName("Pool")
    private Pool pool;
    @SerializedName("Places")
    private List<Place> places;

    public Pool getPool() {
        return pool;
    }

    public List<Place> getPlaces() {
        return places;
    }
}
