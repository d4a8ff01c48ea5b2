/*
 * Write-only body. Gson sends depositAmount as a whole number under DepositAmount, and it is 0 if
 * never set.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.model;

import com.google.gson.annotations.SerializedName;

/** Body of a PXP redirect request. */
public class PXPRedirectDataReq {
    @SerializedName("DepositAmount")
    private int depositAmount;

    public void setDepositAmount(int depositAmount) {
        this.depositAmount = depositAmount;
    }
}
