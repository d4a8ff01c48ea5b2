/*
 * Public mutable field holding the package string as received; null is not rejected.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.location.beacon;

/** The SDK found the player's location: its signed geolocation package. */
public class GeolocationAvailableEventArgs {
    public String data;

    public GeolocationAvailableEventArgs(String data) {
        this.data = data;
    }
}
