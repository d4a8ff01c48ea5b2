/*
 * Unchecked location error carrying only a message.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.location;

public class LocationException extends RuntimeException {
    public LocationException(String message) {
        super(message);
    }
}
