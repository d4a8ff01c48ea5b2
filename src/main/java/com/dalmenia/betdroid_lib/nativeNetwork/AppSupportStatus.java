/*
 * Levels of app version support, from an optional update, to a required one, to no support.
 */
package com.dalmenia.betdroid_lib.nativeNetwork;

public enum AppSupportStatus {
    UpdAvail, UpdReq, Unsupported;
}
