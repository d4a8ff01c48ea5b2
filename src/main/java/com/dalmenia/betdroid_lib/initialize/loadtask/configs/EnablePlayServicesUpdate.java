/*
 * Carries three flags, two error flags, a version number and a path as plain mutable properties
 * with getters and setters. Unlike the volatile classes in this package, the fields are
 * package-private and not volatile. Code in the same package can therefore bypass the accessors,
 * and this class gives no cross-thread visibility.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

public class EnablePlayServicesUpdate {
    boolean enablePlayServices;
    /**
     * A long that defaults to 0 when never set. A caller comparing it to an installed version sees
     * 0 as lower than any positive version.
     */
    long latestPSVersion;
    String playServicesPath;
    boolean dismissEnabled;
    boolean fcmIdError;
    boolean geoLocationError;

    public boolean isEnablePlayServices() {
        return enablePlayServices;
    }

    public void setEnablePlayServices(boolean enablePlayServices) {
        this.enablePlayServices = enablePlayServices;
    }

    public long getLatestPSVersion() {
        return latestPSVersion;
    }

    public void setLatestPSVersion(long latestPSVersion) {
        this.latestPSVersion = latestPSVersion;
    }

    public String getPlayServicesPath() {
        return playServicesPath;
    }

    public void setPlayServicesPath(String playServicesPath) {
        this.playServicesPath = playServicesPath;
    }

    public boolean isDismissEnabled() {
        return dismissEnabled;
    }

    public void setDismissEnabled(boolean dismissEnabled) {
        this.dismissEnabled = dismissEnabled;
    }

    public boolean isFcmIdError() {
        return fcmIdError;
    }

    /**
     * The parameter name differs from the field, but it writes fcmIdError, which is what
     * isFcmIdError returns.
     */
    public void setFcmIdError(boolean enableErrorCheckFcmIdEnable) {
        this.fcmIdError = enableErrorCheckFcmIdEnable;
    }

    public boolean isGeoLocationError() {
        return geoLocationError;
    }

    public void setGeoLocationError(boolean geoLocationError) {
        this.geoLocationError = geoLocationError;
    }
}
