/*
 * Holds the portal's web URLs, page paths, page lists and feature flags as bean properties that
 * loaders fill through setters and the app reads through getters. Most getters hand back the
 * stored value as is, null until set. A few compute their result: getmWebUrl and setmWebUrl choose
 * a field by the same two checks, a Play Store install first and then a stand-alone brand, and
 * getAppVersionParam builds the optional version suffix the web URL getters append. Lists and sets
 * are kept by reference as passed, and volatile fields make a value set on one thread visible to
 * readers on others.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

import android.util.Log;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.InitializeManager;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.ui.ActivityHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

public class PortalConfig {

    /**
     * Off by default, like the other boolean flags here except isM2Migrated.
     */
    private volatile boolean enableTrackingUrlLoading = false;
    private volatile String portalUrl = null;
    private volatile String myFreeSpinsPath = null;
    private volatile String myInboxPath = null;
    private volatile List<String> mNotificationSensitivePages;
    /**
     * Written by setMiniGamesSensitivePages and read by getSliderGameSensitivePages, so both names
     * refer to this one list.
     */
    private volatile List<String> mSliderGameSensitivePages;
    private volatile String helpGtacPath = null;
    private volatile String helpProtectorPath = null;
    private volatile String helpFreeBetTacPath = null;
    private volatile String helpFreeBetFaqPath = null;
    private volatile String helpEarlyPayoutPath = null;
    private volatile String helpEarlyPayoutTacPath = null;
    private volatile String helpImprintPath = null;
    private volatile String helpResponsibleGamingPath = null;
    private volatile String helpExtendedOfferPath = null;
    private volatile String helpSportsBettingSpecialRulesPath = null;
    private volatile String helpSportsBettingGeneralRemarksPath = null;
    private volatile String helpSliderRoulettePath = null;
    private volatile String helpSliderBlackjackPath = null;
    private volatile String helpSliderEuroRoulettePath;
    private volatile String helpSliderPerfectBlackJackProPath;
    private volatile String helpGermanTaxationPath = null;
    private volatile String helpResponsible18plusPath = null;
    private volatile String helpResponsible21plusPath = null;
    private volatile String myBonusesPath = null;
    private volatile String myBonusHistoryPath = null;

    private volatile String workflowPath = null;
    private volatile String transactionHistoryPath = null;
    private volatile String registrationPath = null;

    private volatile String forgotUsernamePath = null;
    private volatile String forgotPasswordPath = null;
    private volatile String postLoginPath = null;
    private volatile String accountLimitsPath = null;
    private volatile String depositLimitsPath = null;
    private volatile String selfExclusionPath = null;
    private volatile String contactPath = null;

    private volatile String accountVerificationPath = null;
    private volatile String promotionsPath = null;
    private volatile String promotionDetailPath = null;
    private volatile String casinoLobbyPath = null;
    private volatile String casinoGamePath = null;
    private volatile boolean wipeCookies = false;
    private volatile List<String> mSensitivePages;
    /**
     * URL served by getmWebUrl only for installs that are neither from the Play Store nor a
     * stand-alone brand, and written by setmWebUrl only for non-stand-alone brands.
     */
    private volatile String mWebUrl;

    /**
     * URL for stand-alone brands. getmNewWebUrl returns it with the version suffix whatever the
     * brand or install source.
     */
    private volatile String mNewWebUrl;

    /**
     * Gates getAppVersionParam. While false, every web URL getter appends nothing.
     */
    private boolean appendAppVersion = false;

    private volatile String mTrackingPlaceholders;
    private volatile String kycPath;
    private volatile String registrationBonusPath;
    private volatile boolean enableLoginUserNamePrefill = false;
    /**
     * Null means not configured, and getAddressBarUrls turns that into an empty list.
     */
    private List<String> addressBarUrls;
    private volatile List<String> genericUrlHosts;
    private JSONObject winNotificationTrackObj;
    /**
     * Template for the version suffix. Only its "{version}" placeholder is filled in, and a
     * template without one yields no suffix at all.
     */
    private String appVersionParam;
    private String geoBlockUrl;
    private volatile Set<String> geoRestrictedUrls;
    private String idnowKYCPath;
    private String idnowAutoKycPath;
    private String authadaConfigPath;
    private String authadaKYCPath;
    private String authadaCertHash;
    private String singleAppUrlHost;
    /**
     * Starts true, unlike every other flag in this class, so an unset value counts as migrated.
     */
    private volatile boolean isM2Migrated = true;
    private volatile boolean enable = false;
    private volatile int trackerDecideValue;

    public boolean isM2Migrated() {
        return isM2Migrated;
    }

    public void setM2Migrated(boolean m2Migrated) {
        isM2Migrated = m2Migrated;
    }

    public void setAuthadaConfigPath(String authadaConfigPath) {
        this.authadaConfigPath = authadaConfigPath;
    }

    public void setAuthadaKYCPath(String authadaKYCPath) {
        this.authadaKYCPath = authadaKYCPath;
    }

    public void setAuthadaCertHash(String authadaCertHash) {
        this.authadaCertHash = authadaCertHash;
    }

    public String getIdnowAutoKYCPath() {
        return idnowAutoKycPath;
    }

    public void setIdnowAutoKYCPath(String idnowAutoKycPath) {
        this.idnowAutoKycPath = idnowAutoKycPath;
    }

    public String getIdnowKYCPath() {
        return idnowKYCPath;
    }

    public void setIdnowKYCPath(String idnowKYCPath) {
        this.idnowKYCPath = idnowKYCPath;
    }

    /**
     * Returns the set passed to the setter itself, or null if none was set.
     */
    public Set<String> getGeoRestrictedUrls() {
        return geoRestrictedUrls;
    }

    public void setGeoRestrictedUrls(Set<String> geoRestrictedUrls) {
        this.geoRestrictedUrls = geoRestrictedUrls;
    }

    public String getGeoBlockUrl() {
        return geoBlockUrl;
    }

    public void setGeoBlockUrl(String geoBlockUrl) {
        this.geoBlockUrl = geoBlockUrl;
    }

    /**
     * Returns the suffix to append to web URLs, never null, because callers join it with plain
     * string concatenation and a null would add the text "null". It returns the empty string when
     * appending is off, the template is null, or the template lacks "{version}". Otherwise
     * String.replace fills every "{version}" with the app's version code from ActivityHelper. For
     * example, template "?appVersion={version}" with version code 412 gives "?appVersion=412".
     */
    public String getAppVersionParam() {

        if (isAppendAppVersion()) {
            if (appVersionParam!=null && appVersionParam.contains("{version}")) {
                String appVersion = String.valueOf(ActivityHelper.versionCode(BetdroidApplication.instance()));
                return appVersionParam.replace("{version}",appVersion);
            }
        }

        return "";
    }

    public void setAppVersionParam(String appVersionParam) {
        this.appVersionParam = appVersionParam;
    }

    public boolean isAppendAppVersion() {

        return appendAppVersion;
    }

    public void setAppendAppVersion(boolean appendVersion) {
        this.appendAppVersion = appendVersion;
    }

    /**
     * Picks the base URL in a fixed order and appends the version suffix. A Play Store install
     * takes the Play Store config's new web URL whatever the brand. Otherwise a stand-alone brand
     * takes mNewWebUrl, and any other brand takes mWebUrl. Any exception along the way, such as a
     * null Play Store config, is swallowed and the empty string is returned. setmWebUrl must
     * branch the same way, or a stored URL would never be read back.
     */
    public String getmWebUrl() {

        try {
            // The install-source check comes before the brand check, so Play Store installs never
            // reach mNewWebUrl or mWebUrl here.
            boolean isAppFromPlayMarket = InitializeManager.getInstance().isAppFromPlayMarket(BetdroidApplication.instance());
            if(isAppFromPlayMarket){
               return AppConfig.instance().getPlayMarketConfig().getNewWebUrl() + getAppVersionParam();
        }else{
                if(BetdroidApplication.instance().getBrandConfig().isStandAloneApp()){
                    // Writes the returned URL to the log at error level under the tag "NewWebUrl"
                    // on every stand-alone call.
                    Log.e("NewWebUrl",mNewWebUrl + getAppVersionParam());
                    return mNewWebUrl+ getAppVersionParam();
                }
               else{
                    return mWebUrl + getAppVersionParam();
                }
            }

        } catch (Exception ignored) {}

        return "";
    }

    /**
     * Unlike getmWebUrl, this ignores install source and brand, and it has no exception guard
     * around getAppVersionParam.
     */
    public String getmNewWebUrl() {
        return mNewWebUrl + getAppVersionParam();
    }

    public void setmNewWebUrl(String mNewWebUrl) {
        this.mNewWebUrl = mNewWebUrl;
    }

    public String getPortalUrl() {
        return portalUrl;
    }

    public void setPortalUrl(String portalUrl) {
        this.portalUrl = portalUrl;
    }

    public void setWorkflowPath(String workflowPath) {
        this.workflowPath = workflowPath;
    }

    public String getWorkflowPath() {
        return workflowPath;
    }

    public void setTransactionHistoryPath(String transactionHistoryPath) {
        this.transactionHistoryPath = transactionHistoryPath;
    }

    public String getTransactionHistoryPath() {
        return transactionHistoryPath;
    }

    public void setRegistrationPath(String registrationPath) {
        this.registrationPath = registrationPath;
    }

    public String getRegistrationPath() {
        return registrationPath;
    }


    public void setForgotUsernamePath(String forgotUsernamePath) {
        this.forgotUsernamePath = forgotUsernamePath;
    }

    public String getForgotUsernamePath() {
        return forgotUsernamePath;
    }

    public void setForgotPasswordPath(String forgotPasswordPath) {
        this.forgotPasswordPath = forgotPasswordPath;
    }

    public String getForgotPasswordPath() {
        return forgotPasswordPath;
    }

    public void setPostLoginPath(String postLoginPath) {
        this.postLoginPath = postLoginPath;
    }

    public String getPostLoginPath() {
        return postLoginPath;
    }

    public void setAccountLimitsPath(String accountLimitsPath) {
        this.accountLimitsPath = accountLimitsPath;
    }

    public String getAccountLimitsPath() {
        return accountLimitsPath;
    }

    public void setSelfExclusionPath(String selfExclusionPath) {
        this.selfExclusionPath = selfExclusionPath;
    }

    public String getSelfExclusionPath() {
        return selfExclusionPath;
    }

    public void setContactPath(String contactPath) {
        this.contactPath = contactPath;
    }

    public String getContactPath() {
        return contactPath;
    }

    public void setAccountVerificationPath(String accountVerificationPath) {
        this.accountVerificationPath = accountVerificationPath;
    }

    public String getMyFreeSpinsPath() {
        return myFreeSpinsPath;
    }

    public void setMyFreeSpinsPath(String myFreeSpinsPath) {
        this.myFreeSpinsPath = myFreeSpinsPath;
    }

    public String getMyInboxPath() {
        return myInboxPath;
    }

    public void setMyInboxPath(String myInboxPath) {
        this.myInboxPath = myInboxPath;
    }

    public List<String> getSliderGameSensitivePages() {
        return mSliderGameSensitivePages;
    }

    public List<String> getNotificationSensitivePages() {
        return mNotificationSensitivePages;
    }

    public void setNotificationSensitivePages(List<String> notificationSensitivePages) {
        this.mNotificationSensitivePages = notificationSensitivePages;
    }

    /**
     * Fills the list that getSliderGameSensitivePages returns.
     */
    public void setMiniGamesSensitivePages(List<String> mSliderGameSensitivePages) {
        this.mSliderGameSensitivePages = mSliderGameSensitivePages;
    }

    public JSONObject getWinNotificationTrackObj() {
        return winNotificationTrackObj;
    }

    /**
     * Stores the JSON object by reference, so later edits to it by the caller show up through the
     * getter.
     */
    public void setWinNotificationTrackObj(JSONObject winNotificationTrackObj) {
        this.winNotificationTrackObj = winNotificationTrackObj;
    }

    public String getAccountVerificationPath() {
        return accountVerificationPath;
    }

    public void setPromotionsPath(String promotionsPath) {
        this.promotionsPath = promotionsPath;
    }

    public String getPromotionsPath() {
        return promotionsPath;
    }

    public void setPromotionDetailPath(String promotionDetailPath) {
        this.promotionDetailPath = promotionDetailPath;
    }

    public String getPromotionDetailPath() {
        return promotionDetailPath;
    }

    public void setCasinoLobbyPath(String casinoLobbyPath) {
        this.casinoLobbyPath = casinoLobbyPath;
    }

    public String getCasinoLobbyPath() {
        return casinoLobbyPath;
    }

    public void setCasinoGamePath(String casinoGamePath) {
        this.casinoGamePath = casinoGamePath;
    }

    public String getCasinoGamePath() {
        return casinoGamePath;
    }

    public List<String> getmSensitivePages() {
        return mSensitivePages;
    }

    /**
     * Stores the URL in the field that getmWebUrl reads for the current brand. Stand-alone brands
     * write mNewWebUrl, and others write mWebUrl; Play Store installs of either also write the Play
     * Store config. Keep both methods branching the same way.
     */
    public void setmWebUrl(String newUrl) {

        if (BetdroidApplication.instance().getBrandConfig().isStandAloneApp()) {
            this.mNewWebUrl = newUrl;
        }else {
            this.mWebUrl = newUrl;
        }
        // Play Store installs read from the Play Store config in getmWebUrl, whatever the brand, so
        // the same URL is copied there. Without this copy, the new URL would never be served to them.
        boolean isAppFromPlayMarket = InitializeManager.getInstance().isAppFromPlayMarket(BetdroidApplication.instance());
        // The brand field above is already written when this runs. The null check means a missing
        // Play Store config only skips the copy instead of throwing.
        if(isAppFromPlayMarket && AppConfig.instance().getPlayMarketConfig() != null){
            AppConfig.instance().getPlayMarketConfig().setNewWebUrl(newUrl);
        }
    }

    public void setmSensitivePages(List<String> mSensitivePages) {
        this.mSensitivePages = mSensitivePages;
    }

    public String getmTrackingPlaceholders() {
        return mTrackingPlaceholders;
    }

    public void setmTrackingPlaceholders(String trackingPlaceholders) {
        this.mTrackingPlaceholders = trackingPlaceholders;
    }

    public boolean isWipeCookies() {
        return wipeCookies;
    }

    public void setWipeCookies(boolean wipeCookie) {
        this.wipeCookies = wipeCookie;
    }

    public String getKycPath() {
        return kycPath;
    }

    public void setKycPath(String kycPath) {
        this.kycPath = kycPath;
    }

    public String getRegistrationBonusPath() {
        return registrationBonusPath;
    }

    public void setRegistrationBonusPath(String registrationBonusPath) {
        this.registrationBonusPath = registrationBonusPath;
    }

    public boolean isEnableLoginUserNamePrefill() {
        return enableLoginUserNamePrefill;
    }

    public void setEnableLoginUserNamePrefill(boolean enableLoginUserNamePrefill) {
        this.enableLoginUserNamePrefill = enableLoginUserNamePrefill;
    }

    public boolean isEnableTrackingUrlLoading() {
        return enableTrackingUrlLoading;
    }

    public void setEnableTrackingUrlLoading(boolean enableTrackingUrlLoading) {
        this.enableTrackingUrlLoading = enableTrackingUrlLoading;
    }

    public String getHelpGtacPath() {
        return helpGtacPath;
    }

    public void setHelpGtacPath(String helpGtacPath) {
        this.helpGtacPath = helpGtacPath;
    }

    public String getHelpProtectorPath() {
        return helpProtectorPath;
    }

    public void setHelpProtectorPath(String helpProtectorPath) {
        this.helpProtectorPath = helpProtectorPath;
    }

    public String getHelpFreeBetTacPath() {
        return helpFreeBetTacPath;
    }

    public void setHelpFreeBetTacPath(String helpFreeBetTacPath) {
        this.helpFreeBetTacPath = helpFreeBetTacPath;
    }

    public String getHelpEarlyPayoutPath() {
        return helpEarlyPayoutPath;
    }

    public void setHelpEarlyPayoutPath(String helpEarlyPayoutPath) {
        this.helpEarlyPayoutPath = helpEarlyPayoutPath;
    }

    public String getHelpEarlyPayoutTacPath() {
        return helpEarlyPayoutTacPath;
    }

    public void setHelpEarlyPayoutTacPath(String helpEarlyPayoutTacPath) {
        this.helpEarlyPayoutTacPath = helpEarlyPayoutTacPath;
    }

    public String getHelpImprintPath() {
        return helpImprintPath;
    }

    public void setHelpImprintPath(String helpImprintPath) {
        this.helpImprintPath = helpImprintPath;
    }

    public String getHelpResponsibleGamingPath() {
        return helpResponsibleGamingPath;
    }

    public void setHelpResponsibleGamingPath(String helpResponsibleGamingPath) {
        this.helpResponsibleGamingPath = helpResponsibleGamingPath;
    }

    public String getHelpExtendedOfferPath() {
        return helpExtendedOfferPath;
    }

    public void setHelpExtendedOfferPath(String helpExtendedOfferPath) {
        this.helpExtendedOfferPath = helpExtendedOfferPath;
    }

    public String getHelpSportsBettingSpecialRulesPath() {
        return helpSportsBettingSpecialRulesPath;
    }

    public void setHelpSportsBettingSpecialRulesPath(String helpSportsBettingSpecialRulesPath) {
        this.helpSportsBettingSpecialRulesPath = helpSportsBettingSpecialRulesPath;
    }

    public String getHelpSportsBettingGeneralRemarksPath() {
        return helpSportsBettingGeneralRemarksPath;
    }

    public void setHelpSportsBettingGeneralRemarksPath(String helpSportsBettingGeneralRemarksPath) {
        this.helpSportsBettingGeneralRemarksPath = helpSportsBettingGeneralRemarksPath;
    }

    public String getHelpSliderRoulettePath() {
        return helpSliderRoulettePath;
    }

    public void setHelpSliderRoulettePath(String helpSliderRoulettePath) {
        this.helpSliderRoulettePath = helpSliderRoulettePath;
    }

    public String getHelpSliderBlackjackPath() {
        return helpSliderBlackjackPath;
    }

    public void setHelpSliderBlackjackPath(String helpSliderBlackjackPath) {
        this.helpSliderBlackjackPath = helpSliderBlackjackPath;
    }

    public String getHelpSliderEuroRoulettePath() {
        return helpSliderEuroRoulettePath;
    }

    public void setHelpSliderEuroRoulettePath(String helpSliderEuroRoulettePath) {
        this.helpSliderEuroRoulettePath = helpSliderEuroRoulettePath;
    }

    public String getHelpSliderPerfectBlackJackProPath() {
        return helpSliderPerfectBlackJackProPath;
    }

    public void setHelpSliderPerfectBlackJackProPath(String helpSliderPerfectBlackJackProPath) {
        this.helpSliderPerfectBlackJackProPath = helpSliderPerfectBlackJackProPath;
    }

    public String getHelpGermanTaxationPath() {
        return helpGermanTaxationPath;
    }

    public void setHelpGermanTaxationPath(String helpGermanTaxationPath) {
        this.helpGermanTaxationPath = helpGermanTaxationPath;
    }

    public String getHelpResponsible18plusPath() {
        return helpResponsible18plusPath;
    }

    public void setHelpResponsible18plusPath(String helpResponsible18plusPath) {
        this.helpResponsible18plusPath = helpResponsible18plusPath;
    }

    public String getHelpResponsible21plusPath() {
        return helpResponsible21plusPath;
    }

    public void setHelpResponsible21plusPath(String helpResponsible21plusPath) {
        this.helpResponsible21plusPath = helpResponsible21plusPath;
    }

    public String getHelpFreeBetFaqPath() {
        return helpFreeBetFaqPath;
    }

    public void setHelpFreeBetFaqPath(String helpFreeBetFaqPath) {
        this.helpFreeBetFaqPath = helpFreeBetFaqPath;
    }

    public String getMyBonusesPath() {
        return myBonusesPath;
    }

    public void setMyBonusesPath(String myBonusesPath) {
        this.myBonusesPath = myBonusesPath;
    }

    public String getMyBonusHistoryPath() {
        return myBonusHistoryPath;
    }

    public void setMyBonusHistoryPath(String myBonusHistoryPath) {
        this.myBonusHistoryPath = myBonusHistoryPath;
    }

    public String getDepositLimitsPath() {
        return depositLimitsPath;
    }

    public void setDepositLimitsPath(String depositLimitsPath) {
        this.depositLimitsPath = depositLimitsPath;
    }

    /**
     * Callers can iterate the result without a null check. When unset, each call returns a new
     * empty ArrayList, and anything added to it is not stored back into this config.
     */
    public List<String> getAddressBarUrls() {
        if (addressBarUrls != null) {
            return addressBarUrls;
        } else {
            return new ArrayList<>();
        }
    }

    public void setAddressBarUrls(List<String> addressBarUrls) {
        this.addressBarUrls = addressBarUrls;
    }

    /**
     * Unlike getAddressBarUrls, this returns null when the hosts were never set.
     */
    public List<String> getGenericUrlHosts() {
        return genericUrlHosts;
    }

    public void setGenericUrlHosts(List<String> genericUrlHosts) {
        this.genericUrlHosts = genericUrlHosts;
    }

    public void setSingleAppUrlHost(String singleAppUrlHost) {
        this.singleAppUrlHost = singleAppUrlHost;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

}
