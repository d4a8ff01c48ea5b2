/*
 * Models a wager as read by Gson: an id, a contest id, a leg number, a contest type, a list of
 * Detail entries and an entry id. It implements Parcelable, but only the four long fields and
 * contestType are written and read. details is not part of the parcel, so a Wager rebuilt from a
 * Parcel has a null details list.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Wager implements Parcelable {

    @Expose
    @SerializedName("Id")
    private long id;
    @Expose
    @SerializedName("ContestId")
    private long contestId;
    @Expose
    @SerializedName("Leg")
    private long leg;
    @Expose
    @SerializedName("ContestType")
    private String contestType;
    /**
     * Starts as null, so getDetails returns null until Gson or setDetails fills it.
     */
    @Expose
    @SerializedName("Details")
    private List<Detail> details = null;
    @Expose
    @SerializedName("EntryId")
    private long entryId;

    public static final Parcelable.Creator<Wager> CREATOR = new Parcelable.Creator<Wager>() {

        @Override
        public Wager createFromParcel(Parcel source) {
            return new Wager(source);
        }

        @Override
        public Wager[] newArray(int size) {
            return new Wager[size];
        }
    };

    /**
     * This is the only constructor; it reads the fields in the order writeToParcel writes them and
     * leaves details null.
     */
    public Wager(Parcel source) {
        this.id = source.readLong();
        this.contestId = source.readLong();
        this.leg = source.readLong();
        this.contestType = source.readString();
        // entryId is read last, after contestType, because the field order is the parcel's only
        // format.
        this.entryId = source.readLong();
    }

    public long getContestId() {
        return contestId;
    }

    public String getContestType() {
        return contestType;
    }

    public List<Detail> getDetails() {
        return details;
    }

    public long getEntryId() {
        return entryId;
    }

    public long getId() {
        return id;
    }

    public long getLeg() {
        return leg;
    }

    public void setContestId(long contestId) {
        this.contestId = contestId;
    }

    public void setContestType(String contestType) {
        this.contestType = contestType;
    }

    public void setDetails(List<Detail> details) {
        this.details = details;
    }

    public void setEntryId(long entryId) {
        this.entryId = entryId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLeg(long leg) {
        this.leg = leg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this sequence identical to the Parcel constructor: three longs, the string, then
        // entryId.
        dest.writeLong(this.id);
        dest.writeLong(this.contestId);
        dest.writeLong(this.leg);
        dest.writeString(this.contestType);
        dest.writeLong(this.entryId);
    }
}
