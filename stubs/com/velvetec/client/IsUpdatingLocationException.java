// Stand-in for the VelveTec location SDK's IsUpdatingLocationException (the SDK is not served here); not the real thing.
package com.velvetec.client;

public class IsUpdatingLocationException extends VelveTecClientException {
    public IsUpdatingLocationException(String message) {
        super(message);
    }
}
