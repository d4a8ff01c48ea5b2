/*
 * Defines the shared serialization contract for content descriptions, so one object graph can
 * travel either as an Android Parcel or as a JSON array. Both paths wrap their medium in an
 * AbstractParcel adapter and reuse the same write and read code. Writing goes through each
 * subclass's writeToAbstractParcel. Reading goes through fromAbstractParcel, which picks the
 * concrete class from a leading type ordinal. The concrete class must then read its values in
 * exactly the order they were written.
 */
package com.dalmenia.betdroid_lib.content_description;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;

public abstract class  AbstractContentDescription implements Parcelable {
    @Override
    public int describeContents() {
        // No special objects such as file descriptors are flattened, so the contents flag is 0.
        return 0;
    }

    public static final Parcelable.Creator<ContentDescription> CREATOR = new Parcelable.Creator<ContentDescription>() {
        @Override
        public ContentDescription createFromParcel(Parcel parcel) {
            AbstractParcel abstractParcel = new SimpleParcel(parcel);
            return fromAbstractParcel(abstractParcel);
        }

        @Override
        public ContentDescription[] newArray(int size) {
            return new ContentDescription[size];
        }
    };

    public static ContentDescription fromAbstractParcel(AbstractParcel parcel) {
        // The type ordinal must be the first value in the stream; the chosen constructor then
        // consumes the rest in write order.
        int typeId = parcel.readInt();
        // An ordinal outside the enum (for example -1, or values().length itself) yields null
        // instead of an exception, so callers must handle a null result.
        if (typeId < 0 || typeId >= ContentDescriptionType.values().length) {
            return null;
        }
        ContentDescriptionType type = ContentDescriptionType.values()[typeId];
        switch (type) {
            case event_detail:
                return new ContentDescEventDetail(parcel);
            case favorites_events_list:
                return new ContentDescUserFavourite(parcel);
            case az_sports:
            case bet_search_common:
                return new ContentDescMS2BetSearch(type, parcel);
            case special_tournament_page:
                return new ContentDescTournament(parcel);
            // Types without a dedicated subclass are rebuilt as a plain ContentDescription that
            // keeps its type.
            default:
                return new ContentDescription(type, parcel);
        }
    }

    public abstract void writeToAbstractParcel(AbstractParcel abstractParcel);

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        AbstractParcel abstractParcel = new SimpleParcel(parcel);
        writeToAbstractParcel(abstractParcel);
    }

    @Override
    public abstract ContentDescription clone();

    /**
     * Reads back a string produced by toJsonStr once it is parsed into an array, through the same
     * fromAbstractParcel dispatch used for Parcels.
     */
    public static ContentDescription fromJsonArray(JSONArray jsonArray) {
        AbstractParcel abstractParcel = new JsonParcel(jsonArray);
        return fromAbstractParcel(abstractParcel);
    }

    public String toJsonStr() {
        // A fresh empty array collects the values appended by writeToAbstractParcel, in write
        // order.
        JSONArray jsonArray = new JSONArray();
        AbstractParcel abstractParcel = new JsonParcel(jsonArray);
        writeToAbstractParcel(abstractParcel);
        return jsonArray.toString();
    }
}
