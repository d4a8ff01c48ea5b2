/*
 * Runs on the IntentService worker thread. It reads a ResultReceiver and a Location from the
 * intent extras, asks the platform Geocoder for one address at that latitude and longitude, and
 * answers through the receiver. The answer is SUCCESS_RESULT with the address, or FAILURE_RESULT
 * with a null address. An intent without a receiver is dropped with no reply.
 */
package com.dalmenia.betdroid_lib.location;

import android.app.IntentService;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.ResultReceiver;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Resolves a location fix to an address with the platform geocoder, off the main thread, and
 * hands the result to the caller's ResultReceiver.
 */
public class LocationFetchService extends IntentService {

    /**
     * Extra and bundle keys shared with callers; the sender of the intent and
     * AddressResultReceiver must use these same constants.
     */
    public static final String RECEIVER = "com.norvomex.RECEIVER";
    public static final String LOCATION_DATA_EXTRA = "com.norvomex.LOCATION_DATA_EXTRA";
    public static final String RESULT_ADDRESS = "com.norvomex.RESULT_ADDRESS";
    public static final int SUCCESS_RESULT = 0;
    public static final int FAILURE_RESULT = 1;

    public LocationFetchService() {
        super("LocationFetchService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        ResultReceiver receiver = intent.getParcelableExtra(RECEIVER);
        Location location = intent.getParcelableExtra(LOCATION_DATA_EXTRA);
        if (receiver == null) {
            return;
        }
        Address address = null;
        // A missing location, or a device without a geocoder backend, skips the lookup and ends in
        // FAILURE_RESULT.
        if (location != null && Geocoder.isPresent()) {
            try {
                List<Address> addresses = new Geocoder(this, Locale.getDefault())
                        .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    address = addresses.get(0);
                }
            } catch (IOException | IllegalArgumentException e) {
                address = null;
            }
        }
        Bundle bundle = new Bundle();
        // The key is put even when the address is null, so a receiver must check the result code
        // or the value.
        bundle.putParcelable(RESULT_ADDRESS, address);
        receiver.send(address == null ? FAILURE_RESULT : SUCCESS_RESULT, bundle);
    }
}
