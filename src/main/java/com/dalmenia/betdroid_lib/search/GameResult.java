package com.dalmenia.betdroid_lib.search;

/**
 * One selectable outcome of a market with its odds, as shown on event cards and game rows.
 */
public interface GameResult {

    long getId();

    String getName();

    /** Name shown instead of the result name where the market asks for one, may be null. */
    String getAlternativeName();

    double getOdds();

    /** Odds in the user's chosen odds format. */
    String getFormattedOdds();

    Boolean isLive();

    /** Whether the result can be bet on now. */
    boolean isOnline();
}
