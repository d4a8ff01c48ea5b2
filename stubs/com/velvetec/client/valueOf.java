// Stand-in for the VelveTec location SDK's obfuscated type com.velvetec.client.valueOf (the SDK is not served here);
// not the real thing. Only the accessors the SDK's decoders call, with no implementation here.
package com.velvetec.client;

public interface valueOf {
    float getCode();

    float ClientDeviceConfigListenerNotFoundException();

    Object BuildConfig();

    Object CustomFields();

    int valueOf();

    int CancelReason();

    int put();
}
