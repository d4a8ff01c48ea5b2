/*
 * Holds tracking settings that are filled in one at a time through setters and read back through
 * getters: logger, Kibana, Firebase and DortaTix sub-configs, label names, base URLs, front-end
 * keys, a delay value, a GA timer object and per-tracker on/off flags. Every field except the
 * device-id flag is volatile, so a value written on one thread is visible to readers on others.
 * Most getters return the stored value, which is null or 0 until its setter runs. The base-URL and
 * front-end-key getters instead turn null or empty into "". The tracker map is built up one entry
 * per setTrackers call rather than set as a whole.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

import android.text.TextUtils;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.flavours.Flavour;
import com.dalmenia.betdroid_lib.tracking.TrackerType;

import java.util.HashMap;

public class TrackerConfig {

    /**
     * This is the only field that is not volatile. It stays false until
     * setEnableDeviceIdTrackingToGtm is called.
     */
    private boolean isEnableDeviceIdTrackingToGtm = false;

    private volatile AppLoggerConfig appLoggerConfig;
    private volatile String bwinOtherLevelsBaseUrl;
    private volatile KibanaEnableEventsConfig enableKibanaEvents;
    private volatile FirebaseTrackingKeys ftKeys;
    private volatile String gtmComponentLabelName;
    private volatile String indigoFrontEndKey;
    private volatile String playMetricsFrontEndKey;
    private volatile DortaTixConfig dortatixConfig;
    /**
     * This map stays null until the first setTrackers call, then holds at most one Boolean per
     * TrackerType.
     */
    private volatile HashMap<TrackerType,Boolean> trackers;
    private volatile TimerForGATracker timerForGATracker;
    private volatile int indigoInitDelay;

    public AppLoggerConfig getAppLoggerConfig() {
        return appLoggerConfig;
    }

    public String getBwinOtherLevelsBaseUrl() {
        // TextUtils.isEmpty is true for both null and "". So null gives "", "" gives "", and any
        // other string comes back unchanged, which means callers never receive null here.
        return !TextUtils.isEmpty(bwinOtherLevelsBaseUrl) ? bwinOtherLevelsBaseUrl : "";
    }

    public KibanaEnableEventsConfig getEnableKibanaEvents() {
        return enableKibanaEvents;
    }

    public FirebaseTrackingKeys getFtKeys() {
        return ftKeys;
    }

    public String getGtmComponentLabelName() {
        return gtmComponentLabelName;
    }

    // Non-standalone prodMarket and prodMarketTest builds ("prodMarket" stands for the build's flavour) use the
    // Indigo key, everything else the PlayMetrics key.
    public String getIndigoFrontEndKey() {
        // The condition reads the brand config from the application singleton, so that config must
        // already be loaded before this getter is called.
        if (!BetdroidApplication.instance().getBrandConfig().isStandAloneApp() &&
                (Flavour.prodMarketTest.name().equalsIgnoreCase("prodMarket") ||
                        Flavour.prodMarket.name().equalsIgnoreCase("prodMarket"))) {
            // Whichever key the branch picks, a null or empty value becomes "". The other key is
            // never used as a fallback, so an empty Indigo key returns "" even when the
            // PlayMetrics key is set.
            return !TextUtils.isEmpty(indigoFrontEndKey) ? indigoFrontEndKey : "";
        }
        return !TextUtils.isEmpty(playMetricsFrontEndKey) ? playMetricsFrontEndKey : "";
    }

    public int getIndigoInitDelay() {
        return indigoInitDelay;
    }

    public DortaTixConfig getDortatixConfig() {
        return dortatixConfig;
    }

    /**
     * Unlike getIndigoFrontEndKey, this returns the raw field, which can be null.
     */
    public String getPlayMetricsFrontEndKey() {
        return playMetricsFrontEndKey;
    }

    public TimerForGATracker getTimerForGATracker() {
        return timerForGATracker;
    }

    /**
     * This returns the live map, not a copy, so a caller that changes it changes this config. It
     * is null if setTrackers has never run.
     */
    public HashMap<TrackerType, Boolean> getTrackers() {
        return trackers;
    }

    public boolean isEnableDeviceIdTrackingToGtm() {
        return isEnableDeviceIdTrackingToGtm;
    }

    public void setAppLoggerConfig(AppLoggerConfig appLoggerConfig) {
        this.appLoggerConfig = appLoggerConfig;
    }

    public void setBwinOtherLevelsBaseUrl(String bwinOtherLevelsBaseUrl) {
        this.bwinOtherLevelsBaseUrl = bwinOtherLevelsBaseUrl;
    }

    public void setEnableDeviceIdTrackingToGtm(boolean enableDeviceIdTrackingToGtm) {
        this.isEnableDeviceIdTrackingToGtm = enableDeviceIdTrackingToGtm;
    }

    public void setEnableKibanaEvents(KibanaEnableEventsConfig enableKibanaEvents) {
        this.enableKibanaEvents = enableKibanaEvents;
    }

    /**
     * The setter name differs from its getter getFtKeys, but both read and write the ftKeys field.
     */
    public void setFirebaseTrackingKeys(FirebaseTrackingKeys ftKeys) {
        this.ftKeys = ftKeys;
    }

    public void setGtmComponentLabelName(String gtmComponentLabelName) {
        this.gtmComponentLabelName = gtmComponentLabelName;
    }

    public void setIndigoFrontEndKey(String indigoFrontEndKey) {
        this.indigoFrontEndKey = indigoFrontEndKey;
    }

    public void setIndigoInitDelay(int indigoInitDelay) {
        this.indigoInitDelay = indigoInitDelay;
    }

    public void setDortatixConfig(DortaTixConfig dortatixConfig) {
        this.dortatixConfig = dortatixConfig;
    }

    public void setPlayMetricsFrontEndKey(String playMetricsFrontEndKey) {
        this.playMetricsFrontEndKey = playMetricsFrontEndKey;
    }

    public void setTimerForGATracker(TimerForGATracker timerForGATracker) {
        this.timerForGATracker = timerForGATracker;
    }

    /**
     * Adds one entry or replaces it. For example, calling this with (T, true) and then (T, false)
     * leaves a single entry T=false.
     */
    public void setTrackers(TrackerType trackerType, boolean isEnable) {
        // The map is created on the first call, which is why getTrackers returns null before any
        // tracker has been set.
        if (trackers == null){
            trackers = new HashMap<>();
        }

        trackers.put(trackerType, isEnable);
    }
}
