/*
 * Contest types known to the client; Sports is the only constant.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.contest;

public enum ContestType {
    Sports;
}
