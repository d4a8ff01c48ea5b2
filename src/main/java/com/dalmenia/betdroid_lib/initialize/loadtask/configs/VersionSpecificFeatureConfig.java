/*
 * Holds an apptype string and a list of app version strings, both null until set; the list is
 * stored as given, so duplicates or empty entries are kept.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

import java.util.ArrayList;

/** Holds the values the dynacon parsers read into it. */
public class VersionSpecificFeatureConfig {

    private ArrayList<String> appVersions;
    private String apptype;

    public ArrayList<String> getAppVersions() {
        return appVersions;
    }

    public String getApptype() {
        return apptype;
    }

    public void setAppVersions(ArrayList<String> appVersions) {
        this.appVersions = appVersions;
    }

    public void setApptype(String apptype) {
        this.apptype = apptype;
    }
}
