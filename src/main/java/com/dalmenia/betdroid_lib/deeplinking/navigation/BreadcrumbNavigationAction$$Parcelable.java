/*
 * Wraps a BreadcrumbNavigationAction so it can travel in an Android Parcel, writing and reading
 * its single contentDescription field. writeToParcel and the CREATOR each start a fresh
 * IdentityCollection and hand it to the static write and read methods. Those methods tag every
 * instance with an integer identity, so an object met twice in one parcel is written once and
 * restored as the same object. The write and read sides must keep the same order: identity int
 * first, then the nested Parcelable.
 */
package com.dalmenia.betdroid_lib.deeplinking.navigation;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings({"unchecked", "rawtypes", "CloneDoesntCallSuperClone" })
public class BreadcrumbNavigationAction$$Parcelable
    implements Parcelable, ParcelWrapper<com.dalmenia.betdroid_lib.deeplinking.navigation.BreadcrumbNavigationAction>
{

    // Holds the action as given; getParcel returns this same reference and writeToParcel
    // serialises it.
    public BreadcrumbNavigationAction$$Parcelable(com.dalmenia.betdroid_lib.deeplinking.navigation.BreadcrumbNavigationAction action)
    {
        breadcrumbNavigationAction = action;
    }

    public com.dalmenia.betdroid_lib.deeplinking.navigation.BreadcrumbNavigationAction getParcel()
    {
        return breadcrumbNavigationAction;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        // A new IdentityCollection for each top-level write means identities are shared only
        // within this one parcel.
        write(breadcrumbNavigationAction, parcel, i, new IdentityCollection());
    }

    public static void write(com.dalmenia.betdroid_lib.deeplinking.navigation.BreadcrumbNavigationAction breadcrumbnavigationaction, Parcel parcel, int i, IdentityCollection identitycollection)
    {
        // getKey yields -1 for an instance not yet written in this parcel. Any other value means
        // it was written earlier, so only its key goes out and the reader resolves it from its own
        // collection.
        int key = identitycollection.getKey(breadcrumbnavigationaction);
        if (key != -1) {
            parcel.writeInt(key);
            return;
        }
        // On first sighting the instance is registered and its new key is written ahead of the
        // fields, matching the order read expects.
        int newKey = identitycollection.put(breadcrumbnavigationaction);
        parcel.writeInt(newKey);
        // The flags are passed through to the nested Parcelable; a null contentDescription is
        // written as null and read back as null.
        parcel.writeParcelable(breadcrumbnavigationaction.contentDescription, i);
    }

    public int describeContents()
    {
        return 0;
    }

    public static com.dalmenia.betdroid_lib.deeplinking.navigation.BreadcrumbNavigationAction read(Parcel parcel, IdentityCollection identitycollection)
    {
        // Reads the identity written by write; a known identity returns the instance already built
        // from this parcel.
        int identity = parcel.readInt();
        if (identitycollection.containsKey(identity)) {
            // A reserved key belongs to an instance still being built, so meeting it again means
            // the graph refers back into a constructor call. Reading stops with an exception
            // instead of returning a half-built object.
            if (identitycollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.dalmenia.betdroid_lib.deeplinking.navigation.BreadcrumbNavigationAction)identitycollection.get(identity);
        }
        // The slot is reserved before building so nested reads can see this instance as in
        // progress. The object is then stored under the reserved key, its field is filled, and it
        // is finally mapped to the identity read from the parcel so later references resolve to
        // it.
        int reservedKey = identitycollection.reserve();
        com.dalmenia.betdroid_lib.deeplinking.navigation.BreadcrumbNavigationAction breadcrumbnavigationaction = new com.dalmenia.betdroid_lib.deeplinking.navigation.BreadcrumbNavigationAction();
        identitycollection.put(reservedKey, breadcrumbnavigationaction);
        // This class's loader is used to find the nested Parcelable's class.
        breadcrumbnavigationaction.contentDescription = parcel.readParcelable(com.dalmenia.betdroid_lib.deeplinking.navigation.BreadcrumbNavigationAction$$Parcelable.class.getClassLoader());
        identitycollection.put(identity, breadcrumbnavigationaction);
        return breadcrumbnavigationaction;
    }

    private com.dalmenia.betdroid_lib.deeplinking.navigation.BreadcrumbNavigationAction breadcrumbNavigationAction;

    public static final android.os.Parcelable.Creator<BreadcrumbNavigationAction$$Parcelable> CREATOR = new android.os.Parcelable.Creator<BreadcrumbNavigationAction$$Parcelable>()
    {

        public com.dalmenia.betdroid_lib.deeplinking.navigation.BreadcrumbNavigationAction$$Parcelable createFromParcel(Parcel parcel)
        {
            // Android calls this to rebuild the wrapper; each call starts its own identity table,
            // mirroring writeToParcel.
            return new BreadcrumbNavigationAction$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public com.dalmenia.betdroid_lib.deeplinking.navigation.BreadcrumbNavigationAction$$Parcelable[] newArray(int i)
        {
            return new com.dalmenia.betdroid_lib.deeplinking.navigation.BreadcrumbNavigationAction$$Parcelable[i];
        }

    }
;

}
