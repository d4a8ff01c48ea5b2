/*
 * Adapts an android.os.Parcel to AbstractParcel, passing most reads and writes straight through.
 * Nullable Long values are carried as decimal strings so that null can travel as a null string.
 */
package com.dalmenia.betdroid_lib.content_description;

import android.os.Parcel;

public class SimpleParcel extends AbstractParcel {
    private Parcel parcel;

    public SimpleParcel(Parcel p) {
        this.parcel = p;
    }

    @Override
    public int readInt() {
        return parcel.readInt();
    }

    @Override
    public void readIntArray(int[] array) {
        // Fills the caller's array, which has to have the same length as the array that was
        // written.
        parcel.readIntArray(array);
    }

    @Override
    public long readLong() {
        return parcel.readLong();
    }

    @Override
    public Long readLongObj() {
        // A null string means the value was null; otherwise the decimal text is parsed, e.g. "42"
        // gives 42.
        String strId = parcel.readString();
        if (strId != null) {
            return Long.valueOf(strId);
        }
        return null;
    }

    @Override
    public String readString() {
        return parcel.readString();
    }

    @Override
    public void writeInt(int i) {
        parcel.writeInt(i);
    }

    @Override
    public void writeIntArray(int[] array) {
        parcel.writeIntArray(array);
    }

    @Override
    public void writeLong(long value) {
        parcel.writeLong(value);
    }

    @Override
    public void writeLongObj(Long value) {
        if (null != value) {
            parcel.writeString(Long.toString(value));
        }
        else {
            parcel.writeString(null);
        }
    }

    @Override
    public void writeString(String s) {
        parcel.writeString(s);
    }
}
