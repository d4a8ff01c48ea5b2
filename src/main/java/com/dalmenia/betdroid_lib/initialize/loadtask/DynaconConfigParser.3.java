package com.dalmenia.betdroid_lib.initialize.loadtask;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.FeaturesConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.FeedDNSConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.FeedbackConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.FirebaseFixes;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.FirebaseTrackingKeys;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.RealTimeValidationConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.ServerDNS;
import com.dalmenia.betdroid_lib.util.UiHelper;
import com.google.gson.Gson;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns the key/value JSON sections of the remote configuration into typed config objects. Several
 * cases also push values into Prefs, UiHelper or the application instance while parsing.
 */
class DynaconConfigParser {

    /**
     * Builds a FeaturesConfig from the "keys" array, using one switch case per key name and
     * ignoring unknown names. Any JSONException that is not caught inside a case propagates and
     * aborts the whole parse, so no partial config is returned. Some cases write to Prefs or
     * UiHelper as soon as they are reached, so those side effects happen even if a later key
     * fails.
     */
    private FeaturesConfig parseFeaturesConfig(JSONObject featureJsonObj) throws JSONException {

        FeaturesConfig featuresConfig = new FeaturesConfig();

        JSONArray featuresKeyArray = featureJsonObj.getJSONArray("keys");

        for (int i = 0; i < featuresKeyArray.length(); i++) {

            JSONObject keyJsonObj = featuresKeyArray.getJSONObject(i);

            // Each key carries its value in the first entry of its "values" array
            JSONArray valuesArray = keyJsonObj.getJSONArray("values");
            // getJSONObject(0) throws JSONException when "values" is empty, and that exception
            // ends the whole feature parse, not just this key.
            JSONObject valueJsonObj = valuesArray.getJSONObject(0);

            // getString throws when "name" is missing, so every entry must carry a name.
            String keyName = keyJsonObj.getString("name");
            // Keys are applied in array order to the same FeaturesConfig, so if a name appears
            // twice, the later entry overwrites the earlier one.
            switch (keyName) {
                case "favorites":
                    featuresConfig.setFavorites(parseFavoritesArray(valueJsonObj, "value"));
                    break;
                case "noThanksFastLoginTimer":
                    featuresConfig.setNoThanksFastLoginDays(parseIntValue(valueJsonObj, "value", 0));
                    break;

                case "enableCCBInjection":
                    featuresConfig.setEnableCCBInjection(parseBooleanValue(valueJsonObj, "value", false));
                    // UiHelper is updated right after the setter so it reads the value this key
                    // just set. Swapping these two lines would push the previous value instead.
                    UiHelper.updateEnableCCBInjection(featuresConfig);
                    break;

                case "autoClearCredentialsTimeout":
                    featuresConfig.setAutoClearCredentialsTimeout(parseIntValue(valueJsonObj, "value", 0));
                    break;

                case "locationGpsPoolTime":
                    featuresConfig.setLocationGpsPoolTime(parseIntValue(valueJsonObj, "value", 0));
                    break;

                case "enableLexisNexisSDK":
                    featuresConfig.setEnableLexisNexisSDK(parseBooleanValue(valueJsonObj, "value", false));
                    break;

                case "enableShareMyBet":
                    featuresConfig.setEnableShareMyBet(parseBooleanValue(valueJsonObj, "value", false));
                    break;

                case "enableMyBonuses":
                    featuresConfig.setEnableMyBonuses(parseBooleanValue(valueJsonObj, "value", false));
                    break;

                case "enableCoupons":
                    featuresConfig.setEnableCoupons(parseBooleanValue(valueJsonObj, "value", false));
                    break;

                case "enableTouchIdPopUp":
                    featuresConfig.setEnableTouchIdPopUp(parseBooleanValue(valueJsonObj, "value", false));
                    break;

                case "enableTouchID":
                    featuresConfig.setEnableTouchID(parseBooleanValue(valueJsonObj, "value", false));
                    UiHelper.updateTouchID(featuresConfig);
                    break;

                case "enableEpcotFeature":
                    featuresConfig.setEnableEpcotFeature(parseBooleanValue(valueJsonObj, "value", false));
                    break;

                case "enableAutoLogin":
                    featuresConfig.setEnableAutoLogin(parseBooleanValue(valueJsonObj, "value", false));
                    UiHelper.updateEnableAutoLogin(featuresConfig);
                    break;


                case "enableVelvetec":
                    featuresConfig.setEnableVelvetec(parseBooleanValue(valueJsonObj, "value", false));
                    UiHelper.updateVelveTec(featuresConfig);
                    break;

                case "enableTimeInfo":
                    featuresConfig.setEnableTimeInfo(parseBooleanValue(valueJsonObj, "value", false));
                    break;
                case "cnsSubLabel":
                    featuresConfig.setCnsSubLabel(parseStringValue(valueJsonObj, "value", ""));
                    break;
                case "enableDepositCTA":
                    featuresConfig.setEnableDepositCTA(parseBooleanValue(valueJsonObj, "value", false));
                    break;

                case "cnsSubLabel1":
                    featuresConfig.setCnsSubLabel1(parseStringValue(valueJsonObj, "value", ""));
                    break;
                case "onlyEmailLoginAllowed":
                    featuresConfig.setOnlyEmailLoginAllowed(parseBooleanValue(valueJsonObj, "value", false));
                    break;
                case "clearCredentialsOnManualLogout":
                    featuresConfig.setClearCredentialsOnManualLogout(parseBooleanValue(valueJsonObj, "value", false));
                    break;

                case "enableCashierVelvetec":
                    featuresConfig.setEnableCashierVelvetec(parseBooleanValue(valueJsonObj, "value", false));
                    break;

                case "enableShakeGestureUUID":
                    String enableShakeGestureData = parseStringValue(valueJsonObj, "value", "");
                    featuresConfig.setEnableShakeGestureUUID(parseEnableShakeGestureUUID(enableShakeGestureData));
                    break;

                case "enableBiometricAlert":
                    featuresConfig.setEnableBiometricAlert(parseBooleanValue(valueJsonObj, "value", false));
                    break;

                case "verifyMyAccountRegistrationDate":
                    featuresConfig.setVerifyMyAccountRegistrationDate(parseDateValue(valueJsonObj));
                    break;

                case "enableLiveAlerts":
                    featuresConfig.setEnableLiveAlerts(parseBooleanValue(valueJsonObj, "value", false));
                    break;

                case "enableFastLoginBugFixCode":
                    featuresConfig.setEnableFastLoginBugFixCode(parseBooleanValue(valueJsonObj, "value", false));
                    UiHelper.updateEnableFastLoginBugFixCode(featuresConfig);
                    break;

                case "enableFreeBets":
                    featuresConfig.setEnableFreeBets(parseBooleanValue(valueJsonObj, "value", false));
                    break;

                case "defaultLanguage":
                    featuresConfig.setDefaultLanguage(parseStringValue(valueJsonObj, "value", ""));
                    break;
                case "supportedLanguages":
                    featuresConfig.setSupportedLangList(parseJsonArrayToStringSetList(valueJsonObj, "value"));
                    break;

                case "enableNewKeepMeLoggedIn":
                    featuresConfig.setEnableNewKeepMeLoggedIn(parseBooleanValue(valueJsonObj, "value", false));
                    break;

                case "enableUserIDEmailLogin":
                    featuresConfig.setEnableUserIDEmailLogin(parseBooleanValue(valueJsonObj, "value", false));
                    break;

                case "idNowCompanyID":
                    featuresConfig.setIdnowCompanyID(parseStringValue(valueJsonObj, "value", "gvc"));
                    break;

                case "enableSendLocationCCB":
                    featuresConfig.setEnableSendLocationCCB(parseBooleanValue(valueJsonObj, "value", false));
                    // Persisted to Prefs during parsing, so the stored flag is written before this
                    // method returns the config.
                    Prefs.setEnableSendLocationCCB(BetdroidApplication.instance(), featuresConfig.isEnableSendLocationCCB());
                    break;

                case "enablePushNotificationCCB":
                    featuresConfig.setEnablePushNotificationCCB(parseBooleanValue(valueJsonObj, "value", false));
                    break;

                case "enableMaxStake":
                    featuresConfig.setEnableMaxStake(parseBooleanValue(valueJsonObj, "value", false));
                    break;

                case "customUserAgent":
                    String customUserAgentData = parseStringValue(valueJsonObj, "value", "");
                    featuresConfig.setCustomUserAgentConfig(parseCustomUserAgent(customUserAgentData));
                    break;


                case "enableFreeSpins":
                    featuresConfig.setEnableFreeSpins(parseBooleanValue(valueJsonObj, "value", false));
                    break;

                case "enableLanguageUpdated":
                    featuresConfig.setEnableLanguageUpdated(parseBooleanValue(valueJsonObj, "value", false));
                    UiHelper.updateEnableLanguageUpdated(featuresConfig);
                    break;
                case "enableAppsflyerLogs":
                    featuresConfig.setEnableAppsflyerLogs(parseBooleanValue(valueJsonObj, "value", false));
                    Prefs.setEnableAppsflyerLogs(BetdroidApplication.instance(), featuresConfig.isEnableAppsflyerLogs());
                    break;
                case "SSLCertificateConfig":
                    featuresConfig.setSslErrorConfig(parseSSLErrorConfig(parseStringValue(valueJsonObj, "value", "")));
                    break;

                case "enableWalletRefreshOnPause":
                    featuresConfig.setEnableWalletRefreshOnPause(parseBooleanValue(valueJsonObj, "value", false));
                    break;

                case "gpayConfig":
                    // Unlike most keys, this reads the value with getString. A missing "value"
                    // throws JSONException and aborts the entire feature parse.
                    String gPayConfigData = valueJsonObj.getString("value");
                    featuresConfig.setgPayConfig(parseGpayConfig(gPayConfigData));
                    break;

                case "enableSingleAccount":
                    featuresConfig.setEnableSingleAccount(parseBooleanValue(valueJsonObj, "value", false));
                    BetdroidApplication.instance().updateEnabledSingleAccount(featuresConfig);
                    break;
                case "enableVenmoSDK":
                    // This is the only boolean here whose fallback is true, so the SDK stays
                    // enabled when the value cannot be read.
                    featuresConfig.setEnableVenmoSDK(parseBooleanValue(valueJsonObj, "value", true));
                    UiHelper.updateVenmoSDK(featuresConfig);
                    break;
                case "idleTimeout":
                    // The value is JSON text stored as a string and parsed again here. Malformed
                    // text makes the JSONObject constructor throw, which aborts the whole feature
                    // parse. Both idle fields are read from this nested object.
                    JSONObject idleTimeoutJson = new JSONObject(parseStringValue(valueJsonObj, "value", "{}"));
                    featuresConfig.setIdleTimeout(parseIntValue(idleTimeoutJson, "idleTimeout", 0));
                    featuresConfig.setIdleTimeoutWarnBefore(parseIntValue(idleTimeoutJson, "warnBefore", 0));
                    break;
                case "enableMyPromotions":
                    featuresConfig.setEnableMyPromotions(parseBooleanValue(valueJsonObj, "value", false));
                    break;
                case "sessionTimeout":
                    featuresConfig.setSessionTimeout(parseIntValue(valueJsonObj, "value", 0));
                    break;


                case "rateMyAppVersion":
                    featuresConfig.setRateMyAppVersion(parseIntValue(valueJsonObj, "value", 0));
                    break;

                case "enableNewRateMyApp":
                    featuresConfig.setEnableNewRateMyApp(parseBooleanValue(valueJsonObj, "value", false));
                    break;

                case "enableRetrievePostLogin":
                    featuresConfig.setEnableRetrievePostLogin(parseBooleanValue(valueJsonObj, "value", false));
                    Prefs.setEnableRetrievePostLogin(BetdroidApplication.instance(),
                            featuresConfig.isEnableRetrievePostLogin());
                    break;
                case "openMaps":
                    String openMapStr = parseStringValue(valueJsonObj, "value", "");
                    featuresConfig.setOpenMapConfig(parseOpenMapconfig(openMapStr));
                    break;
                case "displayLoginDuration":
                    featuresConfig.setDisplayLoginDuration(parseBooleanValue(valueJsonObj, "value", false));
                    break;
                case "refreshWebView":
                    String refreshWebViewConfigStr = valueJsonObj.getString("value");
                    featuresConfig.setWebViewRefreshConfig(parseWebViewRefreshConfig(refreshWebViewConfigStr));
                    break;
                case "countTeasers":
                    featuresConfig.setCountTeasers(parseIntValue(valueJsonObj, "value", 0));
                    break;

                case "enableRTA3":
                    featuresConfig.setEnableRTA3(parseBooleanValue(valueJsonObj, "value", false));
                    break;

                case "enableTeasers":
                    featuresConfig.setEnableTeasers(parseBooleanValue(valueJsonObj, "value", false));
                    break;

                case "awsRetryIntervalCount":
                    // The fallback is 20, not 0, and UiHelper is updated from the config
                    // immediately after.
                    featuresConfig.setAwsRetryIntervalCount(parseIntValue(valueJsonObj, "value", 20));
                    UiHelper.updateAwsRetryIntervalCount(featuresConfig);
                    break;

                case "enablePlayServicesUpdate":
                    String enablePlayServicesUpdateJson = parseStringValue(valueJsonObj, "value", "");
                    featuresConfig.setEnablePlayServicesUpdate(parseEnablePlayServicesUpdate(enablePlayServicesUpdateJson));
                    break;

                case "enablePlayServicesDlg":
                    featuresConfig.setEnablePlayServicesDlg(parseBooleanValue(valueJsonObj, "value", false));
                    break;

                case "ignoreKillCommand":
                    featuresConfig.setIgnoreKillCommand(parseBooleanValue(valueJsonObj, "value", false));
                    break;

                case "enableFTDRedirect":
                    featuresConfig.setEnableFTDRedirect(parseBooleanValue(valueJsonObj, "value", false));
                    break;

                case "frontEndId":
                    featuresConfig.setFrontEndId(parseStringValue(valueJsonObj, "value", ""));
                    break;
                case "brandId":
                    featuresConfig.setBrandId(parseStringValue(valueJsonObj, "value", ""));
                    break;

                case "RealTimeValidationConfig":

                    // Stays "" when absent, and parseRealTimeValidationConfig receives that empty
                    // text.
                    String data = parseStringValue(valueJsonObj, "value", "");
                    RealTimeValidationConfig realTimeValidationConfig = parseRealTimeValidationConfig(data);
                    featuresConfig.setRealTimeValidationConfig(realTimeValidationConfig);
                    // The parsed object is serialized with Gson and stored in Prefs, so the
                    // persisted copy matches the object set on the config.
                    Prefs.setRTVConfig(BetdroidApplication.instance(), new Gson().toJson(realTimeValidationConfig));
                    break;

                case "enableMultiSingle":
                    featuresConfig.setEnableMultiSingle(parseBooleanValue(valueJsonObj, "value", false));
                    break;

                case "migrationDate":
                    String migrationDateStr = parseStringValue(valueJsonObj, "value", "");

                    try {
                        // Locale.US makes month names and the AM/PM marker parse as English on any
                        // device locale. SimpleDateFormat uses the default time zone, so the epoch
                        // milliseconds depend on the device zone. The instance is created per call
                        // because SimpleDateFormat is not thread safe.
                        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy h:mm:ss a", Locale.US);
                        Date parsedDate = dateFormat.parse(migrationDateStr);
                        long migrationTimeStamp = parsedDate.getTime();
                        featuresConfig.setMigrationDate(migrationTimeStamp);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    break;

                case "enableBeacons":
                    featuresConfig.setEnableBeacons(parseBooleanValue(valueJsonObj, "value", false));
                    break;

                case "enableEntainIPDetection":
                    featuresConfig.setEnableEntainIPDetection(parseBooleanValue(valueJsonObj, "value", false));
                    break;

                case "enableDOBLogin":
                    featuresConfig.setEnableDOBLogin(parseBooleanValue(valueJsonObj, "value", false));
                    break;

                case "enableOnfidoSDK":
                    featuresConfig.setEnableOnfidoSDK(parseBooleanValue(valueJsonObj, "value", false));
                    break;

                case "sendWMIDCCB":
                    featuresConfig.setSendWMIDCCB(parseBooleanValue(valueJsonObj, "value", false));
                    UiHelper.updatesendWMIDCCB(featuresConfig);
                    break;

                case "osPrimers":
                    String osPrimersConfig = parseStringValue(valueJsonObj, "value", "");
                    featuresConfig.setOsPrimersConfig(parseOSPrimersConfig(osPrimersConfig));
                    break;

                case "biometric":
                    String biometricDataJson = parseStringValue(valueJsonObj, "value", "");
                    featuresConfig.setEnableRegistrationBiometricAlert(parseBiomtricData(biometricDataJson));
                    break;

                case "enableInAppRating":
                    // This receives the whole values array rather than its first entry, unlike
                    // most other keys.
                    featuresConfig.setEnableInAppRating(parseEnableInAppRating(valuesArray, "value"));
                    break;

                case "saveLastSuccessAWSURL":
                    featuresConfig.setSaveLastSuccessAWSURL(parseBooleanValue(valueJsonObj, "value", false));
                    Prefs.setLastSuccessAWSURL(BetdroidApplication.instance(), featuresConfig.isSaveLastSuccessAWSURL());
                    break;

                case "firebaseFixes":
                    String data2 = parseStringValue(valueJsonObj, "value", "");
                    FirebaseFixes fixes = parseFirebaseFixesData(data2);
                    featuresConfig.setFirebaseFixes(fixes);
                    break;

                case "lottieSplashUpdateConfiguration":
                    // As with enableInAppRating, the whole values array is passed on, not just
                    // entry 0.
                    featuresConfig.setLottieSplashUpdateConfiguration(parseLottieSplashConfiguration(valuesArray, "value"));
                    break;

                case "enableLottieSplashAnimation":
                    featuresConfig.setEnableLottieSplashAnimation(parseBooleanValue(valueJsonObj, "value", false));
                    UiHelper.setEnableLottieSplashAnimation(featuresConfig);
                    break;

                case "enableProtector":
                    featuresConfig.setEnableProtector(parseBooleanValue(valueJsonObj, "value", false));
                    break;

                case "enableFirebaseEvents":
                    featuresConfig.setEnableFirebaseEvents(parseBooleanValue(valueJsonObj, "value", false));
                    break;

                case "inactiveSession":
                    String inActiveSession = parseStringValue(valueJsonObj, "value", "");
                    featuresConfig.setInActiveSession(parseInactiveSessionConfig(inActiveSession));
                    break;

                case "keyChainMigration":
                    String keyChainMigration = parseStringValue(valueJsonObj, "value", "");

                    // The empty check avoids parsing "" as JSON, which would throw and abort the
                    // whole parse. Non-empty text that is not valid JSON still throws.
                    if (!keyChainMigration.isEmpty()) {
                        // The value is read a second time here. It is the same string already
                        // checked above.
                        JSONObject keyChainMigrationObject = new JSONObject(parseStringValue(valueJsonObj, "value", ""));
                        featuresConfig.setEnableMigration(parseBooleanValue(keyChainMigrationObject, "enableMigration", false));
                    }
                    break;

                case "removeLoaderEvents":
                    // getString here also throws on a missing "value", aborting the whole feature
                    // parse.
                    String removeLoaderEventsJson = valueJsonObj.getString("value");
                    featuresConfig.setRemoveLoaderEvents(parseRemoveLoaderEventsObj(removeLoaderEventsJson));
                    break;

                case "enableSSLHandlerProceed":
                    featuresConfig.setEnableSSLHandlerProceed(parseBooleanValue(valueJsonObj, "value", false));
                    break;

                case "enableCameraPrePrompt":
                    featuresConfig.setEnableCameraPrePrompt(parseBooleanValue(valueJsonObj, "value", false));
                    break;

                case "iPChangeVelveTecPoll":
                    featuresConfig.setiPChangeVelveTecPoll(parseBooleanValue(valueJsonObj, "value", false));
                    break;

                case "locationPollingUpdateInterval":
                    featuresConfig.setLocationPollingUpdateInterval(parseIntValue(valueJsonObj, "value", 0));
                    break;

                case "ipchangeupdateInterval":
                    featuresConfig.setIpchangeupdateInterval(parseIntValue(valueJsonObj, "value", 0));
                    break;

                case "enableStoragePrePrompt":
                    featuresConfig.setEnableStoragePrePrompt(parseBooleanValue(valueJsonObj, "value", false));
                    break;

                case "prePromptDialogs":
                    String prePromptDialogString = parseStringValue(valueJsonObj, "value", "");
                    featuresConfig.setPrePromptDialogConfig(parsePrePromptDialog(prePromptDialogString));
                    break;

                case "mitidEnabledPackages":
                    featuresConfig.setMitidEnabledPackages(parseJsonArrayToStringArrayList(valueJsonObj, "value"));
                    break;

                case "enableDomParserSec":
                    featuresConfig.setEnableDomParserSec(parseBooleanValue(valueJsonObj, "value", false));
                    break;

                case "enableMandatoryLocation":
                    featuresConfig.setEnableMandatoryLocation(parseBooleanValue(valueJsonObj, "value", false));
                    Prefs.setEnableMandatoryLocation(BetdroidApplication.instance(), featuresConfig.isEnableMandatoryLocation());
                    break;

                case "handleWebViewExceptions":
                    // A missing "value" throws from getString and aborts the whole feature parse.
                    featuresConfig.setHandleWebViewExceptions(parseHandleWebviewExceptions(valueJsonObj.getString("value")));
                    break;

                case "antiEvasionBaseUrl":
                    featuresConfig.setAntiEvasionBaseUrl(parseStringValue(valueJsonObj, "value", ""));
                    // UiHelper reads the URL from the config, so it must be called after the
                    // setter.
                    UiHelper.setAntiEvasionBaseUrl(featuresConfig);
                    break;

                default:
                    break;
            }
        }

        return featuresConfig;
    }

    /**
     * Parses the feed DNS text, which holds "critical" and "nonCritical" objects, each with "dns"
     * and "base". Both ServerDNS objects are built before either is set, so a missing field in
     * either one leaves both unset. The returned config is never null, even when parsing fails.
     */
    private FeedDNSConfig parseFeedDNSConfig(String feedsDnsData) {

        FeedDNSConfig feedDNSConfig = new FeedDNSConfig();

        try {
            JSONObject jsonObject = new JSONObject(feedsDnsData);
            JSONObject criticalJson = jsonObject.getJSONObject("critical");
            JSONObject noncriticalJson = jsonObject.getJSONObject("nonCritical");

            ServerDNS criticalServerDNS = new ServerDNS(criticalJson.getString("dns"), criticalJson.getString("base"));
            ServerDNS nonCriticalServerDNS = new ServerDNS(noncriticalJson.getString("dns"), noncriticalJson.getString("base"));
            feedDNSConfig.setCritical(criticalServerDNS);
            feedDNSConfig.setNonCritical(nonCriticalServerDNS);

        } catch (JSONException e) {
            // Malformed or incomplete input is only logged here, and the caller still receives a
            // FeedDNSConfig.
            e.printStackTrace();
        }

        return feedDNSConfig;
    }


    /**
     * Same keys/values layout as the feature config. Names without a matching case are skipped,
     * and an empty "values" array or a missing "name" throws out of the whole method.
     */
    private FeedbackConfig parseFeedbackConfig(JSONObject feedbackJsonObject) throws JSONException {

        FeedbackConfig feedbackConfig = new FeedbackConfig();

        JSONArray feedbackKeyArray = feedbackJsonObject.getJSONArray("keys");

        for (int i = 0; i < feedbackKeyArray.length(); i++) {

            JSONObject keyJsonObj = feedbackKeyArray.getJSONObject(i);

            JSONArray valuesArray = keyJsonObj.getJSONArray("values");
            JSONObject valueJsonObj = valuesArray.getJSONObject(0);

            String keyName = keyJsonObj.getString("name");
            switch (keyName) {

                case "feedbackCCEmails":
                    feedbackConfig.setFeedbackCCEmails(parseJsonArrayToStringArrayList(valueJsonObj, "value"));
                    break;

                case "feedbackEmail":
                    feedbackConfig.setFeedbackEmail(parseStringValue(valueJsonObj, "value", ""));
                    break;
                case "brandName":
                    feedbackConfig.setBrandName(parseStringValue(valueJsonObj, "value", ""));
                    break;
                case "feedbackTextMaxLength":
                    feedbackConfig.setFeedbackTextMaxLength(parseIntValue(valueJsonObj, "value", 0));
                    break;
                case "feedbackEmailPositive":
                    feedbackConfig.setFeedbackEmailPositive(parseStringValue(valueJsonObj, "value", ""));
                    break;
                case "feedbackCCEmailsPositive":
                    feedbackConfig.setFeedbackCCEmailsPositive(parseJsonArrayToStringArrayList(valueJsonObj, "value"));
                    break;
                case "cfg":
                    feedbackConfig.setCfg(parseStringValue(valueJsonObj, "value", ""));
                    break;
                case "enable":
                    feedbackConfig.setEnable(parseBooleanValue(valueJsonObj, "value", false));
                    break;

                case "epcotStyleGuide":
                    String styleGuideJson = parseStringValue(valueJsonObj, "value", "");
                    feedbackConfig.setEpcotStyleGuide(parseEpcotStyleGuide(styleGuideJson));
                    break;
                case "alertPopupStyleGuide":
                    String alertPopupStyleGuideJson = parseStringValue(valueJsonObj, "value", "");
                    feedbackConfig.setAlertPopupStyleGuide(parseAlertPopupStyleGuide(alertPopupStyleGuideJson));
                    break;
                case "enableRateAppMenuItem":
                    feedbackConfig.setEnableRateAppMenuItem(parseBooleanValue(valueJsonObj, "value", false));
                    break;
                case "maxCancelCount":
                    // The fallback is -1 rather than 0, so the count keeps a distinct value when
                    // none is configured.
                    feedbackConfig.setMaxCancelCount(parseIntValue(valueJsonObj, "value", -1));
                    break;

            }
        }
        return feedbackConfig;
    }

    /**
     * Reads three flags with optBoolean, which gives false for any absent key. Malformed JSON is
     * logged and leaves the defaults of a new FirebaseFixes.
     */
    private FirebaseFixes parseFirebaseFixesData(String firebaseData) {

        FirebaseFixes firebaseFixes = new FirebaseFixes();
        try {
            JSONObject jsonObject = new JSONObject(firebaseData);

            firebaseFixes.setSitecoreAvailabilityCheck(jsonObject.optBoolean("sitecoreAvailaibilityCheck"));
            firebaseFixes.setActivityStateCheck(jsonObject.optBoolean("activityStateCheck"));
            firebaseFixes.setBackgroundCryptions(jsonObject.optBoolean("backgroundCryptions"));
            // This Prefs write sits inside the try block, so it is skipped when the JSON cannot be
            // parsed.
            Prefs.setBackGroundCryption(BetdroidApplication.instance(),
                    firebaseFixes.getBackgroundCryptions());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return firebaseFixes;
    }

    /**
     * Each field uses optString, which yields "" for an absent key. Malformed input is swallowed
     * silently, and a FirebaseTrackingKeys with no fields set is returned.
     */
    private FirebaseTrackingKeys parseFirebaseTrackingKeys(String firebaseTrackingkeysString) {
        FirebaseTrackingKeys firebaseTrackingKeys = new FirebaseTrackingKeys();

        try {
            JSONObject jsonObject = new JSONObject(firebaseTrackingkeysString);

            firebaseTrackingKeys.setFtd(jsonObject.optString("ftd"));
            firebaseTrackingKeys.setDeposits(jsonObject.optString("deposits"));
            firebaseTrackingKeys.setAmount(jsonObject.optString("amount"));
            firebaseTrackingKeys.setUserId(jsonObject.optString("userId"));
            firebaseTrackingKeys.setRevenue(jsonObject.optString("revenue"));
            firebaseTrackingKeys.setDeposit_amount(jsonObject.optString("deposit_amount"));
            firebaseTrackingKeys.setCurrency(jsonObject.optString("currency"));
            firebaseTrackingKeys.setSuccessful_bet(jsonObject.optString("successful_bet"));
            firebaseTrackingKeys.setRegister_click(jsonObject.optString("register_click"));
            firebaseTrackingKeys.setNotification_popup_click(jsonObject.optString("notification_popup_click"));
            firebaseTrackingKeys.setNotification_popup_close(jsonObject.optString("notification_popup_close"));
            firebaseTrackingKeys.setNotification_popup_load(jsonObject.optString("notification_popup_load"));
            firebaseTrackingKeys.setLOGIN_SUCCESS(jsonObject.optString("LOGIN_SUCCESS"));
            firebaseTrackingKeys.setBiometrics_optin(jsonObject.optString("biometrics_optin"));
        } catch (JSONException e) {
        }

        return firebaseTrackingKeys;
    }
}
