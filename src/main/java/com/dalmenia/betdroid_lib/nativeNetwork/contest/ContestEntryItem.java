/*
 * Holds one contest entry's display data: its name, pick status, three flags and numeric id. It is
 * a mutable bean, so Android can pass it between components inside a Parcel. writeToParcel and the
 * Parcel constructor must handle the fields in the same order, and CREATOR is how the framework
 * rebuilds single instances and arrays.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.contest;

import android.os.Parcel;
import android.os.Parcelable;

public class ContestEntryItem implements Parcelable {
    /**
     * The two strings start as empty rather than null, so a default-constructed item returns ""
     * until a setter runs.
     */
    private String entryName="";
    private String entryPickStatus="";
    private boolean picksNeededWarning =false;
    private boolean isCurrentLegActive=false;
    private boolean canSelect=false;
    private long entryId;

    public ContestEntryItem() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: two strings, three bytes, then one long.
     * Reordering either side without the other shifts every later value, for example putting the
     * entryId bytes into the flags.
     */
    public ContestEntryItem(Parcel in) {
        entryName = in.readString();
        entryPickStatus = in.readString();
        // Any non-zero byte counts as true, which matches the 1 or 0 written for each flag.
        picksNeededWarning = in.readByte() != 0;
        isCurrentLegActive = in.readByte() != 0;
        canSelect = in.readByte() != 0;
        entryId = in.readLong();
    }

    public long getEntryId() {
        return entryId;
    }

    public void setEntryId(long entryId) {
        this.entryId = entryId;
    }
    public String getEntryName() {
        return entryName;
    }

    public void setEntryName(String entryName) {
        this.entryName = entryName;
    }

    public String getEntryPickStatus() {
        return entryPickStatus;
    }

    public void setEntryPickStatus(String entryPickStatus) {
        this.entryPickStatus = entryPickStatus;
    }

    public boolean isPicksNeededWarning() {
        return picksNeededWarning;
    }

    public void setPicksNeededWarning(boolean picksNeededWarning) {
        this.picksNeededWarning = picksNeededWarning;
    }

    public boolean isCurrentLegActive() {
        return isCurrentLegActive;
    }

    public void setCurrentLegActive(boolean currentLegActive) {
        isCurrentLegActive = currentLegActive;
    }

    public boolean isCanSelect() {
        return canSelect;
    }

    public void setCanSelect(boolean canSelect) {
        this.canSelect = canSelect;
    }

    public static final Creator<ContestEntryItem> CREATOR = new Creator<ContestEntryItem>() {
        @Override
        public ContestEntryItem createFromParcel(Parcel in) {
            return new ContestEntryItem(in);
        }

        @Override
        public ContestEntryItem[] newArray(int size) {
            return new ContestEntryItem[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor, so the parcel needs no special contents
        // flag.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(entryName);
        dest.writeString(entryPickStatus);
        // Each boolean goes in as a single byte, 1 for true and 0 for false, because of the
        // readByte() != 0 decoding on the other side.
        dest.writeByte((byte) (picksNeededWarning ? 1 : 0));
        dest.writeByte((byte) (isCurrentLegActive ? 1 : 0));
        dest.writeByte((byte) (canSelect ? 1 : 0));
        dest.writeLong(entryId);
    }
}
