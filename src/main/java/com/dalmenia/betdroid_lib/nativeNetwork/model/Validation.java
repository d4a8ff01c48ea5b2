/*
 * Holds the details of a position validation as filled by Gson: validity flags, fence name,
 * distance to the boundary, required accuracy and a validFor period string. It also turns that
 * period into seconds and an absolute expiry time. numberOfSecondsValidFor parses validFor as
 * hours:minutes:seconds, and calulateValidUntil adds that many seconds to the current time.
 * validUntil and validForInSecond carry no Gson annotations, and every field goes through a Parcel
 * in the fixed order set by writeToParcel.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Calendar;

public class Validation implements Parcelable {

    @Expose
    @SerializedName("IsValid")
    private boolean isValid;
    @Expose
    @SerializedName("IsAgeValid")
    private boolean isAgeValid;
    @Expose
    @SerializedName("MaxAge")
    private String maxAge;
    @Expose
    @SerializedName("FenceName")
    private String fenceName;
    @Expose
    @SerializedName("IsInFence")
    private boolean isInFence;
    /**
     * This is a boxed Double so an absent value can stay null rather than 0; writeValue and
     * readValue keep that null through the parcel, as they do for reqAccuracy.
     */
    @Expose
    @SerializedName("PointToBoundary")
    private Double pointToBoundary;
    @Expose
    @SerializedName("IsAccuracyValid")
    private boolean isAccuracyValid;
    @Expose
    @SerializedName("ValidFor")
    private String validFor;
    @Expose
    @SerializedName("ReqAccuracy")
    private Double reqAccuracy;

    /**
     * Set only through setValidUntil or the parcel; calulateValidUntil returns its result without
     * storing it here.
     */
    private long validUntil;
    /**
     * No getter or setter exists for this field; in this class it is only copied through the
     * parcel, so it stays 0 unless restored from one.
     */
    private long validForInSecond;

    public Validation() {
    }

    public Validation(Parcel source) {
        this.isValid = source.readByte() != 0;
        this.isAgeValid = source.readByte() != 0;
        this.maxAge = source.readString();
        this.fenceName = source.readString();
        this.isInFence = source.readByte() != 0;
        // readValue returns an Object, so the cast gives back the boxed Double, or null if null
        // was written.
        this.pointToBoundary = (Double) source.readValue(Double.class.getClassLoader());
        this.isAccuracyValid = source.readByte() != 0;
        this.validFor = source.readString();
        this.reqAccuracy = (Double) source.readValue(Double.class.getClassLoader());
        validUntil = source.readLong();
        validForInSecond = source.readLong();
    }

    /**
     * Current time plus the validity period, in milliseconds.
     */
    public long calulateValidUntil() {
        Calendar cal = Calendar.getInstance();
        // The seconds are truncated to int before being added, so a period of 90.7 seconds adds 90
        // seconds.
        cal.add(Calendar.SECOND, (int) numberOfSecondsValidFor());
        return cal.getTimeInMillis();
    }

    public String getFenceName() {
        return fenceName;
    }

    public String getMaxAge() {
        return maxAge;
    }

    public Double getPointToBoundary() {
        return pointToBoundary;
    }

    public Double getReqAccuracy() {
        return reqAccuracy;
    }

    public String getValidFor() {
        return validFor;
    }

    public long getValidUntil() {
        return validUntil;
    }

    public boolean isIsAccuracyValid() {
        return isAccuracyValid;
    }

    public boolean isIsAgeValid() {
        return isAgeValid;
    }

    public boolean isIsInFence() {
        return isInFence;
    }

    public boolean isIsValid() {
        return isValid;
    }

    /**
     * Returns the total seconds in validFor, read as hours:minutes:seconds; a null or empty
     * validFor gives 0. For example, "01:30:15" gives 1*3600 + 30*60 + 15 = 5415, and "00:00:07.5"
     * gives 7.5.
     */
    public double numberOfSecondsValidFor() {

        double seconds = 0;
        double minutes = 0;
        double hours = 0;
        // Empty hour or minute parts count as 0, so "::30" gives 30. split drops trailing empty
        // strings, so the string needs three parts with a nonempty last one, or items[1] or
        // items[2] throws ArrayIndexOutOfBoundsException. A part that is not a number throws
        // NumberFormatException.
        if (validFor != null && validFor.length() > 0) {
            String[] items = validFor.split(":");
            String strings = items[0];
            if (strings != null && strings.length() > 0) {
                hours = Double.parseDouble(strings);

            }

            strings = items[1];
            if (strings != null && strings.length() > 0) {
                minutes = Double.parseDouble(strings);

            }

            strings = items[2];
            if (strings != null && strings.length() > 0) {
                seconds = Double.parseDouble(strings);

            }
        }
        return hours * 60 * 60 + minutes * 60 + seconds;
    }


    public void setFenceName(String fenceName) {
        this.fenceName = fenceName;
    }

    public void setIsAccuracyValid(boolean isAccuracyValid) {
        this.isAccuracyValid = isAccuracyValid;
    }

    public void setIsAgeValid(boolean isAgeValid) {
        this.isAgeValid = isAgeValid;
    }

    public void setIsInFence(boolean isInFence) {
        this.isInFence = isInFence;
    }

    public void setIsValid(boolean isValid) {
        this.isValid = isValid;
    }

    public void setMaxAge(String maxAge) {
        this.maxAge = maxAge;
    }

    public void setPointToBoundary(Double pointToBoundary) {
        this.pointToBoundary = pointToBoundary;
    }

    public void setReqAccuracy(Double reqAccuracy) {
        this.reqAccuracy = reqAccuracy;
    }

    public void setValidFor(String validFor) {
        this.validFor = validFor;
    }

    public void setValidUntil(long validUntil) {
        this.validUntil = validUntil;
    }


    public static final Parcelable.Creator<Validation> CREATOR = new Parcelable.Creator<Validation>() {

        @Override
        public Validation createFromParcel(Parcel source) {
            return new Validation(source);
        }

        @Override
        public Validation[] newArray(int size) {
            return new Validation[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor field by field; a new field has to be
        // added at the same position in both.
        dest.writeByte(this.isValid ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAgeValid ? (byte) 1 : (byte) 0);
        dest.writeString(this.maxAge);
        dest.writeString(this.fenceName);
        dest.writeByte(this.isInFence ? (byte) 1 : (byte) 0);
        dest.writeValue(this.pointToBoundary);
        dest.writeByte(this.isAccuracyValid ? (byte) 1 : (byte) 0);
        dest.writeString(this.validFor);
        dest.writeValue(this.reqAccuracy);
        dest.writeLong(this.validUntil);
        dest.writeLong(this.validForInSecond);
    }

}
