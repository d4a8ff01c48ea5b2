/*
 * Unchecked exception for when location services are unavailable, carrying only a message.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.location;

public class LocationServicesUnavailableException extends RuntimeException {
    public LocationServicesUnavailableException(String message) {
        super(message);
    }
}
