/*
 * Holds an enabled flag and string values for amazonSharedPref, identityId, regionName and stream.
 * It also holds cCBEnabled and minSyncCount, which have only setters. Every field keeps its Java
 * default (false, 0 or null) until its setter is called.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

/** Holds the values the dynacon parsers read into it. */
public class KensisConfig {

    private String amazonSharedPref;
    /**
     * The field starts with a lowercase c, and its setter is spelled setCCBEnabled.
     */
    private boolean cCBEnabled;
    private boolean enabled;
    private String identityId;
    /**
     * Stays 0 until set; nothing here checks that the value is positive.
     */
    private int minSyncCount;
    private String regionName;
    private String stream;

    public String getAmazonSharedPref() {
        return amazonSharedPref;
    }

    public void setAmazonSharedPref(String amazonSharedPref) {
        this.amazonSharedPref = amazonSharedPref;
    }

    public void setCCBEnabled(boolean cCBEnabled) {
        this.cCBEnabled = cCBEnabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getIdentityId() {
        return identityId;
    }

    public void setIdentityId(String identityId) {
        this.identityId = identityId;
    }

    public void setMinSyncCount(int minSyncCount) {
        this.minSyncCount = minSyncCount;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getStream() {
        return stream;
    }

    public void setStream(String stream) {
        this.stream = stream;
    }
}
