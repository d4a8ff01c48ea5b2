/*
 * Gson fills it from JSON, and Parcelable lets it pass between Android components. writeToParcel
 * and the Parcel constructor must handle the same fields in the same order and types: contestId,
 * leg, legDesc, numPicks and pickCutoff.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/** The leg a sports play slip belongs to. */
public class Leg implements Parcelable {
    @SerializedName("ContestId")
    private long contestId;
    @SerializedName("Leg")
    private long leg;
    @SerializedName("LegDesc")
    private String legDesc;
    @SerializedName("NumPicks")
    private int numPicks;
    @SerializedName("PickCutoff")
    private String pickCutoff;

    public long getContestId() {
        return contestId;
    }

    public long getLeg() {
        return leg;
    }

    public String getLegDesc() {
        return legDesc;
    }

    public int getNumPicks() {
        return numPicks;
    }

    public String getPickCutoff() {
        return pickCutoff;
    }

    public Leg() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. A new field must be added to both at the
     * same position, or later reads take the wrong bytes.
     */
    protected Leg(Parcel in) {
        contestId = in.readLong();
        leg = in.readLong();
        legDesc = in.readString();
        numPicks = in.readInt();
        pickCutoff = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, and readString gives it back as null.
        dest.writeLong(contestId);
        dest.writeLong(leg);
        dest.writeString(legDesc);
        dest.writeInt(numPicks);
        dest.writeString(pickCutoff);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up CREATOR by name; both methods only build fresh instances.
     */
    public static final Creator<Leg> CREATOR = new Creator<Leg>() {
        @Override
        public Leg createFromParcel(Parcel in) {
            return new Leg(in);
        }

        @Override
        public Leg[] newArray(int size) {
            return new Leg[size];
        }
    };
}
