/*
 * Same shape as GeolocationFailedEventArgs: the SDK's Error value and message in public fields,
 * set by the constructor.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.location.beacon;

import com.velvetec.client.Error;

/** The SDK's error code and message of a stop in updating. */
public class VelveTecClientStopUpdatingEventArgs {
    public Error ErrorCode;
    public String ErrorMessage;

    public VelveTecClientStopUpdatingEventArgs(Error errorCode, String errorMessage) {
        ErrorCode = errorCode;
        ErrorMessage = errorMessage;
    }
}
