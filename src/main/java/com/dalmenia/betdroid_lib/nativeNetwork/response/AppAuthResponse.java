/*
 * Gson-filled answer whose only field, the configuration settings, is null when the key is
 * missing.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.response;

import com.dalmenia.betdroid_lib.nativeNetwork.model.ConfigSettings;
import com.google.gson.annotations.SerializedName;

/** Answer of App/Authenticate. */
public class AppAuthResponse {
    @SerializedName("ConfigSettings")
    private ConfigSettings configSettings;

    public ConfigSettings getConfigSettings() {
        return configSettings;
    }
}
