// Stand-in for the VelveTec location SDK's Error (the SDK is not served here); not the real thing.
package com.velvetec.client;

/** An SDK error as the listeners receive it: its numeric code. */
public final class Error {
    private final int code;

    Error(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /** The error as text (the stand-in knows only the code). */
    public String getMessage() {
        return "VelveTec error " + code;
    }
}
