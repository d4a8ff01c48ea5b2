package com.dalmenia.betdroid_lib.initialize.loadtask;

import com.ralvetro.slidergame.model.CloudFrontDetails;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.AlertPopupStyleGuide;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.AppLoggerConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.BcaConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.BetSlipConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.BiometricData;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.CashierConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.CasinoConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.FirebaseConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.KensisConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.KibanaConfig;
import com.dalmenia.betdroid_lib.util.AesUtility;
import com.dalmenia.betdroid_lib.util.StringHelper;
import com.dalmenia.betdroid_lib.util.SystemHelper;
import com.dalmenia.betdroid_lib.util.UiHelper;

import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import environment.PageConstructorMarker;

class DynaconConfigParser {

    public DynaconConfigParser() {}

    /**
     * Returns the bet search URL with the {lang} placeholder set to XX
     * and the {version} placeholder set to android.
     */
    private String parseBetSearchUrl(JSONObject data) throws JSONException, MalformedURLException, URISyntaxException {
        String betSearchUrl = parseURLValue(data, "value", "").toString();
        // The "value" field is read as a URL, so a value that is not a well-formed URL or URI
        // throws to the caller instead of returning a fallback.
        String updatedDetails = betSearchUrl.replaceAll("\\{lang\\}", "XX");
        updatedDetails = updatedDetails.replaceAll("\\{version\\}", "android");
        return updatedDetails;
    }

    // Picks the slider game entry that matches the build's market.
    private ArrayList<String> getSliderGameList(JSONArray keysArray) {
        try {
            for (int pos = 0; pos < keysArray.length(); pos++) {
                // The prod check runs before the test/beta check, so when both conditions hold on
                // a key, the prod CloudFront path is used.
                if (("prodMarket".equalsIgnoreCase(PageConstructorMarker.prod.name()) ||
                        "prodMarket".equalsIgnoreCase(PageConstructorMarker.prodMarket.name())) &&
                        keysArray.getJSONObject(pos).getString("name").equalsIgnoreCase("prodSliderGamesCloudFrontJsonAndVersionId")) {
                    return getVersionSpecificGameList(keysArray.getJSONObject(pos).getJSONArray("values").getJSONObject(0), "prodCloudFrontUrl");
                } else if (("prodMarket".equalsIgnoreCase(PageConstructorMarker.prodTest.name()) ||
                        "prodMarket".equalsIgnoreCase(PageConstructorMarker.prodMarketTest.name()) || "prodMarket".equalsIgnoreCase(PageConstructorMarker.beta.name()) ) &&
                        keysArray.getJSONObject(pos).getString("name").equalsIgnoreCase("sliderGamesCloudFrontJsonAndVersionId")) {
                    return getVersionSpecificGameList(keysArray.getJSONObject(pos).getJSONArray("values").getJSONObject(0), "betaCloudFrontUrl");
                }
            }
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        return new ArrayList<>();
    }

    // A game list for the current app version takes precedence over the common one.
    private ArrayList<String> getVersionSpecificGameList(JSONObject sliderFile, String sliderGameUrlPath) {
        ArrayList<String> sliderGameList = new ArrayList<>();
        try {
            // The "value" field holds JSON encoded as a string, so it is parsed a second time
            // here.
            JSONObject sliderGame = new JSONObject(parseStringValue(sliderFile, "value", ""));
            JSONObject sliderJsonObject = sliderGame.getJSONObject(sliderGameUrlPath);
            JSONObject commonGames = sliderJsonObject.getJSONObject("common");
            JSONArray slidergameNamesJSONArray = commonGames.has("gameList") ? commonGames.getJSONArray("gameList") : null;
            if (sliderJsonObject.has(SystemHelper.getVersionInfoForCloudFront())) {
                JSONObject versionSpecificGames = sliderJsonObject.getJSONObject(SystemHelper.getVersionInfoForCloudFront());
                slidergameNamesJSONArray = versionSpecificGames.has("gameList") ? versionSpecificGames.getJSONArray("gameList") : slidergameNamesJSONArray;
            }
            if (slidergameNamesJSONArray != null) {
                for (int index = 0; index < slidergameNamesJSONArray.length(); index++) {
                    JSONObject gameObject = slidergameNamesJSONArray.getJSONObject(index);
                    // Entries without "isEnable", or with it set to false, are skipped. A missing
                    // "gamename" throws and stops the loop, keeping only the names added so far.
                    if (gameObject != null && gameObject.has("isEnable") && gameObject.getBoolean("isEnable")) {
                        sliderGameList.add(gameObject.getString("gamename"));
                    }
                }
            }
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        return sliderGameList;
    }

    /**
     * Returns "" if the nested JSON cannot be parsed or has no "urlPath".
     */
    private String parseCloudFrontBaseUrl(JSONObject cloudFront) {
        String cloudFrontUrl = "";
        try {
            JSONObject cloudFrontJsonObject = new JSONObject(parseStringValue(cloudFront, "value", ""));
            cloudFrontUrl = cloudFrontJsonObject.getString("urlPath");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return cloudFrontUrl;
    }

    // Values for the current app version override the common ones.
    private CloudFrontDetails parseCloudFrontDetails(JSONObject cloudFront, String cloudFrontUrlPath) {
        // All three fields start as "", so callers never get null fields even when parsing fails.
        CloudFrontDetails cloudFrontDetails = new CloudFrontDetails("", "", "");
        try {
            JSONObject cloudFrontJsonObject = new JSONObject(parseStringValue(cloudFront, "value", ""));
            JSONObject cloudFrontObject = cloudFrontJsonObject.getJSONObject(cloudFrontUrlPath);
            JSONObject cloudFrontCommon = cloudFrontObject.getJSONObject("common");
            cloudFrontDetails.setCloudFrontJsonUrl(cloudFrontCommon.has("jsonFileUrlExtension")?cloudFrontCommon.getString("jsonFileUrlExtension"):"");
            cloudFrontDetails.setCloudFrontJsonFileName(cloudFrontCommon.has("unityGameResourcesFileName")?cloudFrontCommon.getString("unityGameResourcesFileName"):"");
            cloudFrontDetails.setCloudFrontJsonVersionId(cloudFrontCommon.has("unityGameResourcesFileVersionId")?cloudFrontCommon.getString("unityGameResourcesFileVersionId"):"");
            if (cloudFrontObject.has(SystemHelper.getVersionInfoForCloudFront())) {
                JSONObject versionSpecificDetails = cloudFrontObject.getJSONObject(SystemHelper.getVersionInfoForCloudFront());
                if (versionSpecificDetails.has("jsonFileUrlExtension")) {
                    cloudFrontDetails.setCloudFrontJsonUrl(versionSpecificDetails.getString("jsonFileUrlExtension"));
                }
                if (versionSpecificDetails.has("unityGameResourcesFileName")) {
                    cloudFrontDetails.setCloudFrontJsonFileName(versionSpecificDetails.getString("unityGameResourcesFileName"));
                }
                if (versionSpecificDetails.has("unityGameResourcesFileVersionId")) {
                    cloudFrontDetails.setCloudFrontJsonVersionId(versionSpecificDetails.getString("unityGameResourcesFileVersionId"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return cloudFrontDetails;
    }

    /**
     * optString gives "" for an absent key, optInt gives 0 and optBoolean gives false. Only
     * unparseable input reaches the catch, and then every field stays at its constructor default.
     */
    private AlertPopupStyleGuide parseAlertPopupStyleGuide(String alertPopupStyleGuideString) {
        AlertPopupStyleGuide alertPopupStyleGuide = new AlertPopupStyleGuide();
        try {
            JSONObject childObject = new JSONObject(alertPopupStyleGuideString);
            alertPopupStyleGuide.setRoundCorne(childObject.optBoolean("isRoundCorners"));
            alertPopupStyleGuide.setBtnBGColor(childObject.optString("btnBGColor"));
            alertPopupStyleGuide.setBtnTextColor(childObject.optString("btnTextColor"));
            alertPopupStyleGuide.setBtnTextStyle(childObject.optString("btnTextStyle"));
            alertPopupStyleGuide.setBtnBGDisableColor(childObject.optString("btnBGDisableColor"));
            alertPopupStyleGuide.setCornerRadius(childObject.optString("cornerRadius"));
            alertPopupStyleGuide.setBackgroundColor(childObject.optString("backgroundColor"));
            alertPopupStyleGuide.setTxtColor(childObject.optString("txtColor"));
            alertPopupStyleGuide.setTxtStyle(childObject.optString("txtStyle"));
            alertPopupStyleGuide.setGotoSettingsbgColor(childObject.optString("gotosettingsbgColor"));
            alertPopupStyleGuide.setGotoSettingstxtColor(childObject.optString("gotosettingstxtclr"));
            alertPopupStyleGuide.setGotoSettingstxtStyle(childObject.optString("gotosettingstxtstyle"));
            alertPopupStyleGuide.setBmTitleTextColor(childObject.optString("bmTitleTextColor"));
            alertPopupStyleGuide.setBmTitleTextStyle(childObject.optString("bmTitleTextStyle"));
            alertPopupStyleGuide.setBmDescTextColor(childObject.optString("bmDescTextColor"));
            alertPopupStyleGuide.setBmDescTextStyle(childObject.optString("bmDescTextStyle"));
            alertPopupStyleGuide.setBmbtnBgColor(childObject.optString("bmbtnBGColor"));
            alertPopupStyleGuide.setBmbtnTxtColor(childObject.optString("bmbtnTextColor"));
            // The JSON key differs from the setter name; both must be kept as they stand for the
            // value to load.
            alertPopupStyleGuide.setBmbtnTxtStyle(childObject.optString("btnbtnTextStyle"));
            alertPopupStyleGuide.setLaterBtnTxtColor(childObject.optString("laterBtnTextColor"));
            alertPopupStyleGuide.setLaterBtnTxtStyle(childObject.optString("laterBtnTextStyle"));
            alertPopupStyleGuide.setBmUseFastLoginTextColor(childObject.optString("bmUseFastLoginTextColor"));
            alertPopupStyleGuide.setBmUseFastLoginTextStyle(childObject.optString("bmUseFastLoginTextStyle"));
            alertPopupStyleGuide.setBmBtncornerRadius(childObject.optString("bmBtncornerRadius"));
            alertPopupStyleGuide.setBmBtnStrokewidth(childObject.optString("bmBtnStrokewidth"));
            alertPopupStyleGuide.setBmBtn1StrokeColor(childObject.optString("bmBtn1StrokeColor"));
            alertPopupStyleGuide.setBmBtn2StrokeColor(childObject.optString("bmBtn2StrokeColor"));
            alertPopupStyleGuide.setBmBtn1bgColor(childObject.optString("bmBtn1bgColor"));
            alertPopupStyleGuide.setBmBtn2bgColor(childObject.optString("bmBtn2bgColor"));
            alertPopupStyleGuide.setBmBtn1TextStyle(childObject.optString("bmBtn1TextStyle"));
            alertPopupStyleGuide.setBmBtn2TextStyle(childObject.optString("bmBtn2TextStyle"));
            alertPopupStyleGuide.setBmNoThanksTextColor(childObject.optString("bmNoThanksTextColor"));
            alertPopupStyleGuide.setCloseIconColor(childObject.optString("closeIconColor"));
            alertPopupStyleGuide.setOsPrimerOptInfoTitleColor(childObject.optString("osPrimerOptInfoTitleColor"));
            alertPopupStyleGuide.setOsPrimerOptInfoDescColor(childObject.optString("osPrimerOptInfoDescColor"));
            alertPopupStyleGuide.setOsPrimerOptInfoCloseIconColor(childObject.optString("osPrimerOptInfoCloseIconColor"));
            alertPopupStyleGuide.setOsPrimerOptInfoLaterTxtColor(childObject.optString("osPrimerOptInfoLaterTxtColor"));
            alertPopupStyleGuide.setOsPrimerOptInfoLaterBtnColor(childObject.optString("osPrimerOptInfoLaterBtnColor"));
            alertPopupStyleGuide.setOsPrimerOptInfoAllowTxtColor(childObject.optString("osPrimerOptInfoAllowTxtColor"));
            alertPopupStyleGuide.setOsPrimerOptInfoAllowBtnColor(childObject.optString("osPrimerOptInfoAllowBtnColor"));
            alertPopupStyleGuide.setOsPrimerOptInfoTitleStyle(childObject.optString("osPrimerOptInfoTitleTxtStyle"));
            alertPopupStyleGuide.setOsPrimerOptInfoDescStyle(childObject.optString("osPrimerOptInfoDescTxtStyle"));
            alertPopupStyleGuide.setOsPrimerOptInfoLaterTxtStyle(childObject.optString("osPrimerOptInfoLaterTxtStyle"));
            alertPopupStyleGuide.setOsPrimerOptInfoAllowTxtStyle(childObject.optString("osPrimerOptInfoAllowTxtStyle"));
            alertPopupStyleGuide.setOsPrimerOptInfoTitleTextSize(childObject.optInt("osPrimerOptInfoTitleTextSize"));
            alertPopupStyleGuide.setOsPrimerOptInfoDescTextSize(childObject.optInt("osPrimerOptInfoDescTextSize"));
            alertPopupStyleGuide.setOsPrimerOptInfoLaterTextSize(childObject.optInt("osPrimerOptInfoLaterTextSize"));
            alertPopupStyleGuide.setOsPrimerOptInfoAllowTextSize(childObject.optInt("osPrimerOptInfoAllowTextSize"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return alertPopupStyleGuide;
    }

    /**
     * Absent flags read as false. Invalid JSON leaves the object at its defaults.
     */
    private BiometricData parseBiomtricData(String biometricDataString) {
        BiometricData biometricData = new BiometricData();
        try {
            JSONObject childObject = new JSONObject(biometricDataString);
            biometricData.setEnableRegistrationBiometricAlert(childObject.optBoolean("enableRegistrationBiometricAlert"));
            biometricData.setEnableLoginBiometricAlert(childObject.optBoolean("enableLoginBiometricAlert"));
            biometricData.setEnableNewUI(childObject.optBoolean("enableNewUI"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return biometricData;
    }

    /**
     * Each logger block is optional. On any exception, blocks parsed earlier are kept and the
     * later ones, including the top-level minSyncCount, are skipped.
     */
    private AppLoggerConfig parseAppLoggerconfig(String loggerDataString) {
        AppLoggerConfig appLoggerConfig = new AppLoggerConfig();
        try {
            JSONObject childObject = new JSONObject(loggerDataString);
            if (childObject.has("kibana")) {
                KibanaConfig config = new KibanaConfig();
                JSONObject kibana = childObject.getJSONObject("kibana");
                config.setEnabled(kibana.has("enabled") ? kibana.getBoolean("enabled") : false);
                config.setHeaders(kibana.has("headers") ? kibana.get("headers") : "");
                config.setMinSyncCount(kibana.has("minSyncCount") ? kibana.getInt("minSyncCount") : 0);
                config.setUrl(kibana.has("url") ? kibana.getString("url") : "");
                // If absent, this defaults to 600000, unlike the other numeric fields here, which
                // default to 0.
                config.setMaxSessionCount(kibana.has("max_session_count") ? kibana.getLong("max_session_count") : 600000L);
                // Absent or false both give false; getBoolean also accepts the strings "true" and
                // "false".
                config.setEnable_session_tracking(kibana.has("enable_session_tracking") && kibana.getBoolean("enable_session_tracking"));
                appLoggerConfig.setKibanaConfig(config);
            }
            if (childObject.has("firebase")) {
                FirebaseConfig config = new FirebaseConfig();
                JSONObject firebase = childObject.getJSONObject("firebase");
                config.setEnableAll(firebase.has("enableAll") ? firebase.getBoolean("enableAll") : false);
                config.setEnableErrors(firebase.has("enableErrors") ? firebase.getBoolean("enableErrors") : false);
                config.setEnabledCrashlyticsLogs(firebase.has("enabledCrashlyticsLogs") ? firebase.getBoolean("enabledCrashlyticsLogs") : false);
                config.setEnableCrashTrackingUrl(firebase.has("enableCrashTrackingUrl") ? firebase.getBoolean("enableCrashTrackingUrl") : false);
                config.setEnablePeformanceSDK(firebase.has("enablePerformanceSDK") ? firebase.getBoolean("enablePerformanceSDK") : false);
                config.setUrl(firebase.has("url") ? firebase.getString("url") : "");
                appLoggerConfig.setFirebaseConfig(config);
                // This must run after setFirebaseConfig, because it reads the config from
                // appLoggerConfig.
                UiHelper.updateEnablePerformanceSDK(appLoggerConfig);
            }
            if (childObject.has("kinesis")) {
                JSONObject kinesis = childObject.getJSONObject("kinesis");
                // The kinesis block may come encrypted; the decrypted JSON holds its own "kinesis" object.
                if (kinesis.has("encryptedValue")) {
                    String encryptedValue = kinesis.getString("encryptedValue");
                    // A block with "encryptedValue" but no "encryptedKey" throws, so the kinesis
                    // config and the minSyncCount after it are not set.
                    String encryptedKey = kinesis.getString("encryptedKey");
                    String kinesisConfigJsonString = AesUtility.decryptGCM(encryptedValue,encryptedKey);
                    JSONObject kinesisConfigJSON = new JSONObject(kinesisConfigJsonString);
                    appLoggerConfig.setKensisConfig(createKensisObject(kinesisConfigJSON));
                } else {
                    // The parent object is passed, not the kinesis block, because
                    // createKensisObject looks up the "kinesis" key itself.
                    appLoggerConfig.setKensisConfig(createKensisObject(childObject));
                }
            }
            // Set last, so any earlier exception leaves it at its default.
            appLoggerConfig.setMinSyncCount(childObject.has("minSyncCount") ? childObject.getInt("minSyncCount") : 0);
        } catch (Exception e) {
            // keep whatever was parsed before the failure
        }
        return appLoggerConfig;
    }

    /**
     * Expects an object that contains a "kinesis" child and throws if there is none. String fields
     * fall back to the defaults from AesUtility; the flags default to false and minSyncCount to 0.
     */
    private KensisConfig createKensisObject(JSONObject kinesisjsonObject) throws JSONException {

        KensisConfig config = new KensisConfig();
        KensisConfig defaultValues = AesUtility.getDefaultKibanaKeys();

        JSONObject kinesis = kinesisjsonObject.getJSONObject("kinesis");

        config.setEnabled(kinesis.has("enabled") ? kinesis.getBoolean("enabled") : false);
        config.setCCBEnabled(kinesis.has("CCBEnabled") ? kinesis.getBoolean("CCBEnabled") : false);
        config.setStream(kinesis.has("stream") ? kinesis.getString("stream") : defaultValues.getStream());
        config.setIdentityId(kinesis.has("identityId") ? kinesis.getString("identityId") : defaultValues.getIdentityId());
        config.setMinSyncCount(kinesis.has("minSyncCount") ? kinesis.getInt("minSyncCount") : 0);
        config.setRegionName(kinesis.has("regionCode") ? kinesis.getString("regionCode") : defaultValues.getRegionName());
        config.setAmazonSharedPref(kinesis.has("amazonSharedPref") ? kinesis.getString("amazonSharedPref") : defaultValues.getAmazonSharedPref());

        return config;
    }

    /**
     * getString converts non-string values to text, so a present number or boolean counts as not
     * empty.
     */
    private boolean isFieldNotEmpty(JSONObject jsonObject, String key) throws JSONException {
        return jsonObject.has(key)
                && !StringHelper.isEmptyString(jsonObject.getString(key));
    }

    /**
     * Missing or empty values give defVal. Any other value goes to getBoolean, which accepts
     * true/false or their string forms and otherwise throws.
     */
    private boolean parseBooleanValue(JSONObject data, String key, boolean defVal) throws JSONException {
        return isFieldNotEmpty(data, key) ? data.getBoolean(key) : defVal;
    }

    /**
     * There is no catch here: a JSONException or URL error aborts the whole cashier config for the
     * caller.
     */
    private CashierConfig parseCashierConfig(JSONObject parent) throws JSONException,
            MalformedURLException, URISyntaxException {
        CashierConfig casinoConfig = new CashierConfig();

        JSONArray keys = parent.getJSONArray("keys");
        for (int i = 0; i < keys.length(); i++) {
            JSONObject item = keys.getJSONObject(i);
            // Each key entry must have a non-empty "values" array; only index 0 is used.
            JSONObject value = item.getJSONArray("values")
                    .getJSONObject(0);
            String key = item.getString("name");

            switch (key) {
                case "cashierUrl":
                    // With a null default, the value must be present for toString to have
                    // something to work on.
                    casinoConfig.setCashierUrl(parseURLValue(value, "value",
                            null).toString());
                    break;

                case "enableQuickDeposit":
                    casinoConfig.setEnableQuickDeposit(parseBooleanValue(value, "value", false));
                    break;
                case "depositPath":
                    casinoConfig.setDepositPath(parseStringValue(value, "value", ""));
                    break;
                case "paymentHistoryPath":
                    casinoConfig.setPaymentHistoryPath(parseStringValue(value, "value", ""));
                    break;
                case "quickDepositPath":
                    casinoConfig.setQuickDepositPath(parseStringValue(value, "value", ""));
                    break;
                case "cashierPath":
                    casinoConfig.setCashierPath(parseStringValue(value, "value", ""));
                    break;
                case "quickDepositUrl":
                    casinoConfig.setQuickDepositUrl(parseURLValue(value, "value", null).toString());
                default:
                    break;
            }
        }

        return casinoConfig;
    }

    /**
     * Any exception stops the loop and keeps the fields parsed so far. Unknown key names are
     * ignored.
     */
    private CasinoConfig parseCasinoConfig(JSONObject parent) {
        CasinoConfig casinoConfig = new CasinoConfig();

        try {
            JSONArray keys = parent.getJSONArray("keys");
            for (int i = 0; i < keys.length(); i++) {
                JSONObject item = keys.getJSONObject(i);
                JSONObject value = item
                        .getJSONArray("values").getJSONObject(0);
                String key = item.getString("name");

                switch (key) {
                    case "enable":
                        casinoConfig.setEnable(parseBooleanValue(value, "value",
                                false));
                        break;
                    case "enableSpinner":
                        casinoConfig.setEnableSpinner(parseBooleanValue(value, "value",
                                false));
                        break;
                    case "enableRefresh":
                        casinoConfig.setEnableRefresh(parseBooleanValue(value, "value",
                                false));
                        break;
                    case "enableDirectLink":
                        casinoConfig.setEnableDirectLink(parseBooleanValue(value, "value",
                                false));
                        break;
                    case "listMode":
                        casinoConfig.setListMode(parseRegionsListMode(value, "value"));
                        break;
                    case "countries":
                        casinoConfig.setCountryList(parseListOfData(value, "value"));
                        break;
                    case "casinoUrl":
                        casinoConfig.setBaseUrl(parseStringValue(value, "value", ""));
                        break;
                }
            }
        } catch (Exception e) {
            // keep whatever was parsed before the failure
        }

        return casinoConfig;
    }

    /**
     * Only JSONException is caught here. URL parse errors from "bcaUrl" propagate through the
     * declared throws clause.
     */
    private BcaConfig parseBcaConfig(JSONObject parent) throws MalformedURLException, URISyntaxException {
        BcaConfig bcaConfig = new BcaConfig();

        try {
            JSONArray keys = parent.getJSONArray("keys");
            for (int i = 0; i < keys.length(); i++) {
                JSONObject item = keys.getJSONObject(i);
                JSONObject value = item.getJSONArray("values")
                        .getJSONObject(0);
                String key = item.getString("name");

                switch (key) {
                    case "enableBetslip":
                        bcaConfig.setEnabledForBetslip(parseBooleanValue(value, "value", false));
                        break;
                    case "enableEventDetails":
                        bcaConfig.setEnabledForEventDetails(
                                parseBooleanValue(value, "value", false));
                        break;
                    case "bcaUrl":
                        bcaConfig.setBaseUrl(parseURLValue(value, "value", "").toString());
                        break;
                }
            }
        } catch (JSONException e) {
            // keep whatever was parsed before the failure
        }

        return bcaConfig;
    }

    /**
     * Exceptions propagate to the caller. The fallbacks apply only when a known key is present
     * with an empty value; keys that are absent leave BetSlipConfig at its own defaults.
     */
    private BetSlipConfig parseBetSlipConfig(JSONObject parent) throws JSONException {
        BetSlipConfig betSlipConfig = new BetSlipConfig();

        JSONArray keys = parent.getJSONArray("keys");
        for (int i = 0; i < keys.length(); i++) {
            JSONObject item = keys.getJSONObject(i);
            JSONObject value = item.getJSONArray("values").getJSONObject(0);
            String key = item.getString("name");

            switch (key) {
                case "minStakePerSingle":
                    betSlipConfig.setMinStakePerSingle(parseDoubleValue(value, "value", 1.0));
                    break;
                case "minStakePerSystem":
                    // The system minimum falls back to 0.5, while single and default stakes fall
                    // back to 1.0.
                    betSlipConfig.setMinStakePerSystem(parseDoubleValue(value, "value", 0.5));
                    break;
                case "defaultStake":
                    betSlipConfig.setDefaultStake(parseDoubleValue(value, "value", 1.0));
                    break;
                case "enableLiveMainMerge":
                    betSlipConfig.setEnableLiveMainMerge(parseBooleanValue(value, "value", false));
                    break;
                case "singleStakeMultiplier":
                    betSlipConfig.setSingleStakeMultiplier(parseDoubleValue(value, "value", 0));
                    break;
                case "systemStakeMultiplier":
                    betSlipConfig.setSystemStakeMultiplier(parseDoubleValue(value, "value", 0));
                    break;
                case "defaultStakes":
                    betSlipConfig.setDefaultStakes(parseStakesArray(value, "value"));
                    break;
                case "defaultCurrency":
                    // "EUR" is used when the currency value is absent or empty.
                    betSlipConfig.setDefaultCurrency(parseStringValue(value, "value",
                            "EUR"));
                    break;
                case "columnSize":
                    betSlipConfig.setColumnSize(parseDoubleValue(value, "value", 0));
                    break;
            }
        }

        return betSlipConfig;
    }
}
