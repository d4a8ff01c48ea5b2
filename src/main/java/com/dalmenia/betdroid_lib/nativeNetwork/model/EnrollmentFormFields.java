/*
 * Parcelable carrier with no state of its own. writeToParcel writes nothing and the Parcel
 * constructor reads nothing, so an instance can travel in an Intent or Bundle while carrying no
 * data.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.model;

import android.os.Parcel;
import android.os.Parcelable;

/** Form fields of a VIP Preferred enrolment (no caller reads any). */
public class EnrollmentFormFields implements Parcelable {
    public EnrollmentFormFields() {
    }

    protected EnrollmentFormFields(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks this field up by name when unparcelling; newArray only allocates null slots.
     */
    public static final Creator<EnrollmentFormFields> CREATOR = new Creator<EnrollmentFormFields>() {
        @Override
        public EnrollmentFormFields createFromParcel(Parcel in) {
            return new EnrollmentFormFields(in);
        }

        @Override
        public EnrollmentFormFields[] newArray(int size) {
            return new EnrollmentFormFields[size];
        }
    };
}
