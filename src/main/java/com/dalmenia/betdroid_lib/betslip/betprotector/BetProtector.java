/*
 * One insurance option on a slip: its price, the number of picks it insures, whether it is active
 * (selected) or accepted, and a fee-acceptance mode defaulting to NoChanges. BetProtection
 * creates, copies and compares these.
 */
package com.dalmenia.betdroid_lib.betslip.betprotector;

import com.dalmenia.betdroid_lib.util.UiHelper;

public class BetProtector {
    private int mNumberOfPicks;
    private double mPrice;
    private boolean isAccepted;
    private boolean isActive;
    private FeeAcceptance mFeeAcceptance;

    public BetProtector() {
        mFeeAcceptance = FeeAcceptance.NoChanges;
    }

    /**
     * Copies all five fields, so the copy keeps the source's selection, acceptance and fee mode.
     */
    public BetProtector(BetProtector protector) {
        isActive = protector.isActive();
        isAccepted = protector.isAccepted();
        mPrice = protector.getPrice();
        mNumberOfPicks = protector.getNumberOfInsuredPicks();
        mFeeAcceptance = protector.getFeeAcceptance();
    }

    public boolean isAccepted() {
        return isAccepted;
    }

    public void setAccepted(boolean accepted) {
        isAccepted = accepted;
    }

    public double getPrice() {
        return mPrice;
    }

    public void setPrice(double price) {
        this.mPrice = price;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public int getNumberOfInsuredPicks() {
        return mNumberOfPicks;
    }

    public void setNumberOfInsuredPicks(int numberOfPicks) {
        mNumberOfPicks = numberOfPicks;
    }

    public String getStringPrice() {
        // UiHelper's shared formatter does the display formatting; the stored price itself is
        // never rounded.
        return UiHelper.DOUBLE_HALF_FORMATTER.format(getPrice());
    }

    public FeeAcceptance getFeeAcceptance() {
        return mFeeAcceptance;
    }

    public void setFeeAcceptance(FeeAcceptance feeAcceptance) {
        mFeeAcceptance = feeAcceptance;
    }

    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (o instanceof BetProtector) {
            BetProtector item = (BetProtector)o;
            // Equality uses only the exact raw price and pick count, ignoring selection,
            // acceptance and fee mode. BetProtection relies on this to find a previously accepted
            // protector after rebuilding.
            result = mPrice == item.getPrice() && mNumberOfPicks == item.getNumberOfInsuredPicks();
        }
        return result;
    }

    public enum FeeAcceptance {
        NoChanges,
        AcceptAny
    }
}
