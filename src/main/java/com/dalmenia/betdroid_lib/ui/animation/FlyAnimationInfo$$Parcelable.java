/*
 * This class writes FlyAnimationInfo into an Android Parcel and reads it back, as its Parceler
 * wrapper. write first emits an identity key. For a new object it emits a fresh key followed by
 * the four ints, while an object already recorded in the IdentityCollection is written as just its
 * key. read mirrors this: a known key returns the stored instance, otherwise it builds a new one
 * and reads the ints in the same order. The field order in read and write must stay identical.
 * writeToParcel and CREATOR each start a new IdentityCollection, so instances are shared only
 * within one write or read.
 */
package com.dalmenia.betdroid_lib.ui.animation;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FlyAnimationInfo$$Parcelable
    implements Parcelable, ParcelWrapper<com.dalmenia.betdroid_lib.ui.animation.FlyAnimationInfo>
{

    private com.dalmenia.betdroid_lib.ui.animation.FlyAnimationInfo flyAnimationInfo;

    public FlyAnimationInfo$$Parcelable(com.dalmenia.betdroid_lib.ui.animation.FlyAnimationInfo info)
    {
        flyAnimationInfo = info;
    }

    public static com.dalmenia.betdroid_lib.ui.animation.FlyAnimationInfo read(Parcel parcel, IdentityCollection identityCollection)
    {
        int input = parcel.readInt();
        if (identityCollection.containsKey(Integer.valueOf(input))) {
            if (identityCollection.isReserved(Integer.valueOf(input)))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (com.dalmenia.betdroid_lib.ui.animation.FlyAnimationInfo) identityCollection.get(Integer.valueOf(input));
        }
        // The reserved token marks the instance as under construction; a key found reserved means
        // the instance refers back into itself. The instance is then stored under the parcel's key
        // once its fields are read.
        int token = identityCollection.reserve();
        com.dalmenia.betdroid_lib.ui.animation.FlyAnimationInfo info = new com.dalmenia.betdroid_lib.ui.animation.FlyAnimationInfo();
        identityCollection.put(token, info);
        info.mFromCount = parcel.readInt();
        info.mClickPointX = parcel.readInt();
        info.mToCount = parcel.readInt();
        info.mClickPointY = parcel.readInt();
        identityCollection.put(input, info);
        return info;
    }

    public static void write(com.dalmenia.betdroid_lib.ui.animation.FlyAnimationInfo info, Parcel parcel, int flags, IdentityCollection identityCollection)
    {
        int key = identityCollection.getKey(info);
        // −1 means the object has not been written in this pass, so its fields follow the new key.
        if (key != -1) {
            parcel.writeInt(key);
            return;
        } else {
            parcel.writeInt(identityCollection.put(info));
            parcel.writeInt(info.mFromCount);
            parcel.writeInt(info.mClickPointX);
            parcel.writeInt(info.mToCount);
            parcel.writeInt(info.mClickPointY);
            return;
        }
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        write(flyAnimationInfo, parcel, flags, new IdentityCollection());
    }

    public com.dalmenia.betdroid_lib.ui.animation.FlyAnimationInfo getParcel()
    {
        return flyAnimationInfo;
    }

    public static final android.os.Parcelable.Creator<FlyAnimationInfo$$Parcelable> CREATOR = new Creator<FlyAnimationInfo$$Parcelable>() {


        public FlyAnimationInfo$$Parcelable createFromParcel(Parcel parcel)
        {
            return new FlyAnimationInfo$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public FlyAnimationInfo$$Parcelable[] newArray(int size)
        {
            return new FlyAnimationInfo$$Parcelable[size];
        }

    }
;

}
