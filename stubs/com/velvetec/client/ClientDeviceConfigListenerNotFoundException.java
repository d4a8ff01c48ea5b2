// Stand-in for the VelveTec location SDK's ClientDeviceConfigListenerNotFoundException (the SDK is not served here); not the real thing.
package com.velvetec.client;

public class ClientDeviceConfigListenerNotFoundException extends VelveTecClientException {
    public ClientDeviceConfigListenerNotFoundException(String message) {
        super(message);
    }
}
