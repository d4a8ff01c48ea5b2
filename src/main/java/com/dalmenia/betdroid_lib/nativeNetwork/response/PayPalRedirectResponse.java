/*
 * Gson-filled redirect answer. tptcId is a primitive long here, so a missing TptcId reads as 0,
 * whereas PXPRedirectDataResponse keeps it as a nullable Long.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.response;

import com.google.gson.annotations.SerializedName;

/** Where to send the player for a PayPal deposit. */
public class PayPalRedirectResponse {
    @SerializedName("RedirectUrl")
    private String redirectUrl;
    @SerializedName("NotificationUrl")
    private String notificationUrl;
    @SerializedName("TptcId")
    private long tptcId;

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getNotificationUrl() {
        return notificationUrl;
    }

    public long getTptcId() {
        return tptcId;
    }
}
