// Stand-in for the VelveTec location SDK's VelveTecClientLogListener (the SDK is not served here); not the real thing.
package com.velvetec.client;

public interface VelveTecClientLogListener {
    enum LogLevel {
    }

    void onLogUpdated(LogLevel level, String message);
}
