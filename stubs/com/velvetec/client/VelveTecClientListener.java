// Stand-in for the VelveTec location SDK's public API (the SDK is not served here); not the real thing.
package com.velvetec.client;

public interface VelveTecClientListener {
    void onGeolocationAvailable(String encryptedResponse);

    void onGeolocationFailed(Error error, String message);
}
