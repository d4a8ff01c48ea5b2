/*
 * Write-only body describing the app and device. It has setters and no getters, so it is only
 * built and handed to Gson. Unset strings stay null and unset version numbers stay 0.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.request;

import com.google.gson.annotations.SerializedName;

/** Body of App/Init. */
public class AppInitReq {
    @SerializedName("AppPlatform")
    private String appPlatform;
    @SerializedName("AppVer")
    private String appVer;
    @SerializedName("OsName")
    private String osName;
    @SerializedName("OsNameLong")
    private String osNameLong;
    /**
     * The OS version is split into two ints, so a version such as 13.1 goes as 13 and 1, and any
     * further part has no field.
     */
    @SerializedName("OsMajorVer")
    private int osMajorVer;
    @SerializedName("OsMinorVer")
    private int osMinorVer;
    @SerializedName("DeviceModel")
    private String deviceModel;
    @SerializedName("InstallID")
    private String installID;

    public void setAppPlatform(String appPlatform) {
        this.appPlatform = appPlatform;
    }

    public void setAppVer(String appVer) {
        this.appVer = appVer;
    }

    public void setOsName(String osName) {
        this.osName = osName;
    }

    public void setOsNameLong(String osNameLong) {
        this.osNameLong = osNameLong;
    }

    public void setOsMajorVer(int osMajorVer) {
        this.osMajorVer = osMajorVer;
    }

    public void setOsMinorVer(int osMinorVer) {
        this.osMinorVer = osMinorVer;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setInstallID(String installID) {
        this.installID = installID;
    }
}
