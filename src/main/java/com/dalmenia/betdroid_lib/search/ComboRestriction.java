/*
 * Immutable pair set once in the constructor: a restriction id and the least bet count a
 * combination using it needs. Neither value is range-checked, so whatever the caller passes is
 * kept as given.
 */
package com.dalmenia.betdroid_lib.search;

/**
 * Combo bet prevention of a market: the restriction id and the least number of bets a combination
 * with it must have.
 */
public class ComboRestriction {

    private final int restrictionId;
    private final int minBets;

    public ComboRestriction(int restrictionId, int minBets) {
        this.restrictionId = restrictionId;
        this.minBets = minBets;
    }

    public int getRestrictionId() {
        return restrictionId;
    }

    public int getMinBets() {
        return minBets;
    }
}
