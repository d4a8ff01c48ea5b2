/*
 * Holds one list of blocked URL strings, null until set and shared with the caller by reference.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

import java.util.ArrayList;

/** Holds the values the dynacon parsers read into it. */
public class VanillablockeddataConfig {

    private ArrayList<String> vanillaAppBlockedUrls;

    public ArrayList<String> getVanillaAppBlockedUrls() {
        return vanillaAppBlockedUrls;
    }

    public void setVanillaAppBlockedUrls(ArrayList<String> vanillaAppBlockedUrls) {
        this.vanillaAppBlockedUrls = vanillaAppBlockedUrls;
    }
}
