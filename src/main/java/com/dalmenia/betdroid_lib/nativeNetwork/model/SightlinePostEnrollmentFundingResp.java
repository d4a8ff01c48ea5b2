/*
 * Holds a deposit-info object and a withdrawal-info object, which Gson fills from the JSON keys
 * DepositInfo and WithdrawalInfo, and lets the pair be written to and rebuilt from an Android
 * Parcel. The Parcel constructor and writeToParcel must stay in step: both handle the deposit
 * object first and the withdrawal object second.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalmenia.betdroid_lib.nativeNetwork.response.SightlineDepositInfoResponse;
import com.dalmenia.betdroid_lib.nativeNetwork.response.SightlineWithdrawalInfoResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SightlinePostEnrollmentFundingResp implements Parcelable {

    @Expose
    @SerializedName("DepositInfo")
    private SightlineDepositInfoResponse depositInfo;
    @Expose
    @SerializedName("WithdrawalInfo")
    private SightlineWithdrawalInfoResponse withdrawalInfo;

    /**
     * Rebuilds single instances and arrays from a Parcel by delegating to the Parcel constructor.
     */
    public static final Creator<SightlinePostEnrollmentFundingResp> CREATOR = new Creator<SightlinePostEnrollmentFundingResp>() {
        @Override
        public SightlinePostEnrollmentFundingResp createFromParcel(Parcel in) {
            return new SightlinePostEnrollmentFundingResp(in);
        }

        @Override
        public SightlinePostEnrollmentFundingResp[] newArray(int size) {
            return new SightlinePostEnrollmentFundingResp[size];
        }
    };

    /**
     * Leaves both fields null until Gson or the setters fill them.
     */
    public SightlinePostEnrollmentFundingResp() {

    }

    public SightlinePostEnrollmentFundingResp(Parcel in) {

        // Each nested object is read with its own class's loader so its CREATOR can be found; a
        // field written as null reads back as null.
        depositInfo = in.readParcelable(SightlineDepositInfoResponse.class.getClassLoader());
        withdrawalInfo = in.readParcelable(SightlineWithdrawalInfoResponse.class.getClassLoader());
    }


    public SightlineDepositInfoResponse getDepositInfo() {
        return depositInfo;
    }

    public SightlineWithdrawalInfoResponse getWithdrawalInfo() {
        return withdrawalInfo;
    }

    public void setDepositInfo(SightlineDepositInfoResponse depositInfo) {
        this.depositInfo = depositInfo;
    }

    public void setWithdrawalInfo(SightlineWithdrawalInfoResponse withdrawalInfo) {
        this.withdrawalInfo = withdrawalInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // This order must mirror the Parcel constructor; swapping these two lines would make each
        // field read the other's bytes.
        dest.writeParcelable(depositInfo, flags);
        dest.writeParcelable(withdrawalInfo, flags);
    }

}
