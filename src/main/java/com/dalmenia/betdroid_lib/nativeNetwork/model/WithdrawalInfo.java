/*
 * Holds a minimum and a maximum withdrawal amount, which Gson reads from MinAmount and MaxAmount,
 * and passes them through a Parcel as two doubles, minimum first.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WithdrawalInfo implements Parcelable {

    /**
     * This class does not check that minAmount is no larger than maxAmount; if a JSON key is
     * absent, that field keeps its default of 0.0.
     */
    @Expose
    @SerializedName("MinAmount")
    private double minAmount;
    @Expose
    @SerializedName("MaxAmount")
    private double maxAmount;

    public static final Creator<WithdrawalInfo> CREATOR = new Creator<WithdrawalInfo>() {
        @Override
        public WithdrawalInfo createFromParcel(Parcel in) {
            return new WithdrawalInfo(in);
        }

        @Override
        public WithdrawalInfo[] newArray(int size) {
            return new WithdrawalInfo[size];
        }
    };

    public WithdrawalInfo() {

    }

    public WithdrawalInfo(Parcel in) {

        // Reads the two doubles in the order writeToParcel writes them; reversing either side
        // would swap the minimum and the maximum.
        minAmount = in.readDouble();
        maxAmount = in.readDouble();
    }

    public double getMaxAmount() {
        return maxAmount;
    }

    public double getMinAmount() {
        return minAmount;
    }

    public void setMaxAmount(double maxAmount) {
        this.maxAmount = maxAmount;
    }

    public void setMinAmount(double minAmount) {
        this.minAmount = minAmount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(minAmount);
        dest.writeDouble(maxAmount);
    }
}
