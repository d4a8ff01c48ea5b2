/*
 * Holds the SDK's Bluetooth message in a public field, set once by the constructor.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.location.beacon;

/** The SDK reports Bluetooth switched off. */
public class VelveTecClientBluetoothEventArgs {
    public String Message;

    public VelveTecClientBluetoothEventArgs(String message) {
        Message = message;
    }
}
