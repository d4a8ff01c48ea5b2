/*
 * Callback contract with one method per SDK event, each taking the matching event-args object:
 * stop, log, Bluetooth, geolocation found and geolocation failed.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.location.beacon;

/** Receives the VelveTec SDK's events, each wrapped by VelveTecListener. */
public interface VelveTecUpdateseLister {
    void onStopUpdatingVelveTec(VelveTecClientStopUpdatingEventArgs e);

    void onVelveTecLogUpdating(VelveTecClientLogEventArgs e);

    void onVelveTecBluetoothHandling(VelveTecClientBluetoothEventArgs e);

    void onGeolocationAvailable(GeolocationAvailableEventArgs e);

    void onGeolocationFailed(GeolocationFailedEventArgs e);
}
