/*
 * Carries the locator response's Gson-mapped app id, app version, mobile service URL and server
 * public key. Only getMobileServiceUrl has logic: it picks the URL source from the current
 * environment, so the stored URL is returned only when that environment is named Prod.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.response;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.environments.EnvironmentManager;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.SingleInitConfig;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LocatorApiResponse {

    @SerializedName("AppId")
    @Expose
    private String appId;
    @SerializedName("AppVersion")
    @Expose
    private String appVersion;
    @SerializedName("MobileServiceUrl")
    @Expose
    private String mobileServiceUrl;
    @SerializedName("ServerPublicKey")
    @Expose
    private String serverPublicKey;

    /**
     *
     * @return
     * The appId
     */
    public String getAppId() {
        return appId;
    }

    /**
     *
     * @param appId
     * The AppId
     */
    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     *
     * @return
     * The appVersion
     */
    public String getAppVersion() {
        return appVersion;
    }

    /**
     *
     * @param appVersion
     * The AppVersion
     */
    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    /**
     *
     * @return
     * The mobileServiceUrl
     */
    public String getMobileServiceUrl() {
        // The deserialized URL is returned only when the current environment's name equals Prod,
        // ignoring case. Otherwise the URL of SingleInitConfig's final stadium state config is
        // used whenever that config is set.
        if (EnvironmentManager.getCurrentConfig(BetdroidApplication.instance())
                .getEnvironmentConfig().getName().equalsIgnoreCase("Prod")) {
            return mobileServiceUrl;
        }
            else if (SingleInitConfig.instance().getFinalStadiumStateConfig() != null) {
            return SingleInitConfig.instance().getFinalStadiumStateConfig().getUrl();
        }
            // Reached outside Prod when no final stadium state config exists, so callers must
            // handle a null URL.
            return null;
    }

    /**
     *
     * @param mobileServiceUrl
     * The MobileServiceUrl
     */
    public void setMobileServiceUrl(String mobileServiceUrl) {
        this.mobileServiceUrl = mobileServiceUrl;
    }

    /**
     *
     * @return
     * The serverPublicKey
     */
    public String getServerPublicKey() {
        return serverPublicKey;
    }

    /**
     *
     * @param serverPublicKey
     * The ServerPublicKey
     */
    public void setServerPublicKey(String serverPublicKey) {
        this.serverPublicKey = serverPublicKey;
    }

}
