// Stand-in for the VelveTec location SDK's VelveTecClientGeolocationCancellationListener (the SDK is not served here); not the real thing.
package com.velvetec.client;

public interface VelveTecClientGeolocationCancellationListener {
    void onGeolocationCancellationFinished(boolean status, String message);
}
