// Stand-in for com.gvc.playermetrics.android.sdk.beans.AppInfo of the player-metrics SDK (not served); not the real
// thing. The app part of an event.
package com.gvc.playermetrics.android.sdk.beans;

import org.json.JSONException;
import org.json.JSONObject;

public class AppInfo {
    private String appName;
    private String appVersion;
    private String appVersionInt;

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setAppVersionInt(String appVersionInt) {
        this.appVersionInt = appVersionInt;
    }

    JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("appName", appName);
            json.put("appVersion", appVersion);
            json.put("appVersionInt", appVersionInt);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }
}
