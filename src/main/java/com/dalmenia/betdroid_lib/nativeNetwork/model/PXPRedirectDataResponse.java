/*
 * Gson-filled answer. tptcId is a boxed Long, so a missing TptcId stays null rather than 0, and
 * unboxing it unchecked throws NullPointerException.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.model;

import com.google.gson.annotations.SerializedName;

/** Where to send the player for a PXP payment. */
public class PXPRedirectDataResponse {
    @SerializedName("RedirectUrl")
    private String redirectUrl;
    @SerializedName("RedirectValue")
    private String redirectValue;
    @SerializedName("TptcId")
    private Long tptcId;

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getRedirectValue() {
        return redirectValue;
    }

    public Long getTptcId() {
        return tptcId;
    }
}
