/*
 * Wraps a CarouselNavigationAction for Android parcelling, storing its carouselType enum by
 * constant name. writeToParcel and CREATOR each open a fresh IdentityCollection and pass it to the
 * static write and read methods. Those methods prefix each instance with an integer identity, so
 * repeated references within one parcel are written once and read back as the same object. Write
 * and read must keep the same order: identity, then the name string.
 */
package com.dalmenia.betdroid_lib.deeplinking.navigation;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalmenia.betdroid_lib.carousel.CarouselType;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings({"unchecked", "rawtypes", "CloneDoesntCallSuperClone" })
public class CarouselNavigationAction$$Parcelable
    implements Parcelable, ParcelWrapper<com.dalmenia.betdroid_lib.deeplinking.navigation.CarouselNavigationAction>
{

    // Keeps the given action; getParcel returns it unchanged.
    public CarouselNavigationAction$$Parcelable(com.dalmenia.betdroid_lib.deeplinking.navigation.CarouselNavigationAction action)
    {
        carouselNavigationAction = action;
    }

    public com.dalmenia.betdroid_lib.deeplinking.navigation.CarouselNavigationAction getParcel()
    {
        return carouselNavigationAction;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        write(carouselNavigationAction, parcel, i, new IdentityCollection());
    }

    public static void write(com.dalmenia.betdroid_lib.deeplinking.navigation.CarouselNavigationAction carouselnavigationaction, Parcel parcel, int i, IdentityCollection identitycollection)
    {
        // A result of -1 means the instance is new to this parcel; otherwise only the earlier key
        // is written and the reader looks it up.
        int key = identitycollection.getKey(carouselnavigationaction);
        if (key != -1) {
            parcel.writeInt(key);
            return;
        }
        int newKey = identitycollection.put(carouselnavigationaction);
        parcel.writeInt(newKey);
        // The enum travels as its name(), with null written for a missing type. For example, a
        // null carouselType writes null and read restores null.
        CarouselType carouseltype = carouselnavigationaction.carouselType;
        parcel.writeString(carouseltype != null ? carouseltype.name() : null);
    }

    public int describeContents()
    {
        return 0;
    }

    public static com.dalmenia.betdroid_lib.deeplinking.navigation.CarouselNavigationAction read(Parcel parcel, IdentityCollection identitycollection)
    {
        // For a known identity, the shared instance is returned. If its key is only reserved, the
        // instance is still under construction and reading fails with an exception.
        int identity = parcel.readInt();
        if (identitycollection.containsKey(identity)) {
            if (identitycollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.dalmenia.betdroid_lib.deeplinking.navigation.CarouselNavigationAction)identitycollection.get(identity);
        }
        // Reserving first marks this instance as in progress for any nested read; it is then
        // registered, filled and mapped to the parcel's identity.
        int reservedKey = identitycollection.reserve();
        com.dalmenia.betdroid_lib.deeplinking.navigation.CarouselNavigationAction carouselnavigationaction = new com.dalmenia.betdroid_lib.deeplinking.navigation.CarouselNavigationAction();
        identitycollection.put(reservedKey, carouselnavigationaction);
        String s = parcel.readString();
        // valueOf matches the exact constant name and throws IllegalArgumentException for a name
        // missing from CarouselType. Renaming a constant therefore breaks parcels written under
        // the old name.
        carouselnavigationaction.carouselType = s != null ? Enum.valueOf(com.dalmenia.betdroid_lib.carousel.CarouselType.class, s) : null;
        identitycollection.put(identity, carouselnavigationaction);
        return carouselnavigationaction;
    }

    private com.dalmenia.betdroid_lib.deeplinking.navigation.CarouselNavigationAction carouselNavigationAction;

    public static final android.os.Parcelable.Creator<CarouselNavigationAction$$Parcelable> CREATOR = new android.os.Parcelable.Creator<CarouselNavigationAction$$Parcelable>()
    {

        public com.dalmenia.betdroid_lib.deeplinking.navigation.CarouselNavigationAction$$Parcelable createFromParcel(Parcel parcel)
        {
            // Each rebuild starts a new identity table, matching writeToParcel.
            return new CarouselNavigationAction$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public com.dalmenia.betdroid_lib.deeplinking.navigation.CarouselNavigationAction$$Parcelable[] newArray(int i)
        {
            return new com.dalmenia.betdroid_lib.deeplinking.navigation.CarouselNavigationAction$$Parcelable[i];
        }

    }
;

}
