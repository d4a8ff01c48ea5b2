/*
 * Sports bet submission result filled from JSON by Gson and passed as a Parcelable. Only wager,
 * ETSN and soldDt go through the parcel. The two position-validation fields are not written to it,
 * so a copy rebuilt from a Parcel has them null. The Parcel constructor and writeToParcel share
 * the order wager, ETSN, soldDt.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContestSubmitSportsBetRes implements Parcelable
{
    @SerializedName("Wager")
    @Expose
    private Wager wager;
    @SerializedName("ETSN")
    @Expose
    private String ETSN;
    @SerializedName("SoldDt")
    @Expose
    private String soldDt;
    @SerializedName("VelveTecPositionValidationResp")
    @Expose
    private VelveTecPositionValidationResp  velveTecPositionValidationResp;
    @SerializedName("PositionValidation")
    @Expose
    private PositionValidation positionValidation;

    /**
     * The wager is read with Wager's class loader so its Creator can be found. A null wager that
     * was written comes back null.
     */
    public ContestSubmitSportsBetRes(Parcel in) {
        wager = in.readParcelable(Wager.class.getClassLoader());
        ETSN = in.readString();
        soldDt = in.readString();
    }

    public VelveTecPositionValidationResp getVelveTecPositionValidationResp() {
        return velveTecPositionValidationResp;
    }

    public void setVelveTecPositionValidationResp(VelveTecPositionValidationResp velveTecPositionValidationResp) {
        this.velveTecPositionValidationResp = velveTecPositionValidationResp;
    }

    public PositionValidation getPositionValidation() {
        return positionValidation;
    }

    public void setPositionValidation(PositionValidation positionValidation) {
        this.positionValidation = positionValidation;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the wager's class as well as its contents, which is why the read
        // side needs a class loader.
        dest.writeParcelable(wager, flags);
        dest.writeString(ETSN);
        dest.writeString(soldDt);
    }

    @Override
    public int describeContents() {
        return 0;
    }



    /**
     * Android uses this to rebuild single objects and arrays from a Parcel.
     */
    public static final Creator<ContestSubmitSportsBetRes> CREATOR = new Creator<ContestSubmitSportsBetRes>() {
        @Override
        public ContestSubmitSportsBetRes createFromParcel(Parcel in) {
            return new ContestSubmitSportsBetRes(in);
        }

        @Override
        public ContestSubmitSportsBetRes[] newArray(int size) {
            return new ContestSubmitSportsBetRes[size];
        }
    };

    public Wager getWager() {
        return wager;
    }

    public void setWager(Wager wager) {
        this.wager = wager;
    }

    public String getETSN() {
        return ETSN;
    }

    public void setETSN(String ETSN) {
        this.ETSN = ETSN;
    }

    public String getSoldDt() {
        return soldDt;
    }

    public void setSoldDt(String soldDt) {
        this.soldDt = soldDt;
    }
}
