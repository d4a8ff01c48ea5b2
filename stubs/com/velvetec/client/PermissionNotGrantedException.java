// Stand-in for the VelveTec location SDK's PermissionNotGrantedException (the SDK is not served here); not the real thing.
package com.velvetec.client;

public class PermissionNotGrantedException extends VelveTecClientException {
    public PermissionNotGrantedException(String message) {
        super(message);
    }
}
