/*
 * Gson fills the six boolean flags, and a missing key reads as false. transactionType is
 * transient, so Gson neither reads nor writes it; it stays null until setTransactionType runs
 * after parsing. The getters keep the getIs prefix rather than plain is.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.model;

import com.google.gson.annotations.SerializedName;

/** Answer of the deposit/withdrawal options call: which payment methods are on; the caller marks which of the two it asked for. */
public class GetDepositWithDrawInfo {
    @SerializedName("IsPXPPaypalEnabled")
    private boolean isPXPPaypalEnabled;
    @SerializedName("IsSightlineEnabled")
    private boolean isSightlineEnabled;
    @SerializedName("IsPXPMasterCardEnabled")
    private boolean isPXPMasterCardEnabled;
    @SerializedName("IsPayNearMeEnabled")
    private boolean isPayNearMeEnabled;
    @SerializedName("IsPXPVIPPreferredEnabled")
    private boolean isPXPVIPPreferredEnabled;
    @SerializedName("IsPXPVisaCardEnabled")
    private boolean isPXPVisaCardEnabled;
    /**
     * Client-side only: null means no direction has been set on this instance.
     */
    private transient TransactionType transactionType;

    public boolean getIsPXPPaypalEnabled() {
        return isPXPPaypalEnabled;
    }

    public boolean getIsSightlineEnabled() {
        return isSightlineEnabled;
    }

    public boolean getIsPXPMasterCardEnabled() {
        return isPXPMasterCardEnabled;
    }

    public boolean getIsPayNearMeEnabled() {
        return isPayNearMeEnabled;
    }

    public boolean getIsPXPVIPPreferredEnabled() {
        return isPXPVIPPreferredEnabled;
    }

    public boolean getIsPXPVisaCardEnabled() {
        return isPXPVisaCardEnabled;
    }

    public TransactionType getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(TransactionType transactionType) {
        this.transactionType = transactionType;
    }

    /**
     * Exactly two directions; a null field means neither was recorded.
     */
    public enum TransactionType {
        Deposit, Withdrawal
    }
}
