/*
 * Adds to Bet the event time, as an android.text.format.Time, and whether the bet is flagged as a
 * banker.
 */
package com.dalmenia.betdroid_lib.pos;

import com.dalmenia.betdroid_lib.betslip.Bet;

import android.text.format.Time;

/**
 * A bet of the user's bet history as returned by the POS, with its event date and banker flag.
 */
public interface PosBet extends Bet {
    Time getEventDate();

    boolean isBanker();
}
