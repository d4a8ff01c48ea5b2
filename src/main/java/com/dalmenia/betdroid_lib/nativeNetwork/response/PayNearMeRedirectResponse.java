/*
 * Gson-filled redirect pair whose strings are null when absent; unlike PayPalRedirectResponse it
 * carries no transaction id.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.response;

import com.google.gson.annotations.SerializedName;

/** Where to send the player for a PayNearMe deposit. */
public class PayNearMeRedirectResponse {
    @SerializedName("RedirectUrl")
    private String redirectUrl;
    @SerializedName("NotificationUrl")
    private String notificationUrl;

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getNotificationUrl() {
        return notificationUrl;
    }
}
