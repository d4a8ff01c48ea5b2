// Stand-in for the VelveTec location SDK's VelveTecClientListener (the SDK is not served here); not the real thing.
package com.velvetec.client;

public interface VelveTecClientListener {
    void onGeolocationAvailable(String data);

    void onGeolocationFailed(Error error, String message);
}
