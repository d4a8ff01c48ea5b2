// Stand-in for the VelveTec location SDK's VelveTecClientException (the SDK is not served here); not the real thing.
package com.velvetec.client;

public class VelveTecClientException extends Exception {
    public VelveTecClientException(String message) {
        super(message);
    }
}
