/*
 * Built by one of two constructors: with data for success, or with an error code and message for
 * failure.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.location.beacon;

/** Outcome of a beacon request: the SDK's geolocation package, or its error code and message. */
public class RequestBeaconResp {
    public boolean Success;
    public String Data;
    public int ErrorCode;
    public String ErrorMessage;

    public RequestBeaconResp(String data) {
        // Success follows the data, so a null package counts as failure with ErrorCode 0.
        Success = data != null;
        Data = data;
    }

    public RequestBeaconResp(int errorCode, String errorMessage) {
        Success = false;
        ErrorCode = errorCode;
        ErrorMessage = errorMessage;
    }
}
