/*
 * Carries a snapshot of bet-slip placement settings: mode, odds-change acceptance, odds type,
 * currency and several boolean flags. Each setter returns this, so a caller can build a full
 * snapshot in one chained expression and read it back through the getters. Fields not set stay
 * null or false.
 */
package com.dalmenia.betdroid_lib.betslip;

import com.dalmenia.betdroid_lib.settings.SettingsEnums;

public class BetPlacementStateInfo {
    private Betting.BetSlipMode mBetSlipMode;
    private SettingsEnums.OddsChangesAcceptance mOddsAcceptance;
    private String mOddsType;
    private String mCurrency;
    private boolean isProtected;
    private boolean isFreeBetMode;
    private boolean isShowUserTax;
    private boolean isBetProtectorMode;
    private boolean isBetSlipValid;

    public Betting.BetSlipMode getBetSlipMode() {
        return mBetSlipMode;
    }

    public SettingsEnums.OddsChangesAcceptance getOddsAcceptance() {
        return mOddsAcceptance;
    }

    public String getOddsType() {
        return mOddsType;
    }

    public String getCurrency() {
        return mCurrency;
    }

    public boolean isProtected() {
        return isProtected;
    }

    public boolean isFreeBetMode() {
        return isFreeBetMode;
    }

    public boolean isShowUserTax() {
        return isShowUserTax;
    }

    public boolean isBetProtectorMode() {
        return isBetProtectorMode;
    }

    public boolean isBetSlipValid() {
        return isBetSlipValid;
    }

    /**
     * Every setter stores one value and returns this instance, so calls chain in any order and a
     * later call for the same field overwrites an earlier one.
     */
    public BetPlacementStateInfo setBetSlipMode(Betting.BetSlipMode mode) {
        mBetSlipMode = mode;
        return this;
    }

    public BetPlacementStateInfo setOddsAcceptance(SettingsEnums.OddsChangesAcceptance type) {
        mOddsAcceptance = type;
        return this;
    }

    public BetPlacementStateInfo setOddsType(String type) {
        mOddsType = type;
        return this;
    }

    public BetPlacementStateInfo setCurrency(String currency) {
        mCurrency = currency;
        return this;
    }

    public BetPlacementStateInfo setShowUserTax(boolean show) {
        isShowUserTax = show;
        return this;
    }

    /**
     * Sets the protection flag itself, which is a separate field from the one set by
     * setBetProtectorMode.
     */
    public BetPlacementStateInfo setProtected(boolean applied) {
        isProtected = applied;
        return this;
    }

    public BetPlacementStateInfo setFreeBetMode(boolean applied) {
        isFreeBetMode = applied;
        return this;
    }

    public BetPlacementStateInfo setBetProtectorMode(boolean applied) {
        isBetProtectorMode = applied;
        return this;
    }

    /**
     * Stores the caller's validity result as given; nothing here checks the other fields.
     */
    public BetPlacementStateInfo setBetSlipValid(boolean valid) {
        isBetSlipValid = valid;
        return this;
    }
}
