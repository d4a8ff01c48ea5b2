// Stand-in for the VelveTec location SDK's public API (the SDK is not served here); not the real thing.
// The codes are this stand-in's own; the only failure it reports is a licence it cannot have verified.
package com.velvetec.client;

public enum Error {
    LICENSE_NOT_ACCEPTED(603);

    private final int code;

    Error(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
