package com.dalmenia.betdroid_lib.initialize.loadtask;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.InitializeManager;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.SSLErrorConfig;
import com.dalmenia.betdroid_lib.brandconfig.BrandConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.MapConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.Navigation;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.OpenMapConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.DortaTixConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.PlayMarketConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.PortalConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.PrePromptDialogConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.RateAppConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.RealTimeValidationConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.RemoveLoaderEvents;
import com.dalmenia.betdroid_lib.ui.ActivityHelper;
import com.dalmenia.betdroid_lib.util.AesUtility;
import com.dalmenia.betdroid_lib.util.UiHelper;

import java.net.MalformedURLException;
import java.net.URISyntaxException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Turns Dynacon JSON config sections into typed config objects.
class DynaconConfigParser {

    private OpenMapConfig parseOpenMapconfig(String jsonString) {
        OpenMapConfig config = new OpenMapConfig();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            // The catch below returns whatever was set before the failure, so a malformed string
            // yields a config with everything left at its defaults.
            config.setEnable(jsonObject.optBoolean("enable"));
            if (jsonObject.has("map")) {
                MapConfig mapConfig = new MapConfig();
                JSONObject map = jsonObject.optJSONObject("map");
                if (map != null) {
                    mapConfig.setLocation(map.optBoolean("location"));
                    mapConfig.setUri(map.optString("uri"));
                }
                config.setMapConfig(mapConfig);
            }
            if (jsonObject.has("navigation")) {
                Navigation navigation = new Navigation();
                JSONObject navigationJsonObject = jsonObject.optJSONObject("navigation");
                if (navigationJsonObject != null) {
                    navigation.setLocation(navigationJsonObject.optBoolean("location"));
                    navigation.setUri(navigationJsonObject.optString("uri"));
                }
                config.setNavigation(navigation);
            }
        } catch (Exception e) {
            //ignore
        }
        return config;
    }

    private DortaTixConfig parseDortatixConfig(String jsonString) {
        DortaTixConfig config = new DortaTixConfig();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            config.setEncryptedValue(jsonObject.optString("encryptedValue"));
            config.setEnableGeoFencing(jsonObject.optBoolean("enableGeoFencing"));
            config.setEnableEventsTracking(jsonObject.optBoolean("enableEventsTracking"));
            config.setEnablePushNotifications(jsonObject.optBoolean("enablePushNotifications"));

            // Credentials are read only when encryptedValue is non-empty. Without it, the two
            // credential fields keep their defaults while the flags above are still applied.
            if (config.getEncryptedValue() != null && !config.getEncryptedValue().isEmpty()) {
                String decryptedJsonStr = AesUtility.decryptGCM(config.getEncryptedValue(), "DORTATIX_AES_KEY_PLACEHOLDER");
                // jsonObject is reassigned to the decrypted payload, so any read placed after this
                // line sees the decrypted fields rather than the outer config.
                jsonObject = new JSONObject(decryptedJsonStr);
                config.setDortatixCredentials(jsonObject.optString("dortatixCredentials"));
                config.setMobileCredentials(jsonObject.optString("mobileCredentials"));
            }
        } catch (JSONException e) {
            //ignore
        }
        return config;
    }

    private PlayMarketConfig parsePlayMarketConfig(JSONObject element) {
        PlayMarketConfig config = new PlayMarketConfig();
        try {

            // Every sectioned config is a "keys" array of {name, values} entries, and only
            // values[0] is read for each key. A missing "keys" array, or an entry with an empty
            // "values" array, throws and ends the loop.
            JSONArray jsonArray = element.getJSONArray("keys");

            // Keys are applied in array order, so a duplicated name means the later entry wins.
            // Because the catch sits outside the loop, a failure on one entry also leaves every
            // later key unset.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                JSONArray valuesJsonArray = jsonObject.getJSONArray("values");
                JSONObject valueJsonObject = valuesJsonArray.getJSONObject(0);

                String keyName = jsonObject.getString("name");

                switch (keyName) {
                    case "enable":
                        config.setEnabled(parseBooleanValue(valueJsonObject, "value", false));
                        break;
                    case "listMode":
                        config.setListMode(parseRegionsListMode(valueJsonObject, "value"));
                        break;
                    case "countries":
                        config.setCountryList(parseListOfData(valueJsonObject, "value"));
                        break;
                    case "installerPackageName":
                        config.setInstallerPackageNames(parseJsonArrayToStringArrayList(valueJsonObject, "value"));
                        break;
                    case "lastSupportedVersion":
                        config.setLastSupportedVersionCode(parseIntValue(valueJsonObject, "value", 0));
                        break;
                    case "latestVersion":
                        config.setLatestVersionCode(parseIntValue(valueJsonObject, "value", 0));
                        break;
                    case "updateUrl":
                        config.setUpdateUrl(parseStringValue(valueJsonObject, "value", ""));
                        break;
                    case "updateScheme":
                        config.setUpdateScheme(parseStringValue(valueJsonObject, "value", ""));
                        break;
                    case "newWebUrl":
                        config.setNewWebUrl(parseStringValue(valueJsonObject, "value", ""));
                        // The lobby domain is updated only for non-standalone brands that were
                        // installed from the Play Store. PortalConfig's "newWebUrl" handles the
                        // standalone case, so each build type has exactly one source for its
                        // domain.
                        if (!BetdroidApplication.instance().getBrandConfig().isStandAloneApp()
                                && InitializeManager.getInstance().isAppFromPlayMarket(BetdroidApplication.instance()))
                            BetdroidApplication.instance().updatLobbyDomain(config.getNewWebUrl());
                        break;
                    case "isPlayStoreUpgradeReq":
                        config.setPlayStoreUpgradeReq(parseBooleanValue(valueJsonObject, "value", false));
                        break;
                    case "isGeoPoolReq":
                        config.setGeoPoolReq(parseBooleanValue(valueJsonObject, "value", false));
                        break;
                    case "upgradePopupStyleGuide":
                        config.setUpgradeDialogStyleGuideConfig(parseUpgradeDialogStyleGuide(valueJsonObject));
                        break;
                    case "brandName":
                        config.setBrandName(parseStringValue(valueJsonObject, "value", ""));
                        break;
                    case "newRateMyAppStyleGuide":
                        config.setNewRateMyAppStyleGuideConfig(parseNewRateMyApp(valueJsonObject));
                        break;

                }
            }
        } catch (Exception e) {
            //ignore the parse error
        }
        return config;
    }

    /**
     * Unlike parsePlayMarketConfig, this method lets JSON, URL and URI errors propagate, so a
     * single bad key aborts the whole portal config instead of returning a partial one.
     */
    private PortalConfig parsePortalConfig(JSONObject element) throws JSONException, MalformedURLException, URISyntaxException {

        PortalConfig config = new PortalConfig();

        JSONArray jsonArray = element.getJSONArray("keys");

        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            JSONArray valuesJsonArray = jsonObject.getJSONArray("values");
            JSONObject valueJsonObject = valuesJsonArray.getJSONObject(0);
            String keyName = jsonObject.getString("name");

            switch (keyName) {
                case "webUrl":
                    // "webUrl" is stored only when the brand requires VelveTec. It moves the
                    // lobby domain only for apps that did not come from the Play Store, which is
                    // the opposite installer condition from PlayMarketConfig's "newWebUrl".
                    if (BetdroidApplication.instance().getBrandConfig().isVelveTecRequired()) {
                        config.setmWebUrl(parseStringValue(valueJsonObject, "value", ""));
                        if (!InitializeManager.getInstance().isAppFromPlayMarket(BetdroidApplication.instance()))
                            BetdroidApplication.instance().updatLobbyDomain(config.getmWebUrl());
                    }
                    break;
                case "newWebUrl":
                    config.setmNewWebUrl(parseStringValue(valueJsonObject, "value", ""));
                    // For standalone brands, this key drives the lobby domain. If "webUrl" also
                    // applies, whichever of the two keys appears later in the array sets the final
                    // domain.
                    if (BetdroidApplication.instance().getBrandConfig().isStandAloneApp())
                        BetdroidApplication.instance().updatLobbyDomain(config.getmNewWebUrl());
                    break;
                case "enabled":
                    config.setEnable(parseBooleanValue(valueJsonObject, "value", false));
                    break;
                case "singleAppUrlHost":
                    config.setSingleAppUrlHost(parseStringValue(valueJsonObject, "value", ""));
                    break;
                case "postLoginPath":
                    config.setPostLoginPath(parseStringValue(valueJsonObject, "value", ""));
                    break;
                case "promotionsPath":
                    config.setPromotionsPath(parseStringValue(valueJsonObject, "value", ""));
                    break;
                case "promotionDetailPath":
                    config.setPromotionDetailPath(parseStringValue(valueJsonObject, "value", ""));
                    break;
                case "contactPath":
                    config.setContactPath(parseStringValue(valueJsonObject, "value", ""));
                    break;
                case "forgotPasswordPath":
                    config.setForgotPasswordPath(parseStringValue(valueJsonObject, "value", ""));
                    break;
                case "forgotUsernamePath":
                    config.setForgotUsernamePath(parseStringValue(valueJsonObject, "value", ""));
                    break;
                case "registrationPath":
                    config.setRegistrationPath(parseStringValue(valueJsonObject, "value", ""));
                    break;
                case "accountLimitsPath":
                    config.setAccountLimitsPath(parseStringValue(valueJsonObject, "value", ""));
                    break;
                case "selfExclusionPath":
                    config.setSelfExclusionPath(parseStringValue(valueJsonObject, "value", ""));
                    break;
                case "casinoLobbyPath":
                    config.setCasinoLobbyPath(parseStringValue(valueJsonObject, "value", ""));
                    break;
                case "casinoGamePath":
                    config.setCasinoGamePath(parseStringValue(valueJsonObject, "value", ""));
                    break;
                case "kycPath":
                    config.setKycPath(parseStringValue(valueJsonObject, "value", ""));
                    break;
                case "myInboxPath":
                    config.setMyInboxPath(parseStringValue(valueJsonObject, "value", ""));
                    break;
                case "myBonusesPath":
                    config.setMyBonusesPath(parseStringValue(valueJsonObject, "value", ""));
                    break;
                case "transactionHistoryPath":
                    config.setTransactionHistoryPath(parseStringValue(valueJsonObject, "value", ""));
                    break;
                case "workflowPath":
                    config.setWorkflowPath(parseStringValue(valueJsonObject, "value", ""));
                    break;
                case "authadaKYCPath":
                    config.setAuthadaKYCPath(parseStringValue(valueJsonObject, "value", ""));
                    break;
                case "idnowKYCPath":
                    config.setIdnowKYCPath(parseStringValue(valueJsonObject, "value", ""));
                    break;
                case "idnowAutoKycPath":
                    config.setIdnowAutoKYCPath(parseStringValue(valueJsonObject, "value", ""));
                    break;
                case "accountVerificationPath":
                    config.setAccountVerificationPath(parseStringValue(valueJsonObject, "value", ""));
                    break;
                case "depositLimitsPath":
                    config.setDepositLimitsPath(parseStringValue(valueJsonObject, "value", ""));
                    break;
                case "helpTaxationPath":
                    config.setHelpGermanTaxationPath(parseStringValue(valueJsonObject, "value", ""));
                    break;
                case "helpResponsibleGamingPath":
                    config.setHelpResponsibleGamingPath(parseStringValue(valueJsonObject, "value", ""));
                    break;
                case "helpResponsible18plusPath":
                    config.setHelpResponsible18plusPath(parseStringValue(valueJsonObject, "value", ""));
                    break;
                case "helpResponsible21plusPath":
                    config.setHelpResponsible21plusPath(parseStringValue(valueJsonObject, "value", ""));
                    break;
                case "helpGtacPath":
                    config.setHelpGtacPath(parseStringValue(valueJsonObject, "value", ""));
                    break;
                case "helpProtectorPath":
                    config.setHelpProtectorPath(parseStringValue(valueJsonObject, "value", ""));
                    break;
                case "helpImprintPath":
                    config.setHelpImprintPath(parseStringValue(valueJsonObject, "value", ""));
                    break;
                case "helpSliderRoulettePath":
                    config.setHelpSliderRoulettePath(parseStringValue(valueJsonObject, "value", ""));
                    break;
                case "helpSliderEuroRoulettePath":
                    config.setHelpSliderEuroRoulettePath(parseStringValue(valueJsonObject, "value", ""));
                    break;
                case "helpSliderPerfectBlackJackProPath":
                    config.setHelpSliderPerfectBlackJackProPath(parseStringValue(valueJsonObject, "value", ""));
                    break;
                case "helpSliderBlackjackPath":
                    config.setHelpSliderBlackjackPath(parseStringValue(valueJsonObject, "value", ""));
                    break;
                case "helpFreeBetFaqPath":
                    config.setHelpFreeBetFaqPath(parseStringValue(valueJsonObject, "value", ""));
                    break;
                case "helpFreeBetTacPath":
                    config.setHelpFreeBetTacPath(parseStringValue(valueJsonObject, "value", ""));
                    break;
                case "helpEarlyPayoutPath":
                    config.setHelpEarlyPayoutPath(parseStringValue(valueJsonObject, "value", ""));
                    break;
                case "helpEarlyPayoutTacPath":
                    config.setHelpEarlyPayoutTacPath(parseStringValue(valueJsonObject, "value", ""));
                    break;
                case "helpExtendedOfferPath":
                    config.setHelpExtendedOfferPath(parseStringValue(valueJsonObject, "value", ""));
                    break;
                case "helpSportsBettingGeneralRemarksPath":
                    config.setHelpSportsBettingGeneralRemarksPath(parseStringValue(valueJsonObject, "value", ""));
                    break;
                case "helpSportsBettingSpecialRulesPath":
                    config.setHelpSportsBettingSpecialRulesPath(parseStringValue(valueJsonObject, "value", ""));
                    break;
                case "wipeCookies":
                    config.setWipeCookies(parseBooleanValue(valueJsonObject, "value", false));
                    break;
                case "addressBarUrls":
                    config.setAddressBarUrls(parseJsonArrayToStringArrayList(valueJsonObject, "value"));
                    break;
                case "genericUrlHosts":
                    config.setGenericUrlHosts(parseJsonArrayToStringArrayList(valueJsonObject, "value"));
                    break;
                case "trackingPlaceholders":
                    config.setmTrackingPlaceholders(parseStringValue(valueJsonObject, "value", ""));
                    // The placeholders are pushed to UiHelper immediately, so only keys that
                    // appear before this one in the array are already set on config when it is
                    // read.
                    UiHelper.updateTrackingPlaceHolder(config);
                    break;
                case "registrationBonusPath":
                    config.setRegistrationBonusPath(parseStringValue(valueJsonObject, "value", ""));
                    break;
                case "myFreeSpinsPath":
                    config.setMyFreeSpinsPath(parseStringValue(valueJsonObject, "value", ""));
                    break;
                case "myBonusHistoryPath":
                    config.setMyBonusHistoryPath(parseStringValue(valueJsonObject, "value", ""));
                    break;
                case "authadaConfigPath":
                    config.setAuthadaConfigPath(parseStringValue(valueJsonObject, "value", ""));
                    break;
                case "authadaCertHash":
                    config.setAuthadaCertHash(parseStringValue(valueJsonObject, "value", ""));
                    break;
                case "enableTrackingUrlLoading":
                    config.setEnableTrackingUrlLoading(parseBooleanValue(valueJsonObject, "value", false));
                    break;
                case "enableLoginUserNamePrefill":
                    config.setEnableLoginUserNamePrefill(parseBooleanValue(valueJsonObject, "value", false));
                    // As with the tracking placeholders, UiHelper receives config at this point in
                    // the loop, before any later keys have been parsed.
                    UiHelper.updateEnableUserPrefill(config);
                    break;
                case "sensitivePages":
                    // The value is a JSON string containing "notifications" and "miniGames"
                    // arrays. If the key is absent, the "" default is not valid JSON, so this
                    // throws and aborts the portal parse.
                    JSONObject sensitivePages = new JSONObject(parseStringValue(valueJsonObject, "value", ""));
                    config.setNotificationSensitivePages(parseJsonArrayToStringArrayList(sensitivePages, "notifications"));
                    config.setMiniGamesSensitivePages(parseJsonArrayToStringArrayList(sensitivePages, "miniGames"));
                    break;
                case "redirectOnGeoBlock":
                    config.setGeoBlockUrl(parseStringValue(valueJsonObject, "value", ""));
                    break;
                case "portalUrl":
                    // A null default means an absent or unparseable "portalUrl" can make
                    // toString() fail here, unless parseURLValue throws first.
                    config.setPortalUrl(parseURLValue(valueJsonObject, "value", null).toString());
                    break;
                case "appendAppVersion":
                    config.setAppendAppVersion(parseBooleanValue(valueJsonObject, "value", false));
                    break;

                case "winNotificationTracking":
                    // Same pattern as "sensitivePages": the value is an embedded JSON string, and
                    // an empty or invalid one throws out of the method.
                    config.setWinNotificationTrackObj(new JSONObject(parseStringValue(valueJsonObject, "value", "")));
                    break;
                case "appVersionParam":
                    config.setAppVersionParam(parseStringValue(valueJsonObject, "value", ""));
                    break;
                case "isM2Migrated":
                    // This is the only flag in the portal config that defaults to true when its
                    // value is missing.
                    config.setM2Migrated(parseBooleanValue(valueJsonObject,"value",true));
                    break;

                case "geoRestrictedUrls":
                    config.setGeoRestrictedUrls(parseJsonArrayToStringSetList(valueJsonObject, "value"));
                    // The restricted URLs are persisted to Prefs as soon as they are parsed, so
                    // they outlive this config object.
                    Prefs.setRestrictedUrls(BetdroidApplication.instance(), config.getGeoRestrictedUrls());
                    break;


            }
        }

        return config;
    }

    /**
     * Parses the pre-prompt dialog flags for the current app type.
     */
    private PrePromptDialogConfig parsePrePromptDialog(String messagesObjStr) {
        PrePromptDialogConfig prePromptDialogConfig = new PrePromptDialogConfig();
        try {
            JSONObject messagesObj = new JSONObject(messagesObjStr);
            JSONObject dialogObj;
            // Every app type other than "playstore" reads the "itsfogo" block. If the block for
            // the current type is missing, all three flags stay false, and the error is printed
            // rather than thrown.
            String flavourType = ActivityHelper.getAppType(BetdroidApplication.instance());

            if (flavourType.equalsIgnoreCase("playstore")) {
                dialogObj = messagesObj.getJSONObject("playstore");
            } else {
                dialogObj = messagesObj.getJSONObject("itsfogo");
            }

            prePromptDialogConfig.setLocation(dialogObj.has("location") ? dialogObj.getBoolean
                    ("location") : false);
            prePromptDialogConfig.setCamera(dialogObj.has("camera") ? dialogObj.getBoolean
                    ("camera") : false);
            prePromptDialogConfig.setStorage(dialogObj.has("storage") ? dialogObj.getBoolean
                    ("storage") : false);

        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        return prePromptDialogConfig;
    }



    /**
     * Structure is the same as the other "keys" parsers, but any error outside the "configuration"
     * case propagates to the caller.
     */
    private RateAppConfig parseRateAppConfig(JSONObject element) throws JSONException {

        RateAppConfig config = new RateAppConfig();

        JSONArray jsonArray = element.getJSONArray("keys");

        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            JSONArray valuesJsonArray = jsonObject.getJSONArray("values");
            JSONObject valueJsonObject = valuesJsonArray.getJSONObject(0);

            String keyName = jsonObject.getString("name");

            switch (keyName) {
                case "enable":
                    config.setEnable(parseBooleanValue(valueJsonObject, "value", false));
                    break;
                case "feedbackEmail":
                    config.setFeedbackEmail(parseStringValue(valueJsonObject, "value", ""));
                    break;
                case "feedbackEmailPositive":
                    config.setFeedbackEmailPositive(parseStringValue(valueJsonObject, "value", ""));
                    break;
                case "feedbackTextMaxLength":
                    config.setFeedbackTextMaxLength(parseIntValue(valueJsonObject,
                            "value", 0));
                    break;
                case "brandName":

                    config.setBrandName(parseStringValue(valueJsonObject, "value", ""));
                    break;

                case "alertPopupStyleGuide":
                    String alertPopupStyleGuideString = parseStringValue(valueJsonObject, "value", "");
                    config.setAlertPopupStyleGuide(parseAlertPopupStyleGuide(alertPopupStyleGuideString));
                    break;

                case "epcotStyleGuide":
                    String epcotStyleGuideString = parseStringValue(valueJsonObject, "value", "");
                    config.setEpcotStyleGuide(parseEpcotStyleGuide(epcotStyleGuideString));
                    break;

                case "feedbackCCEmailsPositive":
                    config.setFeedbackCCEmailsPositive(parseJsonArrayToStringArrayList(valueJsonObject, "value"));
                    break;

                case "feedbackCCEmails":
                    config.setFeedbackCCEmails(parseJsonArrayToStringArrayList(valueJsonObject, "value"));
                    break;

                case "configuration":
                    // Counts are all-or-nothing: if either integer is missing, or the embedded
                    // string is not JSON, both counts are set to -1. That can overwrite
                    // maxCancelCount even when it alone parsed successfully.
                    try {
                        String configStr = parseStringValue(valueJsonObject, "value", "");
                        JSONObject configObj = new JSONObject(configStr);
                        config.setMaxCancelCount(configObj.getInt("maxCancelCount"));
                        config.setMaxAppLaunchCount(configObj.getInt("maxAppLaunchCount"));
                    } catch (Exception e) {
                        config.setMaxCancelCount(-1);
                        config.setMaxAppLaunchCount(-1);
                    }
                    break;
            }
        }

        return config;
    }

    /**
     * A missing "autoTimeout" gives optLong's default of 0. The event is handed to UiHelper before
     * it is returned, so that side effect happens even if the caller discards the result.
     */
    private RemoveLoaderEvents parseRemoveLoaderEventsObj(String strValue) throws JSONException {
        RemoveLoaderEvents event = new RemoveLoaderEvents();
        JSONObject jsonObject = new JSONObject(strValue);
        event.setEnableSplashDismissCCB(jsonObject.optBoolean("enableSplashDismissCCB"));
        event.setEventName(jsonObject.optString("eventName"));
        event.setParameterValue(jsonObject.optString("parameterValue"));
        // The JSON key is "autoTimeout", not "splashDismissInterval"; renaming one side breaks the
        // mapping.
        event.setSplashDismissInterval(jsonObject.optLong("autoTimeout"));
        UiHelper.setEnableSplashDismissCCB(event);
        return event;
    }

    /**
     * This returns null, not a default object, when the string is not valid JSON, so callers must
     * handle null. Within a valid object, absent flags are false.
     */
    private SSLErrorConfig parseSSLErrorConfig(String configStr) {
        SSLErrorConfig sslErrorConfig = new SSLErrorConfig();
        JSONObject configObj = null;
        try {
            configObj = new JSONObject(configStr);
            sslErrorConfig.setShowSSLDialog(configObj.has("showSSLDialog") ? configObj.getBoolean("showSSLDialog") : false);
            sslErrorConfig.setSslVerify(configObj.has("sslverify") ? configObj.getBoolean("sslverify") : false);
            sslErrorConfig.setEnableStopLoading(configObj.has("enableStopLoading") ? configObj.getBoolean("enableStopLoading") : false);
            sslErrorConfig.setEnableProceed(configObj.has("enableProceed") ? configObj.getBoolean("enableProceed") : false);
            return sslErrorConfig;
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    private RealTimeValidationConfig parseRealTimeValidationConfig(String strValue) {
        RealTimeValidationConfig setting = new RealTimeValidationConfig();
        try {
            JSONObject jsonObject = new JSONObject(strValue);
            // The has()/getBoolean pattern gives false for absent keys, but a present non-boolean
            // value throws. That ends parsing and leaves the remaining flags at their defaults.
            setting.setEnableAddingUserAgent(jsonObject.has("enableAddingUserAgent") ? jsonObject.getBoolean("enableAddingUserAgent") : false);
            setting.setEnableNewIdleTimeoutChange(jsonObject.has("enableNewIdleTimeoutChange") ? jsonObject.getBoolean("enableNewIdleTimeoutChange") : false);
            setting.setEnableSendingForeGroundEventCI(jsonObject.has("enableSendingForeGroundEventCI") ? jsonObject.getBoolean("enableSendingForeGroundEventCI") : false);
            // sendLocCCB is read only when "enableSendingForeGroundEventCI" is present, whatever
            // its value. If "sendLocCCB" itself is absent in that case, behaviour depends on
            // parseJsonArrayToStringArrayList.
            if (jsonObject.has("enableSendingForeGroundEventCI")) {
                setting.setSendLocCCB(parseJsonArrayToStringArrayList(jsonObject, "sendLocCCB"));
            }
        } catch (JSONException e) {
            //do nothing
        }
        return setting;
    }

    /**
     * BLACK_LIST is the fallback for anything other than a case-insensitive "white", including
     * when the value is absent, since the absent default is "black".
     */
    private BrandConfig.RegionsListMode parseRegionsListMode(JSONObject jsonObject, String fieldName) throws JSONException {
        BrandConfig.RegionsListMode ret = BrandConfig.RegionsListMode.BLACK_LIST;
        String listModeStr = parseStringValue(jsonObject, fieldName, "black");

        if (!listModeStr.equalsIgnoreCase("black") && listModeStr.equalsIgnoreCase("white")) {
            ret = BrandConfig.RegionsListMode.WHITE_LIST;
        }

        return ret;
    }

}
