/*
 * Mutable holder filled field by field after a batch of POS calls; it extends Info, so it can be
 * passed wherever an Info is expected.
 */
package com.dalmenia.betdroid_lib.pos;

/**
 * Data fetched in one POS batch: balance, bonus and free-spin counts, quick deposit flag.
 */
public class PosData extends com.dalmenia.betdroid_lib.data.info.Info {
    private Balance balance;
    /**
     * Boxed Integers: null means the count was never set, which differs from a real count of 0.
     */
    private Integer myBonusesCount;
    private Integer myFreeSpinsCount;
    /**
     * Starts false until setQuickDepositEnabled is called.
     */
    private boolean quickDepositEnabled;

    public Balance getBalance() {
        return balance;
    }

    public void setBalance(Balance balance) {
        this.balance = balance;
    }

    public Integer getMyBonusesCount() {
        return myBonusesCount;
    }

    public void setMyBonusesCount(Integer myBonusesCount) {
        this.myBonusesCount = myBonusesCount;
    }

    public Integer getMyFreeSpinsCount() {
        return myFreeSpinsCount;
    }

    public void setMyFreeSpinsCount(Integer myFreeSpinsCount) {
        this.myFreeSpinsCount = myFreeSpinsCount;
    }

    public void setQuickDepositEnabled(boolean quickDepositEnabled) {
        this.quickDepositEnabled = quickDepositEnabled;
    }
}
