/*
 * Immutable carrier for the values parsed from the remote configuration JSON: version limits,
 * messages, portal URLs, region lists with their black- or white-list modes, feature switches,
 * slider game settings, the bet slip update interval and page thresholds. Every field is final and
 * set once by the constructor. Arrays and the JSONArray are kept by reference, so later changes
 * made by whoever built them show through.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask;

import com.dalmenia.betdroid_lib.brandconfig.BrandConfig;
import com.dalmenia.betdroid_lib.data.info.Info;
import com.dalmenia.betdroid_lib.initialize.VersionInfo;
import com.dalmenia.betdroid_lib.minigame.SliderGameConfigData;

import org.json.JSONArray;

/**
 * DTO for external config info
 * 
 */
public class ExternalConfigInfo extends Info {
  /**
   * Null when the loader could not build it, for example because of a malformed update URL.
   */
  public final VersionInfo versionInfo;
  public final JSONArray messagesJson;
  public final boolean portal_enabled;
  public final String migrationDate;
  public final String portalBaseUrl;
  public final String legacyDeviceBasePortalUrl;
  /**
   * The loader lower-cases the entries, and an absent list arrives as an empty array, not null.
   */
  public final String[] regionsList;
  public final String[] regionsCasinoList;
  public final String[] regionsLiveAlertsList;
  /**
   * Tells whether the matching list excludes or only admits its regions; the loader defaults to
   * BLACK_LIST.
   */
  public final BrandConfig.RegionsListMode regionsListMode;
  public final BrandConfig.RegionsListMode regionsCasinoListMode;
  public final BrandConfig.RegionsListMode regionsLiveAlertsListMode;
  
  public final boolean protectorEnabled;
  public final boolean isM2Migrated;
  public final boolean isLegacyDeviceSupportEnabled;
  public final boolean isSelfExclusionEnabled;
  public final boolean isTeasersEnabled;
  public final boolean isEnableMaxStake;
  public final SliderGameConfigData sliderGameData;
  public final boolean isEnableFtdRedirect;
  public final boolean isCrossSaleOfferEnabled;
  public final boolean isLiveAlertsEnabled;
  public final boolean isFeedBackEnabled;
  /**
   * The loader takes this from the JSON or, when the key is absent, from an integer resource.
   */
  public final int betSlipUpdateInterval;
  public final boolean isFreebetEnabled;
  /**
   * Page thresholds default to 10 in the loader and are forced to 10 in automation test mode.
   */
  public final int sportsPageThreshold;
  public final int leaguesPageThreshold;
  public final int regionsPageThreshold;
  
  /**
   * Parameter order differs from field order: the last three parameters are the sports, regions,
   * then leagues thresholds. Callers pass them by position, so swapping them would silently
   * exchange the regions and leagues values.
   */
  public ExternalConfigInfo(VersionInfo versionInfo, JSONArray messages, boolean portal_enabled, String migrationDate, String portalBaseUrl,
                            String legacyDeviceBasePortalUrl, String[] regionsList,
                            String[] regionsCasinoList, String[] regionsLiveAlertsList,
                            BrandConfig.RegionsListMode regionsListMode, BrandConfig.RegionsListMode regionsCasinoListMode, BrandConfig.RegionsListMode regionsLiveAlertsListMode,
                            boolean protectorEnabled,
                            boolean isM2Migrated, boolean isLegacyDeviceSupportEnabled, boolean isSelfExclusionEnabled,
                            boolean teasersEnabled, boolean enableMaxStake, boolean crossSaleOffer, SliderGameConfigData sliderGameData,
                            String sliderGamesBaseUrl, boolean isEnableFtdRedirect,
                            boolean liveAlerts, boolean isFeedBackEnabled, int betSlipUpdateInterval,
                            boolean freebetEnabled, int sportsPageThreshold, int regionsPageThreshold, int leaguesPageThreshold) {
    this.versionInfo = versionInfo;
    this.messagesJson = messages;
    this.portal_enabled = portal_enabled;
    this.migrationDate = migrationDate;
    this.portalBaseUrl = portalBaseUrl;
    this.legacyDeviceBasePortalUrl = legacyDeviceBasePortalUrl;
    this.regionsList = regionsList;
    this.regionsCasinoList = regionsCasinoList;
    this.regionsLiveAlertsList = regionsLiveAlertsList;
    this.regionsListMode = regionsListMode;
    this.regionsCasinoListMode = regionsCasinoListMode;
    this.regionsLiveAlertsListMode = regionsLiveAlertsListMode;

    this.protectorEnabled = protectorEnabled;
    this.isM2Migrated = isM2Migrated;
    this.isLegacyDeviceSupportEnabled = isLegacyDeviceSupportEnabled;
    this.isSelfExclusionEnabled = isSelfExclusionEnabled;
    this.isTeasersEnabled = teasersEnabled;
    this.isEnableMaxStake = enableMaxStake;
    this.sliderGameData = sliderGameData;
    this.isEnableFtdRedirect = isEnableFtdRedirect;
    this.isCrossSaleOfferEnabled = crossSaleOffer;
    this.isLiveAlertsEnabled = liveAlerts;
    this.isFeedBackEnabled = isFeedBackEnabled;
    this.betSlipUpdateInterval = betSlipUpdateInterval;
    this.isFreebetEnabled = freebetEnabled;
    this.sportsPageThreshold = sportsPageThreshold;
    this.leaguesPageThreshold = leaguesPageThreshold;
    this.regionsPageThreshold = regionsPageThreshold;
  }
}
