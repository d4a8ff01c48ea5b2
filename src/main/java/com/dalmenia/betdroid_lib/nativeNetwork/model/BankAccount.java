/*
 * Account details read from JSON by Gson and passed between Android components as a Parcelable.
 * The Parcel constructor and writeToParcel must keep the same field order: one string, a double,
 * then five strings. toString shows only a masked account number.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BankAccount implements Parcelable {

    @SerializedName("VIPPreferredAccountNumber")
    @Expose
    private String vIPPreferredAccountNumber;
    @SerializedName("AvailableAmount")
    @Expose
    private double availableAmount;
    @SerializedName("CheckRoutingNumber")
    @Expose
    private String checkRoutingNumber;
    @SerializedName("CheckAccountNumber")
    @Expose
    private String checkAccountNumber;
    @SerializedName("CheckBankName")
    @Expose
    private String checkBankName;
    @SerializedName("UserId")
    @Expose
    private String userId;
    /**
     * Kept as the raw string from the JSON; no unit or number parsing is done here.
     */
    @SerializedName("RequestTimeout")
    @Expose
    private String requestTimeout;

    public BankAccount() {
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them; a mismatch would shift the
     * values into the wrong fields.
     */
    public BankAccount(Parcel in) {
        vIPPreferredAccountNumber = in.readString();
        availableAmount = in.readDouble();
        checkRoutingNumber = in.readString();
        checkAccountNumber = in.readString();
        checkBankName = in.readString();
        userId = in.readString();
        requestTimeout = in.readString();
    }

    /**
     * Replaces every character except the last two with X.
     */
    private String generateHiddenAccountNumber() {
        // A null account number yields an empty string, so toString does not throw.
        String accountNumber = getCheckAccountNumber();
        if (accountNumber == null) {
            return "";
        }
        char[] tmp = accountNumber.toCharArray();

        // The bound is length minus two. "12345678" becomes "XXXXXX78". For lengths 0 to 2 the
        // bound is zero or less, so "7" comes back unchanged.
        for (int i = 0; i < tmp.length - 2; i++) {
            tmp[i] = 'X';
        }

        return String.valueOf(tmp);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    /**
     *
     * @return
     * The availableAmount
     */
    public double getAvailableAmount() {
        return availableAmount;
    }

    /**
     *
     * @return
     * The checkAccountNumber
     */
    public String getCheckAccountNumber() {
        return checkAccountNumber;
    }

    /**
     *
     * @return
     * The checkBankName
     */
    public String getCheckBankName() {
        return checkBankName;
    }

    /**
     *
     * @return
     * The checkRoutingNumber
     */
    public String getCheckRoutingNumber() {
        return checkRoutingNumber;
    }

    /**
     *
     * @return
     * The requestTimeout
     */
    public String getRequestTimeout() {
        return requestTimeout;
    }

    /**
     *
     * @return
     * The userId
     */
    public String getUserId() {
        return userId;
    }

    /**
     *
     * @return
     * The vIPPreferredAccountNumber
     */
    public String getVIPPreferredAccountNumber() {
        return vIPPreferredAccountNumber;
    }

    /**
     *
     * @param availableAmount
     * The availableAmount
     */
    public void setAvailableAmount(double availableAmount) {
        this.availableAmount = availableAmount;
    }

    /**
     *
     * @param checkAccountNumber
     * The checkAccountNumber
     */
    public void setCheckAccountNumber(String checkAccountNumber) {
        this.checkAccountNumber = checkAccountNumber;
    }

    /**
     *
     * @param checkBankName
     * The checkBankName
     */
    public void setCheckBankName(String checkBankName) {
        this.checkBankName = checkBankName;
    }

    /**
     *
     * @param checkRoutingNumber
     * The checkRoutingNumber
     */
    public void setCheckRoutingNumber(String checkRoutingNumber) {
        this.checkRoutingNumber = checkRoutingNumber;
    }

    /**
     *
     * @param requestTimeout
     * The requestTimeout
     */
    public void setRequestTimeout(String requestTimeout) {
        this.requestTimeout = requestTimeout;
    }

    /**
     *
     * @param userId
     * The userId
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     *
     * @param vIPPreferredAccountNumber
     * The vIPPreferredAccountNumber
     */
    public void setVIPPreferredAccountNumber(String vIPPreferredAccountNumber) {
        this.vIPPreferredAccountNumber = vIPPreferredAccountNumber;
    }

    @Override
    public String toString() {
        // Lists or logs that call toString see only the last two characters of the account number
        // and none of the other fields.
        return generateHiddenAccountNumber();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract the Parcel constructor reads back.
        dest.writeString(vIPPreferredAccountNumber);
        dest.writeDouble(availableAmount);
        dest.writeString(checkRoutingNumber);
        dest.writeString(checkAccountNumber);
        dest.writeString(checkBankName);
        dest.writeString(userId);
        dest.writeString(requestTimeout);
    }

    /**
     * Android uses this to rebuild single objects and arrays from a Parcel.
     */
    public static final Creator<BankAccount> CREATOR = new Creator<BankAccount>() {
        @Override
        public BankAccount createFromParcel(Parcel source) {
            return new BankAccount(source);
        }

        @Override
        public BankAccount[] newArray(int size) {
            return new BankAccount[size];
        }
    };
}
