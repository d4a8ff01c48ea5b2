/*
 * Plain holder for string settings, most named as content paths, one per feature such as alerts,
 * app strings, popups, tutorials, licence text and update messages. Each value has a getter and a
 * setter and no other logic, and every field is volatile.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

public class SiteCoreConfig {

    /**
     * Every field is volatile, so a value set on one thread is visible to later reads on other
     * threads. There is no locking across fields, so a reader can see some fields updated and
     * others not yet.
     */
    private volatile String alertViewPath;

    private volatile String androidAppStrings;

    private volatile String bigwinMessages;

    private volatile String bottomNavigationItems;

    private volatile String casinoCategories;

    private volatile String depositCTATutorial;

    private volatile String environment;

    private volatile String homePageQuickLinks;

    private volatile String moreApps;

    private volatile String noPointInTennis;

    private volatile String osPrimersPopupContent;

    private volatile String playStorePopUpContent;

    private volatile String prePromptDialogContentPath;

    private volatile String rateMyAppStringsPath;

    private volatile String rcpuPopUpContentPath;

    private volatile String rcpuToasterPopUpContentPath;

    private volatile String sessionSettingMessagesPath;

    private volatile String sliderAppSideMessagesPath;

    private volatile String sliderGamesErrorMessages;

    private volatile String specialTournament;

    private volatile String startupTutorial;

    /**
     * The capitalised names TaC, UKLicense and UpdatePopUpContentROW keep that spelling in their
     * accessors, as getTaC, getUKLicense and getUpdatePopUpContentROW.
     */
    private volatile String TaC;

    private volatile String touchFaceIdPopUpContent;

    private volatile String touchIdPopUp;

    private volatile String UKLicense;

    private volatile String updateAppMessage;

    private volatile String updatePopUpContent;

    private volatile String UpdatePopUpContentROW;

    private volatile String usCompliancePopUpContent;

    /**
     * Each getter returns the stored reference unchanged, so a value that was never set reads as
     * null.
     */
    public String getAlertViewPath() {
        return alertViewPath;
    }

    public String getAndroidAppStrings() {
        return androidAppStrings;
    }

    public String getBigwinMessages() {
        return bigwinMessages;
    }

    public String getBottomNavigationItems() {
        return bottomNavigationItems;
    }

    public String getCasinoCategories() {
        return casinoCategories;
    }

    public String getDepositCTATutorial() {
        return depositCTATutorial;
    }

    public String getEnvironment() {
        return environment;
    }

    public String getHomePageQuickLinks() {
        return homePageQuickLinks;
    }

    public String getMoreApps() {
        return moreApps;
    }

    public String getNoPointInTennis() {
        return noPointInTennis;
    }

    public String getOsPrimersPopupContent() {
        return osPrimersPopupContent;
    }

    public String getPlayStorePopUpContent() {
        return playStorePopUpContent;
    }

    public String getPrePromptDialogContentPath() {
        return prePromptDialogContentPath;
    }

    public String getRateMyAppStringsPath() {
        return rateMyAppStringsPath;
    }

    public String getRcpuPopUpContentPath() {
        return rcpuPopUpContentPath;
    }

    public String getRcpuToasterPopUpContentPath() {
        return rcpuToasterPopUpContentPath;
    }

    public String getSessionSettingMessagesPath() {
        return sessionSettingMessagesPath;
    }

    public String getSliderAppSideMessagesPath() {
        return sliderAppSideMessagesPath;
    }

    public String getSliderGamesErrorMessages() {
        return sliderGamesErrorMessages;
    }

    public String getSpecialTournament() {
        return specialTournament;
    }

    public String getStartupTutorial() {
        return startupTutorial;
    }

    public String getTaC() {
        return TaC;
    }

    /** Sitecore paths of the contact and bet protektor help texts (keys contactHelp, betProtektorHelp). */
    private volatile String contactHelp;
    private volatile String betProtektorHelp;

    public String getContactHelp() {
        return contactHelp;
    }

    public void setContactHelp(String contactHelp) {
        this.contactHelp = contactHelp;
    }

    public String getBetProtektorHelp() {
        return betProtektorHelp;
    }

    public void setBetProtektorHelp(String betProtektorHelp) {
        this.betProtektorHelp = betProtektorHelp;
    }

    /**
     * Reads touchFaceIdPopUpContent, the field written by setTouchFaceIdPopUpContent, even though
     * this getter's name adds "Update".
     */
    public String getTouchFaceIdUpdatePopUpContent() {
        return touchFaceIdPopUpContent;
    }

    public String getTouchIdPopUp() {
        return touchIdPopUp;
    }

    public String getUKLicense() {
        return UKLicense;
    }

    public String getUpdateAppMessage() {
        return updateAppMessage;
    }

    public String getUpdatePopUpContent() {
        return updatePopUpContent;
    }

    public String getUpdatePopUpContentROW() {
        return UpdatePopUpContentROW;
    }

    public String getUsCompliancePopUpContent() {
        return usCompliancePopUpContent;
    }

    /**
     * Each setter stores its argument as given, null included, with no validation, trimming or
     * copying.
     */
    public void setAlertViewPath(String alertViewPath) {
        this.alertViewPath = alertViewPath;
    }

    public void setAndroidAppStrings(String androidAppStrings) {
        this.androidAppStrings = androidAppStrings;
    }

    public void setBigwinMessages(String bigwinMessages) {
        this.bigwinMessages = bigwinMessages;
    }

    public void setBottomNavigationItems(String bottomNavigationItems) {
        this.bottomNavigationItems = bottomNavigationItems;
    }

    public void setCasinoCategories(String casinoCategories) {
        this.casinoCategories = casinoCategories;
    }

    public void setDepositCTATutorial(String depositCTATutorial) {
        this.depositCTATutorial = depositCTATutorial;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public void setHomePageQuickLinks(String homePageQuickLinks) {
        this.homePageQuickLinks = homePageQuickLinks;
    }

    public void setMoreApps(String moreApps) {
        this.moreApps = moreApps;
    }

    public void setNoPointInTennis(String noPointInTennis) {
        this.noPointInTennis = noPointInTennis;
    }

    public void setOsPrimersPopupContent(String osPrimersPopupContent) {
        this.osPrimersPopupContent = osPrimersPopupContent;
    }

    public void setPlayStorePopUpContent(String playStorePopUpContent) {
        this.playStorePopUpContent = playStorePopUpContent;
    }

    public void setPrePromptDialogContentPath(String prePromptDialogContentPath) {
        this.prePromptDialogContentPath = prePromptDialogContentPath;
    }

    public void setRateMyAppStringsPath(String rateMyAppStringsPath) {
        this.rateMyAppStringsPath = rateMyAppStringsPath;
    }

    public void setRcpuPopUpContentPath(String rcpuPopUpContentPath) {
        this.rcpuPopUpContentPath = rcpuPopUpContentPath;
    }

    public void setRcpuToasterPopUpContentPath(String rcpuToasterPopUpContentPath) {
        this.rcpuToasterPopUpContentPath = rcpuToasterPopUpContentPath;
    }

    public void setSessionSettingMessagesPath(String sessionSettingMessagesPath) {
        this.sessionSettingMessagesPath = sessionSettingMessagesPath;
    }

    public void setSliderAppSideMessagesPath(String sliderAppSideMessagesPath) {
        this.sliderAppSideMessagesPath = sliderAppSideMessagesPath;
    }

    public void setSliderGamesErrorMessages(String sliderGamesErrorMessages) {
        this.sliderGamesErrorMessages = sliderGamesErrorMessages;
    }

    public void setSpecialTournament(String specialTournament) {
        this.specialTournament = specialTournament;
    }

    public void setStartupTutorial(String startupTutorial) {
        this.startupTutorial = startupTutorial;
    }

    public void setTaC(String TaC) {
        this.TaC = TaC;
    }

    public void setTouchFaceIdPopUpContent(String touchFaceIdPopUpContent) {
        this.touchFaceIdPopUpContent = touchFaceIdPopUpContent;
    }

    public void setTouchIdPopUp(String touchIdPopUp) {
        this.touchIdPopUp = touchIdPopUp;
    }

    public void setUKLicense(String UKLicense) {
        this.UKLicense = UKLicense;
    }

    public void setUpdateAppMessage(String updateAppMessage) {
        this.updateAppMessage = updateAppMessage;
    }

    public void setUpdatePopUpContent(String updatePopUpContent) {
        this.updatePopUpContent = updatePopUpContent;
    }

    /**
     * The field name starts with a capital letter, so it differs from the parameter and is
     * assigned without "this".
     */
    public void setUpdatePopUpContentROW(String updatePopUpContentROW) {
        UpdatePopUpContentROW = updatePopUpContentROW;
    }

    public void setUsCompliancePopUpContent(String usCompliancePopUpContent) {
        this.usCompliancePopUpContent = usCompliancePopUpContent;
    }
}
