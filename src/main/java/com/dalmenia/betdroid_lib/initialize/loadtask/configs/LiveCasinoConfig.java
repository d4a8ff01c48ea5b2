/*
 * Holds a region gate: an enabled flag, a country list and a RegionsListMode.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

import com.dalmenia.betdroid_lib.brandconfig.BrandConfig.RegionsListMode;

/** Holds the values the dynacon parsers read into it. */
public class LiveCasinoConfig {

    /**
     * Starts as an empty array, so getCountryList returns non-null until setCountryList is given
     * null; listMode has no default and stays null.
     */
    private String[] countryList = new String[0];
    private boolean enabled;
    private RegionsListMode listMode;

    public String[] getCountryList() {
        return countryList;
    }

    public void setCountryList(String[] countryList) {
        this.countryList = countryList;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public RegionsListMode getListMode() {
        return listMode;
    }

    public void setListMode(RegionsListMode listMode) {
        this.listMode = listMode;
    }
}
