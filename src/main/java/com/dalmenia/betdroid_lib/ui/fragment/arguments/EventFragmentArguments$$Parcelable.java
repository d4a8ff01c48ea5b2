/*
 * Wraps an EventFragmentArguments so it can travel in an Android Parcel, writing its six fields as
 * primitives and rebuilding a new instance from them. The IdentityCollection passed through write
 * and read maps each instance to an integer key. An instance met a second time is written as just
 * its key, and read hands back the object it already built. CREATOR is what the platform calls to
 * unparcel, and it starts read with a new IdentityCollection, as writeToParcel does for write.
 */
package com.dalmenia.betdroid_lib.ui.fragment.arguments;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class EventFragmentArguments$$Parcelable implements Parcelable, ParcelWrapper<EventFragmentArguments> {
  /**
   * Instance wrapped by this object, set only by the constructor and returned unchanged by
   * getParcel.
   */
  private EventFragmentArguments eventFragmentArguments;

  public static final Parcelable.Creator<EventFragmentArguments$$Parcelable> CREATOR = new Parcelable.Creator<EventFragmentArguments$$Parcelable>() {
    @Override
    public EventFragmentArguments$$Parcelable createFromParcel(Parcel parcel) {
      return new EventFragmentArguments$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public EventFragmentArguments$$Parcelable[] newArray(int size) {
      return new EventFragmentArguments$$Parcelable[size];
    }
  };

  public EventFragmentArguments$$Parcelable(EventFragmentArguments arguments) {
    eventFragmentArguments = arguments;
  }

  @Override
  public EventFragmentArguments getParcel() {
    return eventFragmentArguments;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    write(eventFragmentArguments, parcel, i, new IdentityCollection());
  }

  /**
   * The write order here must match the read order in read(): id, playVideo, requireLoginForVideo,
   * marketTemplateId, marketGroupId, denyMarketGroupAutoSwitch.
   */
  public static void write(EventFragmentArguments arguments, Parcel parcel, int i, IdentityCollection identityCollection) {
    // getKey gives -1 for an instance not yet recorded in this parcel; any other value means it
    // was already written, so only its key goes out and the fields are not repeated.
    int key = identityCollection.getKey(arguments);
    if (key != -1) {
      parcel.writeInt(key);
    } else {
      parcel.writeInt(identityCollection.put(arguments));
      parcel.writeLong(arguments.eventId);
      // Booleans travel as ints, 1 for true and 0 for false; read treats only 1 as true.
      parcel.writeInt(arguments.playVideo ? 1 : 0);
      parcel.writeInt(arguments.requireLoginForVideo ? 1 : 0);
      parcel.writeInt(arguments.marketTemplateId);
      parcel.writeLong(arguments.marketGroupId);
      parcel.writeInt(arguments.denyMarketGroupAutoSwitch ? 1 : 0);
    }
  }

  public static EventFragmentArguments read(Parcel parcel, IdentityCollection identityCollection) {
    int identity = parcel.readInt();
    if (identityCollection.containsKey(identity)) {
      if (identityCollection.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((EventFragmentArguments) identityCollection.get(identity));
    } else {
      // A slot is reserved and filled with the empty instance before any field is read; a read
      // that meets an identity still marked reserved throws the loop exception above.
      int reservation = identityCollection.reserve();
      EventFragmentArguments arguments = new EventFragmentArguments();
      identityCollection.put(reservation, arguments);
      arguments.eventId = parcel.readLong();
      arguments.playVideo = parcel.readInt() == 1;
      arguments.requireLoginForVideo = parcel.readInt() == 1;
      arguments.marketTemplateId = parcel.readInt();
      arguments.marketGroupId = parcel.readLong();
      arguments.denyMarketGroupAutoSwitch = parcel.readInt() == 1;
      // Registered under the identity number read from the parcel, so a later back-reference
      // carrying that number returns this same object.
      identityCollection.put(identity, arguments);
      return arguments;
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
