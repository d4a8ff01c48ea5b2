package com.dalmenia.betdroid_lib.nativeNetwork.ui;

/** Implemented by the payment activity: a payment fragment asks it to open the deposit screen. */
public interface Communicator {
    void respond(String data);
}
