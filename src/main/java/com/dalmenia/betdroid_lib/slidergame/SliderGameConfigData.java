/*
 * Holds the slider-game configuration as volatile fields that callers fill one by one through
 * setters and read back through getters, plus one lookup of which game types a country may play.
 * add fills mTypes with a type key and the country codes allowed for it. getSupportedGameTypes and
 * getSupportedGamesList scan that map with isConsistCountry and then order the matching keys by
 * their position in dynaconOderConfigGamesList, so that list should be set before any lookup.
 * getSupportedGameTypes also turns the keys into ints through convertToInteger. The volatile
 * keyword makes each field write visible to other threads, but it covers only the reference, not
 * the contents of the lists and maps held.
 */
package com.dalmenia.betdroid_lib.slidergame;

import com.ralvetro.slidergame.model.CloudFrontDetails;
import com.ralvetro.slidergame.model.EnableDisableSliderFeaturesConfig;
import com.ralvetro.slidergame.model.slidemenu.SliderIconPositionConfig;
import com.ralvetro.slidergame.model.spainSession.ESRegSessionSettingsStyleGuide;
import com.ralvetro.slidergame.model.spainSession.SessionSettingsConfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SliderGameConfigData implements Serializable {

    private volatile boolean mIsEnable;
    private volatile String productId;
    private volatile int mDefaultGameType;

    private volatile String mBaseUrl;
    private volatile String launchSource;
    private volatile String launchType;
    private volatile String gameChannel;
    private volatile String frontEndId;
    private volatile String appInfoAnalytics;

    private volatile CloudFrontDetails cloudFrontDetails;
    private volatile CloudFrontDetails prodCloudFrontDetails;
    private volatile String depositPageUIControls;
    private volatile String prodSliderGamesCloudFrontUrl;
    private volatile String betaSliderGamesCloudFrontUrl;
    private volatile String historyUrl;
    private volatile String withdrawUrl;
    private volatile String rgLogoImagePath;
    private volatile String igamingImagePath;
    private volatile String responsibleGamingURL;
    private volatile String ontarioIgamingUrl;

    private volatile boolean enableKYCVerification;
    private volatile boolean enableVelveTecCheckForSliders;
    private volatile boolean enableJackpotForSlotGames;
    private volatile boolean isEnableNewGamesINBwinEs;
    /**
     * The UK and Canada country lists are stored as the caller's own list objects and handed back
     * unchanged by their getters, so later edits to the list a caller passed in show through here.
     */
    private volatile List<String> userCountriesUK;
    private volatile List<String> userCountriesCanada;
    private volatile boolean isShowPrompter;
    private volatile String gameLogDns;
    private volatile int rcpuTimeFormat;
    private volatile String rtmsInvokerProduct;
    private volatile String invokerProduct;
    private volatile String sitecoreMappingKey;
    private volatile String lobbyType;
    private volatile boolean enableEzNav2;
    private volatile boolean enableRGIconOnEzNav;
    private volatile boolean enableDepositIconOnEzNav;
    private volatile int defaultErrorResponceTime;
    private volatile int slotSessionMinimumValue;
    private volatile int lruGameBundleCount;
    private volatile int sessionTimeForOneHourPopup;

    private volatile int idleTimeForOneHourPopup;
    private volatile SessionSettingsConfig sessionSettingsConfig;
    private volatile String mGameLaunchkpiURL;
    private volatile EnableDisableSliderFeaturesConfig toggleSliderFeaturesConfig;
    private volatile ESRegSessionSettingsStyleGuide sessionSettingsStyleGuide;

    private volatile String mSliderGameServerIP;
    private volatile String mSliderGamesListBaseURL;
    private volatile String mSliderGameServerPort;
    private volatile String mSliderGameImageBaseURL;

    /**
     * Display names keyed by game; the setter keeps the caller's map itself rather than a copy
     * made here.
     */
    private volatile HashMap<String, String> gameDisplayName;
    private volatile String mRTMSServerURL;
    private volatile String mRTMSPlayBreakServerURL;

    /**
     * Type key to allowed country codes; starts empty, so both lookups return nothing until add
     * has run. HashMap iteration order is arbitrary, which is why each lookup sorts its result
     * afterwards. Only keys that are decimal numbers give a meaningful value in
     * getSupportedGameTypes.
     */
    private volatile Map<String, String[]> mTypes = new HashMap<>();

    /**
     * Defaults to 18 until setMinimumAge is called; every other scalar field starts at the Java
     * default of 0 or false.
     */
    private volatile int minimumAge = 18;

    private volatile SliderIconPositionConfig sliderIconPositionConfig;

    private volatile ArrayList<String> supportedGameLang;

    /**
     * Ordering reference for both lookups: a key's index in this list is its sort rank. It is null
     * until setDynaconOderConfigGamesList runs.
     */
    private volatile ArrayList<String> dynaconOderConfigGamesList;

    /**
     * No-arg constructor; apart from mTypes and minimumAge, each field stays null, false or 0
     * until its setter is called.
     */
    public SliderGameConfigData() {
    }

    /**
     * Linear scan that ignores case, so "gb" matches "GB". A null countryCode matches nothing,
     * because equalsIgnoreCase(null) is false. A null array or a null element in it throws
     * NullPointerException.
     */
    private boolean isConsistCountry(String countryCode, String[] types) {
        for (String typeCountryCode : types) {
            if (typeCountryCode.equalsIgnoreCase(countryCode)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A second add with the same key replaces the earlier country array rather than merging with
     * it. The array is stored as passed.
     */
    public void add(String key, String[] value) {
        mTypes.put(key, value);
    }

    public boolean isEnable() {
        return mIsEnable;
    }

    public void setEnable(boolean enable) {
        mIsEnable = enable;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public int getDefaultGameType() {
        return mDefaultGameType;
    }

    public void setDefaultGameType(int gameType) {
        mDefaultGameType = gameType;
    }

    public String getBaseUrl() {
        return mBaseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.mBaseUrl = baseUrl;
    }

    public String getLaunchSource() {
        return launchSource;
    }

    public void setLaunchSource(String launchSource) {
        this.launchSource = launchSource;
    }

    public String getLaunchType() {
        return launchType;
    }

    public void setLaunchType(String launchType) {
        this.launchType = launchType;
    }

    public String getFrontEndId() {
        return frontEndId;
    }

    public void setFrontEndId(String frontEndId) {
        this.frontEndId = frontEndId;
    }

    public String getAppInfoAnalytics() {
        return appInfoAnalytics;
    }

    public void setAppInfoAnalytics(String appInfoAnalytics) {
        this.appInfoAnalytics = appInfoAnalytics;
    }

    /**
     * A null country short-circuits to an empty array without scanning mTypes.
     */
    public int[] getSupportedGameTypes(String country) {
        if (country == null) return new int[0];

        List<String> result = new ArrayList<>();

        // Collects every type key whose country array contains the given country, in the map's
        // arbitrary order.
        for (Map.Entry<String, String[]> values : mTypes.entrySet()) {
            String gameType = values.getKey();

            String[] countryCodeKeys = values.getValue();
            if (isConsistCountry(country, countryCodeKeys)) {
                result.add(gameType);
            }
        }

        // Ranks each key by indexOf in the order list. Keys missing from it get -1 and so sort
        // before every listed key, and the stable sort keeps their relative map order. Example:
        // order ["7","3"] with matches "3","9","7" gives "9" (-1), "7" (0), "3" (1), so the result
        // is [9,7,3]. If the order list is null, the comparator throws NullPointerException when
        // it runs.
        Collections.sort(result, new Comparator<String>() {
            @Override
            public int compare(String type1, String type2) {
                return Integer.compare(SliderGameConfigData.this.getDynaconOderConfigGamesList().indexOf(type1), SliderGameConfigData.this.getDynaconOderConfigGamesList().indexOf(type2));
            }
        });
        // The sorted string keys become ints here, and the sorted order is kept.
        return convertToInteger(result);
    }

    /**
     * Same filter and sort as getSupportedGameTypes, but the keys stay strings. There is no null
     * guard: a null country matches nothing and yields an empty list, as long as every stored
     * country array is non-null.
     */
    public List<String> getSupportedGamesList(String country) {

        List<String> result = new ArrayList<>();

        for (Map.Entry<String, String[]> values : mTypes.entrySet()) {
            String gameName = values.getKey();
            String[] countryCodeKeys = values.getValue();
            if (isConsistCountry(country, countryCodeKeys)) {
                result.add(gameName);
            }
        }

        // Uses the same index-in-order-list rule, so keys that are not listed come first.
        Collections.sort(result, new Comparator<String>() {
            @Override
            public int compare(String type1, String type2) {
                return Integer.compare(SliderGameConfigData.this.getDynaconOderConfigGamesList().indexOf(type1), SliderGameConfigData.this.getDynaconOderConfigGamesList().indexOf(type2));
            }
        });
        return result;
    }


    public String getGameChannel() {
        return gameChannel;
    }

    public void setGameChannel(String gameChannel) {
        this.gameChannel = gameChannel;
    }

    /**
     * Always returns "0" and reads no field.
     */
    public String getMinimumBundleVersion() {
        return String.valueOf(0);
    }

    public String getDepositPageUIControls() {
        return depositPageUIControls;
    }

    public void setDepositPageUIControls(String depositPageUIControls) {
        this.depositPageUIControls = depositPageUIControls;
    }

    public String getHistoryUrl() {
        return historyUrl;
    }

    public void setHistoryUrl(String historyUrl) {
        this.historyUrl = historyUrl;
    }

    public String getWithdrawUrl() {
        return withdrawUrl;
    }

    public void setWithdrawUrl(String withdrawUrl) {
        this.withdrawUrl = withdrawUrl;
    }

    public CloudFrontDetails getCloudFrontDetails() {
        return cloudFrontDetails;
    }

    public void setCloudFrontDetails(CloudFrontDetails cloudFrontDetails) {
        this.cloudFrontDetails = cloudFrontDetails;
    }

    public CloudFrontDetails getProdCloudFrontDetails() {
        return prodCloudFrontDetails;
    }

    public void setProdCloudFrontDetails(CloudFrontDetails prodCloudFrontDetails) {
        this.prodCloudFrontDetails = prodCloudFrontDetails;
    }

    public String getProdSliderGamesCloudFrontUrl() {
        return prodSliderGamesCloudFrontUrl;
    }

    public void setProdSliderGamesCloudFrontUrl(String prodSliderGamesCloudFrontUrl) {
        this.prodSliderGamesCloudFrontUrl = prodSliderGamesCloudFrontUrl;
    }

    public String getBetaSliderGamesCloudFrontUrl() {
        return betaSliderGamesCloudFrontUrl;
    }

    public void setBetaSliderGamesCloudFrontUrl(String betaSliderGamesCloudFrontUrl) {
        this.betaSliderGamesCloudFrontUrl = betaSliderGamesCloudFrontUrl;
    }

    public boolean isShowPrompter() {
        return isShowPrompter;
    }

    public String getRgLogoImagePath() {
        return rgLogoImagePath;
    }

    public void setRgLogoImagePath(String rgLogoImagePath) {
        this.rgLogoImagePath = rgLogoImagePath;
    }

    /**
     * The Ontario accessor pair reads and writes the field igamingImagePath; the accessor names
     * and the field name differ.
     */
    public String getOntarioIgamingImagePath() {
        return igamingImagePath;
    }

    public void setOntarioIgamingImagePath(String ontarioIgamingImagePath) {
        this.igamingImagePath = ontarioIgamingImagePath;
    }

    public List<String> getUserCountriesUK() {
        return userCountriesUK;
    }

    public void setUserCountriesUK(List<String> userCountriesUK) {
        this.userCountriesUK = userCountriesUK;
    }

    public void setShowPrompter(boolean showPrompter) {
        isShowPrompter = showPrompter;
    }

    public boolean isEnableJackpotForSlotGames() {
        return enableJackpotForSlotGames;
    }

    public void setEnableJackpotForSlotGames(boolean enableJackpotForSlotGames) {
        this.enableJackpotForSlotGames = enableJackpotForSlotGames;
    }

    public boolean getIsEnableNewGamesInBwinEs() {
        return isEnableNewGamesINBwinEs;
    }

    public void setIsEnableNewGamesINBwinEs(boolean isEnableNewGamesINBwinEs) {
        this.isEnableNewGamesINBwinEs = isEnableNewGamesINBwinEs;
    }

    public String getGameLogDns() {
        return gameLogDns;
    }

    public void setGameLogDns(String gameLogDns) {
        this.gameLogDns = gameLogDns;
    }

    public int getRcpuTimeFormat() {
        return rcpuTimeFormat;
    }

    public void setRcpuTimeFormat(int rcpuTimeFormat) {
        this.rcpuTimeFormat = rcpuTimeFormat;
    }

    public String getRtmsInvokerProduct() {
        return rtmsInvokerProduct;
    }

    public void setRtmsInvokerProduct(String rtmsInvokerProduct) {
        this.rtmsInvokerProduct = rtmsInvokerProduct;
    }

    public String getInvokerProduct() {
        return invokerProduct;
    }

    public void setInvokerProduct(String invokerProduct) {
        this.invokerProduct = invokerProduct;
    }

    public String getSitecoreMappingKey() {
        return sitecoreMappingKey;
    }

    public void setSitecoreMappingKey(String sitecoreMappingKey) {
        this.sitecoreMappingKey = sitecoreMappingKey;
    }

    public String getLobbyType() {
        return lobbyType;
    }

    public void setLobbyType(String lobbyType) {
        this.lobbyType = lobbyType;
    }

    public boolean isEnableEzNav2() {
        return enableEzNav2;
    }

    public void setEnableEzNav2(boolean enableEzNav2) {
        this.enableEzNav2 = enableEzNav2;
    }

    public boolean isEnableRGIconOnEzNav() {
        return enableRGIconOnEzNav;
    }

    public void setEnableRGIconOnEzNav(boolean enableRGIconOnEzNav) {
        this.enableRGIconOnEzNav = enableRGIconOnEzNav;
    }

    public boolean isEnableDepositIconOnEzNav() {
        return enableDepositIconOnEzNav;
    }

    public void setEnableDepositIconOnEzNav(boolean enableDepositIconOnEzNav) {
        this.enableDepositIconOnEzNav = enableDepositIconOnEzNav;
    }

    public int getDefaultErrorResponceTime() {
        return defaultErrorResponceTime;
    }

    public void setDefaultErrorResponceTime(int defaultErrorResponceTime) {
        this.defaultErrorResponceTime = defaultErrorResponceTime;
    }

    /**
     * Returned as the stored list object. Both sort comparators call this getter on every
     * comparison, so a change to the list made mid-sort would change the ranking.
     */
    public ArrayList<String> getDynaconOderConfigGamesList() {
        return dynaconOderConfigGamesList;
    }

    /**
     * Stores the caller's list as the ranking reference for getSupportedGameTypes and
     * getSupportedGamesList.
     */
    public void setDynaconOderConfigGamesList(ArrayList<String> typeString) {
        this.dynaconOderConfigGamesList = typeString;
    }

    public int getSlotSessionMinimumValue() {
        return slotSessionMinimumValue;
    }

    public void setSlotSessionMinimumValue(int slotSessionMinimumValue) {
        this.slotSessionMinimumValue = slotSessionMinimumValue;
    }

    public int getLruGameBundleCount() {
        return lruGameBundleCount;
    }

    public void setLruGameBundleCount(int lruGameBundleCount) {
        this.lruGameBundleCount = lruGameBundleCount;
    }

    public int getSessionTimeForOneHourPopup() {
        return sessionTimeForOneHourPopup;
    }

    public void setSessionTimeForOneHourPopup(int sessionTimeForOneHourPopup) {
        this.sessionTimeForOneHourPopup = sessionTimeForOneHourPopup;
    }

    public int getIdleTimeForOneHourPopup() {
        return idleTimeForOneHourPopup;
    }

    public void setIdleTimeForOneHourPopup(int idleTimeForOneHourPopup) {
        this.idleTimeForOneHourPopup = idleTimeForOneHourPopup;
    }

    public SessionSettingsConfig getSessionSettingsConfig() {
        return sessionSettingsConfig;
    }

    public void setSessionSettingsConfig(SessionSettingsConfig sessionSettingsConfig) {
        this.sessionSettingsConfig = sessionSettingsConfig;
    }

    public String getGameLaunchkpiURL() {
        return mGameLaunchkpiURL;
    }

    public void setGameLaunchkpiURL(String gameLaunchkpiURL) {
        this.mGameLaunchkpiURL = gameLaunchkpiURL;
    }

    public EnableDisableSliderFeaturesConfig getToggleSliderFeaturesConfig() {
        return toggleSliderFeaturesConfig;
    }

    public void setToggleSliderFeaturesConfig(EnableDisableSliderFeaturesConfig toggleSliderFeaturesConfig) {
        this.toggleSliderFeaturesConfig = toggleSliderFeaturesConfig;
    }

    public boolean isEnableVelveTecCheckForSliders() {
        return enableVelveTecCheckForSliders;
    }

    public void setEnableVelveTecCheckForSliders(boolean enableVelveTecCheckForSliders) {
        this.enableVelveTecCheckForSliders = enableVelveTecCheckForSliders;
    }

    public ESRegSessionSettingsStyleGuide getSessionSettingsStyleGuide() {
        return sessionSettingsStyleGuide;
    }

    public void setSessionSettingsStyleGuide(ESRegSessionSettingsStyleGuide sessionSettingsStyleGuide) {
        this.sessionSettingsStyleGuide = sessionSettingsStyleGuide;
    }

    public String getSliderGameServerIP() {
        return mSliderGameServerIP;
    }

    public void setSliderGameServerIP(String sliderGameServerIP) {
        this.mSliderGameServerIP = sliderGameServerIP;
    }

    public String getSliderGamesListBaseURL() {
        return mSliderGamesListBaseURL;
    }

    public void setSliderGamesListBaseURL(String sliderGamesListBaseURL) {
        this.mSliderGamesListBaseURL = sliderGamesListBaseURL;
    }

    public String getSliderGameServerPort() {
        return mSliderGameServerPort;
    }

    public void setSliderGameServerPort(String sliderGameServerPort) {
        this.mSliderGameServerPort = sliderGameServerPort;
    }

    public String getSliderGameImageBaseURL() {
        return mSliderGameImageBaseURL;
    }

    public void setSliderGameImageBaseURL(String sliderGameImageBaseURL) {
        this.mSliderGameImageBaseURL = sliderGameImageBaseURL;
    }

    public HashMap<String, String> getGameDisplayName() {
        return gameDisplayName;
    }

    public void setGameDisplayName(HashMap<String, String> sliderGamesDisplayName) {
        this.gameDisplayName = sliderGamesDisplayName;
    }

    public String getOntarioIgamingUrl() {
        return ontarioIgamingUrl;
    }

    public void setOntarioIgamingUrl(String ontarioIgamingUrl) {
        this.ontarioIgamingUrl = ontarioIgamingUrl;
    }

    public String getRTMSServerURL() {
        return mRTMSServerURL;
    }

    public void setRTMSServerURL(String mRTMSServerURL) {
        this.mRTMSServerURL = mRTMSServerURL;
    }

    public SliderIconPositionConfig getSliderIconPositionConfig() {
        return sliderIconPositionConfig;
    }

    public void setSliderIconPositionConfig(SliderIconPositionConfig sliderIconPositionConfig) {
        this.sliderIconPositionConfig = sliderIconPositionConfig;
    }

    /**
     * Returned and stored as the same ArrayList object the caller supplied.
     */
    public ArrayList<String> getSupportedGameLang() {
        return supportedGameLang;
    }

    public void setSupportedGameLang(ArrayList<String> supportedGameLang) {
        this.supportedGameLang = supportedGameLang;
    }

    public String getmRTMSPlayBreakServerURL() {
        return mRTMSPlayBreakServerURL;
    }

    public void setmRTMSPlayBreakServerURL(String mRTMSPlayBreakServerURL) {
        this.mRTMSPlayBreakServerURL = mRTMSPlayBreakServerURL;
    }

    /**
     * Returns 18 unless setMinimumAge has replaced it.
     */
    public int getMinimumAge() {
        return minimumAge;
    }

    public void setMinimumAge(int minimumAge) {
        this.minimumAge = minimumAge;
    }

    public boolean isEnableKYCVerification() {
        return enableKYCVerification;
    }

    public void setEnableKYCVerification(boolean enableKYCVerification) {
        this.enableKYCVerification = enableKYCVerification;
    }

    public List<String> getUserCountriesCanada() {
        return userCountriesCanada;
    }

    public void setUserCountriesCanada(List<String> userCountriesCanada) {
        this.userCountriesCanada = userCountriesCanada;
    }

    /**
     * Parses each key with Integer.parseInt, in list order. Any key that is not a decimal int,
     * such as "slots" or one beyond int range, becomes 0, so a 0 in the result can mean a parse
     * failure. Example: ["7","x","3"] gives [7,0,3]. An empty list gives an empty array.
     */
    private int[] convertToInteger(List<String> list) {
        int[] ret = new int[list.size()];
        for (int i = 0; i < list.size(); i++) {
            try {
                ret[i] = Integer.parseInt(list.get(i));
            } catch (NumberFormatException e) {
                ret[i] = 0;
            }
        }
        return ret;
    }

    public String getResponsibleGamingURL() {
        return responsibleGamingURL;
    }

    public void setResponsibleGamingURL(String responsibleGamingURL) {
        this.responsibleGamingURL = responsibleGamingURL;
    }
}
