/*
 * A plain holder whose fields are set one by one. Only the currency, the default stake and the two
 * minimum stakes have built-in values; the rest start at zero, false or null.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

/** Bet slip limits and defaults from the dynacon config; a key the config lacks keeps the value here. */
public class BetSlipConfig {

    private double columnSize;
    /**
     * Kept when the config has no currency, so getDefaultCurrency() never returns null unless a
     * setter passes null.
     */
    private String defaultCurrency = "EUR";
    private double defaultStake = 1.0;
    /**
     * Null until set; there is no built-in default list.
     */
    private double[] defaultStakes;
    private boolean enableLiveMainMerge;
    /**
     * Single bets fall back to a minimum of 1.0 and system bets to 0.5. Without config values, a
     * system bet can therefore start at half the single minimum.
     */
    private double minStakePerSingle = 1.0;
    private double minStakePerSystem = 0.5;
    private double singleStakeMultiplier;
    private double systemStakeMultiplier;

    public void setColumnSize(double columnSize) {
        this.columnSize = columnSize;
    }

    public String getDefaultCurrency() {
        return defaultCurrency;
    }

    public void setDefaultCurrency(String defaultCurrency) {
        this.defaultCurrency = defaultCurrency;
    }

    public double getDefaultStake() {
        return defaultStake;
    }

    public void setDefaultStake(double defaultStake) {
        this.defaultStake = defaultStake;
    }

    public void setDefaultStakes(double[] defaultStakes) {
        this.defaultStakes = defaultStakes;
    }

    public void setEnableLiveMainMerge(boolean enableLiveMainMerge) {
        this.enableLiveMainMerge = enableLiveMainMerge;
    }

    public double getMinStakePerSingle() {
        return minStakePerSingle;
    }

    public void setMinStakePerSingle(double minStakePerSingle) {
        this.minStakePerSingle = minStakePerSingle;
    }

    public void setMinStakePerSystem(double minStakePerSystem) {
        this.minStakePerSystem = minStakePerSystem;
    }

    public void setSingleStakeMultiplier(double singleStakeMultiplier) {
        this.singleStakeMultiplier = singleStakeMultiplier;
    }

    public void setSystemStakeMultiplier(double systemStakeMultiplier) {
        this.systemStakeMultiplier = systemStakeMultiplier;
    }
}
