/*
 * A plain holder of casino settings. Apart from countryList, every field starts at null or false,
 * and listMode uses the brand config's RegionsListMode.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

import com.dalmenia.betdroid_lib.brandconfig.BrandConfig.RegionsListMode;

/** Holds the values the dynacon parsers read into it. */
public class CasinoConfig {

    private String baseUrl;
    /**
     * Starts as an empty array rather than null, so getCountryList() can be looped over without a
     * check unless a setter stores null.
     */
    private String[] countryList = new String[0];
    private boolean enable;
    private boolean enableDirectLink;
    private boolean enableRefresh;
    private boolean enableSpinner;
    /**
     * Null until set. The same RegionsListMode type decides white-list or black-list handling in
     * CrossSaleConfigData.isAvailable.
     */
    private RegionsListMode listMode;

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String[] getCountryList() {
        return countryList;
    }

    public void setCountryList(String[] countryList) {
        this.countryList = countryList;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setEnableDirectLink(boolean enableDirectLink) {
        this.enableDirectLink = enableDirectLink;
    }

    public boolean isEnableRefresh() {
        return enableRefresh;
    }

    public void setEnableRefresh(boolean enableRefresh) {
        this.enableRefresh = enableRefresh;
    }

    public void setEnableSpinner(boolean enableSpinner) {
        this.enableSpinner = enableSpinner;
    }

    public RegionsListMode getListMode() {
        return listMode;
    }

    public void setListMode(RegionsListMode listMode) {
        this.listMode = listMode;
    }
}
