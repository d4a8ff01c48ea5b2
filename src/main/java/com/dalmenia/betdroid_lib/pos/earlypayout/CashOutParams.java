/*
 * Mutable request holder: a uuid, the bet number, a summary of the bet slip, whether to accept
 * changes, and the payout value offered.
 */
package com.dalmenia.betdroid_lib.pos.earlypayout;

/**
 * Parameters of a cash-out request.
 */
public class CashOutParams {
    private String uuid;
    private String betNumber;
    /**
     * A CharSequence, so styled text can be held as it is, without turning it into a String.
     */
    private CharSequence betSlipSummary;
    private boolean acceptAnyChanges;
    /**
     * A binary double, so amounts are inexact: 0.1 + 0.2 is not exactly 0.3, and comparisons need
     * rounding or a tolerance.
     */
    private double earlyPayoutValue;

    public String getUUID() {
        return uuid;
    }

    public void setUUID(String uuid) {
        this.uuid = uuid;
    }

    public String getBetNumber() {
        return betNumber;
    }

    public void setBetNumber(String betNumber) {
        this.betNumber = betNumber;
    }

    public void setBetSlipSummary(CharSequence betSlipSummary) {
        this.betSlipSummary = betSlipSummary;
    }

    public boolean isAcceptAnyChanges() {
        return acceptAnyChanges;
    }

    public void setAcceptAnyChanges(boolean acceptAnyChanges) {
        this.acceptAnyChanges = acceptAnyChanges;
    }

    public double getEarlyPayoutValue() {
        return earlyPayoutValue;
    }

    public void setEarlyPayoutValue(double earlyPayoutValue) {
        this.earlyPayoutValue = earlyPayoutValue;
    }
}
