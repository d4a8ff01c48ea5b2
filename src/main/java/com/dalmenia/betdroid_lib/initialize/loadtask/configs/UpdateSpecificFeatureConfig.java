/*
 * Holds an apptype string and two lists of version strings, the last supported and the latest.
 * Versions stay strings, so any ordering or comparison is left to the caller; the lists are kept
 * by reference and are null until set.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

import java.util.ArrayList;

/** Holds the values the dynacon parsers read into it. */
public class UpdateSpecificFeatureConfig {

    private String apptype;
    private ArrayList<String> lastSupportedVersions;
    private ArrayList<String> latestVersions;

    public String getApptype() {
        return apptype;
    }

    public ArrayList<String> getLastSupportedVersions() {
        return lastSupportedVersions;
    }

    public void setApptype(String apptype) {
        this.apptype = apptype;
    }

    public void setLastSupportedVersions(ArrayList<String> lastSupportedVersions) {
        this.lastSupportedVersions = lastSupportedVersions;
    }

    public ArrayList<String> getLatestVersions() {
        return latestVersions;
    }

    public void setLatestVersions(ArrayList<String> latestVersions) {
        this.latestVersions = latestVersions;
    }
}
