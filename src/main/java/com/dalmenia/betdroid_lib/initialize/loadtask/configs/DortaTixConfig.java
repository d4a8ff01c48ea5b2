/*
 * Holds the on/off switches and string values for DortaTix, which callers fill through the setters
 * and read back through the getters. Every field is volatile, so a value written by one thread
 * through a setter is seen by the next getter call on any other thread. The class does no parsing
 * or checking itself, and each field keeps its Java default (false or null) until its setter runs.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

public class DortaTixConfig {

    private volatile boolean enableGeoFencing;
    private volatile boolean enablePushNotifications;
    private volatile boolean enableEventsTracking;

    private volatile String dortatixCredentials;
    private volatile String mobileCredentials;
    private volatile String encryptedValue;


    /**
     * Returned exactly as last stored; nothing in this class decodes or validates it.
     */
    public String getEncryptedValue() {
        return encryptedValue;
    }

    public String getMobileCredentials() {
        return mobileCredentials;
    }

    public String getDortatixCredentials() {
        return dortatixCredentials;
    }

    public boolean isEnableEventsTracking() {
        return enableEventsTracking;
    }

    public boolean isEnableGeoFencing() {
        return enableGeoFencing;
    }

    public boolean isEnablePushNotifications() {
        return enablePushNotifications;
    }

    public void setEnableEventsTracking(final boolean enableEventsTracking) {
        this.enableEventsTracking = enableEventsTracking;
    }

    public void setEnableGeoFencing(final boolean enableGeoFencing) {
        this.enableGeoFencing = enableGeoFencing;
    }

    public void setEnablePushNotifications(final boolean enablePushNotifications) {
        this.enablePushNotifications = enablePushNotifications;
    }

    public void setEncryptedValue(final String encryptedValue) {
        this.encryptedValue = encryptedValue;
    }

    public void setMobileCredentials(final String mobileCredentials) {
        this.mobileCredentials = mobileCredentials;
    }

    public void setDortatixCredentials(final String dortatixCredentials) {
        this.dortatixCredentials = dortatixCredentials;
    }
}
