/*
 * Last step of the address lookup. The geocoding service sends a result code and bundle here, and
 * a successful address becomes a new GpsLocationData stored on the application instance.
 */
package com.dalmenia.betdroid_lib.location;

import android.location.Address;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.dalmenia.betdroid_lib.BetdroidApplication;

/**
 * Receives the address LocationFetchService resolved and, when the address was asked for, keeps
 * it as the app's current GPS location data.
 */
public class AddressResultReceiver extends ResultReceiver {

    private final boolean addressRequested;

    /**
     * The handler sets the thread onReceiveResult runs on; with addressRequested false every
     * result is ignored.
     */
    public AddressResultReceiver(Handler handler, boolean addressRequested) {
        super(handler);
        this.addressRequested = addressRequested;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        // A failure code, a missing bundle or an unrequested lookup returns early and leaves the
        // stored location unchanged.
        if (!addressRequested || resultCode != LocationFetchService.SUCCESS_RESULT || resultData == null) {
            return;
        }
        Address address = resultData.getParcelable(LocationFetchService.RESULT_ADDRESS);
        if (address != null) {
            BetdroidApplication.instance().setGpsLocationData(new GpsLocationData(address));
        }
    }
}
