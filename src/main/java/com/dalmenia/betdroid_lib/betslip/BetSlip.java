package com.dalmenia.betdroid_lib.betslip;

import java.util.Collection;

/**
 * A collection of bets together with slip-level id, state, live flag and summary.
 */
public interface BetSlip extends Collection<Bet> {
    /**
     * @return <code>BetSlip</code> identification number Integer object
     */
    Integer getId();

    String getState();
    /**
     * @return whether this <code>BetSlip</code> is live
     */
    Boolean isLive();

    CharSequence getSummary(int viewType);
}
