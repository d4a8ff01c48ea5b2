/*
 * How a location was checked; MACADDRESS is the only constant.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.location.macaddress;

public enum ValidateLocationCheckType {
    MACADDRESS;
}
