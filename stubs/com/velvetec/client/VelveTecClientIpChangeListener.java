// Stand-in for the VelveTec location SDK's VelveTecClientIpChangeListener (the SDK is not served here); not the real thing.
package com.velvetec.client;

public interface VelveTecClientIpChangeListener {
    void onMyIpSuccess(String ipAddress);

    void onMyIpFailure(int code, String message, long time);
}
