/*
 * Holds one bet's cash-out offer as a plain mutable bean: the bet number it belongs to, whether
 * early payout is possible, the offered value and an error type string. Nothing is checked or
 * derived here, so any mix of these values can be set, for example a positive value together with
 * earlyPayoutPossible false.
 */
package com.dalmenia.betdroid_lib.pos.earlypayout;

/**
 * Early payout (cash-out) offer of a bet.
 */
public class EarlyPayout {
    private String betNumber;
    private boolean earlyPayoutPossible;
    /**
     * Kept as a double; nothing in this class rounds it or attaches a currency.
     */
    private double earlyPayoutValue;
    /**
     * Null until set, and not tied by this class to earlyPayoutPossible.
     */
    private String errorType;

    public String getBetNumber() {
        return betNumber;
    }

    public void setBetNumber(String betNumber) {
        this.betNumber = betNumber;
    }

    public boolean isEarlyPayoutPossible() {
        return earlyPayoutPossible;
    }

    public void setEarlyPayoutPossible(boolean earlyPayoutPossible) {
        this.earlyPayoutPossible = earlyPayoutPossible;
    }

    public double getEarlyPayoutValue() {
        return earlyPayoutValue;
    }

    public void setEarlyPayoutValue(double earlyPayoutValue) {
        this.earlyPayoutValue = earlyPayoutValue;
    }

    public String getErrorType() {
        return errorType;
    }

    public void setErrorType(String errorType) {
        this.errorType = errorType;
    }
}
