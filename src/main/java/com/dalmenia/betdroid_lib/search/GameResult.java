/*
 * Contract for one bet outcome: getName and getAlternativeName here, plus the FormattedBet methods
 * it inherits.
 */
package com.dalmenia.betdroid_lib.search;

import com.dalmenia.betdroid_lib.betslip.FormattedBet;

/**
 * One selectable outcome of a market with its odds, as shown on event cards and game rows.
 */
public interface GameResult extends FormattedBet {

    String getName();

    /** Name shown instead of the result name where the market asks for one, may be null. */
    String getAlternativeName();

}
