/*
 * Holds a remote configuration payload that Gson fills from dotted JSON keys such as
 * "MobileService.App.LoginType" or "MobilePXPCard.MinDeposit". Each bound value is kept as the raw
 * string from the payload. Typed getters parse that string into an int, double or boolean on every
 * call, and fall back to a fixed default when it is null or empty. Raw getters hand back the same
 * string with no parsing and no default, so each caller picks between the two styles. Three int
 * fields for idle, session and warning times are not tied to any dotted key and change only
 * through their setters.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.model;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Each field is matched to the payload only by its SerializedName string. Java names that differ
 * in case, such as Fieldvalue or Registrationworkflow, do not matter. A field can be renamed
 * without effect, but editing an annotation value changes which key fills that field.
 */
public class ConfigSettings {

    /**
     * Both colour strings are stored and returned exactly as received. Nothing here checks or
     * parses their format.
     */
    @SerializedName("statusBarColor")
    @Expose
    private String statusBarColor;

    @SerializedName("webFooterColor")
    @Expose
    private String webFooterColor;

    /**
     * Like most of the keys below, this one is held as text even when it stands for a flag or a
     * number. Callers that use the plain getter must interpret the string themselves.
     */
    @SerializedName("MobileService.App.LoginType")
    @Expose
    private String mobileServiceAppLoginType;

    @SerializedName("MobileService.App.IndigoUrl")
    @Expose
    private String mobileServiceAppIndigoUrl;

    @SerializedName("MobileService.App.EnableCashier")
    @Expose
    private String mobileServiceAppEnableCashier;

    @SerializedName("MobileService.App.DynamicFieldvalue")
    @Expose
    private String mobileServiceAppDynamicFieldvalue;

    @SerializedName("MobileService.App.RegistrationWorkflow")
    @Expose
    private String mobileserviceAppRegistrationworkflow;

    @SerializedName("MobileService.App.InventoryServiceUrl")
    @Expose
    private String mobileServiceAppInventoryServiceUrl;

    @SerializedName("MobileService.App.InventoryServiceHubName")
    @Expose
    private  String mobileServiceAppInventoryServiceHubName;

    @SerializedName("MobileService.App.EnableContests")
    @Expose
    private String mobileServiceAppEnableContests;

    /**
     * The key spells "SignUp" while the field spells "Signup". Only the annotation counts for
     * binding. isMobileserviceAppIsNewSignupRequired turns this string into a boolean.
     */
    @SerializedName("MobileService.App.IsNewSignUpRequired")
    @Expose
    private String mobileserviceAppIsNewSignupRequired;

    @SerializedName("MobileService.App.LocationValidationPrecedence")
    @Expose
    private String locationValidationPrecedence;

    @SerializedName("MobileService.App.AppsflyerCustomerIdVal")
    @Expose
    private String mobileServiceAppAppsflyerCustomerIdVal;

    @SerializedName("MobileService.App.ContentServiceUrl")
    @Expose
    private String mobileServiceAppContentServiceUrl;

    @SerializedName("MobileService.App.EnableRateMyApp")
    @Expose
    private String mobileServiceAppEnableRateMyApp;

    /**
     * Only a String getter exists for this value, so any numeric limit must be parsed by the
     * caller, which must also handle null and non-numeric text.
     */
    @SerializedName("MobileService.App.SportsBetSlipMaxSelections")
    @Expose
    private String mobileServiceAppSportsBetSlipMaxSelections;

    @SerializedName("MobileService.App.KycOnlineCheck")
    @Expose
    private String mobileServiceAppKycOnlineCheck;

    @SerializedName("MobileService.App.EnableLive")
    @Expose
    private String mobileServiceAppEnableLive;

    /**
     * No getter returns this raw string. It is read only through
     * isMobileServiceAppIsBeaconEnabled, which maps null or empty to false.
     */
    @SerializedName("MobileService.App.IsBeaconEnabled")
    @Expose
    private String mobileServiceAppIsBeaconEnabled;

    @SerializedName("MobileService.App.EnableMasterWalletTransfer")
    @Expose
    private String mobileServiceAppEnableMasterWalletTransfer;

    @SerializedName("MobileService.App.VIPPreferredTimeout")
    @Expose
    private String mobileServiceAppVIPPreferredTimeout;

    @SerializedName("MobileService.App.DisableLocation")
    @Expose
    private String mobileServiceAppDisableLocation;

    @SerializedName("MobileService.App.Login.KeyPad")
    @Expose
    private String mobileServiceAppLoginKeyPad;

    @SerializedName("MobileService.App.LocationFeatureType")
    @Expose
    private String mobileServiceAppLocationFeatureType;

    @SerializedName("MobileService.App.IsFirstDepositTrackEnable")
    @Expose
    private String mobileServiceAppIsFirstDepositTrackEnable;

    /**
     * This payload string is separate from the int field idleTimeout further down. Nothing in this
     * class copies or parses one into the other, and the same holds for SessionTime and
     * WarnBeforeIdleTimeout.
     */
    @SerializedName("MobileService.App.IdleTimeout")
    @Expose
    private String mobileServiceAppIdleTimeout;

    @SerializedName("MobileService.App.SessionTime")
    @Expose
    private String mobileServiceAppSessionTime;

    @SerializedName("MobileService.App.WarnBeforeIdleTimeout")
    @Expose
    private String mobileServiceAppWarnBeforeIdleTimeout;

    /**
     * The six PXP card URLs are returned unchanged. When a key is absent the getter yields null,
     * because no fallback is applied.
     */
    @SerializedName("MobilePXPCard.SuccessUrl")
    @Expose
    private String mobilePXPCardSuccessUrl;

    @SerializedName("MobilePXPCard.PendingUrl")
    @Expose
    private String mobilePXPCardPendingUrl;

    @SerializedName("MobilePXPCard.RefusedUrl")
    @Expose
    private String mobilePXPCardRefusedUrl;

    @SerializedName("MobilePXPCard.CancelUrl")
    @Expose
    private String mobilePXPCardCancelUrl;

    @SerializedName("MobilePXPCard.ErrorUrl")
    @Expose
    private String mobilePXPCardErrorUrl;

    @SerializedName("MobilePXPCard.ReturnUrl")
    @Expose
    private String mobilePXPCardReturnUrl;

    /**
     * PXP card min and max deposits are exposed only as strings. The PayPal and PayNearMe amounts
     * also get parsing getters with defaults.
     */
    @SerializedName("MobilePXPCard.MaxDeposit")
    @Expose
    private String mobilePXPCardMaxDeposit;

    @SerializedName("MobilePXPCard.CurrencyCode")
    @Expose
    private String mobilePXPCardCurrencyCode;

    /**
     * Used in two ways: getMobilePXPCardPollInterval parses it with a default of 1000, while
     * mobilePXPCardPollInterval() returns the raw text.
     */
    @SerializedName("MobilePXPCard.PollInterval")
    @Expose
    private String mobilePXPCardPollInterval;

    @SerializedName("MobilePXPCard.MinDeposit")
    @Expose
    private String mobilePXPCardMinDeposit;

    @SerializedName("MobilePXPCard.MaxPollCount")
    @Expose
    private String mobilePXPCardMaxPollCount;

    @SerializedName("MobilePayPal.MaxDeposit")
    @Expose
    private String mobilePayPalMaxDeposit;

    @SerializedName("MobilePayPal.MinDeposit")
    @Expose
    private String mobilePayPalMinDeposit;

    @SerializedName("MobilePayPal.MinWithdraw")
    @Expose
    private String mobilePayPalMinWithdraw;

    @SerializedName("MobilePayPal.MaxWithdraw")
    @Expose
    private String mobilePayPalMaxWithdraw;

    /**
     * The PayPal withdrawal poll count and interval follow the same pattern as the PXP pair:
     * parsing getters with defaults of 5 and 1000.
     */
    @SerializedName("MobilePayPal.Withdrawal.MaxPollCount")
    @Expose
    private String mobilePaypalWithdrawalMaxPollCount;

    @SerializedName("MobilePayPal.Withdrawal.PollInterval")
    @Expose
    private String mobilePaypalWithdrawalPollinterval;

    @SerializedName("MobileService.App.EnablePasswordRules")
    @Expose
    private String mobileServiceAppEnablePasswordrules;

    @SerializedName("MobileService.App.PasswordRuleType")
    @Expose
    private String mobileServiceAppPasswordruletype;

    /**
     * The matching boolean accessor treats a missing value as true, while the password-rules flag
     * above defaults to false.
     */
    @SerializedName("MobileService.App.Password.IsNumeric")
    @Expose
    private String mobileServiceAppPasswordIsnumeric;

    @SerializedName("MobilePayNearMe.MinDeposit")
    @Expose
    private String mobilePayNearMeMinDeposit;

    @SerializedName("MobilePayNearMe.MaxDeposit")
    @Expose
    private String mobilePayNearMeMaxDeposit;

    /**
     * 15 * 60 evaluates to 900 and 30 * 60 to 1800. These initializers take effect when the no-arg
     * constructor runs. Only the int setters change these fields afterwards.
     */
    private int idleTimeout = 15 * 60;

    private int sessionTime = 30 * 60;

    private int warnBeforeIdleTime = 30;

    /**
     * Gson calls a no-arg constructor when one exists, so field initializers like the 900 / 1800 /
     * 30 defaults are applied before payload values are written.
     */
    public ConfigSettings() {}

    public int getIdleTimeout() {
        return idleTimeout;
    }

    public String getLocationValidationPrecedence() {
        return locationValidationPrecedence;
    }

    public String getMobilePXPCardCancelUrl() {
        return mobilePXPCardCancelUrl;
    }

    public String getMobilePXPCardCurrencyCode() {
        // TextUtils.isEmpty is true for both null and "", so a missing key and an empty string
        // both produce "USD". Any other text, including whitespace, is returned untouched.
        if (!TextUtils.isEmpty(mobilePXPCardCurrencyCode)) {
            return mobilePXPCardCurrencyCode;
        } else {
            return "USD";
        }
    }

    public String getMobilePXPCardErrorUrl() {
        return mobilePXPCardErrorUrl;
    }

    public String getMobilePXPCardMaxDeposit() {
        return mobilePXPCardMaxDeposit;
    }

    public int getMobilePXPCardMaxPollCount() {
        if (!TextUtils.isEmpty(mobilePXPCardMaxPollCount)) {
            // The string is parsed on every call, so a value like "8" yields 8, and null or ""
            // yields 5. Integer.parseInt does not trim, so " 8" or "8.0" throws
            // NumberFormatException here instead of falling back to 5.
            return Integer.parseInt(mobilePXPCardMaxPollCount);
        } else {
            return 5;
        }
    }

    public String getMobilePXPCardMinDeposit() {
        return mobilePXPCardMinDeposit;
    }

    public String getMobilePXPCardPendingUrl() {
        return mobilePXPCardPendingUrl;
    }

    public int getMobilePXPCardPollInterval() {
        if (!TextUtils.isEmpty(mobilePXPCardPollInterval)) {
            // Same rule as the poll count: "2500" yields 2500, and null or "" yields 1000.
            // Non-integer text throws NumberFormatException at read time, not when the payload is
            // loaded.
            return Integer.parseInt(mobilePXPCardPollInterval);
        } else {
            return 1000;
        }
    }

    public String getMobilePXPCardRefusedUrl() {
        return mobilePXPCardRefusedUrl;
    }

    public String getMobilePXPCardReturnUrl() {
        return mobilePXPCardReturnUrl;
    }

    public String getMobilePXPCardSuccessUrl() {
        return mobilePXPCardSuccessUrl;
    }

    /**
     * Returns a boxed Double, unlike the primitive double of its siblings. The 30.00 literal is
     * autoboxed. For example, "45.5" yields 45.5, and null or "" yields 30.0. Double.parseDouble
     * ignores surrounding whitespace but throws on text such as "$45".
     */
    public Double getMobilePayNearMeMaxDeposit() {
        if (!TextUtils.isEmpty(mobilePayNearMeMaxDeposit)) {
            return Double.parseDouble(mobilePayNearMeMaxDeposit);
        } else {
            return 30.00;
        }
    }
    /**
     * Raw counterpart of the parsing getter above. It returns null when the key is absent, so a
     * caller can tell "not configured" apart from the 30.00 fallback.
     */
    public String getMobilePayNearMeMaxDepositString() {
        return mobilePayNearMeMaxDeposit;
    }

    /**
     * A missing or empty minimum becomes 0.0, so any positive amount passes a lower-bound check
     * built on this value.
     */
    public double getMobilePayNearMeMinDeposit() {
        if (!TextUtils.isEmpty(mobilePayNearMeMinDeposit)) {
            return Double.parseDouble(mobilePayNearMeMinDeposit);
        } else {
            return 0.0;
        }
    }
    /**
     * Falls back to 30.00 when the key is null or empty, otherwise parses, so "100" yields 100.0.
     */
    public double getMobilePayPalMaxDeposit() {
        if (!TextUtils.isEmpty(mobilePayPalMaxDeposit)) {
            return Double.parseDouble(mobilePayPalMaxDeposit);
        } else {
            return 30.00;
        }
    }

    /**
     * Same parse-or-30.00 rule as the deposit maximum. getMobilePayPalMaxWithdrawString gives the
     * unparsed text.
     */
    public double getMobilePayPalMaxWithdraw() {
        if (!TextUtils.isEmpty(mobilePayPalMaxWithdraw)) {
            return Double.parseDouble(mobilePayPalMaxWithdraw);
        } else {
            return 30.00;
        }
    }
    public String getMobilePayPalMaxWithdrawString() {
        return mobilePayPalMaxWithdraw;
    }

    /**
     * The default here is also 30.00, equal to the default maximum. If neither key is set, min and
     * max deposit are both 30.0.
     */
    public double getMobilePayPalMinDeposit() {
        if (!TextUtils.isEmpty(mobilePayPalMinDeposit)) {
            return Double.parseDouble(mobilePayPalMinDeposit);
        } else {
            return 30.00;
        }
    }

    public String getMobilePayPalMinDepositString() {
        return mobilePayPalMinDeposit;
    }

    /**
     * Missing or empty yields 0.0. Unlike the three PayPal getters above, which default to 30.00,
     * this lower bound defaults to zero.
     */
    public double getMobilePayPalMinWithdraw() {
        if (!TextUtils.isEmpty(mobilePayPalMinWithdraw)) {
            return Double.parseDouble(mobilePayPalMinWithdraw);
        } else {
            return 0.0;
        }
    }

    /**
     * Parse-or-default like the PXP poll count: "3" yields 3, and null or "" yields 5. Non-integer
     * text throws NumberFormatException.
     */
    public int getMobilePaypalWithdrawalMaxPollCount() {
        if (!TextUtils.isEmpty(mobilePaypalWithdrawalMaxPollCount)) {
            return Integer.parseInt(mobilePaypalWithdrawalMaxPollCount);
        } else {
            return 5;
        }
    }

    /**
     * Parse-or-default with 1000 as the fallback, the same value the PXP poll interval uses.
     */
    public int getMobilePaypalWithdrawalPollinterval() {
        if (!TextUtils.isEmpty(mobilePaypalWithdrawalPollinterval)) {
            return Integer.parseInt(mobilePaypalWithdrawalPollinterval);
        } else {
            return 1000;
        }
    }

    public String getMobileServiceAppAppsflyerCustomerIdVal() {
        return mobileServiceAppAppsflyerCustomerIdVal;
    }

    public String getMobileServiceAppContentServiceUrl() {
        return mobileServiceAppContentServiceUrl;
    }

    public String getMobileServiceAppDisableLocation() {
        return mobileServiceAppDisableLocation;
    }

    public String getMobileServiceAppDynamicFieldvalue() {
        return mobileServiceAppDynamicFieldvalue;
    }

    public String getMobileServiceAppEnableCashier() {
        return mobileServiceAppEnableCashier;
    }

    public String getMobileServiceAppEnableContests() {
        return mobileServiceAppEnableContests;
    }

    public String getMobileServiceAppEnableLive() {
        return mobileServiceAppEnableLive;
    }

    public String getMobileServiceAppEnableMasterWalletTransfer() {
        return mobileServiceAppEnableMasterWalletTransfer;
    }

    public String getMobileServiceAppEnablePasswordrules() {
        return mobileServiceAppEnablePasswordrules;
    }

    public String getMobileServiceAppEnableRateMyApp() {
        return mobileServiceAppEnableRateMyApp;
    }

    public String getMobileServiceAppIdleTimeout() {
        return mobileServiceAppIdleTimeout;
    }

    /**
     * Reads a field declared near the end of the class. Declaration order does not affect Gson
     * binding or this getter.
     */
    public String getMobileServiceAppIndigoFrontEndKey() {
        return mobileServiceAppIndigoFrontEndKey;
    }

    public String getMobileServiceAppIndigoUnifiedFrontEndKey() {
        return mobileServiceAppIndigoUnifiedFrontEndKey;
    }

    public String getMobileServiceAppIndigoUrl() {
        return mobileServiceAppIndigoUrl;
    }

    public String getMobileServiceAppInventoryServiceHubName() {
        return mobileServiceAppInventoryServiceHubName;
    }

    public String getMobileServiceAppInventoryServiceUrl() {
        return mobileServiceAppInventoryServiceUrl;
    }

    public String getMobileServiceAppIsFirstDepositTrackEnable() {
        return mobileServiceAppIsFirstDepositTrackEnable;
    }

    public String getMobileServiceAppKycOnlineCheck() {
        return mobileServiceAppKycOnlineCheck;
    }

    public String getMobileServiceAppLocationFeatureType() {
        return mobileServiceAppLocationFeatureType;
    }

    public String getMobileServiceAppLoginKeyPad() {
        // Only null triggers the "Numeric" fallback. An empty string from the payload passes this
        // check and is returned as "", unlike the TextUtils.isEmpty checks elsewhere.
        if (mobileServiceAppLoginKeyPad != null) {
            return mobileServiceAppLoginKeyPad;
        } else {
            return "Numeric";
        }
    }

    public String getMobileServiceAppLoginType() {
        return mobileServiceAppLoginType;
    }

    public String getMobileServiceAppPasswordIsnumeric() {
        return mobileServiceAppPasswordIsnumeric;
    }

    public String getMobileServiceAppPasswordruletype() {
        // Null or empty both yield "generic". Any other value, whatever its case, is passed
        // through as received.
        if(!TextUtils.isEmpty(mobileServiceAppPasswordruletype)){
            return mobileServiceAppPasswordruletype;
        }else{
            return "generic";
        }
    }

    public String getMobileServiceAppSessionTime() {
        return mobileServiceAppSessionTime;
    }

    public String getMobileServiceAppSportsBetSlipMaxSelections() {
        return mobileServiceAppSportsBetSlipMaxSelections;
    }

    public String getMobileServiceAppVIPPreferredTimeout() {
        return mobileServiceAppVIPPreferredTimeout;
    }

    public String getMobileServiceAppWarnBeforeIdleTimeout() {
        return mobileServiceAppWarnBeforeIdleTimeout;
    }

    public String getMobileserviceAppIsNewSignupRequired() {
        return mobileserviceAppIsNewSignupRequired;
    }

    public String getMobileserviceAppRegistrationworkflow() {
        return mobileserviceAppRegistrationworkflow;
    }

    public int getSessionTime() {
        return sessionTime;
    }

    public String getStatusBarColor() {
        return statusBarColor;
    }

    public int getWarnBeforeIdleTime() {
        return warnBeforeIdleTime;
    }

    public String getWebFooterColor() {
        return webFooterColor;
    }

    public Boolean isEnableRateMyApp() {
        // Boolean.parseBoolean returns true only for "true" in any letter case. "TRUE" yields
        // true, while "yes" or "1" yield false. A missing or empty value yields true, so the
        // feature counts as on unless the payload explicitly sends a non-"true" string.
        if(!TextUtils.isEmpty(mobileServiceAppEnableRateMyApp)){
           return Boolean.parseBoolean(mobileServiceAppEnableRateMyApp);
       }else{
           return true;
       }
    }

    public Boolean isMobileServiceAppEnablePasswordrules() {
        // Missing or empty gives false. Any string other than a case-insensitive "true" also gives
        // false, so this returns true only when the payload sends "true".
        if(!TextUtils.isEmpty(mobileServiceAppEnablePasswordrules)){
            return Boolean.parseBoolean(mobileServiceAppEnablePasswordrules);
        }else{
            return false;
        }
    }

    public boolean isMobileServiceAppIsBeaconEnabled() {
        // Returns false early for null or empty. Otherwise only a case-insensitive "true" enables
        // it.
        if(TextUtils.isEmpty(mobileServiceAppIsBeaconEnabled)){
            return false;
        }
        return Boolean.parseBoolean(mobileServiceAppIsBeaconEnabled);
    }

    public Boolean isMobileServiceAppPasswordIsnumeric() {
        // Missing or empty yields true, the opposite default from the password-rules flag. A
        // present value that is not "true", such as "no", yields false.
        if(!TextUtils.isEmpty(mobileServiceAppPasswordIsnumeric)){
            return Boolean.parseBoolean(mobileServiceAppPasswordIsnumeric);
        }else{
            return true;
        }
    }

    public boolean isMobileserviceAppIsNewSignupRequired() {

        // Checks null only, but Boolean.parseBoolean("") is false, so an empty string ends up with
        // the same false result as a missing key.
        if(mobileserviceAppIsNewSignupRequired!=null){
            return Boolean.parseBoolean(mobileserviceAppIsNewSignupRequired);
        }else {
            return  false;
        }
    }

    /**
     * Raw accessor without the get prefix. It returns the stored text, or null, which
     * getMobilePXPCardMaxPollCount would otherwise parse or replace with 5.
     */
    public String mobilePXPCardMaxPollCount() {
        return mobilePXPCardMaxPollCount;
    }

    /**
     * Raw counterpart of getMobilePXPCardPollInterval. It applies neither parsing nor the 1000
     * default.
     */
    public String mobilePXPCardPollInterval() {
        return mobilePXPCardPollInterval;
    }

    /**
     * Changes only the int field. The payload string read by getMobileServiceAppIdleTimeout is
     * left as it was.
     */
    public void setIdleTimeout(int idleTimeout) {
        this.idleTimeout = idleTimeout;
    }

    public void setLocationValidationPrecedence(String locationValidationPrecedence) {
        this.locationValidationPrecedence = locationValidationPrecedence;
    }

    public void setMobilePXPCardCancelUrl(String mobilePXPCardCancelUrl) {
        this.mobilePXPCardCancelUrl = mobilePXPCardCancelUrl;
    }

    public void setMobilePXPCardCurrencyCode(String mobilePXPCardCurrencyCode) {
        this.mobilePXPCardCurrencyCode = mobilePXPCardCurrencyCode;
    }

    public void setMobilePXPCardErrorUrl(String mobilePXPCardErrorUrl) {
        this.mobilePXPCardErrorUrl = mobilePXPCardErrorUrl;
    }

    public void setMobilePXPCardMaxDeposit(String mobilePXPCardMaxDeposit) {
        this.mobilePXPCardMaxDeposit = mobilePXPCardMaxDeposit;
    }

    /**
     * The string is stored unchecked. A non-numeric value set here raises NumberFormatException
     * later, when getMobilePXPCardMaxPollCount parses it.
     */
    public void setMobilePXPCardMaxPollCount(String mobilePXPCardMaxPollCount) {
        this.mobilePXPCardMaxPollCount = mobilePXPCardMaxPollCount;
    }

    public void setMobilePXPCardMinDeposit(String mobilePXPCardMinDeposit) {
        this.mobilePXPCardMinDeposit = mobilePXPCardMinDeposit;
    }

    public void setMobilePXPCardPendingUrl(String mobilePXPCardPendingUrl) {
        this.mobilePXPCardPendingUrl = mobilePXPCardPendingUrl;
    }

    public void setMobilePXPCardPollInterval(String mobilePXPCardPollInterval) {
        this.mobilePXPCardPollInterval = mobilePXPCardPollInterval;
    }

    public void setMobilePXPCardRefusedUrl(String mobilePXPCardRefusedUrl) {
        this.mobilePXPCardRefusedUrl = mobilePXPCardRefusedUrl;
    }

    public void setMobilePXPCardReturnUrl(String mobilePXPCardReturnUrl) {
        this.mobilePXPCardReturnUrl = mobilePXPCardReturnUrl;
    }

    public void setMobilePXPCardSuccessUrl(String mobilePXPCardSuccessUrl) {
        this.mobilePXPCardSuccessUrl = mobilePXPCardSuccessUrl;
    }

    /**
     * The PayNearMe setters take strings, so the double getters parse the new value on their next
     * call. Passing null or "" brings back the 30.00 max and 0.0 min defaults.
     */
    public void setMobilePayNearMeMaxDeposit(String mobilePayNearMeMaxDeposit) {
        this.mobilePayNearMeMaxDeposit = mobilePayNearMeMaxDeposit;
    }

    public void setMobilePayNearMeMinDeposit(String mobilePayNearMeMinDeposit) {
        this.mobilePayNearMeMinDeposit = mobilePayNearMeMinDeposit;
    }

    public void setMobilePayPalMaxDeposit(String mobilePayPalMaxDeposit) {
        this.mobilePayPalMaxDeposit = mobilePayPalMaxDeposit;
    }

    public void setMobilePayPalMaxWithdraw(String mobilePayPalMaxWithdraw) {
        this.mobilePayPalMaxWithdraw = mobilePayPalMaxWithdraw;
    }

    public void setMobilePayPalMinDeposit(String mobilePayPalMinDeposit) {
        this.mobilePayPalMinDeposit = mobilePayPalMinDeposit;
    }

    public void setMobilePayPalMinWithdraw(String mobilePayPalMinWithdraw) {
        this.mobilePayPalMinWithdraw = mobilePayPalMinWithdraw;
    }

    public void setMobileServiceAppAppsflyerCustomerIdVal(String mobileServiceAppAppsflyerCustomerIdVal) {
        this.mobileServiceAppAppsflyerCustomerIdVal = mobileServiceAppAppsflyerCustomerIdVal;
    }

    public void setMobileServiceAppContentServiceUrl(String mobileServiceAppContentServiceUrl) {
        this.mobileServiceAppContentServiceUrl = mobileServiceAppContentServiceUrl;
    }

    public void setMobileServiceAppDisableLocation(String mobileServiceAppDisableLocation) {
        this.mobileServiceAppDisableLocation = mobileServiceAppDisableLocation;
    }

    public void setMobileServiceAppDynamicFieldvalue(String mobileServiceAppDynamicFieldvalue) {
        this.mobileServiceAppDynamicFieldvalue = mobileServiceAppDynamicFieldvalue;
    }

    public void setMobileServiceAppEnableCashier(String mobileServiceAppEnableCashier) {
        this.mobileServiceAppEnableCashier = mobileServiceAppEnableCashier;
    }

    public void setMobileServiceAppEnableContests(String mobileServiceAppEnableContests) {
        this.mobileServiceAppEnableContests = mobileServiceAppEnableContests;
    }

    public void setMobileServiceAppEnableLive(String mobileServiceAppEnableLive) {
        this.mobileServiceAppEnableLive = mobileServiceAppEnableLive;
    }

    public void setMobileServiceAppEnableMasterWalletTransfer(String mobileServiceAppEnableMasterWalletTransfer) {
        this.mobileServiceAppEnableMasterWalletTransfer = mobileServiceAppEnableMasterWalletTransfer;
    }

    public void setMobileServiceAppEnablePasswordrules(String mobileServiceAppEnablePasswordrules) {
        this.mobileServiceAppEnablePasswordrules = mobileServiceAppEnablePasswordrules;
    }

    public void setMobileServiceAppEnableRateMyApp(String mobileServiceAppEnableRateMyApp) {
        this.mobileServiceAppEnableRateMyApp = mobileServiceAppEnableRateMyApp;
    }

    public void setMobileServiceAppIdleTimeout(String mobileServiceAppIdleTimeout) {
        this.mobileServiceAppIdleTimeout = mobileServiceAppIdleTimeout;
    }

    public void setMobileServiceAppIndigoFrontEndKey(String mobileServiceAppIndigoFrontEndKey) {
        this.mobileServiceAppIndigoFrontEndKey = mobileServiceAppIndigoFrontEndKey;
    }

    public void setMobileServiceAppIndigoUnifiedFrontEndKey(String mobileServiceAppIndigoUnifiedFrontEndKey) {
        this.mobileServiceAppIndigoUnifiedFrontEndKey = mobileServiceAppIndigoUnifiedFrontEndKey;
    }

    public void setMobileServiceAppIndigoUrl(String mobileServiceAppIndigoUrl) {
        this.mobileServiceAppIndigoUrl = mobileServiceAppIndigoUrl;
    }

    public void setMobileServiceAppInventoryServiceHubName(String mobileServiceAppInventoryServiceHubName) {
        this.mobileServiceAppInventoryServiceHubName = mobileServiceAppInventoryServiceHubName;
    }

    public void setMobileServiceAppInventoryServiceUrl(String mobileServiceAppInventoryServiceUrl) {
        this.mobileServiceAppInventoryServiceUrl = mobileServiceAppInventoryServiceUrl;
    }

    public void setMobileServiceAppIsBeaconEnabled(String mobileServiceAppIsBeaconEnabled) {
        this.mobileServiceAppIsBeaconEnabled = mobileServiceAppIsBeaconEnabled;
    }

    public void setMobileServiceAppIsFirstDepositTrackEnable(String mobileServiceAppIsFirstDepositTrackEnable) {
        this.mobileServiceAppIsFirstDepositTrackEnable = mobileServiceAppIsFirstDepositTrackEnable;
    }

    public void setMobileServiceAppKycOnlineCheck(String mobileServiceAppKycOnlineCheck) {
        this.mobileServiceAppKycOnlineCheck = mobileServiceAppKycOnlineCheck;
    }

    public void setMobileServiceAppLocationFeatureType(String mobileServiceAppLocationFeatureType) {
        this.mobileServiceAppLocationFeatureType = mobileServiceAppLocationFeatureType;
    }

    /**
     * Passing null makes the getter fall back to "Numeric" again. Passing "" does not, because
     * that getter tests only for null.
     */
    public void setMobileServiceAppLoginKeyPad(String mobileServiceAppLoginKeyPad) {
        this.mobileServiceAppLoginKeyPad = mobileServiceAppLoginKeyPad;
    }

    public void setMobileServiceAppLoginType(String mobileServiceAppLoginType) {
        this.mobileServiceAppLoginType = mobileServiceAppLoginType;
    }

    public void setMobileServiceAppPasswordIsnumeric(String mobileServiceAppPasswordIsnumeric) {
        this.mobileServiceAppPasswordIsnumeric = mobileServiceAppPasswordIsnumeric;
    }

    /**
     * Passing null or "" restores the "generic" fallback in getMobileServiceAppPasswordruletype.
     */
    public void setMobileServiceAppPasswordruletype(String mobileServiceAppPasswordruletype) {
        this.mobileServiceAppPasswordruletype = mobileServiceAppPasswordruletype;
    }

    public void setMobileServiceAppSessionTime(String mobileServiceAppSessionTime) {
        this.mobileServiceAppSessionTime = mobileServiceAppSessionTime;
    }

    public void setMobileServiceAppSportsBetSlipMaxSelections(String mobileServiceAppSportsBetSlipMaxSelections) {
        this.mobileServiceAppSportsBetSlipMaxSelections = mobileServiceAppSportsBetSlipMaxSelections;
    }

    public void setMobileServiceAppVIPPreferredTimeout(String mobileServiceAppVIPPreferredTimeout) {
        this.mobileServiceAppVIPPreferredTimeout = mobileServiceAppVIPPreferredTimeout;
    }

    public void setMobileServiceAppWarnBeforeIdleTimeout(String mobileServiceAppWarnBeforeIdleTimeout) {
        this.mobileServiceAppWarnBeforeIdleTimeout = mobileServiceAppWarnBeforeIdleTimeout;
    }

    public void setMobileserviceAppIsNewSignupRequired(String mobileserviceAppIsNewSignupRequired) {
        this.mobileserviceAppIsNewSignupRequired = mobileserviceAppIsNewSignupRequired;
    }

    public void setMobileserviceAppRegistrationworkflow(String mobileserviceAppRegistrationworkflow) {
        this.mobileserviceAppRegistrationworkflow = mobileserviceAppRegistrationworkflow;
    }

    /**
     * Like setIdleTimeout and setWarnBeforeIdleTime, this updates only the int value. The
     * SessionTime string from the payload is untouched.
     */
    public void setSessionTime(int sessionTime) {
        this.sessionTime = sessionTime;
    }

    public void setStatusBarColor(String statusBarColor) {
        this.statusBarColor = statusBarColor;
    }

    public void setWarnBeforeIdleTime(int warnBeforeIdleTime) {
        this.warnBeforeIdleTime = warnBeforeIdleTime;
    }

    public void setWebFooterColor(String webFooterColor) {
        this.webFooterColor = webFooterColor;
    }

    /**
     * Gson binds these two fields by their annotations even though they are declared after all the
     * methods. getMobileServiceAppIndigoFrontEndKey and
     * getMobileServiceAppIndigoUnifiedFrontEndKey return them unchanged.
     */
    @SerializedName("MobileService.App.IndigoFrontEndKey")
    @Expose
    private String mobileServiceAppIndigoFrontEndKey;

    /**
     * The payload key puts "Unified" before "Indigo" while the field name puts it after. The
     * annotation string is the one that must match the JSON.
     */
    @SerializedName("MobileService.App.UnifiedIndigoFrontEndKey")
    @Expose
    private String mobileServiceAppIndigoUnifiedFrontEndKey;

}
