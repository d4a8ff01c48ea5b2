// Stand-in for the VelveTec location SDK's VelveTecClientStopUpdatingListener (the SDK is not served here); not the real thing.
package com.velvetec.client;

public interface VelveTecClientStopUpdatingListener {
    void onStopUpdating(Error error, String message);
}
