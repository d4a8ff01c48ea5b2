/*
 * Gson-filled answer listing contests and pools side by side; each Pool carries the ContestId of
 * the contest it belongs to.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/** Answer of GetStandingsList. */
public class GetStandingsList {
    @SerializedName("Contests")
    private List<Contest> contests;
    @SerializedName("Pools")
    private List<Pool> pools;

    public List<Contest> getContests() {
        return contests;
    }

    public List<Pool> getPools() {
        return pools;
    }
}
