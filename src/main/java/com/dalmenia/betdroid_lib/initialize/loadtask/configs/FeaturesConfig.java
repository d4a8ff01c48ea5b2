/*
 * Holds a large set of feature switches and settings as fields, each written through its setter
 * and read back through its getter; a getter simply returns whatever was last set, and no call
 * order is enforced. Nearly every field is volatile, so a value set on one thread is seen by
 * readers on others, though no group of fields is updated as a unit. Unset values keep Java
 * defaults of false, 0 or null, except the few fields given initial values. A handful of accessors
 * do more than copy a field: one also passes a flag to Prefs, one strips blank entries from the
 * language set, one substitutes an empty list, one keeps the migration date in a replaceable
 * AtomicLong, and one picks between two labels based on the brand config and flavour names.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

import android.text.TextUtils;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.SSLErrorConfig;
import com.dalmenia.betdroid_lib.flavours.Flavour;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

/**
 * No constructor is declared, so a new instance starts with every field at its initializer or Java
 * default; callers fill it in setter by setter, and nothing checks that a value was set before it
 * is read.
 */
public class FeaturesConfig {

    /**
     * Null until setInActiveSession runs; getInActiveSession returns the same object reference, so
     * changes a caller makes to that object are seen by every other reader.
     */
    private volatile InActiveSession inActiveSession;
    private volatile String antiEvasionBaseUrl;
    /**
     * Starts as an empty list rather than null, so getFavorites can be iterated before any setter
     * call; setFavorites replaces the reference outright, and passing null makes the getter return
     * null from then on.
     */
    private volatile ArrayList<String> favorites = new ArrayList<>();
    /**
     * Each boolean flag in this group reads as false until its setter is called; no setter checks
     * or combines flags, so any mix of values is accepted.
     */
    private volatile boolean enableProtector;
    private volatile boolean enableTimeInfo;
    private volatile boolean enableLexisNexisSDK;
    private volatile boolean enableLottieSplashAnimation;
    private volatile boolean enableMandatoryLocation;
    private volatile boolean enableMaxStake;
    private volatile boolean enableDepositCTA;
    private volatile boolean enableFirebaseEvents;
    private volatile boolean enableFastLoginBugFixCode;
    private volatile boolean enablePlayServicesDlg;
    private volatile boolean enableCCBInjection;
    private volatile boolean enableVelvetec;
    private volatile boolean enableSingleAccount;
    private volatile boolean enableBiometricAlert;
    private volatile boolean enableFreeSpins;
    private volatile boolean enableFreeBets;
    private volatile boolean enableMultiSingle;
    private volatile boolean enableFTDRedirect;
    private volatile boolean enableCashierVelvetec;
    private volatile boolean enableMyBonuses;
    private volatile boolean enableCoupons;
    private volatile  boolean enableUpgradePSUI;
    private volatile  boolean newEnableUpgradePSUI;
    private volatile boolean enableLiveAlerts;
    private volatile boolean enableEpcotFeature;
    private volatile boolean enableCameraPrePrompt;
    private volatile boolean enableTouchID;
    private volatile boolean enableTouchIdPopUp;
    private volatile boolean enableUserIDEmailLogin;
    private volatile boolean enableShareMyBet;
    private volatile boolean enableEntainIPDetection;
    private volatile boolean enableMigration;
    private volatile boolean enableAutoLogin;
    private volatile boolean enableSSLHandlerProceed;
    private volatile boolean enableAppsflyerLogs;
    private volatile boolean enableSendLocationCCB;
    private volatile boolean enablePushNotificationCCB;
    private volatile boolean enableBeacons;
    private volatile boolean enableStoragePrePrompt;
    private volatile boolean enableTeasers;
    private volatile boolean enableNewRateMyApp;
    private volatile boolean enableRetrievePostLogin;
    private volatile boolean enableLanguageUpdated;
    private volatile boolean enableRTA3;
    private volatile boolean enableMyPromotions;
    private volatile boolean displayLoginDuration;
    private volatile boolean enableNewKeepMeLoggedIn;
    private volatile boolean enableDOBLogin;
    private volatile boolean enableOnfidoSDK;

    private volatile BiometricData biometricData;
    /**
     * Boxed Boolean, so it stays null until setEnableDomParserSec runs, and getEnableDomParserSec
     * returns that null as is; callers that unbox it must handle the unset case.
     */
    private volatile Boolean enableDomParserSec;
    private volatile Date verifyMyAccountRegistrationDate;
    /**
     * Null until setSupportedLangList runs; getSupportedLangList dereferences it, so the setter
     * has to be called first.
     */
    private volatile Set<String> supportedLangList;
    /**
     * Declared without volatile, unlike most fields here; while it is null the getter returns a
     * fresh empty list instead.
     */
    private List<String> mitidEnabledPackages;
    /**
     * These int settings read as 0 until set; their setters store any value, negatives included,
     * with no range check.
     */
    private volatile int sessionTimeout;
    private volatile int idleTimeout;
    private volatile int idleTimeoutWarnBefore;
    private volatile int ipchangeupdateInterval;
    private volatile RealTimeValidationConfig realTimeValidationConfig;
    private volatile WebViewRefreshConfig webViewRefreshConfig;
    private volatile HandleWebViewExceptions handleWebViewExceptions;
    private volatile SSLErrorConfig sslErrorConfig;
    private volatile int noThanksFLDays;
    private volatile GPayConfig gPayConfig;
    private volatile String cnsSubLabel;
    private volatile String cnsSubLabel1;

    private volatile int rateMyAppVersion;
    /**
     * The only boolean flag with a true starting value, so it reads as true unless
     * setEnableVenmoSDK(false) is called.
     */
    private volatile boolean enableVenmoSDK = true;
    private volatile EnableInAppRating enableInAppRating;
    private volatile OSPrimersConfig osPrimersConfig;
    private volatile PrePromptDialogConfig mPrePromptDialogConfig;
    private volatile boolean enableWalletRefreshOnPause;

    private volatile String defaultLanguage;
    private volatile int countTeasers;
    private volatile int locationPollingUpdateInterval;
    private volatile LottieSplashUpdateConfiguration lottieSplashUpdateConfiguration;
    private volatile int autoClearCredentialsTimeout;
    private volatile CustomUserAgentConfig customUserAgentConfig;
    private volatile  int awsRetryIntervalCount;
    private volatile EnablePlayServicesUpdate enablePlayServicesUpdate;
    private volatile boolean clearCredentialsOnManualLogout;
    /**
     * Boxed Boolean that stays null until its setter runs; isSaveLastSuccessAWSURL unboxes it to a
     * primitive, so calling that getter first throws NullPointerException.
     */
    private volatile Boolean saveLastSuccessAWSURL;
    private volatile boolean onlyEmailLoginAllowed;
    private volatile boolean ignoreKillCommand;
    private volatile String frontEndId;
    private volatile OpenMapConfig openMapConfig;
    private volatile  boolean iPChangeVelveTecPoll;
    private volatile EnableShakeGestureUUID enableShakeGestureUUID;
    private volatile RemoveLoaderEvents removeLoaderEvents;
    private volatile  String idnowComapnyID;
    private volatile String brandId;
    private volatile int locationGpsPoolTime;
    private volatile boolean sendWMIDCCB;
    /**
     * Declared without volatile; its getter and setter are plain field reads and writes.
     */
    private FirebaseFixes firebaseFixes;


    /**
     * Kept in an AtomicLong that starts at 0, so getMigrationDate returns 0 until a date is set.
     */
    private volatile AtomicLong migrationDate = new AtomicLong(0);

    /**
     * Writes into whichever AtomicLong is currently held, so any caller sharing that holder
     * through the other overload sees the new value too.
     */
    public void setMigrationDate(final long migrationDate) {
        this.migrationDate.set(migrationDate);
    }

    /**
     * Swaps in the caller's AtomicLong instead of copying its value, so the two stay linked: after
     * setMigrationDate(shared) and then setMigrationDate(5L), shared.get() also returns 5. Passing
     * null makes every later get or long set throw NullPointerException.
     */
    public void setMigrationDate(AtomicLong migrationDate) {
        this.migrationDate = migrationDate;
    }
    public void setAntiEvasionBaseUrl(String antiEvasionBaseUrl) {
        this.antiEvasionBaseUrl = antiEvasionBaseUrl;
    }
    /**
     * Stores the caller's list itself, so later changes the caller makes to it show up through
     * getFavorites.
     */
    public void setFavorites(ArrayList<String> favorites) {

        this.favorites = favorites;
    }
    /**
     * Returns the stored list, not a copy, so a caller that adds or removes entries changes what
     * every other reader sees.
     */
    public ArrayList<String> getFavorites() {
        return favorites;
    }
    public void setEnableProtector(boolean enableProtector) {
        this.enableProtector = enableProtector;
    }
    public void setEnableTimeInfo(boolean enableTimeInfo) {
        this.enableTimeInfo = enableTimeInfo;
    }
    public void setEnableLexisNexisSDK(boolean enableLexisNexisSDK) {
        this.enableLexisNexisSDK = enableLexisNexisSDK;
    }
    public void setEnableLottieSplashAnimation(boolean enableLottieSplashAnimation) {
        this.enableLottieSplashAnimation = enableLottieSplashAnimation;
    }
    public void setEnableMandatoryLocation(boolean enableMandatoryLocation) {
        this.enableMandatoryLocation = enableMandatoryLocation;
    }
    public void setEnableMaxStake(boolean enableMaxStake) {
        this.enableMaxStake = enableMaxStake;
    }
    public void setEnableDepositCTA(boolean enableDepositCTA) {
        this.enableDepositCTA = enableDepositCTA;
    }
    public void setEnableFirebaseEvents(boolean enableFirebaseEvents) {
        this.enableFirebaseEvents = enableFirebaseEvents;
    }
    public void setEnableFastLoginBugFixCode(boolean enableFastLoginBugFixCode) {
        this.enableFastLoginBugFixCode = enableFastLoginBugFixCode;
    }
    public void setEnablePlayServicesDlg(boolean enablePlayServicesDlg) {
        this.enablePlayServicesDlg = enablePlayServicesDlg;
    }
    public void setEnableCCBInjection(boolean enableCCBInjection) {
        this.enableCCBInjection = enableCCBInjection;
    }
    public void setEnableVelvetec(boolean enableVelvetec) {
        this.enableVelvetec = enableVelvetec;
    }

    public void setEnableSingleAccount(boolean enableSingleAccount) {
        this.enableSingleAccount = enableSingleAccount;
    }

    public void setEnableBiometricAlert(boolean enableBiometricAlert) {
        this.enableBiometricAlert = enableBiometricAlert;
    }

    public void setEnableFreeSpins(boolean enableFreeSpins) {
        this.enableFreeSpins = enableFreeSpins;
    }

    public void setEnableFreeBets(boolean enableFreeBets) {
        this.enableFreeBets = enableFreeBets;
    }

    public void setEnableMultiSingle(boolean enableMultiSingle) {
        this.enableMultiSingle = enableMultiSingle;
    }

    public void setEnableFTDRedirect(boolean enableFTDRedirect) {
        this.enableFTDRedirect = enableFTDRedirect;
    }

    public void setEnableCashierVelvetec(boolean enableCashierVelvetec) {
        this.enableCashierVelvetec = enableCashierVelvetec;
    }

    public void setEnableMyBonuses(boolean enableMyBonuses) {
        this.enableMyBonuses = enableMyBonuses;
    }

    public void setEnableCoupons(boolean enableCoupons) {
        this.enableCoupons = enableCoupons;
    }

    /**
     * Pairs with getIdnowCompanyID; both accessors spell the name differently from the field they
     * read and write.
     */
    public void setIdnowCompanyID(String idnowComapnyID) {
        this.idnowComapnyID = idnowComapnyID;
    }

    public void setEnableUpgradePSUI(boolean enableUpgradePSUI) {
        this.enableUpgradePSUI = enableUpgradePSUI;
    }

    /**
     * Updates the field and passes the same value to Prefs.setLiveAlertEnabled in one call, so the
     * two stay in step as long as this setter is the one used.
     */
    public void setEnableLiveAlerts(boolean enableLiveAlerts) {
        this.enableLiveAlerts = enableLiveAlerts;
        Prefs.setLiveAlertEnabled(enableLiveAlerts);
    }

    public void setEnableCameraPrePrompt(boolean enableCameraPrePrompt) {
        this.enableCameraPrePrompt = enableCameraPrePrompt;
    }

    public void setEnableTouchID(boolean enableTouchID) {
        this.enableTouchID = enableTouchID;
    }

    public void setEnableUserIDEmailLogin(boolean enableUserIDEmailLogin) {
        this.enableUserIDEmailLogin = enableUserIDEmailLogin;
    }

    /**
     * Reads only the field; the value passed to Prefs by setEnableLiveAlerts is not consulted
     * here.
     */
    public boolean isEnableLiveAlerts() {
        return enableLiveAlerts;
    }

    public void setEnableTouchIdPopUp(boolean enableTouchIdPopUp) {
        this.enableTouchIdPopUp = enableTouchIdPopUp;
    }

    public void setEnableEntainIPDetection(boolean isEntainIPDetection) {
        this.enableEntainIPDetection = isEntainIPDetection;
    }

    public void setEnableMigration(boolean enableMigration) {
        this.enableMigration = enableMigration;
    }

    public void setEnableAutoLogin(boolean enableAutoLogin) {
        this.enableAutoLogin = enableAutoLogin;
    }


    public void setEnableSSLHandlerProceed(boolean enableSSLHandlerProceed) {
        this.enableSSLHandlerProceed = enableSSLHandlerProceed;
    }

    public void setEnableAppsflyerLogs(boolean enableAppsflyerLogs) {
        this.enableAppsflyerLogs = enableAppsflyerLogs;
    }

    public void setEnableBeacons(boolean enableBeacons) {
        this.enableBeacons = enableBeacons;
    }

    public void setEnableShareMyBet(boolean enableShareMyBet) {
        this.enableShareMyBet = enableShareMyBet;
    }

    public  void setEnableRetrievePostLogin(boolean enableRetrievePostLogin){
        this.enableRetrievePostLogin = enableRetrievePostLogin;
    }

    public void setEnableLanguageUpdated(boolean enableLanguageUpdated) {
        this.enableLanguageUpdated = enableLanguageUpdated;
    }

    /**
     * Despite the setter name, stores a BiometricData object rather than a flag; it is read back
     * through getBiometricdata, while the enableBiometricAlert flag is set separately by
     * setEnableBiometricAlert.
     */
    public void setEnableRegistrationBiometricAlert(BiometricData biometricData)
    {
        this.biometricData = biometricData;
    }
    public void setEnableNewRateMyApp(boolean enableNewRateMyApp) { this.enableNewRateMyApp = enableNewRateMyApp; }

    /**
     * Backs getPrePromptDialogConfig; the field carries an m prefix, but neither accessor does.
     */
    public  void setPrePromptDialogConfig(PrePromptDialogConfig prePromptDialogConfig) { this.mPrePromptDialogConfig = prePromptDialogConfig; }

    public  void setEnableVenmoSDK(boolean enableVenmoSDK) { this.enableVenmoSDK = enableVenmoSDK; }

    public void setEnableStoragePrePrompt(boolean isEnableStoragePrePrompt) { this.enableStoragePrePrompt = isEnableStoragePrePrompt; }

    public void setEnableTeasers(boolean isEnableTeasers) { this.enableTeasers = isEnableTeasers; }

    public void setEnableRTA3(boolean enableRTA3) { this.enableRTA3 = enableRTA3; }
    /**
     * Stores the Date reference as given, and getVerifyMyAccountRegistrationDate returns that same
     * mutable Date object.
     */
    public void setVerifyMyAccountRegistrationDate(Date registrationDate) { this.verifyMyAccountRegistrationDate = registrationDate;}
    /**
     * Accepts null, which leaves the setting reading as unset for callers of
     * getEnableDomParserSec.
     */
    public void setEnableDomParserSec(Boolean value) { this.enableDomParserSec = value; }

    public void setEnableMyPromotions(boolean enablePromotions) {
        this.enableMyPromotions = enablePromotions;
    }

    public void setEnableNewKeepMeLoggedIn(boolean enableNewKeepMeLoggedIn) { this.enableNewKeepMeLoggedIn = enableNewKeepMeLoggedIn; }

    public void setRateMyAppVersion(int rateMyAppVersion) { this.rateMyAppVersion = rateMyAppVersion;}

    public void setClearCredentialsOnManualLogout(boolean clearCredentialsOnManualLogout) { this.clearCredentialsOnManualLogout = clearCredentialsOnManualLogout;}

    public void setOnlyEmailLoginAllowed(boolean onlyEmailLoginAllowed) { this.onlyEmailLoginAllowed = onlyEmailLoginAllowed;}

    public void setIgnoreKillCommand(boolean ignoreKillCommand) { this.ignoreKillCommand = ignoreKillCommand; }

    public void setEnableInAppRating(EnableInAppRating enableInAppRating) { this.enableInAppRating = enableInAppRating; }

    public void setFrontEndId(String frontEndId) { this.frontEndId = frontEndId; }

    public void setEnableSendLocationCCB(boolean sendLocation) { this.enableSendLocationCCB = sendLocation; }

    public void setEnablePushNotificationCCB(boolean enablePushNotificationCCB) { this.enablePushNotificationCCB = enablePushNotificationCCB; }

    public void setEnableDOBLogin(boolean enableDOBLogin) { this.enableDOBLogin = enableDOBLogin; }

    /**
     * The lowercase i after set follows the field name, and isiPChangeVelveTecPoll matches it.
     */
    public void setiPChangeVelveTecPoll(boolean iPChangeVelveTecPoll) {this.iPChangeVelveTecPoll = iPChangeVelveTecPoll;}

    public void setEnableWalletRefreshOnPause(boolean enableWalletRefreshOnPause) { this.enableWalletRefreshOnPause = enableWalletRefreshOnPause; }

    public void setOpenMapConfig(OpenMapConfig openMapConfig) { this.openMapConfig = openMapConfig; }

    public void setCountTeasers(int countTeasers) { this.countTeasers = countTeasers; }

    /**
     * Stores the caller's set itself; because getSupportedLangList later removes blank entries
     * from this same object, the caller's set is changed too.
     */
    public void setSupportedLangList(Set<String> supportedLangList) { this.supportedLangList = supportedLangList; }

    /**
     * Stores null as given; getMitidEnabledPackages maps a null field to an empty list when read.
     */
    public void setMitidEnabledPackages(List<String> mitidEnabledPackages) {
        this.mitidEnabledPackages = mitidEnabledPackages;
    }

    public void setDefaultLanguage(String defaultLanguage) { this.defaultLanguage = defaultLanguage; }

    public void setOsPrimersConfig(OSPrimersConfig osPrimersConfig) { this.osPrimersConfig = osPrimersConfig; }

    public void setLocationPollingUpdateInterval(int locationPollingUpdateInterval) {this.locationPollingUpdateInterval = locationPollingUpdateInterval;}

    public int getLocationPollingUpdateInterval() { return locationPollingUpdateInterval; }

    public void setDisplayLoginDuration(boolean displayLoginDuration) { this.displayLoginDuration = displayLoginDuration; }

    public void setLottieSplashUpdateConfiguration(LottieSplashUpdateConfiguration configuration) { this.lottieSplashUpdateConfiguration = configuration; }

    public void setEnableEpcotFeature(boolean epcotFeatureEnabled) { this.enableEpcotFeature = epcotFeatureEnabled; }

    public void setEnableOnfidoSDK(boolean onfidoSDKEnabled) { this.enableOnfidoSDK = onfidoSDKEnabled; }

    /**
     * Stores the argument unchanged under autoClearCredentialsTimeout; only the parameter name
     * differs.
     */
    public void setAutoClearCredentialsTimeout(int fastLoginClearTime) {this.autoClearCredentialsTimeout = fastLoginClearTime;}

    public void setCustomUserAgentConfig(CustomUserAgentConfig customUserAgentConfig) { this.customUserAgentConfig = customUserAgentConfig; }

    public void setAwsRetryIntervalCount(int awsRetryIntervalCount){this.awsRetryIntervalCount = awsRetryIntervalCount;
    }

    public void setEnablePlayServicesUpdate(EnablePlayServicesUpdate enablePlayServicesUpdate){this.enablePlayServicesUpdate = enablePlayServicesUpdate;

    }

    public EnablePlayServicesUpdate getEnablePlayServicesUpdate() { return enablePlayServicesUpdate; }

    public String getAntiEvasionBaseUrl(){return antiEvasionBaseUrl;}

    /**
     * Takes a primitive and autoboxes it, so once this runs the field is never null again and
     * isSaveLastSuccessAWSURL can unbox it.
     */
    public void setSaveLastSuccessAWSURL(boolean saveLastSuccessAWSURL) { this.saveLastSuccessAWSURL = saveLastSuccessAWSURL; }

    public void setRealTimeValidationConfig(RealTimeValidationConfig realTimeValidationConfig) { this.realTimeValidationConfig = realTimeValidationConfig; }

    public void setIpchangeupdateInterval(int ipchangeupdateInterval) { this.ipchangeupdateInterval = ipchangeupdateInterval;}

    public InActiveSession getInActiveSession(){return inActiveSession;}
    public boolean isEnableProtector() {
        return enableProtector;
    }
    public boolean isEnableTimeInfo() {
        return enableTimeInfo;
    }
    public boolean isEnableLexisNexisSDK() {
        return enableLexisNexisSDK;
    }
    public boolean isEnableLottieSplashAnimation() {
        return enableLottieSplashAnimation;
    }
    public boolean isEnableMandatoryLocation() {
        return enableMandatoryLocation;
    }
    public boolean isEnableMaxStake() {
        return enableMaxStake;
    }
    public boolean isEnableDepositCTA() { return enableDepositCTA; }
    public boolean isEnableFirebaseEvents() {
        return enableFirebaseEvents;
    }
    public boolean isEnableFastLoginBugFixCode() {
        return enableFastLoginBugFixCode;
    }
    public boolean isEnablePlayServicesDlg() {
        return enablePlayServicesDlg;
    }
    public boolean isEnableCCBInjection() {
        return enableCCBInjection;
    }
    public boolean isEnableVelvetec() {
        return enableVelvetec;
    }

    public boolean isEnableSingleAccount() {
        return enableSingleAccount;
    }

    public boolean isEnableBiometricAlert() {
        return enableBiometricAlert;
    }

    public boolean isEnableFreeSpins() {
        return enableFreeSpins;
    }

    public boolean isEnableFreeBets() {
        return enableFreeBets;
    }

    public boolean isEnableMultiSingle() {
        return enableMultiSingle;
    }

    public boolean isEnableFTDRedirect() {
        return enableFTDRedirect;
    }

    public boolean isEnableCashierVelvetec() {
        return enableCashierVelvetec;
    }

    public boolean isEnableMyBonuses() {
        return enableMyBonuses;
    }

    public boolean isEnableCoupons() {
        return enableCoupons;
    }

    public boolean isEnableUpgradePSUI() {
        return enableUpgradePSUI;
    }

    public boolean isEnableCameraPrePrompt() {
        return enableCameraPrePrompt;
    }

    public boolean isEnableTouchID() {
        return enableTouchID;
    }

    public boolean isEnableUserIDEmailLogin() {
        return enableUserIDEmailLogin;
    }

    public boolean isEnableTouchIdPopUp() {
        return enableTouchIdPopUp;
    }

    public boolean isEnableEntainIPDetection() {
        return enableEntainIPDetection;
    }

    /**
     * Reads from whichever AtomicLong is currently held, which is either the initial one or one
     * passed to the AtomicLong overload.
     */
    public long getMigrationDate() {
        return this.migrationDate.get();
    }

    public boolean isEnableMigration() {
        return enableMigration;
    }

    public boolean isEnableAutoLogin() {
        return enableAutoLogin;
    }

    public boolean isEnableSSLHandlerProceed() {
        return enableSSLHandlerProceed;
    }

    public boolean isEnableAppsflyerLogs() {
        return enableAppsflyerLogs;
    }

    public boolean isEnableBeacons() {
        return enableBeacons;
    }

    /**
     * Stores the value without checking it; getSessionTimeout returns it unchanged, or 0 if this
     * was never called.
     */
    public void setSessionTimeout(int sessionTImeout){ this.sessionTimeout=sessionTImeout;}

    public boolean isEnableShareMyBet() {
        return enableShareMyBet;
    }

    public boolean  isEnableRetrievePostLogin(){ return enableRetrievePostLogin; }

    public boolean isEnableLanguageUpdated() {
        return enableLanguageUpdated;
    }

    /**
     * Returns the object stored by setEnableRegistrationBiometricAlert, or null if that was never
     * called.
     */
    public BiometricData getBiometricdata() {return biometricData;}

    public boolean isEnableNewRateMyApp()  { return  enableNewRateMyApp; }

    public boolean isEnableStoragePrePrompt() { return enableStoragePrePrompt; }

    public boolean isEnableTeasers() { return enableTeasers; }

    public boolean isEnableRTA3() { return enableRTA3; }

    public Date getVerifyMyAccountRegistrationDate() { return verifyMyAccountRegistrationDate; }

    public boolean isEnableMyPromotions() { return enableMyPromotions; }

    public boolean isDisplayLoginDuration() { return  displayLoginDuration; }

    public boolean isEnableNewKeepMeLoggedIn() { return  enableNewKeepMeLoggedIn; }

    public boolean isEnableDOBLogin() { return enableDOBLogin; }

    /**
     * Returns the boxed value, so null means the setter never ran or was passed null.
     */
    public Boolean getEnableDomParserSec() {
        return enableDomParserSec;
    }

    public int getSessionTimeout() {return sessionTimeout;
    }

    public int getIdleTimeout() {return idleTimeout;
    }

    public int getIpchangeupdateInterval() {return ipchangeupdateInterval;
    }

    public boolean isEnableVenmoSDK() { return enableVenmoSDK; }

    public int getRateMyAppVersion() { return rateMyAppVersion; }

    public String getFrontEndId() { return frontEndId; }

    public EnableInAppRating getEnableInAppRating() {return enableInAppRating; }

    public boolean isClearCredentialsOnManualLogout() { return clearCredentialsOnManualLogout; }

    /**
     * Auto-unboxes the Boolean field; if setSaveLastSuccessAWSURL has not run, the field is null
     * and this throws NullPointerException.
     */
    public boolean isSaveLastSuccessAWSURL() { return saveLastSuccessAWSURL; }

    public RealTimeValidationConfig getRealTimeValidationConfig() { return realTimeValidationConfig; }

    public PrePromptDialogConfig getPrePromptDialogConfig() { return mPrePromptDialogConfig; }

    public String getDefaultLanguage() { return defaultLanguage; }

    public OSPrimersConfig getOsPrimersConfig() {return osPrimersConfig; }

    public int getCountTeasers() { return countTeasers; }

    public boolean isOnlyEmailLoginAllowed() {
        return onlyEmailLoginAllowed;
    }

    // Drops null and empty entries before handing out the set.
    public Set<String> getSupportedLangList() {
        // Mutates the stored set on every call, so the blanks are gone for good and not just from
        // this result, and the caller gets the same set object. For example, {"en", "", null,
        // "de"} becomes {"en", "de"}. The set must allow removing null, as HashSet does.
        supportedLangList.removeAll(Arrays.asList(new String[]{null, ""}));
        return supportedLangList;
    }

    public List<String> getMitidEnabledPackages() {
        // When set, the caller gets the stored list itself; otherwise the empty list is new on
        // each call and never stored, so items added to it are lost.
        if (null != mitidEnabledPackages) {
            return mitidEnabledPackages;
        }
        return new ArrayList<>();
    }

    public HandleWebViewExceptions getHandleWebViewExceptions() { return handleWebViewExceptions; }

    public boolean isIgnoreKillCommand() {
        return ignoreKillCommand;
    }

    public OpenMapConfig getOpenMapConfig() { return openMapConfig;
    }

    public  boolean isiPChangeVelveTecPoll() {return iPChangeVelveTecPoll;
    }

    public LottieSplashUpdateConfiguration getLottieSplashUpdateConfiguration() {
        return lottieSplashUpdateConfiguration;
    }

    public boolean isEnableEpcotFeature() {return enableEpcotFeature; }

    public int getAutoClearCredentialsTimeout() {
        return autoClearCredentialsTimeout;
    }

    public EnableShakeGestureUUID getEnableShakeGestureUUID(){return  enableShakeGestureUUID;}

    public void setEnableShakeGestureUUID(EnableShakeGestureUUID enableShakeGestureUUID) { this.enableShakeGestureUUID = enableShakeGestureUUID; }

    public CustomUserAgentConfig getCustomUserAgentConfig() { return customUserAgentConfig; }

    public int getAwsRetryIntervalCount() { return awsRetryIntervalCount; }

    public boolean isEnableOnfidoSDK() { return enableOnfidoSDK; }

    public boolean isEnableSendLocationCCB() {
        return enableSendLocationCCB;
    }

    public String getIdnowCompanyID(){
        return idnowComapnyID;
    }

    public boolean isEnablePushNotificationCCB() {
        return enablePushNotificationCCB;
    }

    public boolean isEnableWalletRefreshOnPause() { return enableWalletRefreshOnPause; }

    public RemoveLoaderEvents getRemoveLoaderEvents() {
        return removeLoaderEvents;
    }

    public void setRemoveLoaderEvents(RemoveLoaderEvents removeLoaderEvents) {
        this.removeLoaderEvents = removeLoaderEvents;
    }

    public void setHandleWebViewExceptions(HandleWebViewExceptions handleWebViewExceptions) {
        this.handleWebViewExceptions = handleWebViewExceptions;
    }

    public int getIdleTimeoutWarnBefore() {
        return idleTimeoutWarnBefore;
    }

    public void setIdleTimeoutWarnBefore(int idleTimeoutWarnBefore) {
        this.idleTimeoutWarnBefore = idleTimeoutWarnBefore;
    }

    public WebViewRefreshConfig getWebViewRefreshConfig() {
        return webViewRefreshConfig;
    }

    public void setWebViewRefreshConfig(WebViewRefreshConfig webViewRefreshConfig) {
        this.webViewRefreshConfig = webViewRefreshConfig;
    }

    public void setIdleTimeout(int idleTimeout) {
        this.idleTimeout = idleTimeout;
    }

    public void setInActiveSession(InActiveSession inActiveSession) {
        this.inActiveSession = inActiveSession;
    }

    /**
     * Plain, non-volatile read of the field, matching the declaration.
     */
    public FirebaseFixes getFirebaseFixes() {
        return firebaseFixes;
    }

    public void setFirebaseFixes(FirebaseFixes firebaseFixes) {
        this.firebaseFixes = firebaseFixes;
    }

    public void setSslErrorConfig(SSLErrorConfig sslErrorConfig) {
        this.sslErrorConfig = sslErrorConfig;
    }

    public SSLErrorConfig getSslErrorConfig() {
        return sslErrorConfig;
    }

    /**
     * Reads the same field as getNoThanksFastLoginDays, so both names always return one value.
     */
    public int getNoThanksFLDays() {
        return noThanksFLDays;
    }
    public int getNoThanksFastLoginDays() {
        return noThanksFLDays;
    }

    /**
     * Writes the same field as setNoThanksFLDays, so whichever of the two runs last wins.
     */
    public void setNoThanksFastLoginDays(int noThanksFLDays) {
        this.noThanksFLDays = noThanksFLDays;
    }

    public void setNoThanksFLDays(int noThanksFLDays) {
        this.noThanksFLDays = noThanksFLDays;
    }

    /**
     * The lowercase g after set and get follows the field name gPayConfig.
     */
    public void setgPayConfig(GPayConfig gPayConfig) {
        this.gPayConfig = gPayConfig;
    }

    public GPayConfig getgPayConfig() {
        return
                gPayConfig;
    }

    public void setCnsSubLabel(String cnsSubLabel) {
        this.cnsSubLabel = cnsSubLabel;
    }

    public String getCnsSubLabel() {
        return cnsSubLabel;
    }
    public void setCnsSubLabel1(String cnsSubLabel1) {
        this.cnsSubLabel1 = cnsSubLabel1;
    }

    // Non-standalone prod and prodTest builds use cnsSubLabel; all others, this prodMarket build among them,
    // use cnsSubLabel1 ("prodMarket" stands for the build's flavour).
    public String getCnsSubLabel1() {
        // Starts as an empty string, so the method returns "" rather than null when the chosen
        // label is missing.
        String cns1 = "";
        // Evaluates isStandAloneApp first, so BetdroidApplication.instance() and its brand config
        // must be available whenever this getter is called; the flavour-name checks after || run
        // only when that returns false.
        if (BetdroidApplication.instance().getBrandConfig().isStandAloneApp() ||
                (!Flavour.prodTest.name().equalsIgnoreCase("prodMarket") &&
                        !Flavour.prod.name().equalsIgnoreCase("prodMarket"))) {
            // TextUtils.isEmpty treats null and "" alike, so either one gives the empty fallback:
            // cnsSubLabel1 = null returns "", and cnsSubLabel1 = "abc" returns "abc".
            cns1 = !TextUtils.isEmpty(cnsSubLabel1) ? cnsSubLabel1 : cns1;
        } else {
            // Same fallback rule for the other label; cnsSubLabel1 is not consulted on this path,
            // even when cnsSubLabel is empty.
            cns1 = !TextUtils.isEmpty(cnsSubLabel) ? cnsSubLabel : cns1;
        }
        return cns1;
    }

    public void setSendWMIDCCB(boolean sendWMIDCCB){
        this.sendWMIDCCB = sendWMIDCCB;
    }

    public boolean isSendWMIDCCB(){
        return sendWMIDCCB;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public int getLocationGpsPoolTime() {
        return locationGpsPoolTime;
    }

    /**
     * Stored as given with no check; getLocationGpsPoolTime returns 0 until this runs.
     */
    public void setLocationGpsPoolTime(int locationGpsPoolTime) {
        this.locationGpsPoolTime = locationGpsPoolTime;
    }
}
