/*
 * A read-only holder of two counts, days and bets; the class has no setters or constructor
 * arguments, so a plain new instance reports 0 for both.
 */
package com.dalmenia.betdroid_lib;

/**
 * One step of the rate-the-app prompt: it is shown once at least the given days passed since the
 * last prompt and the given number of bets were placed.
 */
public class RateAppFeedbackConfig {

    private int days;
    private int bets;

    public int getDays() {
        return days;
    }

    public int getBets() {
        return bets;
    }
}
