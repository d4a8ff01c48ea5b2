/*
 * A plain result record with public fields that the builder assigns directly. It extends Info so
 * it can be handed back like the other load results. Each field holds one config type, but
 * VersionSpecificFeatureConfig is used twice, for two separate feature entries. Nothing checks
 * that all entries arrived.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask;

import com.dalmenia.betdroid_lib.data.info.Info;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.CashierConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.CasinoConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.CustomChromeTabsConfig;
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

/**
 * What one load of the dynacon (dynamic configuration) service brought: one config per feature
 * entry of the answer, null for entries the answer did not contain, and the caller's geolocation.
 */
public class DynaconConfigInfo extends Info {

    /**
     * Public and mutable with no defaults, so every field starts null. A reader that dereferences
     * a field without a check fails when that entry was missing.
     */
    public FeaturesConfig featuresConfig;
    public FeedbackConfig feedbackConfig;
    public CashierConfig cashierConfig;
    public TrackerConfig trackerConfig;
    public PortalConfig portalConfig;
    public CasinoConfig casinoConfig;
    public LiveCasinoConfig liveCasinoConfig;
    public VirtualTennisConfig virtualTennisConfig;
    public ServicesConfig servicesConfig;
    public SiblingsConfig siblingsConfig;
    public VanillablockeddataConfig vanillablockeddataConfig;
    public GeneralConfig generalConfig;
    public SensitivePageConfig sensitivePageConfig;
    public SiteCoreConfig siteCoreConfig;
    public SensitiveSliderGameConfig sensitiveSlideGameConfig;
    public CustomChromeTabsConfig customChromeTabsConfig;
    public PlayMarketConfig playMarketConfig;
    public ForceHeaderConfig forceHeaderConfig;
    /**
     * Typed as SliderGameConfigData from the slidergame package, unlike the other fields, which
     * come from the configs package.
     */
    public SliderGameConfigData sliderGameConfig;
    /**
     * Same type as noMobileSiteButtonConfig. The two come from different entries, so swapping them
     * changes which feature each switch controls.
     */
    public VersionSpecificFeatureConfig noGeoblockConfig;
    public VersionSpecificFeatureConfig noMobileSiteButtonConfig;
    public UpdateSpecificFeatureConfig updateSpecificFeatureConfig;
    public EnableWebViewDebugFeatureConfig enableWebViewDebugFeatureConfig;
    public VersionSpecificUrlConfig versionSpecificUrlConfig;
    /**
     * Not a feature entry: it holds the caller's geolocation from the same answer, and it can also
     * be null.
     */
    public GeoLocationData geoLocationData;
}
