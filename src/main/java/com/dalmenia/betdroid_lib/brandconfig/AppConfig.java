/*
 * A single process-wide holder of every dynacon-loaded config section. Each section starts as a
 * default object. updateConfigs swaps in the non-null sections of a load under the instance lock,
 * marks the state obtained, and then, outside the lock, calls language listeners before config
 * listeners. Getters and setters lock the same monitor, so a single read never sees a section
 * mid-swap, though two reads may straddle a load. Registering a config listener replays the latest
 * load at once; language listeners hear only future loads.
 */
package com.dalmenia.betdroid_lib.brandconfig;

import com.dalmenia.betdroid_lib.initialize.loadtask.DynaconConfigInfo;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.BetSlipConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.CashierConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.CasinoConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.CrossSaleConfigData;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.CustomChromeTabsConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.DortaTixConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.EnableWebViewDebugFeatureConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.FeaturesConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.FeedbackConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.ForceHeaderConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.GeneralConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.LiveCasinoConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.PlayMarketConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.PortalConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.SensitivePageConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.SensitiveSliderGameConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.ServicesConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.SiblingsConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.SiteCoreConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.TrackerConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.UpdateSpecificFeatureConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.VanillablockeddataConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.VersionSpecificFeatureConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.VersionSpecificUrlConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.VirtualTennisConfig;
import com.dalmenia.betdroid_lib.pos.GeoLocationData;
import com.dalmenia.betdroid_lib.slidergame.SliderGameConfigData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's current configuration, as last loaded from the dynacon (dynamic configuration)
 * service. One instance per process; the configs start with their defaults and are replaced by
 * each load that brings them. Listeners hear about every completed load.
 */
public class AppConfig {

    /** Told whenever a config load completed (and at once on registering, if one already did). */
    public interface ConfigListener {
        void onConfigObtained(AppConfig config);
    }

    /** Told when a config load completed, to set the languages and locale from it. */
    public interface LanguageConfigListener {
        void onDynaconConfigCompletion(AppConfig config);
    }

    /**
     * Created eagerly when the class loads, so instance() never returns null and needs no locking.
     */
    private static final AppConfig INSTANCE = new AppConfig();

    /**
     * Copy-on-write lists let updateConfigs iterate while listeners are added or removed, even
     * from inside a callback, without ConcurrentModificationException; each loop works on the
     * snapshot taken when it began.
     */
    private final List<ConfigListener> configListeners = new CopyOnWriteArrayList<>();
    private final List<LanguageConfigListener> languageListeners = new CopyOnWriteArrayList<>();
    /**
     * Volatile because addConfigListener and isValidState read it without the lock; it goes from
     * false to true on the first non-null load, and nothing here resets it.
     */
    private volatile boolean obtained;

    /**
     * Every section except geoLocationData starts non-null, so getters return a usable default
     * before any load; geoLocationData stays null until a load or a setter supplies it.
     */
    private FeaturesConfig featuresConfig = new FeaturesConfig();
    private FeedbackConfig feedbackConfig = new FeedbackConfig();
    private CashierConfig cashierConfig = new CashierConfig();
    private TrackerConfig trackerConfig = new TrackerConfig();
    private PortalConfig portalConfig = new PortalConfig();
    private ServicesConfig servicesConfig = new ServicesConfig();
    private SiblingsConfig siblingsConfig = new SiblingsConfig();
    private VanillablockeddataConfig vanillablockeddataConfig = new VanillablockeddataConfig();
    private GeneralConfig generalConfig = new GeneralConfig();
    private SensitivePageConfig sensitivePageConfig = new SensitivePageConfig();
    private SiteCoreConfig siteCoreConfig = new SiteCoreConfig();
    private SensitiveSliderGameConfig sensitiveSliderGameConfig = new SensitiveSliderGameConfig();
    private CustomChromeTabsConfig customChromeTabsConfig = new CustomChromeTabsConfig();
    private PlayMarketConfig playMarketConfig = new PlayMarketConfig();
    private ForceHeaderConfig forceHeaderConfig = new ForceHeaderConfig();
    private SliderGameConfigData sliderGameConfig = new SliderGameConfigData();
    private VersionSpecificFeatureConfig noGeoblockConfig = new VersionSpecificFeatureConfig();
    private VersionSpecificFeatureConfig noMobileSiteButtonConfig = new VersionSpecificFeatureConfig();
    private UpdateSpecificFeatureConfig updateSpecificFeatureConfig = new UpdateSpecificFeatureConfig();
    private EnableWebViewDebugFeatureConfig enableWebViewDebugFeatureConfig = new EnableWebViewDebugFeatureConfig();
    private VersionSpecificUrlConfig versionSpecificUrlConfig = new VersionSpecificUrlConfig();
    private CasinoConfig casinoConfig = new CasinoConfig();
    private LiveCasinoConfig liveCasinoConfig = new LiveCasinoConfig();
    private VirtualTennisConfig virtualTennisConfig = new VirtualTennisConfig();
    /**
     * Nothing in this class replaces betSlipConfig or crossSaleConfig: updateConfigs skips them
     * and neither has a setter, so both keep their initial objects.
     */
    private BetSlipConfig betSlipConfig = new BetSlipConfig();
    private List<CrossSaleConfigData> crossSaleConfig = new ArrayList<>();
    private GeoLocationData geoLocationData;
    /**
     * The two package lists change only through their setters; loads never touch them.
     */
    private List<String> appPackagesTobeMigratedList = new ArrayList<>();
    private List<String> appPackagesList = new ArrayList<>();

    public static AppConfig instance() {
        return INSTANCE;
    }

    /**
     * Takes over every config the load brought (a null one keeps the current value) and tells the
     * listeners. A null info (failed load) changes nothing and tells no one.
     */
    public AppConfig updateConfigs(DynaconConfigInfo info) {
        // Returning before the lock keeps isValidState false while no load has yet succeeded.
        if (info == null) {
            return this;
        }
        // This is the same monitor the synchronized getters use, so a getter sees a section either
        // before or after the swap; each section is replaced whole, never merged field by field.
        synchronized (this) {
            if (info.featuresConfig != null) featuresConfig = info.featuresConfig;
            if (info.feedbackConfig != null) feedbackConfig = info.feedbackConfig;
            if (info.cashierConfig != null) cashierConfig = info.cashierConfig;
            if (info.trackerConfig != null) trackerConfig = info.trackerConfig;
            if (info.portalConfig != null) portalConfig = info.portalConfig;
            if (info.casinoConfig != null) casinoConfig = info.casinoConfig;
            if (info.liveCasinoConfig != null) liveCasinoConfig = info.liveCasinoConfig;
            if (info.virtualTennisConfig != null) virtualTennisConfig = info.virtualTennisConfig;
            if (info.servicesConfig != null) servicesConfig = info.servicesConfig;
            if (info.siblingsConfig != null) siblingsConfig = info.siblingsConfig;
            if (info.vanillablockeddataConfig != null) vanillablockeddataConfig = info.vanillablockeddataConfig;
            if (info.generalConfig != null) generalConfig = info.generalConfig;
            if (info.sensitivePageConfig != null) sensitivePageConfig = info.sensitivePageConfig;
            if (info.siteCoreConfig != null) siteCoreConfig = info.siteCoreConfig;
            // The info field is spelled sensitiveSlideGameConfig, while this class's field is
            // sensitiveSliderGameConfig.
            if (info.sensitiveSlideGameConfig != null) sensitiveSliderGameConfig = info.sensitiveSlideGameConfig;
            if (info.customChromeTabsConfig != null) customChromeTabsConfig = info.customChromeTabsConfig;
            if (info.playMarketConfig != null) playMarketConfig = info.playMarketConfig;
            if (info.forceHeaderConfig != null) forceHeaderConfig = info.forceHeaderConfig;
            if (info.sliderGameConfig != null) sliderGameConfig = info.sliderGameConfig;
            if (info.noGeoblockConfig != null) noGeoblockConfig = info.noGeoblockConfig;
            if (info.noMobileSiteButtonConfig != null) noMobileSiteButtonConfig = info.noMobileSiteButtonConfig;
            if (info.updateSpecificFeatureConfig != null) updateSpecificFeatureConfig = info.updateSpecificFeatureConfig;
            if (info.enableWebViewDebugFeatureConfig != null) enableWebViewDebugFeatureConfig = info.enableWebViewDebugFeatureConfig;
            if (info.versionSpecificUrlConfig != null) versionSpecificUrlConfig = info.versionSpecificUrlConfig;
            if (info.geoLocationData != null) geoLocationData = info.geoLocationData;
            // Set even when every section in info was null, so an empty load still counts as
            // obtained.
            obtained = true;
        }
        // Listeners run on the calling thread after the lock is released, so they can call the
        // getters without holding up other threads. Language listeners go first, so whatever they
        // change is in place before any config listener runs.
        for (LanguageConfigListener listener : languageListeners) {
            listener.onDynaconConfigCompletion(this);
        }
        for (ConfigListener listener : configListeners) {
            listener.onConfigObtained(this);
        }
        // Returns this so a caller can chain a getter on the result.
        return this;
    }

    public void addConfigListener(ConfigListener listener) {
        // Duplicates are found with equals, so registering the same listener twice adds it once
        // and replays nothing the second time.
        if (!configListeners.contains(listener)) {
            configListeners.add(listener);
            // A listener added after a load hears about it immediately, on the registering thread,
            // instead of waiting for the next load.
            if (obtained) {
                listener.onConfigObtained(this);
            }
        }
    }

    public void removeConfigListener(ConfigListener listener) {
        // Removing a listener that was never added does nothing.
        configListeners.remove(listener);
    }

    public void addLanguageListener(LanguageConfigListener listener) {
        // Unlike config listeners, an earlier load is never replayed here and there is no remove
        // method, so a language listener stays registered for the life of the process.
        if (!languageListeners.contains(listener)) {
            languageListeners.add(listener);
        }
    }

    public synchronized FeaturesConfig getFeaturesConfig() {
        // Getters return the held object itself, not a copy, so changes a caller makes to it are
        // seen by every other reader.
        return featuresConfig;
    }

    public synchronized void setFeaturesConfig(FeaturesConfig featuresConfig) {
        // Setters accept null, and a later getter then returns null until a load brings that
        // section again, because updateConfigs copies only non-null sections.
        this.featuresConfig = featuresConfig;
    }

    public synchronized FeedbackConfig getFeedbackConfig() {
        return feedbackConfig;
    }

    public synchronized void setFeedbackConfig(FeedbackConfig feedbackConfig) {
        this.feedbackConfig = feedbackConfig;
    }

    public synchronized CashierConfig getCashierConfig() {
        return cashierConfig;
    }

    public synchronized void setCashierConfig(CashierConfig cashierConfig) {
        this.cashierConfig = cashierConfig;
    }

    public synchronized TrackerConfig getTrackerConfig() {
        return trackerConfig;
    }

    public synchronized void setTrackerConfig(TrackerConfig trackerConfig) {
        this.trackerConfig = trackerConfig;
    }

    public synchronized PortalConfig getPortalConfig() {
        return portalConfig;
    }

    public synchronized void setPortalConfig(PortalConfig portalConfig) {
        this.portalConfig = portalConfig;
    }

    public synchronized ServicesConfig getServicesConfig() {
        return servicesConfig;
    }

    public synchronized void setServicesConfig(ServicesConfig servicesConfig) {
        this.servicesConfig = servicesConfig;
    }

    public synchronized SiblingsConfig getSiblingsConfig() {
        return siblingsConfig;
    }

    public synchronized void setSiblingsConfig(SiblingsConfig siblingsConfig) {
        this.siblingsConfig = siblingsConfig;
    }

    /**
     * There is no setter: only updateConfigs replaces this section.
     */
    public synchronized VanillablockeddataConfig getVanillablockeddataConfig() {
        return vanillablockeddataConfig;
    }

    public synchronized GeneralConfig getGeneralConfig() {
        return generalConfig;
    }

    public synchronized void setGeneralConfig(GeneralConfig generalConfig) {
        this.generalConfig = generalConfig;
    }

    public synchronized SensitivePageConfig getSensitivePageConfig() {
        return sensitivePageConfig;
    }

    public synchronized void setSensitivePageConfig(SensitivePageConfig sensitivePageConfig) {
        this.sensitivePageConfig = sensitivePageConfig;
    }

    public synchronized SiteCoreConfig getSiteCoreConfig() {
        return siteCoreConfig;
    }

    public synchronized void setSiteCoreConfig(SiteCoreConfig siteCoreConfig) {
        this.siteCoreConfig = siteCoreConfig;
    }

    public synchronized SensitiveSliderGameConfig getSensitiveSliderGameConfig() {
        return sensitiveSliderGameConfig;
    }

    public synchronized void setSensitiveSliderGameConfig(SensitiveSliderGameConfig sensitiveSliderGameConfig) {
        this.sensitiveSliderGameConfig = sensitiveSliderGameConfig;
    }

    public synchronized CustomChromeTabsConfig getCustomChromeTabsConfig() {
        return customChromeTabsConfig;
    }

    public synchronized void setCustomChromeTabsConfig(CustomChromeTabsConfig customChromeTabsConfig) {
        this.customChromeTabsConfig = customChromeTabsConfig;
    }

    public synchronized PlayMarketConfig getPlayMarketConfig() {
        return playMarketConfig;
    }

    public synchronized void setPlayMarketConfig(PlayMarketConfig playMarketConfig) {
        this.playMarketConfig = playMarketConfig;
    }

    public synchronized ForceHeaderConfig getForceHeaderConfig() {
        return forceHeaderConfig;
    }

    public synchronized void setForceHeaderConfig(ForceHeaderConfig forceHeaderConfig) {
        this.forceHeaderConfig = forceHeaderConfig;
    }

    public synchronized SliderGameConfigData getSliderGameConfig() {
        return sliderGameConfig;
    }

    public synchronized void setSliderGameConfig(SliderGameConfigData sliderGameConfig) {
        this.sliderGameConfig = sliderGameConfig;
    }

    /**
     * noGeoblockConfig and noMobileSiteButtonConfig share a type but are separate objects, and
     * each is replaced only from its own info field.
     */
    public synchronized VersionSpecificFeatureConfig getNoGeoblockConfig() {
        return noGeoblockConfig;
    }

    public synchronized VersionSpecificFeatureConfig getNoMobileSiteButtonConfig() {
        return noMobileSiteButtonConfig;
    }

    public synchronized void setNoGeoblockConfig(VersionSpecificFeatureConfig noGeoblockConfig) {
        this.noGeoblockConfig = noGeoblockConfig;
    }

    public synchronized void setNoMobileSiteButtonConfig(VersionSpecificFeatureConfig noMobileSiteButtonConfig) {
        this.noMobileSiteButtonConfig = noMobileSiteButtonConfig;
    }

    /**
     * Like the casino, live casino and virtual tennis sections below, this has no setter and
     * changes only through updateConfigs.
     */
    public synchronized UpdateSpecificFeatureConfig getUpdateSpecificFeatureConfig() {
        return updateSpecificFeatureConfig;
    }

    public synchronized EnableWebViewDebugFeatureConfig getEnableWebViewDebugFeatureConfig() {
        return enableWebViewDebugFeatureConfig;
    }

    public synchronized VersionSpecificUrlConfig getVersionSpecificUrlConfig() {
        return versionSpecificUrlConfig;
    }

    public synchronized void setVersionSpecificUrlConfig(VersionSpecificUrlConfig versionSpecificUrlConfig) {
        this.versionSpecificUrlConfig = versionSpecificUrlConfig;
    }

    public synchronized CasinoConfig getCasinoConfig() {
        return casinoConfig;
    }

    public synchronized LiveCasinoConfig getLiveCasinoConfig() {
        return liveCasinoConfig;
    }

    public synchronized VirtualTennisConfig getVirtualTennisConfig() {
        return virtualTennisConfig;
    }

    public synchronized BetSlipConfig getBetSlipConfig() {
        return betSlipConfig;
    }

    public synchronized List<CrossSaleConfigData> getCrossSaleConfig() {
        // The returned list is the held list itself; adding to it changes what every caller sees.
        return crossSaleConfig;
    }

    public synchronized GeoLocationData getGeoLocationData() {
        // May return null before any load or setter supplies a location.
        return geoLocationData;
    }

    public synchronized void setGeoLocationData(GeoLocationData geoLocationData) {
        this.geoLocationData = geoLocationData;
    }

    public synchronized List<String> getAppPackagesTobeMigratedList() {
        // Returns the stored list itself, which a setter call may have replaced with null.
        return appPackagesTobeMigratedList;
    }

    public synchronized void setAppPackagesTobeMigratedList(List<String> appPackagesTobeMigratedList) {
        this.appPackagesTobeMigratedList = appPackagesTobeMigratedList;
    }

    public synchronized List<String> getAppPackagesList() {
        return appPackagesList;
    }

    public synchronized void setAppPackagesList(List<String> appPackagesList) {
        this.appPackagesList = appPackagesList;
    }

    public synchronized DortaTixConfig getDortatixConfig() {
        // trackerConfig is null only after setTrackerConfig(null); in that case null is returned
        // instead of throwing.
        return trackerConfig == null ? null : trackerConfig.getDortatixConfig();
    }

    /** The first POS API base URL of the services config, or "" when it names none. */
    public synchronized String getPosApiUrl() {
        // Example: a services config listing two URLs returns the first. A null services config, a
        // null list and an empty list all give an empty string, so callers never receive null.
        List<String> urls = servicesConfig == null ? null : servicesConfig.getPosApiUrl();
        return urls == null || urls.isEmpty() ? "" : urls.get(0);
    }

    /** True once a configuration for the current state has been loaded. */
    public boolean isValidState() {
        // Reads the volatile flag without the lock: false until the first non-null updateConfigs,
        // then true for the rest of the process.
        return obtained;
    }
}
