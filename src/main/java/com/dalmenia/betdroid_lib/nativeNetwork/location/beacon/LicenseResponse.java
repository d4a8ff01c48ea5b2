/*
 * Gson fills the public License field from the JSON key "License"; it is null when absent.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.location.beacon;

import com.google.gson.annotations.SerializedName;

/** The location SDK licence the server hands out. */
public class LicenseResponse {
    @SerializedName("License")
    public String License;
}
