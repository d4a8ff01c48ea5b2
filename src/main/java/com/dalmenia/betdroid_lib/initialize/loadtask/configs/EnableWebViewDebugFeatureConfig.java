/*
 * Carries one list of app version strings; the list is held by reference and stays null until
 * setAppVersions runs.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

import java.util.ArrayList;

/** Holds the values the dynacon parsers read into it. */
public class EnableWebViewDebugFeatureConfig {

    private ArrayList<String> appVersions;

    public ArrayList<String> getAppVersions() {
        return appVersions;
    }

    public void setAppVersions(ArrayList<String> appVersions) {
        this.appVersions = appVersions;
    }
}
