/*
 * Mutable holder for one bet slip and whether early payout is allowed for it. updateLastMyBet sets
 * both together, while the separate setters change one without the other. Early payout stays false
 * until set.
 */
package com.dalmenia.betdroid_lib.util;

import com.dalmenia.betdroid_lib.betslip.PosBetSlip;

public class LastMyBet {

    private PosBetSlip mItem;
    private boolean mCanEarlyPayout = false;

    public void updateLastMyBet(PosBetSlip item, boolean canEarlyPayout) {
        this.mItem = item;
        this.mCanEarlyPayout = canEarlyPayout;
    }

    public PosBetSlip getItem() {
        return mItem;
    }

    public void setItem(PosBetSlip mItem) {
        this.mItem = mItem;
    }

    public boolean canEarlyPayout() {
        return mCanEarlyPayout;
    }

    public void setCanEarlyPayout(boolean canEarlyPayout) {
        this.mCanEarlyPayout = canEarlyPayout;
    }
}
