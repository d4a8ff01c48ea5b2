package com.dalmenia.betdroid_lib.pos;

/**
 * Betting configuration of the account: tax rate, minimum odds and minimum stake.
 */
public class ConfigSettingsData {
    private double taxRate;
    private double minimumOdds;
    private double minimumStake;

    public double getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(double taxRate) {
        this.taxRate = taxRate;
    }

    public void setMinimumOdds(double minimumOdds) {
        this.minimumOdds = minimumOdds;
    }

    public double getMinimumStake() {
        return minimumStake;
    }

    public void setMinimumStake(double minimumStake) {
        this.minimumStake = minimumStake;
    }
}
