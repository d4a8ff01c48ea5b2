// Stand-in for the VelveTec location SDK's IncompatibleTargetSDKVersionException (the SDK is not served here); not the real thing.
package com.velvetec.client;

public class IncompatibleTargetSDKVersionException extends RuntimeException {
    public IncompatibleTargetSDKVersionException(String message) {
        super(message);
    }
}
