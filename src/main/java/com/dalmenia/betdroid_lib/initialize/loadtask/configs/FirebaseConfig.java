/*
 * Holds a URL and five flags as private, non-volatile fields with getters, setters and a toString
 * for logging. Within this class the flags are independent: setting enableAll changes no other
 * field, so each caller reads the flag it needs.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

public class FirebaseConfig {
    private String url;
    private boolean enableAll;
    private boolean enableErrors;
    private boolean enabledCrashlyticsLogs;
    private boolean enableCrashTrackingUrl;
    private boolean enablePeformanceSDK;

    /**
     * Returns the same field as isEnableErrors. Either name gives the same value, so callers or
     * binders that expect get-style or is-style accessors both find it.
     */
    public boolean getEnableErrors() {
        return enableErrors;
    }

    public String getUrl() {
        return url;
    }

    public boolean isEnableAll() {
        return enableAll;
    }

    public boolean isEnableErrors() {
        return enableErrors;
    }

    public boolean isEnabledCrashlyticsLogs() {
        return enabledCrashlyticsLogs;
    }

    public boolean isEnableCrashTrackingUrl() {
        return enableCrashTrackingUrl;
    }

    public boolean isEnablePeformanceSDK() {
        return enablePeformanceSDK;
    }

    /**
     * Stores the URL as given, with no format check. A null or malformed value only shows up where
     * it is used.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public void setEnableAll(boolean enableAll) {
        this.enableAll = enableAll;
    }

    public void setEnableErrors(boolean enableErrors) {
        this.enableErrors = enableErrors;
    }

    public void setEnabledCrashlyticsLogs(boolean enabledCrashlyticsLogs) {
        this.enabledCrashlyticsLogs = enabledCrashlyticsLogs;
    }

    public void setEnableCrashTrackingUrl(boolean enableCrashTrackingUrl) {
        this.enableCrashTrackingUrl = enableCrashTrackingUrl;
    }

    public void setEnablePeformanceSDK(boolean enablePeformanceSDK) {
        this.enablePeformanceSDK = enablePeformanceSDK;
    }

    @Override
    public String toString() {
        // Prints every field, with the url wrapped in single quotes. A null url appears as
        // url='null', because string concatenation turns null into the text null, so an unset URL
        // still prints without throwing.
        return "FirebaseConfig{" +
                "url='" + url + '\'' +
                ", enableAll=" + enableAll +
                ", enableErrors=" + enableErrors +
                ", enabledCrashlyticsLogs=" + enabledCrashlyticsLogs +
                ", enableCrashTrackingUrl=" + enableCrashTrackingUrl +
                ", enablePeformanceSDK=" + enablePeformanceSDK +
                '}';
    }
}
