/*
 * Gson-filled status answer that also has setters, so callers can fill or change it by hand.
 * status is a primitive int, so a missing key reads as 0, the same as a sent 0.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.model;

import com.google.gson.annotations.SerializedName;

/** Status of a PXP transaction. */
public class PXPTptcStatusResponse {
    @SerializedName("Status")
    private int status;
    @SerializedName("ISOFriendlyMessage")
    private String iSOFriendlyMessage;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getISOFriendlyMessage() {
        return iSOFriendlyMessage;
    }

    public void setISOFriendlyMessage(String iSOFriendlyMessage) {
        this.iSOFriendlyMessage = iSOFriendlyMessage;
    }
}
