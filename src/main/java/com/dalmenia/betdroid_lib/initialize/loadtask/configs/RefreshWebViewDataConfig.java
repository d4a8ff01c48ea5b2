/*
 * An enable flag plus a list of OS version strings; the flag is false and the list null until set,
 * and the list is stored by reference.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

import java.util.ArrayList;

/** Holds the values the dynacon parsers read into it. */
public class RefreshWebViewDataConfig {

    private boolean enable;
    private ArrayList<String> osVersions;

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setOsVersions(ArrayList<String> osVersions) {
        this.osVersions = osVersions;
    }
}
