/*
 * Gson-filled answer with four strings that are null when absent. The support status stays raw
 * text, with no enum mapping here.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.response;

import com.google.gson.annotations.SerializedName;

/** Answer of App/Init. */
public class AppInitResponse {
    @SerializedName("NewInstallID")
    private String newInstallID;
    @SerializedName("AppSupportStatus")
    private String appSupportStatus;
    @SerializedName("AppUpdateUrl")
    private String appUpdateUrl;
    @SerializedName("ServerChallenge")
    private String serverChallenge;

    public String getNewInstallID() {
        return newInstallID;
    }

    public String getAppSupportStatus() {
        return appSupportStatus;
    }

    public String getAppUpdateUrl() {
        return appUpdateUrl;
    }

    public String getServerChallenge() {
        return serverChallenge;
    }
}
