/*
 * Default brand settings for the app: switches, labels, font icon code points and a few values
 * read from resources or made on demand. Each method returns a fixed default that a brand subclass
 * can override. Most return constants; two throw until overridden, two return null, and the bet
 * slip interval is read from app resources. The slider game settings are one object per instance,
 * held in a field.
 */
package com.dalmenia.betdroid_lib.brandconfig;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Brands;
import com.dalmenia.betdroid_lib.R;

public class BrandConfig {

    /**
     * Static and shared by every instance, so it holds the same two entries whatever brand
     * subclass is in use.
     */
    public static String[] DYNCON_OPTIONS = {"sg", "oc"};

    public boolean isLoginRequired() {
        return false;
    }

    /**
     * Builds a new one-element array holding "*" on every call, so a caller that changes its copy
     * leaves later results unchanged.
     */
    public String[] isRequiredForWrapper() {
        return new String[]{"*"};
    }

    public boolean isUpdateRequired() {
        return true;
    }

    public boolean isShowAccountChanges() {
        return false;
    }

    public boolean isPopupDialogAfterLogoutRequired() {
        return false;
    }

    public boolean needAddSessionKeyToPortalLinks() {
        return true;
    }

    public boolean hasForgottenUsernameOnLoginScreen() {
        return true;
    }

    public boolean saveCredentials() {
        return true;
    }

    public String getProduct() {
        return "sports";
    }

    public boolean isStateSpecificLanguageReq() {
        return false;
    }


    public boolean isShowReminderDialog() {
        return false;
    }

    public boolean isAddParamPokerToCasinoURL() {
        return true;
    }

    public boolean showColumnsInfo() {
        return false;
    }

    public boolean isExternalOtherLevelEnabled() {
        return false;
    }

    public String getDynaconServiceArtifact() {
        // Throws on every call in this base class, so any brand whose code reaches this must
        // override it; the message gives the expected form of the value.
        throw new RuntimeException("Need to provide DynaconServiceArtifact for new labels (Ex: SW:1 [OR] CW:1)");
    }

    public String getIntitDynaconServiceArtifact() {
        // Same contract as the method above: it fails unless a brand overrides it.
        throw new RuntimeException("Need to provide DynaconServiceArtifact for new labels (Ex: SW:1 [OR] CW:1)");
    }

    public String getBrandName() {
        // Lowercases the enum constant's name, so the default brand name is "row".
        return Brands.ROW.name().toLowerCase();
    }

    public String getAPIConfigKey() {
        return "default";
    }

    public boolean isSpecificMaintenanceIconReq() {
        return false;
    }

    public boolean isVelvetecWithStandAlone() {
        return false;
    }

    public boolean isVelveTecRequired() {
        return false;
    }

    public boolean isNoPointsConfigEnabled() {
        return false;
    }

    public boolean isStandAloneApp() {
        return true;
    }

    public String getLabelNameForBatchCall() {
        // Null by default, so callers must cope with having no label name until a brand supplies
        // one.
        return null;
    }

    public String getMandatoryLabelLanguage() {
        // Also null by default; no language is forced unless a brand overrides this.
        return null;
    }

    public boolean showMaxStakeWithDecimalValue() {
        return true;
    }

    public boolean isExtendedMarketsAvailable() {
        return false;
    }

    public boolean isClearCredentialsAutoLoginEnabled() {
        return false;
    }

    public int getBetSlipUpdateInterval() {
        // Read from the integer resource on every call through the application singleton, so that
        // instance must already exist; a resource for another device configuration can change the
        // value without overriding this method.
        return BetdroidApplication.instance().getResources().getInteger(R.integer.betslip_update_interval);
    }

    public boolean isKYCVerificationEnabled() {
        return false;
    }

    public boolean isAppsFlyerBonusEnabled() {
        return true;
    }

    public boolean isUSLabel() {
        return false;
    }

    public boolean hasNativeLogin() {
        return false;
    }

    public boolean hasFinancialLimitsPage() {
        return true;
    }

    public boolean hasAccountLimitsPage() {
        return false;
    }

    public boolean isStakeFormattingWithZeros() {
        return false;
    }

    public boolean isShowStakeWithProtector() {
        return true;
    }

    public boolean isSupportSliderGames() {
        return false;
    }

    public enum RegionsListMode {
        WHITE_LIST,
        BLACK_LIST
    }


    /*****Font Ids*****/


    public String getHomeIcon() {
        // Glyph code points in the app's icon font; the alternative and selected home icons
        // delegate here, so overriding only this method changes all three.
        return "\ue915";
    }

    public String getAlternativeHomeIcon() {
        return getHomeIcon();
    }

    public String getHomeIconSelected() {
        return getHomeIcon();
    }

    public String getLiveIcon() {
        return "\ue97a";
    }

    public String getLiveIconSelected() {
        // Falls back to the plain live glyph unless a brand gives a separate selected one.
        return getLiveIcon();
    }

    public String getSearchLabel() {
        return "com";
    }

    public String getBigNotificationIcon() {
        return "\ue959";
    }

    public String getExtendedOfferIcon() {
        return "\ue958";
    }

    public String getSlideMenuIcon() {
        return "\ue980";
    }

    public String getActionBarMyBetsIcon() {
        return "\ue983";
    }

    public String getCasinoIcon() {
        return "\ue95c";
    }

    public String getPlayerMetricsProductName() {
        return "SPORTS";
    }

    // Brand switches read by the app; a brand overrides the ones it turns on.

    public boolean isCrossSaleOfferEnabled() {
        return false;
    }

    public boolean isEnableFtdRedirect() {
        return false;
    }

    public boolean isEnableMaxStake() {
        return false;
    }

    public boolean isLegacyDeviceSupportEnabled() {
        return false;
    }

    public boolean isLinksToMobilePortalEnabled() {
        return true;
    }

    public boolean isM2Migrated() {
        return false;
    }

    public boolean isPortalRequiresAndroid4() {
        return false;
    }

    public boolean isProtektorEnabled() {
        return false;
    }

    public boolean isPushNotificationUsed() {
        return true;
    }

    public boolean isSelfExclusionEnabled() {
        return false;
    }

    public boolean isTeasersEnabled() {
        return true;
    }

    /** Date (as the bet search expects it) of the brand's migration to the new platform; null if none. */
    public String getMigrationDate() {
        return null;
    }

    /**
     * Created once per instance, and the getter returns this same object rather than a copy, so
     * changes made through it are seen by every later caller.
     */
    private final com.dalmenia.betdroid_lib.minigame.SliderGameConfigData sliderGameData = new com.dalmenia.betdroid_lib.minigame.SliderGameConfigData();

    /** The brand's own slider game settings; empty unless the brand fills them. */
    public com.dalmenia.betdroid_lib.minigame.SliderGameConfigData getSliderGameData() {
        return sliderGameData;
    }
}
