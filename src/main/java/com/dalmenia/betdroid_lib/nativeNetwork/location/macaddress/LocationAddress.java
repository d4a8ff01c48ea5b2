/*
 * Mutable pair of the verifying Wi-Fi address and the check type, filled through setters; both
 * stay null until set, and MACADDRESS is the only check type.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.location.macaddress;

/** The venue Wi-Fi address a position was verified by, and how. */
public class LocationAddress {
    private String address;
    private ValidateLocationCheckType checkType;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public ValidateLocationCheckType getCheckType() {
        return checkType;
    }

    public void setCheckType(ValidateLocationCheckType checkType) {
        this.checkType = checkType;
    }
}
