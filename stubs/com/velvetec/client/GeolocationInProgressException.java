// Stand-in for the VelveTec location SDK's GeolocationInProgressException (the SDK is not served here); not the real thing.
package com.velvetec.client;

public class GeolocationInProgressException extends VelveTecClientException {
    public GeolocationInProgressException(String message) {
        super(message);
    }
}
