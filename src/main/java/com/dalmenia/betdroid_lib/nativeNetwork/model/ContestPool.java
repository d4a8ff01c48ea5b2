/*
 * Immutable grouping of a contest name with its pools; the pool list is stored as passed, not
 * copied, so later changes to it show here.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.model;

import java.util.List;

/** A contest with its pools, one group of the standings list. */
public class ContestPool {
    private final String contestName;
    private final List<Pool> pools;

    public ContestPool(String contestName, List<Pool> pools) {
        this.contestName = contestName;
        this.pools = pools;
    }

    public String getContestName() {
        return contestName;
    }

    public List<Pool> getPools() {
        return pools;
    }
}
