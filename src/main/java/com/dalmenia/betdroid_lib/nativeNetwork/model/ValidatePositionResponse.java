/*
 * Carries the result of a position check as read by Gson: a type tag from the $type key, a nested
 * Validation, a stored flag and an adjusted accuracy. It implements Parcelable so it can be
 * written to and rebuilt from a Parcel, with the Parcel constructor reading fields in the same
 * order that writeToParcel writes them.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ValidatePositionResponse implements Parcelable {

    /**
     * No getter or setter exists for this field; it is filled only by Gson and carried through the
     * parcel.
     */
    @Expose
    @SerializedName("$type")
    private String type;
    @Expose
    @SerializedName("Validation")
    private Validation validation;
    @Expose
    @SerializedName("ValidationStored")
    private boolean validationStored;
    @Expose
    @SerializedName("AdjustedAccuracy")
    private double  adjustedAccuracy;

    public static final Parcelable.Creator<ValidatePositionResponse> CREATOR = new Parcelable.Creator<ValidatePositionResponse>() {
        @Override
        public ValidatePositionResponse createFromParcel(Parcel source) {
            return new ValidatePositionResponse(source);
        }

        @Override
        public ValidatePositionResponse[] newArray(int size) {
            return new ValidatePositionResponse[size];
        }
    };

    public ValidatePositionResponse() {
    }

    public ValidatePositionResponse(Parcel source) {
        this.type = source.readString();
        // Reads the nested Validation through its own CREATOR; a null written by writeParcelable
        // comes back as null.
        this.validation = source.readParcelable(Validation.class.getClassLoader());
        // A boolean travels through the parcel as one byte, 1 for true and 0 for false; any
        // nonzero byte reads back as true.
        this.validationStored = source.readByte() != 0;
        this.adjustedAccuracy = source.readDouble();
    }

    public double getAdjustedAccuracy() {
        return adjustedAccuracy;
    }

    public Validation getValidation() {
        return validation;
    }

    public boolean isValidationStored() {
        return validationStored;
    }

    /**
     * Takes an int and widens it to the double field, so a fractional accuracy such as 12.5 cannot
     * be passed through this setter.
     */
    public void setAdjustedAccuracy(int adjustedAccuracy) {
        this.adjustedAccuracy = adjustedAccuracy;
    }

    public void setValidation(Validation validation) {
        this.validation = validation;
    }

    public void setValidationStored(boolean validationStored) {
        this.validationStored = validationStored;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this sequence identical to the Parcel constructor: string, parcelable, byte,
        // double.
        dest.writeString(this.type);
        dest.writeParcelable(this.validation, flags);
        dest.writeByte(this.validationStored ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.adjustedAccuracy);
    }
}
