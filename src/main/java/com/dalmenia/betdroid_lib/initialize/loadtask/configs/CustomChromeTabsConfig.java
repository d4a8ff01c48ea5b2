/*
 * Holds a list of absolute URLs and an open-in-browser flag. The list is null until set and the
 * flag starts false.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

import java.util.ArrayList;

/** Holds the values the dynacon parsers read into it. */
public class CustomChromeTabsConfig {

    private ArrayList<String> absoluteUrls;
    private boolean enableOpenInBrowser;

    /**
     * Returns the stored list itself, so changes made by a caller also change this config.
     */
    public ArrayList<String> getAbsoluteUrls() {
        return absoluteUrls;
    }

    public void setAbsoluteUrls(ArrayList<String> absoluteUrls) {
        this.absoluteUrls = absoluteUrls;
    }

    public boolean isEnableOpenInBrowser() {
        return enableOpenInBrowser;
    }

    public void setEnableOpenInBrowser(boolean enableOpenInBrowser) {
        this.enableOpenInBrowser = enableOpenInBrowser;
    }
}
