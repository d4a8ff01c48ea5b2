/*
 * Carries the SDK's Error value and message in public fields, set once by the constructor and not
 * checked for null.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.location.beacon;

import com.velvetec.client.Error;

/** The SDK's error code and message of a failed geolocation. */
public class GeolocationFailedEventArgs {
    public Error ErrorCode;
    public String ErrorMessage;

    public GeolocationFailedEventArgs(Error errorCode, String errorMessage) {
        ErrorCode = errorCode;
        ErrorMessage = errorMessage;
    }
}
