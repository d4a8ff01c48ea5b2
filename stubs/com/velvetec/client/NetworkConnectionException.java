// Stand-in for the VelveTec location SDK's NetworkConnectionException (the SDK is not served here); not the real thing.
package com.velvetec.client;

public class NetworkConnectionException extends VelveTecClientException {
    public NetworkConnectionException(String message) {
        super(message);
    }
}
