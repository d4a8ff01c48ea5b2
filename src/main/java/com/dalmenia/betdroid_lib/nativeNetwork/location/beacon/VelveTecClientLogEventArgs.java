/*
 * Pairs the SDK's log level with its message in public fields, so a listener can filter by level.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.location.beacon;

import com.velvetec.client.VelveTecClientLogListener.LogLevel;

/** A log line of the SDK. */
public class VelveTecClientLogEventArgs {
    public LogLevel Level;
    public String Message;

    public VelveTecClientLogEventArgs(LogLevel level, String message) {
        Level = level;
        Message = message;
    }
}
