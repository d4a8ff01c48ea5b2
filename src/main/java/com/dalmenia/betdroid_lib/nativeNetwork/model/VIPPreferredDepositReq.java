/*
 * Write-only body. amount is a double, unlike PXPRedirectDataReq's int, so cents survive;
 * accountInfo goes as a nested object.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.model;

import com.google.gson.annotations.SerializedName;

/** Body of a VIP Preferred deposit or withdrawal. */
public class VIPPreferredDepositReq {
    @SerializedName("Amount")
    private double amount;
    @SerializedName("AccountInfo")
    private AccountInfo accountInfo;

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setAccountInfo(AccountInfo accountInfo) {
        this.accountInfo = accountInfo;
    }
}
