/*
 * How to react to an invalid position: fail, retry, or have the user enable GPS.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.location;

public enum InvalidPositionAction {
    Fail, RetryWithNewPosition, UserEnableGps;
}
