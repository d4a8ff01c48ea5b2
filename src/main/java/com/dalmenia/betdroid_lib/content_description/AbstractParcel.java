/*
 * Defines a format-neutral stream of typed values that content descriptions write and read
 * sequentially. Concrete subclasses supply primitive and string storage, while booleans and enums
 * are encoded here on top of writeInt. This means every backend stores them the same way.
 */
package com.dalmenia.betdroid_lib.content_description;

import com.dalmenia.betdroid_lib.carousel.CarouselType;

public abstract class AbstractParcel {
    public abstract void writeLongObj(Long object);

    public abstract void writeInt(int v);

    public abstract void writeLong(long v);

    public void writeBoolean(boolean val) {
        // Encoded as 1 or 0; see readBoolean for decoding.
        writeInt(val ? 1 : 0);
    }

    public abstract void writeString(String str);

    public abstract void writeIntArray(int[] ints);

    public void writeEnum(Enum en) {
        // A null enum is written as -1, which the typed read methods below turn back into null.
        writeInt(en != null ? en.ordinal() : -1);
    }

    public abstract Long readLongObj();

    public abstract int readInt();

    public abstract long readLong();

    public boolean readBoolean() {
        // Only 1 counts as true; 0 and any other stored integer decode as false.
        return readInt() == 1;
    }

    public abstract String readString();

    public abstract void readIntArray(int[] ints);

    public BetSearchContentType readBetSearchContentType() {
        int typeId = readInt();
        // Both -1 (a null written by writeEnum) and an ordinal beyond the enum's size return null.
        // The same rule holds for the two readers below.
        if (typeId < 0 || typeId >= BetSearchContentType.values().length) {
            return null;
        }
        return BetSearchContentType.values()[typeId];
    }

    public BetSearchTypeClick readBetSearchTypeClick() {
        int typeId = readInt();
        if (typeId < 0 || typeId >= BetSearchTypeClick.values().length) {
            return null;
        }
        return BetSearchTypeClick.values()[typeId];
    }

    public CarouselType readCarouselType() {
        int typeId = readInt();
        if (typeId < 0 || typeId >= CarouselType.values().length) {
            return null;
        }
        return CarouselType.values()[typeId];
    }
}
