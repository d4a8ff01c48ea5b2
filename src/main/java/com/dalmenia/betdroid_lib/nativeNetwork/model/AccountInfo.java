/*
 * Write-only request body: only setters exist, and Gson serialises the fields under the server's
 * key names such as VIPPreferredAccountNumber.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.model;

import com.google.gson.annotations.SerializedName;

/** VIP Preferred bank account sent with a deposit or withdrawal request. */
public class AccountInfo {
    @SerializedName("VIPPreferredAccountNumber")
    private String vIPPreferredAccountNumber;
    /**
     * A primitive double, so it is always sent, as 0.0 when never set, while unset string fields
     * are left out by Gson's default null handling.
     */
    @SerializedName("AvailableAmount")
    private double availableAmount;
    @SerializedName("CheckBankName")
    private String checkBankName;
    @SerializedName("CheckAccountNumber")
    private String checkAccountNumber;
    @SerializedName("CheckRoutingNumber")
    private String checkRoutingNumber;
    /**
     * Held as a string, not a number, so any timeout value is passed through as text.
     */
    @SerializedName("RequestTimeout")
    private String requestTimeout;
    @SerializedName("UserId")
    private String userId;

    /**
     * The setter keeps the lower-case v of the field name; the JSON key comes from SerializedName,
     * not from this name.
     */
    public void setVIPPreferredAccountNumber(String vIPPreferredAccountNumber) {
        this.vIPPreferredAccountNumber = vIPPreferredAccountNumber;
    }

    public void setAvailableAmount(double availableAmount) {
        this.availableAmount = availableAmount;
    }

    public void setCheckBankName(String checkBankName) {
        this.checkBankName = checkBankName;
    }

    public void setCheckAccountNumber(String checkAccountNumber) {
        this.checkAccountNumber = checkAccountNumber;
    }

    public void setCheckRoutingNumber(String checkRoutingNumber) {
        this.checkRoutingNumber = checkRoutingNumber;
    }

    public void setRequestTimeout(String requestTimeout) {
        this.requestTimeout = requestTimeout;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
