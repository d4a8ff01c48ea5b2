/*
 * Holds one stadium state's launch and pinning settings. Several getters first look up an override
 * in stadiumSpecificKeysMap, keyed by the running app's version name, and fall back to this
 * object's own field when no entry matches. Those getters dereference the map directly, so it must
 * be set before they are called.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.ui.ActivityHelper;

import java.util.ArrayList;
import java.util.Map;

public class StadiumStateConfig {

    private volatile String version;

    private volatile String url;

    private volatile String launchApiUrl;

    private volatile String env;

    private volatile String appSpecificVersion;

    private volatile String appSpecificEnvironment;

    private volatile String androidLaunchUrl;

    private volatile String publicKey;

    private volatile Boolean enablePublicPinning;

    private volatile ArrayList<String> androidPublicKeyHash;

    // overrides keyed by app version name
    private Map<String, StadiumSpecificKeys> stadiumSpecificKeysMap;

    /**
     * Returns the own field only, with no version override.
     */
    public String getAndroidLaunchUrl() {
        return androidLaunchUrl;
    }

    public ArrayList<String> getAndroidPublicKeyHash() {
        // Example: on version "5.1.0" with a "5.1.0" entry, the entry's hash list is returned even
        // if it is null; without such an entry, the own list is returned.
        if (stadiumSpecificKeysMap.get(ActivityHelper.versionName(BetdroidApplication.instance())) != null) {
            return stadiumSpecificKeysMap.get(ActivityHelper.versionName(BetdroidApplication.instance())).getAndroidPublicKeyHash();
        } else {
            return androidPublicKeyHash;
        }
    }

    /**
     * appSpecificEnvironment, appSpecificVersion and publicKey are never overridden per version.
     */
    public String getAppSpecificEnvironment() {
        return appSpecificEnvironment;
    }

    public String getAppSpecificVersion() {
        return appSpecificVersion;
    }

    /**
     * Can return null when neither the override nor the own field was set; a caller that unboxes
     * the result to boolean would then throw.
     */
    public Boolean getEnablePublicPinning() {
        if (stadiumSpecificKeysMap.get(ActivityHelper.versionName(BetdroidApplication.instance())) != null) {
            return stadiumSpecificKeysMap.get(ActivityHelper.versionName(BetdroidApplication.instance())).isEnablePublicPinning();
        } else {
            return enablePublicPinning;
        }
    }

    /**
     * The override's value comes from its getEnvironment.
     */
    public String getEnv() {
        if (stadiumSpecificKeysMap.get(ActivityHelper.versionName(BetdroidApplication.instance())) != null) {
            return stadiumSpecificKeysMap.get(ActivityHelper.versionName(BetdroidApplication.instance())).getEnvironment();
        } else {
            return env;
        }
    }

    /**
     * The override path reads the override's getAndroidLaunchUrl, not a launch API field, while
     * getAndroidLaunchUrl on this class returns its own field.
     */
    public String getLaunchApiUrl() {
        if (stadiumSpecificKeysMap.get(ActivityHelper.versionName(BetdroidApplication.instance())) != null) {
            return stadiumSpecificKeysMap.get(ActivityHelper.versionName(BetdroidApplication.instance())).getAndroidLaunchUrl();
        } else {
            return launchApiUrl;
        }
    }

    public String getPublicKey() {
        return publicKey;
    }

    /**
     * Returns the map itself, so entries a caller adds or removes change later override lookups.
     */
    public Map<String, StadiumSpecificKeys> getStadiumSpecificKeysMap() {
        return stadiumSpecificKeysMap;
    }

    public String getUrl() {
        if (stadiumSpecificKeysMap.get(ActivityHelper.versionName(BetdroidApplication.instance())) != null) {
            return stadiumSpecificKeysMap.get(ActivityHelper.versionName(BetdroidApplication.instance())).getUrl();
        } else {
            return url;
        }
    }

    public String getVersion() {
        if (stadiumSpecificKeysMap.get(ActivityHelper.versionName(BetdroidApplication.instance())) != null) {
            return stadiumSpecificKeysMap.get(ActivityHelper.versionName(BetdroidApplication.instance())).getVersion();
        } else {
            return version;
        }
    }

    public void setAndroidLaunchUrl(String androidLaunchUrl) {
        this.androidLaunchUrl = androidLaunchUrl;
    }

    public void setAndroidPublicKeyHash(ArrayList<String> androidPublicKeyHash) {
        this.androidPublicKeyHash = androidPublicKeyHash;
    }

    public void setAppSpecificEnvironment(String appSpecificEnvironment) {
        this.appSpecificEnvironment = appSpecificEnvironment;
    }

    public void setAppSpecificVersion(String appSpecificVersion) {
        this.appSpecificVersion = appSpecificVersion;
    }

    public void setEnablePublicPinning(Boolean enablePublicPinning) {
        this.enablePublicPinning = enablePublicPinning;
    }

    public void setEnv(String env) {
        this.env = env;
    }

    public void setLaunchApiUrl(String launchApiUrl) {
        this.launchApiUrl = launchApiUrl;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public void setStadiumSpecificKeysMap(Map<String, StadiumSpecificKeys> stadiumSpecificKeysMap) {
        this.stadiumSpecificKeysMap = stadiumSpecificKeysMap;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
