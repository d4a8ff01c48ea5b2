/*
 * Holds SightlineInfo plus minimum and maximum withdrawal limits received as JSON, and moves them
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor use the
 * same three-field order: info, minimum, maximum.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalmenia.betdroid_lib.nativeNetwork.model.SightlineInfo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SightlineWithdrawalInfoResponse implements Parcelable {

    @SerializedName("SightlineInfo")
    @Expose
    private SightlineInfo sightlineInfo;
    /**
     * Starts at 0.0 with the no-arg constructor, which Gson uses when one exists, so an absent key
     * keeps 0.0 instead of null.
     */
    @SerializedName("MinWithdrawal")
    @Expose
    private Double minWithdrawal=0D;
    @SerializedName("MaxWithdrawal")
    @Expose
    private Double maxWithdrawal=0D;

    public SightlineInfo getSightlineInfo() {
        return sightlineInfo;
    }

    public void setSightlineInfo(SightlineInfo sightlineInfo) {
        this.sightlineInfo = sightlineInfo;
    }

    public Double getMinWithdrawal() {
        return minWithdrawal;
    }

    public void setMinWithdrawal(Double minWithdrawal) {
        this.minWithdrawal = minWithdrawal;
    }

    public Double getMaxWithdrawal() {
        return maxWithdrawal;
    }

    public void setMaxWithdrawal(Double maxWithdrawal) {
        this.maxWithdrawal = maxWithdrawal;
    }

    public SightlineWithdrawalInfoResponse() {
    }

    /**
     * Replaces the defaults with whatever was written; writeValue and readValue keep a null limit
     * as null, not 0.0.
     */
    public SightlineWithdrawalInfoResponse(Parcel in) {
        sightlineInfo = in.readParcelable(SightlineInfo.class.getClassLoader());
        minWithdrawal = (Double) in.readValue(Double.class.getClassLoader());
        maxWithdrawal = (Double) in.readValue(Double.class.getClassLoader());
    }

    public static final Creator<SightlineWithdrawalInfoResponse> CREATOR = new Creator<SightlineWithdrawalInfoResponse>() {
        @Override
        public SightlineWithdrawalInfoResponse createFromParcel(Parcel in) {
            return new SightlineWithdrawalInfoResponse(in);
        }

        @Override
        public SightlineWithdrawalInfoResponse[] newArray(int size) {
            return new SightlineWithdrawalInfoResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(sightlineInfo, flags);
        dest.writeValue(minWithdrawal);
        dest.writeValue(maxWithdrawal);
    }
}
