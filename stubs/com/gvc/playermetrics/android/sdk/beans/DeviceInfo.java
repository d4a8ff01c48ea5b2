// Stand-in for com.gvc.playermetrics.android.sdk.beans.DeviceInfo of the player-metrics SDK (not served); not the real
// thing. The device part of an event.
package com.gvc.playermetrics.android.sdk.beans;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo {
    private String deviceType;
    private String deviceVersion;
    private String manufacturer;
    private String osName;
    private String osVersion;

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setDeviceVersion(String deviceVersion) {
        this.deviceVersion = deviceVersion;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setOsName(String osName) {
        this.osName = osName;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("deviceType", deviceType);
            json.put("deviceVersion", deviceVersion);
            json.put("manufacturer", manufacturer);
            json.put("osName", osName);
            json.put("osVersion", osVersion);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }
}
