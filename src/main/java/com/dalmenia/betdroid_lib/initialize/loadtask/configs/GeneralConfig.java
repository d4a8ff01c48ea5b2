/*
 * Holds the app-wide settings (app and maintenance switches, version and API limits, update links,
 * hosts, contact strings and theme objects) that callers fill through setters and read through
 * getters. Every field except one is volatile, so a single read or write is seen at once across
 * threads, but a group of related fields is not updated as one step. Two methods compute their
 * results: apiSupported compares the running device's SDK level with the stored minimum, and
 * isPlayStoreUpgradeReq chooses between the play market brand config and the local flag.
 * Collections and URLs are stored and returned as the same object references the setters receive.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

import android.os.Build;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.InitializeManager;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;

import java.net.URL;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public class GeneralConfig {


    /**
     * Starts true, so the app counts as enabled until a loaded config sets it to false.
     */
    private volatile boolean enableApp = true;
    private volatile boolean enableMaintenance;
    /**
     * Vanilla check and screen capture both start false and stay off unless a setter turns them
     * on.
     */
    private volatile boolean enableVanillaCheck = false;
    private volatile boolean enableScreenCapture = false;
    private volatile boolean enableInAppNotifications;
    private volatile boolean enableGeoCheckForReview;

    /**
     * With the default of 0, apiSupported returns true on every device until a real minimum is
     * set.
     */
    private volatile int lastSupportedApiLevel;
    private volatile int lastSupportedVersionCode;
    private volatile int latestVersionCode;
    /**
     * The list object passed to setKnownHosts is stored as is, so later changes to that list show
     * up through getKnownHosts.
     */
    private volatile ArrayList<String> knownHosts;
    private ArrayList<String> unifiedValidStates;
    private volatile URL updateUrl;
    private volatile URL newUpdateUrl;
    private volatile boolean isGeoPoolReq;
    /**
     * Local fallback for isPlayStoreUpgradeReq; it is read only when the app is not a play market
     * install.
     */
    private volatile boolean isPlayStoreUpgradeReq = false;

    private volatile boolean enableShowLaterButton;
    /**
     * Raw key-to-value color map; themeColorsConfig below holds the typed form, and the two are
     * set separately.
     */
    private volatile Map<String, String> themeColors;

    private volatile String customerServiceEmail;
    private volatile String operationsTeamEmail;
    private volatile String copyright;
    private volatile ThemeColorsConfig themeColorsConfig;

    private volatile SettingsIconConfig mSettingsIconConfig;

    private volatile boolean enableLocationPopUpBlocker;
    private volatile boolean enableDeepLinkDomains = false;

    /**
     * Stays null until setDeepLinkUrlHosts runs; callers must handle a null set.
     */
    private volatile Set<String> deepLinkUrlHosts;



    /**
     * Example: with lastSupportedApiLevel 23, a device on SDK 21 gets false and one on SDK 23 or
     * higher gets true; the check is inclusive.
     */
    public boolean apiSupported() {
        return Build.VERSION.SDK_INT >= lastSupportedApiLevel;
    }

    public String getCopyright() {
        return copyright;
    }

    public String getCustomerServiceEmail() {
        return customerServiceEmail;
    }

    public Set<String> getDeepLinkUrlHosts() {
        return deepLinkUrlHosts;
    }

    public ArrayList<String> getKnownHosts() {
        return knownHosts;
    }

    public int getLastSupportedApiLevel() {
        return lastSupportedApiLevel;
    }

    public int getLastSupportedVersionCode() {
        return lastSupportedVersionCode;
    }

    public int getLatestVersionCode() {
        return latestVersionCode;
    }

    public URL getNewUpdateUrl() {
        return newUpdateUrl;
    }

    public String getOperationsTeamEmail() {
        return operationsTeamEmail;
    }

    public SettingsIconConfig getSettingsIconConfig() {
        return mSettingsIconConfig;
    }

    public Map<String, String> getThemeColors() {
        return themeColors;
    }

    public ThemeColorsConfig getThemeColorsConfig() {
        return themeColorsConfig;
    }

    public ArrayList<String> getUnifiedValidStates() {
        return unifiedValidStates;
    }

    public URL getUpdateUrl() {
        return updateUrl;
    }

    public boolean isEnableApp() {
        return enableApp;
    }

    public boolean isEnableDeepLinkDomains() {
        return enableDeepLinkDomains;
    }

    public boolean isEnableGeoCheckForReview() {
        return enableGeoCheckForReview;
    }

    public boolean isEnableInAppNotifications() {
        return enableInAppNotifications;
    }

    public boolean isEnableLocationPopUpBlocker() {
        return enableLocationPopUpBlocker;
    }

    public boolean isEnableMaintenance() {
        return enableMaintenance;
    }

    public boolean isEnableScreenCapture() {
        return enableScreenCapture;
    }

    public boolean isEnableShowLaterButton() {
        return enableShowLaterButton;
    }

    public boolean isEnableVanillaCheck() {
        return enableVanillaCheck;
    }

    public boolean isGeoPoolReq() {
        return isGeoPoolReq;
    }

    /**
     * The result depends on where the app was installed from, not only on the stored flag.
     */
    public boolean isPlayStoreUpgradeReq() {
        try {
            // On a play market install, the answer comes from the brand's play market config, and
            // the local field is ignored.
            if (InitializeManager.getInstance().isAppFromPlayMarket(BetdroidApplication.instance())) {
                return AppConfig.instance().getPlayMarketConfig().isPlayStoreUpgradeReq();
            } else {
                return isPlayStoreUpgradeReq;
            }
        } catch (Exception e) {
            // Any exception while checking the install source or reading the brand config, such as
            // an uninitialized singleton, makes the method return true, so an upgrade is treated
            // as required.
            return true;
        }
    }

    public void setCopyright(final String copyright) {
        this.copyright = copyright;
    }

    public void setCustomerServiceEmail(final String customerServiceEmail) {
        this.customerServiceEmail = customerServiceEmail;
    }

    public void setDeepLinkUrlHosts(final Set<String> deepLinkUrlHosts) {
        this.deepLinkUrlHosts = deepLinkUrlHosts;
    }

    public void setEnableApp(final boolean enableApp) {
        this.enableApp = enableApp;
    }

    public void setEnableDeepLinkDomains(final boolean enableDeepLinkDomains) {
        this.enableDeepLinkDomains = enableDeepLinkDomains;
    }

    public void setEnableGeoCheckForReview(final boolean enableGeoCheckForReview) {
        this.enableGeoCheckForReview = enableGeoCheckForReview;
    }

    public void setEnableInAppNotifications(final boolean enableInAppNotifications) {
        this.enableInAppNotifications = enableInAppNotifications;
    }

    public void setEnableLocationPopUpBlocker(final boolean enableLocationPopUpBlocker) {
        this.enableLocationPopUpBlocker = enableLocationPopUpBlocker;
    }

    public void setEnableMaintenance(final boolean enableMaintenance) {
        this.enableMaintenance = enableMaintenance;
    }

    public void setEnableScreenCapture(final boolean enableScreenCapture) {
        this.enableScreenCapture = enableScreenCapture;
    }

    public void setEnableShowLaterButton(final boolean enableShowLaterButton) {
        this.enableShowLaterButton = enableShowLaterButton;
    }

    public void setEnableVanillaCheck(final boolean enableVanillaCheck) {
        this.enableVanillaCheck = enableVanillaCheck;
    }

    public void setGeoPoolReq(final boolean geoPoolReq) {
        isGeoPoolReq = geoPoolReq;
    }

    public void setKnownHosts(final ArrayList<String> knownHosts) {
        this.knownHosts = knownHosts;
    }

    /**
     * Read by apiSupported on every call; changing it later changes the result at once.
     */
    public void setLastSupportedApiLevel(final int lastSupportedApiLevel) {
        this.lastSupportedApiLevel = lastSupportedApiLevel;
    }

    public void setLastSupportedVersionCode(final int lastSupportedVersionCode) {
        this.lastSupportedVersionCode = lastSupportedVersionCode;
    }

    public void setLatestVersionCode(final int latestVersionCode) {
        this.latestVersionCode = latestVersionCode;
    }

    public void setNewUpdateUrl(final URL newUpdateUrl) {
        this.newUpdateUrl = newUpdateUrl;
    }

    public void setOperationsTeamEmail(final String operationsTeamEmail) {
        this.operationsTeamEmail = operationsTeamEmail;
    }

    public void setPlayStoreUpgradeReq(final boolean playStoreUpgradeReq) {
        isPlayStoreUpgradeReq = playStoreUpgradeReq;
    }

    public void setSettingsIconConfig(SettingsIconConfig settingsIconConfig) {
        this.mSettingsIconConfig = settingsIconConfig;
    }

    public void setThemeColors(final Map<String, String> themeColors) {
        this.themeColors = themeColors;
    }

    public void setThemeColorsConfig(final ThemeColorsConfig themeColorsConfig) {
        this.themeColorsConfig = themeColorsConfig;
    }

    public void setUnifiedValidStates(final ArrayList<String> unifiedValidStates) {
        this.unifiedValidStates = unifiedValidStates;
    }

    public void setUpdateUrl(final URL updateUrl) {
        this.updateUrl = updateUrl;
    }
}
