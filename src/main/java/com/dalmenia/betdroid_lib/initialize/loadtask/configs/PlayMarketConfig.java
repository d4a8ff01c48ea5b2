/*
 * Holds the app store and upgrade settings: flags for enabling, the geo pool and store upgrade,
 * two int version codes, a country list with its RegionsListMode, update and web URLs, installer
 * package names and two style guide configs. Every value is a plain field set through a setter and
 * returned as stored. No getter derives or validates anything, so callers must handle nulls and
 * zero version codes themselves.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

import com.dalmenia.betdroid_lib.brandconfig.BrandConfig.RegionsListMode;
import java.util.ArrayList;

/** Holds the values the dynacon parsers read into it. */
public class PlayMarketConfig {

    private String brandName;
    /**
     * Unlike the country list in LiveCasinoConfig, this array has no default, so getCountryList
     * returns null until setCountryList runs.
     */
    private String[] countryList;
    private boolean enabled;
    private boolean geoPoolReq;
    /**
     * Read through getInstallers and written through setInstallerPackageNames; the two names
     * differ, but both use this field, and the list is kept by reference.
     */
    private ArrayList<String> installerPackageNames;
    /**
     * Both version codes are ints that read 0 when unset; nothing here enforces that
     * lastSupportedVersionCode is at most latestVersionCode.
     */
    private int lastSupportedVersionCode;
    private int latestVersionCode;
    private RegionsListMode listMode;
    /**
     * The two style guide configs are nested objects, held by reference and null until set.
     */
    private NewRateMyAppStyleGuideConfig newRateMyAppStyleGuideConfig;
    private String newWebUrl;
    /**
     * playStoreUpgradeReq and geoPoolReq are independent of enabled; each defaults to false on its
     * own.
     */
    private boolean playStoreUpgradeReq;
    private String updateScheme;
    private String updateUrl;
    private UpgradeDialogStyleGuideConfig upgradeDialogStyleGuideConfig;

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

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

    public boolean isGeoPoolReq() {
        return geoPoolReq;
    }

    public void setGeoPoolReq(boolean geoPoolReq) {
        this.geoPoolReq = geoPoolReq;
    }

    public ArrayList<String> getInstallers() {
        return installerPackageNames;
    }

    public void setInstallerPackageNames(ArrayList<String> installerPackageNames) {
        this.installerPackageNames = installerPackageNames;
    }

    public int getLastSupportedVersionCode() {
        return lastSupportedVersionCode;
    }

    public void setLastSupportedVersionCode(int lastSupportedVersionCode) {
        this.lastSupportedVersionCode = lastSupportedVersionCode;
    }

    public int getLatestVersionCode() {
        return latestVersionCode;
    }

    public void setLatestVersionCode(int latestVersionCode) {
        this.latestVersionCode = latestVersionCode;
    }

    public RegionsListMode getListMode() {
        return listMode;
    }

    public void setListMode(RegionsListMode listMode) {
        this.listMode = listMode;
    }

    public NewRateMyAppStyleGuideConfig getNewRateMyAppStyleGuideConfig() {
        return newRateMyAppStyleGuideConfig;
    }

    public void setNewRateMyAppStyleGuideConfig(NewRateMyAppStyleGuideConfig newRateMyAppStyleGuideConfig) {
        this.newRateMyAppStyleGuideConfig = newRateMyAppStyleGuideConfig;
    }

    public String getNewWebUrl() {
        return newWebUrl;
    }

    public void setNewWebUrl(String newWebUrl) {
        this.newWebUrl = newWebUrl;
    }

    public boolean isPlayStoreUpgradeReq() {
        return playStoreUpgradeReq;
    }

    public void setPlayStoreUpgradeReq(boolean playStoreUpgradeReq) {
        this.playStoreUpgradeReq = playStoreUpgradeReq;
    }

    public void setUpdateScheme(String updateScheme) {
        this.updateScheme = updateScheme;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    public UpgradeDialogStyleGuideConfig getUpgradeDialogStyleGuideConfig() {
        return upgradeDialogStyleGuideConfig;
    }

    public void setUpgradeDialogStyleGuideConfig(UpgradeDialogStyleGuideConfig upgradeDialogStyleGuideConfig) {
        this.upgradeDialogStyleGuideConfig = upgradeDialogStyleGuideConfig;
    }
}
