/*
 * Turns a batched remote-configuration response into a DynaconConfigInfo. parseDynaconConfigInfo
 * indexes the response's "Entries" array by id, takes the "features" array of the configuration
 * entry, and routes each feature by its name to a section parser; the BW, CW and SW prefixes
 * mostly share one parser. Each section parser walks the section's "keys" array, usually takes the
 * first object of each key's "values", and switches on the key name. Many values are themselves
 * JSON text that a second helper parses again. Small helpers (parseStringValue, parseBooleanValue,
 * parseIntValue, parseDoubleValue, the list readers and the strict parseURLValue) share one
 * presence rule: a missing or blank field yields the caller's fallback. Parsing has side effects:
 * several cases push values into Prefs, UiHelper, AppConfig or the application object as soon as
 * their key is read, and some parsers swallow errors and return partial objects while others let
 * exceptions escape and abort the whole load.
 */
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

import com.dalmenia.betdroid_lib.flavours.Flavour;

import android.content.Intent;
import android.webkit.URLUtil;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.InitializeManager;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.SSLErrorConfig;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.brandconfig.BrandConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.CrossSaleConfigData;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.CustomChromeTabsConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.CustomUserAgentConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.DortaTixConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.EnableInAppRating;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.EnablePlayServicesUpdate;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.EnableShakeGestureUUID;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.EnableWebViewDebugFeatureConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.FeaturesConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.FeedDNSConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.FeedbackConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.FirebaseFixes;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.FirebaseTrackingKeys;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.ForceHeaderConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.FromEMailObject;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.GPayConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.GeneralConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.HandleWebViewExceptions;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.InActiveSession;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.KibanaEnableEventsConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.LiveCasinoConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.LottieSplashUpdateConfiguration;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.MapConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.Navigation;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.NewRateMyAppStyleGuideConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.OSPrimersConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.OfferConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.OpenMapConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.PlayMarketConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.PortalConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.PrePromptDialogConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.RateAppConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.RealTimeValidationConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.RefreshWebViewDataConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.RemoveLoaderEvents;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.ResetUserLevelDataConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.SensitivePageConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.SensitiveSliderGameConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.ServerDNS;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.ServicesConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.SettingsIconConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.SiblingsConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.SiteCoreConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.TimerForGATracker;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.TrackerConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.UnifiedAppStyles;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.UpdateSpecificFeatureConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.UpgradeDialogStyleGuideConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.VanillablockeddataConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.VersionSpecificFeatureConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.VersionSpecificUrlConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.VirtualTennisConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.WebViewRefreshConfig;
import com.dalmenia.betdroid_lib.pos.PosImpl;
import com.dalmenia.betdroid_lib.slidergame.SliderGameConfigData;
import com.dalmenia.betdroid_lib.tracking.TrackerType;
import com.dalmenia.betdroid_lib.ui.ActivityHelper;
import com.dalmenia.betdroid_lib.util.BwinLanguage;
import com.dalmenia.betdroid_lib.util.Empty;
import com.dalmenia.common_lib.Logger;
import com.dalmenia.betdroid_lib.util.TimeHelper;
import com.google.gson.Gson;
import com.ralvetro.gameserver.GeMessages.SliderEnums;
import com.ralvetro.slidergame.model.EnableDisableSliderFeaturesConfig;
import com.ralvetro.slidergame.model.slidemenu.SliderIconPositionConfig;
import com.ralvetro.slidergame.model.spainSession.ESRegSessionSettingsStyleGuide;
import com.ralvetro.slidergame.model.spainSession.SessionRemainderPopup;
import com.ralvetro.slidergame.model.spainSession.SessionSettingPopup;
import com.ralvetro.slidergame.model.spainSession.SessionSettingsConfig;
import com.ralvetro.slidergame.utils.SliderGameConstants;
import java.net.URI;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Turns the key/value JSON sections of the remote configuration into typed config objects. Several
 * cases also push values into Prefs, UiHelper or the application instance while parsing.
 *
 * Turns Dynacon key/value payloads into the various configuration objects used by the app.
 *
 * Turns Dynacon JSON config sections into typed config objects.
 *
 * Turns parsed config JSON into typed config objects. Every section parser reads a "keys" array
 * whose entries look like {"name": ..., "values": [{"value": ...}]}, and only the first element of
 * "values" is used.
 *
 * Turns the dynacon "keys" payloads into the slider game and tracker config objects. Each key
 * entry carries a "name" and a "values" array, and only the first element of "values" is read.
 */
class DynaconConfigParser {

    /**
     * Holds no fields, so one instance can be reused for any number of responses; all parsed state
     * lives in the returned objects or in the shared stores that individual cases write to while
     * parsing.
     */
    public DynaconConfigParser() {}

    /**
     * Returns the bet search URL with the {lang} placeholder set to XX
     * and the {version} placeholder set to android.
     */
    private String parseBetSearchUrl(JSONObject data) throws JSONException, MalformedURLException, URISyntaxException {
        // parseURLValue runs first with "" as its fallback, so an absent, blank or invalid value
        // throws MalformedURLException (or URISyntaxException from the URI constructor) before any
        // placeholder is replaced; nothing in parseServicesConfig catches it, so the exception
        // leaves the whole configuration load.
        String betSearchUrl = parseURLValue(data, "value", "").toString();
        // replaceAll treats its first argument as a regex, which is why the braces are escaped;
        // every occurrence is replaced, so a path like "/{lang}/x/{lang}" becomes "/XX/x/XX", and
        // text without placeholders passes through unchanged.
        String updatedDetails = betSearchUrl.replaceAll("\\{lang\\}", "XX");
        updatedDetails = updatedDetails.replaceAll("\\{version\\}", "android");
        return updatedDetails;
    }

    // Picks the slider game entry that matches the build's market.
    private ArrayList<String> getSliderGameList(JSONArray keysArray) {
        // Scans the section's keys for the one cloud front entry whose name fits the branch chosen
        // below and hands its first value to getVersionSpecificGameList; parseSliderGames then
        // uses the returned names as key names to match and stores the list through
        // setDynaconOderConfigGamesList.
        try {
            for (int pos = 0; pos < keysArray.length(); pos++) {
                // Each condition compares the fixed text "prodMarket" with Flavour constant names,
                // not with anything in the payload, so which of the two branches can ever match is
                // settled by the build; the payload only decides which key entry satisfies the
                // name test, and the first such entry returns at once without scanning the rest.
                if (("prodMarket".equalsIgnoreCase(Flavour.prod.name()) ||
                        "prodMarket".equalsIgnoreCase(Flavour.prodMarket.name())) &&
                        keysArray.getJSONObject(pos).getString("name").equalsIgnoreCase("prodSliderGamesCloudFrontJsonAndVersionId")) {
                    // The prod entry's list is read from its "prodCloudFrontUrl" object, while the
                    // branch below reads "betaCloudFrontUrl" from the separate non-prod entry;
                    // both entries live as distinct keys in the same section.
                    return getVersionSpecificGameList(keysArray.getJSONObject(pos).getJSONArray("values").getJSONObject(0), "prodCloudFrontUrl");
                } else if (("prodMarket".equalsIgnoreCase(Flavour.prodTest.name()) ||
                        "prodMarket".equalsIgnoreCase(Flavour.prodMarketTest.name()) || "prodMarket".equalsIgnoreCase(Flavour.beta.name()) ) &&
                        keysArray.getJSONObject(pos).getString("name").equalsIgnoreCase("sliderGamesCloudFrontJsonAndVersionId")) {
                    return getVersionSpecificGameList(keysArray.getJSONObject(pos).getJSONArray("values").getJSONObject(0), "betaCloudFrontUrl");
                }
            }
        } catch (JSONException exception) {
            // A key entry without "name" or with an empty "values" array throws here and ends the
            // scan early, even if a later entry would have matched.
            exception.printStackTrace();
        }
        // Reached on no match or on error; an empty list means parseSliderGames adds no per-game
        // lists and stores an empty name list.
        return new ArrayList<>();
    }

    // A game list for the current app version takes precedence over the common one.
    private ArrayList<String> getVersionSpecificGameList(JSONObject sliderFile, String sliderGameUrlPath) {
        // Example with path "prodCloudFrontUrl": a common gameList of [A enabled, B disabled]
        // alone gives [A]; if a block named after the current cloud front version string also
        // holds gameList [C enabled], the result is [C], because that list replaces the common one
        // entirely rather than being merged with it.
        ArrayList<String> sliderGameList = new ArrayList<>();
        try {
            // The value holds JSON as text, so it is parsed a second time; an absent or blank
            // value becomes "" and fails to parse, and the method returns the still-empty list.
            JSONObject sliderGame = new JSONObject(parseStringValue(sliderFile, "value", ""));
            JSONObject sliderJsonObject = sliderGame.getJSONObject(sliderGameUrlPath);
            // "common" is required: if the chosen path object lacks it, getJSONObject throws and
            // the version-specific block is never consulted either.
            JSONObject commonGames = sliderJsonObject.getJSONObject("common");
            JSONArray slidergameNamesJSONArray = commonGames.has("gameList") ? commonGames.getJSONArray("gameList") : null;
            if (sliderJsonObject.has(SystemHelper.getVersionInfoForCloudFront())) {
                // The version key comes from SystemHelper.getVersionInfoForCloudFront(), so blocks
                // keyed by any other version string are ignored.
                JSONObject versionSpecificGames = sliderJsonObject.getJSONObject(SystemHelper.getVersionInfoForCloudFront());
                // A version block without its own gameList keeps the common list instead of
                // clearing it.
                slidergameNamesJSONArray = versionSpecificGames.has("gameList") ? versionSpecificGames.getJSONArray("gameList") : slidergameNamesJSONArray;
            }
            if (slidergameNamesJSONArray != null) {
                for (int index = 0; index < slidergameNamesJSONArray.length(); index++) {
                    JSONObject gameObject = slidergameNamesJSONArray.getJSONObject(index);
                    // Entries lacking isEnable, or with it false, are skipped, so a game must opt
                    // in explicitly to be listed.
                    if (gameObject != null && gameObject.has("isEnable") && gameObject.getBoolean("isEnable")) {
                        // gamename is required for enabled entries; a missing one throws, ending
                        // the loop but keeping the names already collected, because the list is
                        // returned after the catch as well.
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
     * Returns the "urlPath" string from the value's JSON text; a missing value, unparsable text or
     * absent urlPath all yield "", which parseSliderGames then stores as the beta or prod base
     * URL.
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
        // Starts from three empty strings so every field is defined even if parsing stops early; a
        // failure after the common block has been read keeps those common values.
        CloudFrontDetails cloudFrontDetails = new CloudFrontDetails("", "", "");
        try {
            // The value is JSON text parsed here; the object under cloudFrontUrlPath and its
            // "common" child are both required, otherwise all three fields stay empty.
            JSONObject cloudFrontJsonObject = new JSONObject(parseStringValue(cloudFront, "value", ""));
            JSONObject cloudFrontObject = cloudFrontJsonObject.getJSONObject(cloudFrontUrlPath);
            JSONObject cloudFrontCommon = cloudFrontObject.getJSONObject("common");
            // Each common field falls back to "" when its key is absent, independently of the
            // other two.
            cloudFrontDetails.setCloudFrontJsonUrl(cloudFrontCommon.has("jsonFileUrlExtension")?cloudFrontCommon.getString("jsonFileUrlExtension"):"");
            cloudFrontDetails.setCloudFrontJsonFileName(cloudFrontCommon.has("unityGameResourcesFileName")?cloudFrontCommon.getString("unityGameResourcesFileName"):"");
            cloudFrontDetails.setCloudFrontJsonVersionId(cloudFrontCommon.has("unityGameResourcesFileVersionId")?cloudFrontCommon.getString("unityGameResourcesFileVersionId"):"");
            // Override works per field: common fileName a and versionId 1, with a block for the
            // current version holding only versionId 2, gives fileName a, versionId 2 and the
            // common URL extension.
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

    private AlertPopupStyleGuide parseAlertPopupStyleGuide(String alertPopupStyleGuideString) {
        // Absent keys in the style JSON become "", false or 0 through the opt accessors, which do
        // not throw; only a blank or malformed string, failing in the JSONObject constructor,
        // leaves every field at AlertPopupStyleGuide's own defaults.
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
            // The four text sizes use optInt, so a missing or non-numeric size reads as 0; any
            // handling of a 0 size is left to the code that renders the popup.
            alertPopupStyleGuide.setOsPrimerOptInfoTitleTextSize(childObject.optInt("osPrimerOptInfoTitleTextSize"));
            alertPopupStyleGuide.setOsPrimerOptInfoDescTextSize(childObject.optInt("osPrimerOptInfoDescTextSize"));
            alertPopupStyleGuide.setOsPrimerOptInfoLaterTextSize(childObject.optInt("osPrimerOptInfoLaterTextSize"));
            alertPopupStyleGuide.setOsPrimerOptInfoAllowTextSize(childObject.optInt("osPrimerOptInfoAllowTextSize"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return alertPopupStyleGuide;
    }

    private BiometricData parseBiomtricData(String biometricDataString) {
        // Reads three flags from JSON text; each absent flag reads as false, and an unparsable or
        // blank string leaves the BiometricData defaults untouched.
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

    private AppLoggerConfig parseAppLoggerconfig(String loggerDataString) {
        // Builds the logger settings from up to three optional blocks; each block is attached only
        // when present, so an absent block leaves that part as AppLoggerConfig initialised it.
        AppLoggerConfig appLoggerConfig = new AppLoggerConfig();
        try {
            JSONObject childObject = new JSONObject(loggerDataString);
            if (childObject.has("kibana")) {
                KibanaConfig config = new KibanaConfig();
                JSONObject kibana = childObject.getJSONObject("kibana");
                // Every kibana field has an explicit fallback (false, "", 0, "" and 600000 for
                // max_session_count), so partial blocks are accepted; a field present with the
                // wrong type still throws and is swallowed by the catch-all below.
                config.setEnabled(kibana.has("enabled") ? kibana.getBoolean("enabled") : false);
                // headers is passed on as the raw JSON value, whether object, array or string,
                // rather than converted, with "" when absent.
                config.setHeaders(kibana.has("headers") ? kibana.get("headers") : "");
                config.setMinSyncCount(kibana.has("minSyncCount") ? kibana.getInt("minSyncCount") : 0);
                config.setUrl(kibana.has("url") ? kibana.getString("url") : "");
                config.setMaxSessionCount(kibana.has("max_session_count") ? kibana.getLong("max_session_count") : 600000L);
                config.setEnable_session_tracking(kibana.has("enable_session_tracking") && kibana.getBoolean("enable_session_tracking"));
                // The kibana config is attached only after all its fields are read, so a type
                // error inside the block leaves no kibana config at all.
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
                // UiHelper is updated right after the firebase config is attached, so the
                // performance setting takes effect during parsing, before the caller receives the
                // result; a later error in this method does not undo it.
                UiHelper.updateEnablePerformanceSDK(appLoggerConfig);
            }
            if (childObject.has("kinesis")) {
                JSONObject kinesis = childObject.getJSONObject("kinesis");
                // The kinesis block may come encrypted; the decrypted JSON holds its own "kinesis" object.
                if (kinesis.has("encryptedValue")) {
                    // Once encryptedValue exists, encryptedKey is required as well; a missing key
                    // throws and, through the catch-all, also skips the kinesis config and the
                    // top-level minSyncCount.
                    String encryptedValue = kinesis.getString("encryptedValue");
                    String encryptedKey = kinesis.getString("encryptedKey");
                    // The decrypted text must itself be JSON containing a "kinesis" object,
                    // because createKensisObject looks that key up on whatever object it receives.
                    String kinesisConfigJsonString = AesUtility.decryptGCM(encryptedValue,encryptedKey);
                    JSONObject kinesisConfigJSON = new JSONObject(kinesisConfigJsonString);
                    appLoggerConfig.setKensisConfig(createKensisObject(kinesisConfigJSON));
                } else {
                    // The unencrypted path passes the outer object rather than the kinesis block
                    // for the same reason: createKensisObject reads "kinesis" from its argument
                    // itself.
                    appLoggerConfig.setKensisConfig(createKensisObject(childObject));
                }
            }
            // Read last, so any earlier failure in a block skips it and leaves AppLoggerConfig's
            // own minSyncCount in place.
            appLoggerConfig.setMinSyncCount(childObject.has("minSyncCount") ? childObject.getInt("minSyncCount") : 0);
        } catch (Exception e) {
            // keep whatever was parsed before the failure
        }
        // Whatever was attached before a failure is returned, so the caller gets a partly filled
        // config instead of an exception.
        return appLoggerConfig;
    }

    private KensisConfig createKensisObject(JSONObject kinesisjsonObject) throws JSONException {

        // Booleans default to false and minSyncCount to 0, while the four connection strings fall
        // back to the values from AesUtility.getDefaultKibanaKeys(), so a block holding only
        // "enabled": true still yields a stream, identity, region and shared-preference name.
        KensisConfig config = new KensisConfig();
        KensisConfig defaultValues = AesUtility.getDefaultKibanaKeys();

        // Throws JSONException when the argument has no "kinesis" object; the caller's catch-all
        // then drops the whole kinesis setting.
        JSONObject kinesis = kinesisjsonObject.getJSONObject("kinesis");

        config.setEnabled(kinesis.has("enabled") ? kinesis.getBoolean("enabled") : false);
        config.setCCBEnabled(kinesis.has("CCBEnabled") ? kinesis.getBoolean("CCBEnabled") : false);
        config.setStream(kinesis.has("stream") ? kinesis.getString("stream") : defaultValues.getStream());
        config.setIdentityId(kinesis.has("identityId") ? kinesis.getString("identityId") : defaultValues.getIdentityId());
        config.setMinSyncCount(kinesis.has("minSyncCount") ? kinesis.getInt("minSyncCount") : 0);
        // The payload key is "regionCode" but it fills the region name field; no other key is
        // consulted for it.
        config.setRegionName(kinesis.has("regionCode") ? kinesis.getString("regionCode") : defaultValues.getRegionName());
        config.setAmazonSharedPref(kinesis.has("amazonSharedPref") ? kinesis.getString("amazonSharedPref") : defaultValues.getAmazonSharedPref());

        return config;
    }

    /**
     * Shared presence test behind the scalar helpers: true only when the key exists and its text
     * is not empty by StringHelper's rule; getString is called only after has() succeeds, so an
     * absent key never throws here.
     */
    private boolean isFieldNotEmpty(JSONObject jsonObject, String key) throws JSONException {
        return jsonObject.has(key)
                && !StringHelper.isEmptyString(jsonObject.getString(key));
    }

    /**
     * Example: {"value": ""} and {} both give defVal, {"value": true} gives true; a present,
     * non-empty value that getBoolean cannot read as a boolean throws JSONException instead of
     * falling back.
     */
    private boolean parseBooleanValue(JSONObject data, String key, boolean defVal) throws JSONException {
        return isFieldNotEmpty(data, key) ? data.getBoolean(key) : defVal;
    }

    private CashierConfig parseCashierConfig(JSONObject parent) throws JSONException,
            MalformedURLException, URISyntaxException {
        // Unlike the casino parser, nothing here is caught: a key entry without name or values, or
        // a bad URL, propagates out of parseDynaconConfigInfo and fails the whole configuration
        // load.
        CashierConfig casinoConfig = new CashierConfig();

        JSONArray keys = parent.getJSONArray("keys");
        for (int i = 0; i < keys.length(); i++) {
            JSONObject item = keys.getJSONObject(i);
            JSONObject value = item.getJSONArray("values")
                    .getJSONObject(0);
            String key = item.getString("name");

            switch (key) {
                case "cashierUrl":
                    // cashierUrl has a null fallback, so an absent or blank value makes
                    // parseURLValue throw MalformedURLException rather than storing an empty URL.
                    casinoConfig.setCashierUrl(parseURLValue(value, "value",
                            null).toString());
                    break;

                case "enableQuickDeposit":
                    casinoConfig.setEnableQuickDeposit(parseBooleanValue(value, "value", false));
                    break;
                case "depositPath":
                    // The path keys fall back to "" and are stored trimmed as given; no joining
                    // with cashierUrl happens here.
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
                    // quickDepositUrl follows the same strict rule as cashierUrl: missing or
                    // invalid text throws out of the section.
                    casinoConfig.setQuickDepositUrl(parseURLValue(value, "value", null).toString());
                default:
                    break;
            }
        }

        return casinoConfig;
    }

    private CasinoConfig parseCasinoConfig(JSONObject parent) {
        // Every failure, including a malformed key entry, is swallowed by the catch-all; keys read
        // before the failure keep their values and later ones are skipped, so the returned config
        // may be partly filled.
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
                        // Any listMode other than "white" in any case, including a blank value,
                        // maps to BLACK_LIST.
                        casinoConfig.setListMode(parseRegionsListMode(value, "value"));
                        break;
                    case "countries":
                        // countries is JSON array text whose entries are lowercased; an absent
                        // field leaves an empty array.
                        casinoConfig.setCountryList(parseListOfData(value, "value"));
                        break;
                    case "casinoUrl":
                        // casinoUrl is kept as plain text; unlike the URL keys elsewhere it is not
                        // validated.
                        casinoConfig.setBaseUrl(parseStringValue(value, "value", ""));
                        break;
                }
            }
        } catch (Exception e) {
            // keep whatever was parsed before the failure
        }

        return casinoConfig;
    }

    private BcaConfig parseBcaConfig(JSONObject parent) throws MalformedURLException, URISyntaxException {
        // Only JSONException is caught: a missing or invalid bcaUrl raises MalformedURLException
        // from parseURLValue, which leaves this method, and the flags already set on bcaConfig are
        // lost with it.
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

    private BetSlipConfig parseBetSlipConfig(JSONObject parent) throws JSONException {
        // Nothing is caught here, so a malformed key entry or a non-numeric stake propagates to
        // the caller. Each fallback applies only when its key is present with a blank value; keys
        // missing from the section leave BetSlipConfig's own initial values.
        BetSlipConfig betSlipConfig = new BetSlipConfig();

        JSONArray keys = parent.getJSONArray("keys");
        for (int i = 0; i < keys.length(); i++) {
            JSONObject item = keys.getJSONObject(i);
            JSONObject value = item.getJSONArray("values").getJSONObject(0);
            String key = item.getString("name");

            switch (key) {
                case "minStakePerSingle":
                    // Example: {"value": ""} for minStakePerSingle stores 1.0, while {"value":
                    // 2.5} stores 2.5.
                    betSlipConfig.setMinStakePerSingle(parseDoubleValue(value, "value", 1.0));
                    break;
                case "minStakePerSystem":
                    // A blank system minimum stake becomes 0.5, half the single-stake fallback.
                    betSlipConfig.setMinStakePerSystem(parseDoubleValue(value, "value", 0.5));
                    break;
                case "defaultStake":
                    betSlipConfig.setDefaultStake(parseDoubleValue(value, "value", 1.0));
                    break;
                case "enableLiveMainMerge":
                    betSlipConfig.setEnableLiveMainMerge(parseBooleanValue(value, "value", false));
                    break;
                case "singleStakeMultiplier":
                    // Both multipliers fall back to 0 when blank.
                    betSlipConfig.setSingleStakeMultiplier(parseDoubleValue(value, "value", 0));
                    break;
                case "systemStakeMultiplier":
                    betSlipConfig.setSystemStakeMultiplier(parseDoubleValue(value, "value", 0));
                    break;
                case "defaultStakes":
                    // defaultStakes expects array text such as "[1,5,10]", which becomes {1.0,
                    // 5.0, 10.0}; parseStakesArray covers the absent and empty cases.
                    betSlipConfig.setDefaultStakes(parseStakesArray(value, "value"));
                    break;
                case "defaultCurrency":
                    // A blank currency becomes "EUR"; a present value is stored trimmed.
                    betSlipConfig.setDefaultCurrency(parseStringValue(value, "value",
                            "EUR"));
                    break;
                case "columnSize":
                    // columnSize is read as a double, with 0 when blank.
                    betSlipConfig.setColumnSize(parseDoubleValue(value, "value", 0));
                    break;
            }
        }

        return betSlipConfig;
    }

    private CustomChromeTabsConfig parseCustomChromeTabsConfig(JSONObject object) {
        // Reads two keys and swallows every error; if absoluteUrls fails, enableOpenInBrowser is
        // kept only when its entry came earlier in the array.
        CustomChromeTabsConfig customChromeTabsConfig = new CustomChromeTabsConfig();
        try {
            JSONArray keysArray = object.getJSONArray("keys");
            for (int j = 0; j < keysArray.length(); j++) {
                JSONObject obj = keysArray.getJSONObject(j);
                JSONArray value = obj.getJSONArray("values");
                JSONObject jsonObject = value.getJSONObject(0);
                String name = obj.getString("name");
                switch (name) {
                    case "absoluteUrls":
                        // absoluteUrls is JSON array text; each entry is trimmed before it is
                        // stored.
                        customChromeTabsConfig.setAbsoluteUrls(parseJsonArrayToStringArrayList(jsonObject, "value"));
                        break;
                    case "enableOpenInBrowser":
                        customChromeTabsConfig.setEnableOpenInBrowser(parseBooleanValue(jsonObject, "value", false));
                        break;
                }

            }
        } catch (Exception e) {
        }
        return customChromeTabsConfig;
    }

    @Nullable
    private Date parseDateValue(@NonNull JSONObject object) throws JSONException {
        final String rawValue = parseStringValue(object, "value", "");

        if (StringHelper.isEmptyString(rawValue))
            return null;

        // Removes at most one trailing and one leading double quote, so a value delivered as
        // quoted text inside the string parses the same as a bare one.
        final String preparedValue = rawValue.replaceFirst("\"$", "").replaceFirst("^\"", "");
        // The pattern and zone come from TimeHelper.getGmtDateFormatter(); this method only
        // normalises the text for that formatter.
        final DateFormat result = TimeHelper.getGmtDateFormatter();
        try {
            // A trailing "Z" is rewritten to "+0000", turning the UTC letter into a numeric
            // offset; a Z anywhere else is left alone.
            return result.parse(preparedValue.replaceFirst("Z$", "+0000"));
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Same presence rule as the other scalar helpers: absent or blank gives defValue, and a
     * present non-numeric value throws JSONException.
     */
    private double parseDoubleValue(JSONObject object, String key, double defValue) throws JSONException {
        return isFieldNotEmpty(object, key) ? object.getDouble(key) : defValue;
    }

    private CustomUserAgentConfig parseCustomUserAgent(String jsonValue) {
        // Reads an on/off flag and the agent string from JSON text; absent keys give false and "",
        // and an unparsable string leaves CustomUserAgentConfig's defaults.
        CustomUserAgentConfig customUserAgentConfig = new CustomUserAgentConfig();
        try {
            JSONObject inAppRatingObj = new JSONObject(jsonValue);
            boolean enableInAppRating = inAppRatingObj.has("enableUserAgent") ? inAppRatingObj.getBoolean("enableUserAgent") : false;
            customUserAgentConfig.setEnableUserAgent(enableInAppRating);
            String userAgentValue = inAppRatingObj.has("userAgentValue") ? inAppRatingObj.getString("userAgentValue") : "";
            customUserAgentConfig.setUserAgentValue(userAgentValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return customUserAgentConfig;
    }

    private EnablePlayServicesUpdate parseEnablePlayServicesUpdate(String jsonValue) {
        // Each flag is false unless present and true; PlayServicesPath, with a capital P in the
        // payload, defaults to "", and latestPSVersion to 0.
        EnablePlayServicesUpdate playServicesUpdate = new EnablePlayServicesUpdate();

        try {
            JSONObject playServicesUpdateObj = new JSONObject(jsonValue);

            boolean enablePlayServices = playServicesUpdateObj.has("enablePlayServices") && playServicesUpdateObj.getBoolean("enablePlayServices");
            playServicesUpdate.setEnablePlayServices(enablePlayServices);

            boolean fcmIdError = playServicesUpdateObj.has("fcmIdError") && playServicesUpdateObj.getBoolean("fcmIdError");
            playServicesUpdate.setFcmIdError(fcmIdError);

            boolean dismissEnabled = playServicesUpdateObj.has("dismissEnabled") && playServicesUpdateObj.getBoolean("dismissEnabled");
            playServicesUpdate.setDismissEnabled(dismissEnabled);

            boolean geoLocationError = playServicesUpdateObj.has("geoLocationError") && playServicesUpdateObj.getBoolean("geoLocationError");
            playServicesUpdate.setGeoLocationError(geoLocationError);

            String playServicesPath = playServicesUpdateObj.has("PlayServicesPath") ? playServicesUpdateObj.getString("PlayServicesPath") : "";
            playServicesUpdate.setPlayServicesPath(playServicesPath);

            // latestPSVersion is read as a long, so version numbers beyond the int range are kept
            // intact.
            long latestPSVersion = playServicesUpdateObj.has("latestPSVersion") ? playServicesUpdateObj.getLong("latestPSVersion") : 0;
            playServicesUpdate.setLatestPSVersion(latestPSVersion);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return playServicesUpdate;
    }

    /**
     * Receives the whole values array and re-reads its first element, whereas most cases receive
     * that element directly; the element's key holds JSON text with the two settings.
     */
    private EnableInAppRating parseEnableInAppRating(JSONArray object, String key) {
        EnableInAppRating enableInAppRating = new EnableInAppRating();
        JSONObject inAppRatingObj;
        try {
            inAppRatingObj = new JSONObject(object.getJSONObject(0).getString(key));
            // enableInAppRating is false unless present and true; inAppRatingDayCount falls back
            // to 0.
            boolean isEnableInAppRating = inAppRatingObj.has("enableInAppRating") && inAppRatingObj.getBoolean("enableInAppRating");
            enableInAppRating.setEnableInAppRating(isEnableInAppRating);

            int inAppDynaconRatingCount = inAppRatingObj.has("inAppRatingDayCount") ? inAppRatingObj.getInt("inAppRatingDayCount") : 0;
            enableInAppRating.setInAppDynaconRatingCount(inAppDynaconRatingCount);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return enableInAppRating;
    }

    // ENABLE/DISABLE KIBANA EVENTS FROM/TO CCB
    private KibanaEnableEventsConfig parseEnableKibanaEvents(String jsonValue) {
        // Beyond building the config, this persists the opt-out event set to Prefs while parsing,
        // so the stored set changes even if the caller later discards the TrackerConfig.
        KibanaEnableEventsConfig kibanaEnableEventsConfig = new KibanaEnableEventsConfig();
        try {
            JSONObject userAgentObj = new JSONObject(jsonValue);
            boolean enableFromCCB = userAgentObj.has("enableFromCCB") ? userAgentObj.getBoolean("enableFromCCB") : false;
            kibanaEnableEventsConfig.setEnableFromCCB(enableFromCCB);
            boolean enableToCCB = userAgentObj.has("enableToCCB") ? userAgentObj.getBoolean("enableToCCB") : false;
            kibanaEnableEventsConfig.setEnableToCCB(enableToCCB);

            // optOutCCBEvents is JSON array text; duplicates collapse after trimming, and an
            // absent key gives an empty set that is still passed to Prefs.
            Set<String> optOutEventsList = parseJsonArrayToStringSetList(userAgentObj, "optOutCCBEvents");
            kibanaEnableEventsConfig.setOptOutCCBEvents(optOutEventsList);
            // Runs only after both flags and the set were parsed; an unparsable string skips this
            // write and returns the defaults.
            Prefs.setOptOutCCBEvents(BetdroidApplication.instance(), kibanaEnableEventsConfig.getOptOutCCBEvents());
        } catch (JSONException e) {
        }
        return kibanaEnableEventsConfig;
    }

    // ENABLE/DISABLE SHAKE GESTURE FOR UUID
    private EnableShakeGestureUUID parseEnableShakeGestureUUID(String jsonValue) {
        // Each part is applied to the result as soon as it is read, so a later failure keeps the
        // shake flag already set.
        EnableShakeGestureUUID enableShakeGestureUUID = new EnableShakeGestureUUID();

        try {
            JSONObject inAppRatingObj = new JSONObject(jsonValue);
            // enableShakeGesture is applied only when present, so an absent key leaves
            // EnableShakeGestureUUID's default rather than forcing false.
            if (inAppRatingObj.has("enableShakeGesture")) {
                boolean enableShakeGesture = inAppRatingObj.getBoolean("enableShakeGesture");
                enableShakeGestureUUID.setEnableShakeGesture(enableShakeGesture);
            }

            // Mail settings are read only when both fromEMail and toEMail exist; with only one of
            // them, neither is set.
            if (inAppRatingObj.has("fromEMail") && inAppRatingObj.has("toEMail")) {
                FromEMailObject mailObj = new FromEMailObject();
                // fromEMail must be an object with both mailId and mailToken; a missing field
                // throws before setFromEMail, so no partial sender is stored and the recipients
                // are skipped too.
                mailObj.setMailId(inAppRatingObj.getJSONObject("fromEMail").getString("mailId"));
                mailObj.setMailToken(inAppRatingObj.getJSONObject("fromEMail").getString("mailToken"));
                enableShakeGestureUUID.setFromEMail(mailObj);

                JSONArray toEmailArray = inAppRatingObj.getJSONArray("toEMail");
                ArrayList<String> toEmailList = new ArrayList<>();
                // Builds the recipients once as a list and once as a comma-joined string without
                // spaces: ["a","b","c"] gives "a,b,c", a single entry gives it unchanged, and an
                // empty array gives "".
                StringBuilder emailIDs = new StringBuilder("");
                for (int i = 0; i < toEmailArray.length(); i++) {
                    toEmailList.add(toEmailArray.getString(i));
                    emailIDs.append(toEmailArray.getString(i));
                    if (i != (toEmailArray.length() - 1)) {
                        emailIDs.append(",");
                    }
                }
                enableShakeGestureUUID.setToEMail(toEmailList);
                enableShakeGestureUUID.setToEmailString(emailIDs.toString());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return enableShakeGestureUUID;
    }

    // ENABLE/DISABLE EPCOT STYLE GUIDE
    private EpcotStyleGuide parseEpcotStyleGuide(String jsonValue) {
        // All fields use opt accessors, so the only failure is a blank or malformed string, which
        // leaves EpcotStyleGuide's defaults; absent colours and styles read "", and the four text
        // sizes and two corner radii read 0.
        EpcotStyleGuide epcotStyleGuide = new EpcotStyleGuide();

        try {
            JSONObject inAppRatingObj = new JSONObject(jsonValue);
            epcotStyleGuide.setTitleTxtColor(inAppRatingObj.optString("titleTxtColor"));
            epcotStyleGuide.setDescTxtColor(inAppRatingObj.optString("descTxtColor"));
            epcotStyleGuide.setPositiveBtnBg(inAppRatingObj.optString("positiveBtnBg"));
            epcotStyleGuide.setPositiveBtnTxtColor(inAppRatingObj.optString("positiveBtnTxtColor"));
            epcotStyleGuide.setNegativeBtnBg(inAppRatingObj.optString("negativeBtnBg"));
            epcotStyleGuide.setNegativeBtnTxtColor(inAppRatingObj.optString("negativeBtnTxtColor"));
            epcotStyleGuide.setRootLayoutBG(inAppRatingObj.optString("rootLayoutBG"));
            epcotStyleGuide.setCancelIconColor(inAppRatingObj.optString("cancelIconColor"));
            epcotStyleGuide.setHeaderBgColor(inAppRatingObj.optString("headerBackground"));
            epcotStyleGuide.setNegativeBtnStrokeColor(inAppRatingObj.optString("negativeButtonStrokeColor"));
            epcotStyleGuide.setTitleTxtStyle(inAppRatingObj.optString("titleTxtStyle"));
            epcotStyleGuide.setDescTxtStyle(inAppRatingObj.optString("descTxtStyle"));
            epcotStyleGuide.setPositiveBtnStyle(inAppRatingObj.optString("positiveBtnStyle"));
            epcotStyleGuide.setNegativeBtnStyle(inAppRatingObj.optString("negativeBtnStyle"));
            epcotStyleGuide.setTitleTxtSize(inAppRatingObj.optInt("titleTxtSize"));
            epcotStyleGuide.setDescTxtSize(inAppRatingObj.optInt("descTxtSize"));
            epcotStyleGuide.setPositiveBtnTxtSize(inAppRatingObj.optInt("positiveBtnTxtSize"));
            epcotStyleGuide.setNegativeBtnTxtSize(inAppRatingObj.optInt("negativeBtnTxtSize"));
            epcotStyleGuide.setBtnCornerRadius(inAppRatingObj.optInt("btnCornerRadius"));
            epcotStyleGuide.setRootLayoutCornerRadius(inAppRatingObj.optInt("rootLayoutCornerRadius"));
            epcotStyleGuide.setCancelIconShow(inAppRatingObj.optBoolean("isCancelIconShow"));
            epcotStyleGuide.setPositiveBtnStrokeColor(inAppRatingObj.optString("positiveBtnStrokeColor"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return epcotStyleGuide;
    }

    private List<CrossSaleConfigData> parseCrossSaleDataConfig(JSONObject object) {
        // Builds one CrossSaleConfigData per key entry, typed by the key's name; the list is
        // returned even after a failure, so it holds the entries before the first bad one.
        List<CrossSaleConfigData> configs = new ArrayList<>();
        try {
            JSONArray keysArray = object.getJSONArray("keys");
            for (int i = 0; i < keysArray.length(); i++) {
                CrossSaleConfigData config = new CrossSaleConfigData();
                JSONObject obj = keysArray.getJSONObject(i);

                // The key name is mapped by CrossSaleConfigData.Type.getType, which decides the
                // result for names it does not know.
                config.setType(CrossSaleConfigData.Type.getType(obj.getString("name")));

                JSONArray value = obj.getJSONArray("values");
                JSONObject jsonObject = value.getJSONObject(0);

                // The value is JSON text holding the settings; with no usable value
                // parseStringValue returns null, the JSONObject constructor fails and the
                // catch-all ends the loop.
                JSONObject unwrappedValue = new JSONObject(parseStringValue(jsonObject, "value", null));

                config.setEnabled(parseBooleanValue(unwrappedValue, "enabled", false));
                // country_list_mode and country_list use the same helpers as the region-gated
                // sections: only "white" selects WHITE_LIST, and country codes are lowercased.
                config.setListMode(parseRegionsListMode(unwrappedValue, "country_list_mode"));
                config.setCountryList(parseListOfData(unwrappedValue, "country_list"));
                config.setDownloadUrl(parseStringValue(unwrappedValue, "app_url", ""));

                configs.add(config);
            }
        } catch (Exception e) {
        }
        return configs;
    }

    private ArrayList<String> parseFavoritesArray(JSONObject object, String key) throws JSONException {
        // Picks the favourites for the current language, falling back to English and then to an
        // empty list.
        String rawValue = parseStringValue(object, key, null);
        // A blank value or the literal "[]" in any case returns an empty list at once; any other
        // value must be a JSON object keyed by language prefix, or the constructor throws out of
        // the features section.
        if (StringHelper.isEmptyString(rawValue) || rawValue.equalsIgnoreCase("[]")) {
            return new ArrayList<>();
        }

        JSONObject valueObject = new JSONObject(rawValue);
        String languagePrefix = BwinLanguage.getLanguagePrefix();
        // Example: {"de":["x"],"en":["y"]} gives ["x"] for prefix "de" and ["y"] for "fr";
        // {"de":["x"]} with prefix "fr" gives an empty list.
        if (valueObject.has(languagePrefix)) {
            return parseJsonArrayToStringArrayList(valueObject, languagePrefix);
        } else if (valueObject.has("en")) {
            return parseJsonArrayToStringArrayList(valueObject, "en");
        } else {
            return new ArrayList<>();
        }
    }

    private FeaturesConfig parseFeaturesConfig(JSONObject featureJsonObj) throws JSONException {

        // Nothing is caught at this level: a malformed key entry or a value of the wrong type
        // propagates through parseDynaconConfigInfo and fails the whole load, while keys the
        // switch does not list fall to the default branch and are ignored.
        FeaturesConfig featuresConfig = new FeaturesConfig();

        JSONArray featuresKeyArray = featureJsonObj.getJSONArray("keys");

        for (int i = 0; i < featuresKeyArray.length(); i++) {

            JSONObject keyJsonObj = featuresKeyArray.getJSONObject(i);

            // Each key carries its value in the first entry of its "values" array
            JSONArray valuesArray = keyJsonObj.getJSONArray("values");
            JSONObject valueJsonObj = valuesArray.getJSONObject(0);

            String keyName = keyJsonObj.getString("name");
            // Some cases also publish their value at once to UiHelper, Prefs or the application
            // object; those writes happen in key order while parsing, so a later exception in this
            // loop leaves them in place even though featuresConfig itself is never returned.
            switch (keyName) {
                case "favorites":
                    featuresConfig.setFavorites(parseFavoritesArray(valueJsonObj, "value"));
                    break;
                case "noThanksFastLoginTimer":
                    // Integer keys fall back to 0 when blank, and the number is stored as given
                    // with no unit conversion.
                    featuresConfig.setNoThanksFastLoginDays(parseIntValue(valueJsonObj, "value", 0));
                    break;

                case "enableCCBInjection":
                    featuresConfig.setEnableCCBInjection(parseBooleanValue(valueJsonObj, "value", false));
                    // Each UiHelper update receives the whole featuresConfig; when the call runs,
                    // the object holds only the keys that came earlier in the array.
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
                    // The shake-gesture value is JSON text parsed by its own helper, which
                    // swallows its errors, so a bad value here does not abort the section.
                    String enableShakeGestureData = parseStringValue(valueJsonObj, "value", "");
                    featuresConfig.setEnableShakeGestureUUID(parseEnableShakeGestureUUID(enableShakeGestureData));
                    break;

                case "enableBiometricAlert":
                    featuresConfig.setEnableBiometricAlert(parseBooleanValue(valueJsonObj, "value", false));
                    break;

                case "verifyMyAccountRegistrationDate":
                    // parseDateValue yields null for a blank or unparsable date, and that null is
                    // stored.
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
                    // supportedLanguages becomes a set, so duplicate language codes collapse after
                    // trimming.
                    featuresConfig.setSupportedLangList(parseJsonArrayToStringSetList(valueJsonObj, "value"));
                    break;

                case "enableNewKeepMeLoggedIn":
                    featuresConfig.setEnableNewKeepMeLoggedIn(parseBooleanValue(valueJsonObj, "value", false));
                    break;

                case "enableUserIDEmailLogin":
                    featuresConfig.setEnableUserIDEmailLogin(parseBooleanValue(valueJsonObj, "value", false));
                    break;

                case "idNowCompanyID":
                    // A blank idNowCompanyID becomes "gvc".
                    featuresConfig.setIdnowCompanyID(parseStringValue(valueJsonObj, "value", "gvc"));
                    break;

                case "enableSendLocationCCB":
                    featuresConfig.setEnableSendLocationCCB(parseBooleanValue(valueJsonObj, "value", false));
                    // The flag is mirrored into Prefs at once, before the rest of the
                    // configuration is known.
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
                    // parseSSLErrorConfig returns null when its JSON fails, so a blank value
                    // stores null here rather than a default config.
                    featuresConfig.setSslErrorConfig(parseSSLErrorConfig(parseStringValue(valueJsonObj, "value", "")));
                    break;

                case "enableWalletRefreshOnPause":
                    featuresConfig.setEnableWalletRefreshOnPause(parseBooleanValue(valueJsonObj, "value", false));
                    break;

                case "gpayConfig":
                    // gpayConfig uses getString instead of the blank-tolerant helper: a missing
                    // value, or JSON without enableGpay and enableProdEnv, throws and aborts the
                    // load.
                    String gPayConfigData = valueJsonObj.getString("value");
                    featuresConfig.setgPayConfig(parseGpayConfig(gPayConfigData));
                    break;

                case "enableSingleAccount":
                    featuresConfig.setEnableSingleAccount(parseBooleanValue(valueJsonObj, "value", false));
                    // The application object is updated as soon as this key is read.
                    BetdroidApplication.instance().updateEnabledSingleAccount(featuresConfig);
                    break;
                case "enableVenmoSDK":
                    // One of the few flags here that defaults to true: a blank value enables it.
                    featuresConfig.setEnableVenmoSDK(parseBooleanValue(valueJsonObj, "value", true));
                    UiHelper.updateVenmoSDK(featuresConfig);
                    break;
                case "idleTimeout":
                    // The value is a JSON object as text; blank text becomes "{}", so both
                    // timeouts read 0, while {"idleTimeout": 300, "warnBefore": 30} stores 300 and
                    // 30.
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
                    // Read with getString and parsed by a strict helper: a missing value, or a
                    // missing refreshLevel, count, resetUserLevelData or refreshWebView, throws
                    // out of the section.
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
                    // A blank awsRetryIntervalCount becomes 20 before the config is handed to
                    // UiHelper.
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

                    String data = parseStringValue(valueJsonObj, "value", "");
                    RealTimeValidationConfig realTimeValidationConfig = parseRealTimeValidationConfig(data);
                    featuresConfig.setRealTimeValidationConfig(realTimeValidationConfig);
                    // The parsed object is also stored in Prefs as Gson JSON, so it can be read
                    // back later without this parser.
                    Prefs.setRTVConfig(BetdroidApplication.instance(), new Gson().toJson(realTimeValidationConfig));
                    break;

                case "enableMultiSingle":
                    featuresConfig.setEnableMultiSingle(parseBooleanValue(valueJsonObj, "value", false));
                    break;

                case "migrationDate":
                    String migrationDateStr = parseStringValue(valueJsonObj, "value", "");

                    try {
                        // Expects a US-English month abbreviation, day, four-digit year and
                        // 12-hour time with seconds and an AM/PM marker; a blank or differently
                        // formatted value raises ParseException.
                        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy h:mm:ss a", Locale.US);
                        Date parsedDate = dateFormat.parse(migrationDateStr);
                        long migrationTimeStamp = parsedDate.getTime();
                        featuresConfig.setMigrationDate(migrationTimeStamp);
                    } catch (ParseException e) {
                        // ParseException is handled locally, so a bad migration date leaves the
                        // field unset and the loop continues with the next key.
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
                    // The biometric JSON text is parsed into a BiometricData, and that whole
                    // object is passed to setEnableRegistrationBiometricAlert.
                    featuresConfig.setEnableRegistrationBiometricAlert(parseBiomtricData(biometricDataJson));
                    break;

                case "enableInAppRating":
                    // Hands over the whole values array; the helper re-reads element 0 itself.
                    featuresConfig.setEnableInAppRating(parseEnableInAppRating(valuesArray, "value"));
                    break;

                case "saveLastSuccessAWSURL":
                    featuresConfig.setSaveLastSuccessAWSURL(parseBooleanValue(valueJsonObj, "value", false));
                    // Persisted to Prefs right away, like the other Prefs-backed flags in this
                    // switch.
                    Prefs.setLastSuccessAWSURL(BetdroidApplication.instance(), featuresConfig.isSaveLastSuccessAWSURL());
                    break;

                case "firebaseFixes":
                    String data2 = parseStringValue(valueJsonObj, "value", "");
                    // The helper also writes backgroundCryptions to Prefs while parsing.
                    FirebaseFixes fixes = parseFirebaseFixesData(data2);
                    featuresConfig.setFirebaseFixes(fixes);
                    break;

                case "lottieSplashUpdateConfiguration":
                    // Like enableInAppRating, this passes the full values array rather than its
                    // first element.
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

                    // A blank value skips the key entirely, so enableMigration keeps its previous
                    // value; otherwise the text must be a JSON object, or the constructor throws
                    // out of the section.
                    if (!keyChainMigration.isEmpty()) {
                        JSONObject keyChainMigrationObject = new JSONObject(parseStringValue(valueJsonObj, "value", ""));
                        featuresConfig.setEnableMigration(parseBooleanValue(keyChainMigrationObject, "enableMigration", false));
                    }
                    break;

                case "removeLoaderEvents":
                    // removeLoaderEvents is read with getString and parsed strictly; its helper
                    // also pushes the result to UiHelper before returning.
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
                    // Strict as well: a missing value or invalid JSON throws, and the helper
                    // updates UiHelper before it returns.
                    featuresConfig.setHandleWebViewExceptions(parseHandleWebviewExceptions(valueJsonObj.getString("value")));
                    break;

                case "antiEvasionBaseUrl":
                    featuresConfig.setAntiEvasionBaseUrl(parseStringValue(valueJsonObj, "value", ""));
                    // UiHelper receives featuresConfig right after the URL is set, so the base URL
                    // is published while parsing continues.
                    UiHelper.setAntiEvasionBaseUrl(featuresConfig);
                    break;

                default:
                    break;
            }
        }

        return featuresConfig;
    }

    private FeedDNSConfig parseFeedDNSConfig(String feedsDnsData) {

        // Builds the two DNS pairs; both critical and nonCritical objects, each with dns and base,
        // are required.
        FeedDNSConfig feedDNSConfig = new FeedDNSConfig();

        try {
            JSONObject jsonObject = new JSONObject(feedsDnsData);
            JSONObject criticalJson = jsonObject.getJSONObject("critical");
            JSONObject noncriticalJson = jsonObject.getJSONObject("nonCritical");

            // Both ServerDNS objects are built before either setter runs, so a gap in nonCritical
            // leaves critical unset as well and the caller gets an empty FeedDNSConfig.
            ServerDNS criticalServerDNS = new ServerDNS(criticalJson.getString("dns"), criticalJson.getString("base"));
            ServerDNS nonCriticalServerDNS = new ServerDNS(noncriticalJson.getString("dns"), noncriticalJson.getString("base"));
            feedDNSConfig.setCritical(criticalServerDNS);
            feedDNSConfig.setNonCritical(nonCriticalServerDNS);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return feedDNSConfig;
    }


    private FeedbackConfig parseFeedbackConfig(JSONObject feedbackJsonObject) throws JSONException {

        // Nothing is caught here, so a bad entry fails parseDynaconConfigInfo; unknown keys are
        // ignored by the switch.
        FeedbackConfig feedbackConfig = new FeedbackConfig();

        JSONArray feedbackKeyArray = feedbackJsonObject.getJSONArray("keys");

        for (int i = 0; i < feedbackKeyArray.length(); i++) {

            JSONObject keyJsonObj = feedbackKeyArray.getJSONObject(i);

            JSONArray valuesArray = keyJsonObj.getJSONArray("values");
            JSONObject valueJsonObj = valuesArray.getJSONObject(0);

            String keyName = keyJsonObj.getString("name");
            switch (keyName) {

                case "feedbackCCEmails":
                    // CC addresses are JSON array text, and each entry is trimmed.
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
                    // A blank maxCancelCount becomes -1.
                    feedbackConfig.setMaxCancelCount(parseIntValue(valueJsonObj, "value", -1));
                    break;

            }
        }
        return feedbackConfig;
    }

    private FirebaseFixes parseFirebaseFixesData(String firebaseData) {

        // Reads three flags with optBoolean, so absent flags are false; the third is also written
        // to Prefs straight away.
        FirebaseFixes firebaseFixes = new FirebaseFixes();
        try {
            JSONObject jsonObject = new JSONObject(firebaseData);

            firebaseFixes.setSitecoreAvailabilityCheck(jsonObject.optBoolean("sitecoreAvailaibilityCheck"));
            firebaseFixes.setActivityStateCheck(jsonObject.optBoolean("activityStateCheck"));
            firebaseFixes.setBackgroundCryptions(jsonObject.optBoolean("backgroundCryptions"));
            // This write happens only after the JSON parsed; a blank or malformed string leaves
            // Prefs untouched.
            Prefs.setBackGroundCryption(BetdroidApplication.instance(),
                    firebaseFixes.getBackgroundCryptions());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return firebaseFixes;
    }

    private FirebaseTrackingKeys parseFirebaseTrackingKeys(String firebaseTrackingkeysString) {
        // Every tracking key is read with optString, so a missing name becomes ""; a blank or
        // malformed string is swallowed silently and all fields keep their defaults.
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

    private OfferConfig parseOfferConfig(JSONObject data) throws JSONException, MalformedURLException, URISyntaxException {
        // Fallbacks apply only to keys present with blank values: 4 highlight events, 5 live
        // events per sport, 4 live sports, 10 upcoming events per sport and 4 upcoming sports;
        // errors propagate to the caller.
        OfferConfig config = new OfferConfig();
        JSONArray array = data.getJSONArray("keys");
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            JSONObject valueObject = item.getJSONArray("values").getJSONObject(0);
            String name = item.getString("name");
            switch (name) {
                case "homePageHighlightsEventCount":
                    config.setHomePageHighlightsEventCount(parseIntValue(valueObject, "value", 4));
                    break;
                case "homePageLiveHighlightsEventsPerSport":
                    config.setHomePageLiveHighlightsEventsPerSport(parseIntValue(valueObject, "value", 5));
                    break;
                case "homePageLiveHighlightsSportCount":
                    config.setHomePageLiveHighlightsSportCount(parseIntValue(valueObject, "value", 4));
                    break;
                case "homePageUpcomingEventsPerSport":
                    config.setHomePageUpcomingEventsPerSport(parseIntValue(valueObject, "value", 10));
                    break;
                case "homePageUpcomingSportCount":
                    config.setHomePageUpcomingSportCount(parseIntValue(valueObject, "value", 4));
                    break;
            }
        }
        return config;
    }

    private HashMap<String, String> parseGameDisplayName(String payload) {

        // Copies every top-level key of the JSON text into the map as key to string; a blank or
        // malformed payload gives an empty map, and a failure midway keeps the pairs copied so
        // far.
        HashMap<String, String> maps = new HashMap<>();

        try {

            JSONObject jsonObject = new JSONObject(payload);

            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String currentKey = String.valueOf(keys.next());
                String gameDisplayName = jsonObject.getString(currentKey);
                maps.put(currentKey, gameDisplayName);
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
        return maps;
    }

    private ForceHeaderConfig parseForceHeaderConfig(JSONObject data) {
        // Any error, including a non-object list entry, ends the loop silently; rules set before
        // that point stay in the returned config.
        ForceHeaderConfig config = new ForceHeaderConfig();
        try {
            JSONArray array = data.getJSONArray("keys");
            for (int i = 0; i < array.length(); i++) {
                JSONObject valueObject = array.getJSONObject(i).getJSONArray("values").getJSONObject(0);
                switch (array.getJSONObject(i).getString("name")) {
                    case "knownHost":
                        // A blank host list falls back to "[]", giving an empty list.
                        config.setKnownUrls(parseHostInfoList(parseStringValue(valueObject, "value", "[]")));
                        break;
                    case "unknownHost":
                        config.setUnknownUrls(parseHostInfoList(parseStringValue(valueObject, "value", "[]")));
                        break;
                    case "defaultRule4Known":
                        // The default rules must be JSON objects with showHeader and showBack; the
                        // "[]" fallback is not an object, so a blank value fails here and the
                        // catch-all skips all later keys.
                        JSONObject jsonNew = new JSONObject(parseStringValue(valueObject, "value", "[]"));
                        // Default rules are built with a null URL; only the two flags come from
                        // the payload.
                        config.setDefaultRule4Known(new HostInfo(null, jsonNew.getBoolean("showHeader"), jsonNew.getBoolean("showBack")));
                        break;
                    case "defaultRule4UnKnown":
                        JSONObject jsonObject = new JSONObject(parseStringValue(valueObject, "value", "[]"));
                        config.setDefaultRule4Unknown(new HostInfo(null, jsonObject.getBoolean("showHeader"), jsonObject.getBoolean("showBack")));
                        break;
                }
            }
        } catch (Exception ignored) {
        }
        return config;
    }

    private List<HostInfo> parseHostInfoList(String data) {
        // Turns JSON array text into HostInfo entries, each needing url, showHeader and showBack.
        List<HostInfo> hostInfoList = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(data);
            for (int i = 0; i < array.length(); i++) {
                // The cast assumes each element is an object; a non-object element raises
                // ClassCastException, which this method does not catch, so it reaches
                // parseForceHeaderConfig's catch-all and ends that section.
                JSONObject hostObject = (JSONObject) array.get(i);
                hostInfoList.add(new HostInfo(hostObject.getString("url"), hostObject.getBoolean("showHeader"),
                        hostObject.getBoolean("showBack")));
            }
            // A JSONException midway returns the entries built before it.
            return hostInfoList;
        } catch (JSONException e) {
            e.printStackTrace();
            return hostInfoList;
        }
    }

    private LiveCasinoConfig parseLiveCasinoConfig(JSONObject data) {
        // Same region-gated shape as the casino and virtual tennis sections; all errors are
        // swallowed and earlier keys keep their values.
        LiveCasinoConfig config = new LiveCasinoConfig();
        try {
            JSONArray array = data.getJSONArray("keys");
            for (int i = 0; i < array.length(); i++) {
                JSONObject valueObject = array.getJSONObject(i).getJSONArray("values").getJSONObject(0);
                switch (array.getJSONObject(i).getString("name")) {
                    case "enable":
                        config.setEnabled(parseBooleanValue(valueObject, "value", false));
                        break;
                    case "listMode":
                        config.setListMode(parseRegionsListMode(valueObject, "value"));
                        break;
                    case "countries":
                        config.setCountryList(parseListOfData(valueObject, "value"));
                        break;
                }
            }
        } catch (Exception ignored) {
        }
        return config;
    }

    private String[] parseListOfData(JSONObject data, String fieldName) throws JSONException {
        // Returns the shared empty array when the field is absent; a present field must be JSON
        // array text.
        String[] regions = Empty.STRING_ARRAY;
        if (data.has(fieldName)) {
            JSONArray array = new JSONArray(parseStringValue(data, fieldName, "[]"));
            regions = new String[array.length()];
            for (int i = 0; i < array.length(); i++) {
                // Entries are lowercased with the English locale, so the result does not depend on
                // the device language: ["GB", "De"] gives ["gb", "de"]; a blank field falls back
                // to "[]" and gives a new zero-length array.
                regions[i] = array.getString(i).toLowerCase(Locale.ENGLISH);
            }
        }
        return regions;
    }

    private HandleWebViewExceptions parseHandleWebviewExceptions(String data) throws JSONException {
        // Strict: invalid JSON text throws to parseFeaturesConfig and from there out of the whole
        // load, while individual keys are optional and read with opt accessors.
        HandleWebViewExceptions webViewExceptions = new HandleWebViewExceptions();
        JSONObject jsonObject = new JSONObject(data);
        webViewExceptions.setShowWebviewNotfoundDlg(jsonObject.optBoolean("showWebviewNotfoundDlg"));
        webViewExceptions.setUpdateWebviewUrl(jsonObject.optString("webviewPlaystoreUrl"));
        webViewExceptions.setEnableRenderProcess(jsonObject.optBoolean("enableRenderProcess"));
        webViewExceptions.setEnableWebviewReload(jsonObject.optBoolean("isEnableWebviewReload"));
        webViewExceptions.setNoWebviewKeyword(jsonObject.optString("noWebviewKeyword"));

        // UiHelper is given the result before it is returned, so the settings are published even
        // if the features section fails afterwards.
        UiHelper.setHandleWebviewExceptions(webViewExceptions);

        return webViewExceptions;
    }

    private GeneralConfig parseGeneralConfig(JSONObject data) throws JSONException, MalformedURLException, URISyntaxException {
        // Errors propagate and unknown keys are ignored; several cases push their value to
        // UiHelper or the application object as soon as they are read.
        GeneralConfig config = new GeneralConfig();
        JSONArray array = data.getJSONArray("keys");
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            JSONObject valueObject = item.getJSONArray("values").getJSONObject(0);
            String name = item.getString("name");

            switch (name) {
                case "knownHosts":
                    // knownHosts is JSON array text, and each entry is trimmed.
                    config.setKnownHosts(parseJsonArrayToStringArrayList(valueObject, "value"));
                    break;
                case "themeColors":
                    // themeColors is JSON object text turned into a string map; a blank or
                    // malformed value gives an empty map rather than an error.
                    config.setThemeColors(parseStringMapvalues(parseStringValue(valueObject, "value", "")));
                    break;
                case "copyright":
                    config.setCopyright(parseStringValue(valueObject, "value", ""));
                    break;
                case "customerServiceEmail":
                    config.setCustomerServiceEmail(parseStringValue(valueObject, "value", ""));
                    break;
                case "operationsTeamEmail":
                    config.setOperationsTeamEmail(parseStringValue(valueObject, "value", ""));
                    break;
                case "enableApp":
                    config.setEnableApp(parseBooleanValue(valueObject, "value", false));
                    break;
                case "enableMaintenance":
                    config.setEnableMaintenance(parseBooleanValue(valueObject, "value", false));
                    break;
                case "deepLinkUrlHosts":
                    config.setDeepLinkUrlHosts(parseJsonArrayToStringSetList(valueObject, "value"));
                    // The application receives the config right after the host set is stored.
                    BetdroidApplication.instance().updateDeepLinkHosts(config);
                    break;
                case "enableDeepLinkDomains":
                    config.setEnableDeepLinkDomains(parseBooleanValue(valueObject, "value", false));
                    break;
                case "enableInAppNotifications":
                    config.setEnableInAppNotifications(parseBooleanValue(valueObject, "value", false));
                    UiHelper.setEnableInAppNotifications(config);
                    break;
                case "enableScreenCapture":
                    config.setEnableScreenCapture(parseBooleanValue(valueObject, "value", false));
                    BetdroidApplication.instance().setEnableScreenCapture(config);
                    break;
                case "enableGeoCheckForReview":
                    config.setEnableGeoCheckForReview(parseBooleanValue(valueObject, "value", false));
                    break;
                case "enableShowLaterButton":
                    config.setEnableShowLaterButton(parseBooleanValue(valueObject, "value", false));
                    break;
                case "enableVanillaCheck":
                    config.setEnableVanillaCheck(parseBooleanValue(valueObject, "value", false));
                    break;
                case "isPlayStoreUpgradeReq":
                    config.setPlayStoreUpgradeReq(parseBooleanValue(valueObject, "value", false));
                    break;
                case "isGeoPoolReq":
                    config.setGeoPoolReq(parseBooleanValue(valueObject, "value", false));
                    break;
                case "enableLocationPopUpBlocker":
                    config.setEnableLocationPopUpBlocker(parseBooleanValue(valueObject, "value", false));
                    break;
                case "enableSettingsIconIPSecureID":
                    config.setSettingsIconConfig(parseSettingsIconWithIPSecureId(parseStringValue(valueObject, "value", "")));
                    break;
                case "minOSVersion":
                    // The minOSVersion key fills the last supported API level field.
                    config.setLastSupportedApiLevel(parseIntValue(valueObject, "value", 0));
                    break;
                case "latestVersion":
                    config.setLatestVersionCode(parseIntValue(valueObject, "value", 0));
                    break;
                case "lastSupportedVersion":
                    config.setLastSupportedVersionCode(parseIntValue(valueObject, "value", 0));
                    break;
                case "updateUrl":
                    // updateUrl must be a valid URL: a blank value makes parseURLValue throw, and
                    // toURL can also throw for URIs that java.net.URL cannot represent, aborting
                    // the load.
                    config.setUpdateUrl(parseURLValue(valueObject, "value", "").toURL());
                    break;
                case "newupdateUrl":
                    config.setNewUpdateUrl(parseURLValue(valueObject, "value", "").toURL());
                    break;
                case "UnifiedUSValidStates":
                    config.setUnifiedValidStates(parseJsonArrayToStringArrayList(valueObject, "value"));
                    break;

            }
        }
        return config;
    }


    private InActiveSession parseInactiveSessionConfig(String data) {
        // The raw value is logged before parsing.
        Logger.i(Logger.Type.HomeActivityWrapper, "-->"+data);

        InActiveSession inActiveSession = new InActiveSession();
        try {
            JSONObject jsonObject = new JSONObject(data);

            // Each field is set only when its key is present, so absent keys keep
            // InActiveSession's own defaults instead of the false, "" or 0 the opt accessors would
            // give.
            if(jsonObject.has("touchIdEnabled"))
                inActiveSession.setTouchIdEnabled(jsonObject.optBoolean("touchIdEnabled"));

            if(jsonObject.has("showCloseButton"))
                inActiveSession.setShowCloseButton(jsonObject.optBoolean("showCloseButton"));

            if(jsonObject.has("sendLoginBackEvent"))
                inActiveSession.setsendLoginBackEvent(jsonObject.optString("sendLoginBackEvent"));

            if(jsonObject.has("showNewInActiveSessionPopUp")) {
                inActiveSession.setShowNewInActiveSessionPopUp(jsonObject.optBoolean("showNewInActiveSessionPopUp"));
                // The new-popup flag is also persisted to Prefs when present.
                Prefs.setShowNewInActiveSessionPopUp(BetdroidApplication.instance(), inActiveSession.isShowNewInActiveSessionPopUp());
            }

            if(jsonObject.has("popUpDismissTime"))
                inActiveSession.setPopUpDismissTime(jsonObject.optInt("popUpDismissTime"));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return inActiveSession;
    }

    private GPayConfig parseGpayConfig(String data) throws JSONException {
        // Both flags are required; a missing one throws to the features parser and aborts the
        // load.
        GPayConfig gPayConfig = new GPayConfig();
        JSONObject jsonObject = new JSONObject(data);
        gPayConfig.setEnableGpay(jsonObject.getBoolean("enableGpay"));
        gPayConfig.setEnableProdEnv(jsonObject.getBoolean("enableProdEnv"));

        return gPayConfig;
    }

    /**
     * Example: {"value": ""} returns defaultValue, {"value": 5} returns 5, and a non-numeric value
     * throws.
     */
    private int parseIntValue(JSONObject object, String fieldName, int defaultValue) throws JSONException {
        return isFieldNotEmpty(object, fieldName) ? object.getInt(fieldName) : defaultValue;
    }

    /**
     * Reads the field as text and parses it as a JSON array, trimming each element; an absent
     * field gives an empty list, and a blank one takes the "[]" fallback and also gives an empty
     * list.
     */
    private ArrayList<String> parseJsonArrayToStringArrayList(JSONObject object, String fieldName) throws JSONException {
        ArrayList<String> stringArrayList = new ArrayList<>();
        if (object.has(fieldName)) {
            JSONArray array = new JSONArray(parseStringValue(object, fieldName, "[]"));
            for (int i = 0; i < array.length(); i++) {
                // Example: the text "[\" a \", \"b\"]" gives ["a", "b"].
                stringArrayList.add(array.getString(i).trim());
            }
        }
        return stringArrayList;
    }

    /**
     * Set form of the list helper: after trimming, [" a", "a"] collapses to {"a"}, and the
     * HashSet's iteration order is unspecified.
     */
    private Set<String> parseJsonArrayToStringSetList(JSONObject object, String fieldName) throws JSONException {
        Set<String> stringSet = new HashSet<>();
        if (object.has(fieldName)) {
            JSONArray array = new JSONArray(parseStringValue(object, fieldName, "[]"));
            for (int i = 0; i < array.length(); i++) {
                stringSet.add(array.getString(i).trim());
            }
        }
        return stringSet;
    }

    /**
     * Returns null, not an empty config, when the value is blank or malformed; PlayMarketConfig
     * then stores that null.
     */
    private NewRateMyAppStyleGuideConfig parseNewRateMyApp(JSONObject object){
        try {
            NewRateMyAppStyleGuideConfig rateMyAppStyleGuideConfig = new NewRateMyAppStyleGuideConfig();

            JSONObject jsonObject = new JSONObject(parseStringValue(object, "value", ""));

            rateMyAppStyleGuideConfig.setRatingFillColor(parseStringValue(jsonObject, "rating_fill_color", ""));
            rateMyAppStyleGuideConfig.setRtaPositiveButtonColor(parseStringValue(jsonObject, "rta_positive_btn_color", ""));
            // Optional keys are applied only when present, so absent ones keep
            // NewRateMyAppStyleGuideConfig's defaults.
            if (jsonObject.has("rounded_corners")) {
                rateMyAppStyleGuideConfig.setIsRoundedCornersForButtons(jsonObject.getBoolean("rounded_corners"));
            }
            if (jsonObject.has("rta_positive_btn_txt_color")) {
                rateMyAppStyleGuideConfig.setRtaPositiveButtonTextColor(parseStringValue(jsonObject, "rta_positive_btn_txt_color", ""));
            }
            if (jsonObject.has("confirmationScreenDismissTime")) {
                // The fallback 5 applies only when the key exists with a blank value.
                rateMyAppStyleGuideConfig.setConfirmationScreenDismissTime(parseIntValue(jsonObject, "confirmationScreenDismissTime", 5));
            }
            if (jsonObject.has("unifiedAppStyles")) {
                // unifiedAppStyles must be a nested object, not text; any other type throws and
                // the method returns null.
                rateMyAppStyleGuideConfig.setUnifiedAppStyles(parseUnifiedAppStyles(jsonObject.getJSONObject("unifiedAppStyles")));
            }
            if (jsonObject.has("empty_star_color")) {
                rateMyAppStyleGuideConfig.setEmptyStarColor(parseStringValue(jsonObject, "empty_star_color", ""));
            }
            if (jsonObject.has("isenable_outside_click")) {
                rateMyAppStyleGuideConfig.setEnableOutsideClick(jsonObject.getBoolean("isenable_outside_click"));
            }
            if (jsonObject.has("cornerRadius")) {
                rateMyAppStyleGuideConfig.setCornerRadius(jsonObject.getString("cornerRadius"));
            }
            return rateMyAppStyleGuideConfig;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the endpoint passed in as defLanguage followed by the rateMyAppPath value, or ""
     * when the text is blank, malformed or lacks that key.
     */
    private String parseLocalizationRateMyApp(String defLanguage, JSONObject object) throws JSONException {

        try {

            String rma = parseStringValue(object, "value", "");
            JSONObject localizationObject = new JSONObject(rma);

            Iterator localizationKeys = localizationObject.keys();
            while (localizationKeys.hasNext()) {
                String key = String.valueOf(localizationKeys.next());
                if (key.equals("rateMyAppPath")) {
                    // Plain concatenation: endpoint "A/" and value "b" give "A/b"; no separator is
                    // added or removed.
                    String localizationPath = defLanguage + localizationObject.get(key);
                    return localizationPath;
                }
            }
        } catch (JSONException e) {

            e.printStackTrace();
        }

        return "";
    }

    /**
     * The fallbacks here (primers on, 21 and 60 days, "Yes", launch off) apply per key; a blank or
     * malformed string skips all of them and leaves OSPrimersConfig's own defaults.
     */
    private OSPrimersConfig parseOSPrimersConfig(String data) {
        OSPrimersConfig osPrimersConfig = new OSPrimersConfig();
        try {
            JSONObject jsonObject = new JSONObject(data);

            osPrimersConfig.setEnableAppOSPrimers(jsonObject.has("enableAppOSPrimers") ? jsonObject.getBoolean("enableAppOSPrimers") : true);
            osPrimersConfig.setFirstAttemptDurationDays(jsonObject.has("firstAttemptDurationDays") ? jsonObject.getInt("firstAttemptDurationDays") : 21);
            osPrimersConfig.setSecondAttemptDurationDays(jsonObject.has("secondAttemptDurationDays") ? jsonObject.getInt("secondAttemptDurationDays") : 60);
            osPrimersConfig.setDisplaySettingsPage(jsonObject.has("displaySettingsPage") ? jsonObject.getString("displaySettingsPage") : "Yes");
            osPrimersConfig.setEnableOSPrimersOnLaunch(jsonObject.has("enableOSPrimersOnLaunch") ? jsonObject.getBoolean("enableOSPrimersOnLaunch") : false);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return osPrimersConfig;
    }

    private LottieSplashUpdateConfiguration parseLottieSplashConfiguration(JSONArray data, String fieldName) {

        // Reads element 0 of the values array itself; opt accessors mean absent keys give false,
        // "" and 0, and only unparsable text leaves the defaults.
        LottieSplashUpdateConfiguration lottieSplashUpdateConfiguration = new LottieSplashUpdateConfiguration();

        try {
            JSONObject jsonObject = new JSONObject(data.getJSONObject(0).getString(fieldName));

            lottieSplashUpdateConfiguration.setIsUpdateRequired(jsonObject.optBoolean("isUpdateRequired"));
            lottieSplashUpdateConfiguration.setLottieFilePath(jsonObject.optString("lottieFilePath"));
            lottieSplashUpdateConfiguration.setUpdateVersion(jsonObject.optInt("updateVersion"));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return lottieSplashUpdateConfiguration;
    }

    /**
     * Same lookup as the rate-my-app path, for the sliderAppSideMessages key; each of these
     * helpers reparses the same LocalizationStringsPath value on its own.
     */
    private String parseLocalizationSliderAppSideMessages(String defLanguage, JSONObject object) throws JSONException {

        try {

            String slider = parseStringValue(object, "value", "");

            JSONObject localizationObject = new JSONObject(slider);

            Iterator localizationKeys = localizationObject.keys();
            while (localizationKeys.hasNext()) {
                String key = String.valueOf(localizationKeys.next());
                if (key.equals("sliderAppSideMessages")) {
                    String localizationPath = defLanguage + localizationObject.get(key);
                    return localizationPath;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Same lookup for alertViewPath, with "" when the key is absent.
     */
    private String parseLocalizationAlertViewPath(String defLanguage, JSONObject object) throws JSONException {

        try {
            String alertView = parseStringValue(object, "value", "");
            JSONObject localizationObject = new JSONObject(alertView);

            Iterator localizationKeys = localizationObject.keys();
            while (localizationKeys.hasNext()) {
                String key = String.valueOf(localizationKeys.next());
                if (key.equals("alertViewPath")) {
                    String localizationPath = defLanguage + localizationObject.get(key);
                    return localizationPath;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Same lookup for sliderGamesErrorMessages.
     */
    private String parseLocalizationSliderGamesErrorMessages(String defLanguage, JSONObject object) throws JSONException {

        try {

            String slider = parseStringValue(object, "value", "");

            JSONObject localizationObject = new JSONObject(slider);

            Iterator localizationKeys = localizationObject.keys();
            while (localizationKeys.hasNext()) {
                String key = String.valueOf(localizationKeys.next());
                if (key.equals("sliderGamesErrorMessages")) {
                    String localizationPath = defLanguage + localizationObject.get(key);
                    return localizationPath;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Same lookup for sessionSettingMessages.
     */
    private String parseLocalizationSpainSessionMessages(String defLanguage, JSONObject object) throws JSONException {

        try {
            String value = parseStringValue(object, "value", "");

            JSONObject localizationObject = new JSONObject(value);

            Iterator localizationKeys = localizationObject.keys();
            while (localizationKeys.hasNext()) {
                String key = String.valueOf(localizationKeys.next());
                if (key.equals("sessionSettingMessages")) {
                    String localizationPath = defLanguage + localizationObject.get(key);
                    return localizationPath;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Same lookup for bigwinMessages.
     */
    private String parseLocalizationSpainBigWinMessages(String defLanguage, JSONObject object) throws JSONException {

        try {
            String bigWin = parseStringValue(object, "value", "");

            JSONObject localizationObject = new JSONObject(bigWin);

            Iterator localizationKeys = localizationObject.keys();
            while (localizationKeys.hasNext()) {
                String key = String.valueOf(localizationKeys.next());
                if (key.equals("bigwinMessages")) {
                    String localizationPath = defLanguage + localizationObject.get(key);
                    return localizationPath;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return "";
    }

    private OpenMapConfig parseOpenMapconfig(String jsonString) {
        // The enable flag is read first and kept even if a later part fails; the catch-all
        // swallows every error.
        OpenMapConfig config = new OpenMapConfig();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            config.setEnable(jsonObject.optBoolean("enable"));
            // A present map key with a non-object value still attaches an empty MapConfig, because
            // optJSONObject returns null and only the field reads are skipped.
            if (jsonObject.has("map")) {
                MapConfig mapConfig = new MapConfig();
                JSONObject map = jsonObject.optJSONObject("map");
                if (map != null) {
                    mapConfig.setLocation(map.optBoolean("location"));
                    mapConfig.setUri(map.optString("uri"));
                }
                config.setMapConfig(mapConfig);
            }
            // navigation follows the same rule as map: present but not an object still attaches an
            // empty Navigation.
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
        // The three flags and the encrypted text are read first with opt accessors; the two
        // credentials come only from the decrypted payload.
        DortaTixConfig config = new DortaTixConfig();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            config.setEncryptedValue(jsonObject.optString("encryptedValue"));
            config.setEnableGeoFencing(jsonObject.optBoolean("enableGeoFencing"));
            config.setEnableEventsTracking(jsonObject.optBoolean("enableEventsTracking"));
            config.setEnablePushNotifications(jsonObject.optBoolean("enablePushNotifications"));

            // Decryption is attempted only for non-empty encrypted text, so an absent value leaves
            // the credentials unset without error.
            if (config.getEncryptedValue() != null && !config.getEncryptedValue().isEmpty()) {
                String decryptedJsonStr = AesUtility.decryptGCM(config.getEncryptedValue(), "DORTATIX_AES_KEY_PLACEHOLDER");
                jsonObject = new JSONObject(decryptedJsonStr);
                // A decrypted payload that is not valid JSON throws JSONException, which is
                // swallowed; the flags read above are kept.
                config.setDortatixCredentials(jsonObject.optString("dortatixCredentials"));
                config.setMobileCredentials(jsonObject.optString("mobileCredentials"));
            }
        } catch (JSONException e) {
            //ignore
        }
        return config;
    }

    private PlayMarketConfig parsePlayMarketConfig(JSONObject element) {
        // All errors are swallowed and keys before a failing one keep their values; the upgrade
        // and rating style guides may be stored as null when their JSON is bad.
        PlayMarketConfig config = new PlayMarketConfig();
        try {

            JSONArray jsonArray = element.getJSONArray("keys");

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
                        // The lobby domain is switched to newWebUrl only for non-standalone brands
                        // that InitializeManager reports as installed from the Play Market, at the
                        // moment this key is read.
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
                        // Returns null for blank or malformed style JSON, and that null is stored.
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

    private PortalConfig parsePortalConfig(JSONObject element) throws JSONException, MalformedURLException, URISyntaxException {

        // Errors propagate: a malformed entry, a bad portalUrl, or invalid sensitivePages or
        // winNotificationTracking text fails the whole load; most path keys are stored trimmed
        // with "" as fallback.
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
                    // Stored for every brand, but the lobby domain moves to it only for standalone
                    // apps.
                    config.setmNewWebUrl(parseStringValue(valueJsonObject, "value", ""));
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
                    // UiHelper receives the config right after the placeholders are stored.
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
                    UiHelper.updateEnableUserPrefill(config);
                    break;
                case "sensitivePages":
                    // The value is a JSON object as text with notifications and miniGames arrays;
                    // blank text throws out of the section, while a missing array gives an empty
                    // list.
                    JSONObject sensitivePages = new JSONObject(parseStringValue(valueJsonObject, "value", ""));
                    config.setNotificationSensitivePages(parseJsonArrayToStringArrayList(sensitivePages, "notifications"));
                    config.setMiniGamesSensitivePages(parseJsonArrayToStringArrayList(sensitivePages, "miniGames"));
                    break;
                case "redirectOnGeoBlock":
                    config.setGeoBlockUrl(parseStringValue(valueJsonObject, "value", ""));
                    break;
                case "portalUrl":
                    // portalUrl has a null fallback, so blank or invalid text throws
                    // MalformedURLException.
                    config.setPortalUrl(parseURLValue(valueJsonObject, "value", null).toString());
                    break;
                case "appendAppVersion":
                    config.setAppendAppVersion(parseBooleanValue(valueJsonObject, "value", false));
                    break;

                case "winNotificationTracking":
                    // Stored as a JSONObject; blank text fails the constructor and aborts the
                    // load.
                    config.setWinNotificationTrackObj(new JSONObject(parseStringValue(valueJsonObject, "value", "")));
                    break;
                case "appVersionParam":
                    config.setAppVersionParam(parseStringValue(valueJsonObject, "value", ""));
                    break;
                case "isM2Migrated":
                    // Defaults to true when blank.
                    config.setM2Migrated(parseBooleanValue(valueJsonObject,"value",true));
                    break;

                case "geoRestrictedUrls":
                    config.setGeoRestrictedUrls(parseJsonArrayToStringSetList(valueJsonObject, "value"));
                    // The URL set is persisted to Prefs immediately after it is stored on the
                    // config.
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
        // Every flag stays false unless the chosen block sets it.
        PrePromptDialogConfig prePromptDialogConfig = new PrePromptDialogConfig();
        try {
            JSONObject messagesObj = new JSONObject(messagesObjStr);
            JSONObject dialogObj;
            // The app type picks the block: "playstore" in any case reads the "playstore" object
            // and every other type reads "itsfogo"; a missing block throws, is logged, and all
            // flags keep their defaults.
            String flavourType = ActivityHelper.getAppType(BetdroidApplication.instance());

            if (flavourType.equalsIgnoreCase("playstore")) {
                dialogObj = messagesObj.getJSONObject("playstore");
            } else {
                dialogObj = messagesObj.getJSONObject("itsfogo");
            }

            // Each of location, camera and storage is false unless present in the chosen block.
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



    private RateAppConfig parseRateAppConfig(JSONObject element) throws JSONException {

        // Errors propagate, except inside "configuration", which has its own catch.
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
                    // Both counts are required; a blank value, invalid JSON or a missing count
                    // sets both to -1, so the pair is either fully parsed or both -1.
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

    private RemoveLoaderEvents parseRemoveLoaderEventsObj(String strValue) throws JSONException {
        // Invalid JSON throws to the features parser; the individual keys are optional.
        RemoveLoaderEvents event = new RemoveLoaderEvents();
        JSONObject jsonObject = new JSONObject(strValue);
        event.setEnableSplashDismissCCB(jsonObject.optBoolean("enableSplashDismissCCB"));
        event.setEventName(jsonObject.optString("eventName"));
        event.setParameterValue(jsonObject.optString("parameterValue"));
        // autoTimeout fills the splash dismiss interval as a long, with 0 when absent.
        event.setSplashDismissInterval(jsonObject.optLong("autoTimeout"));
        // UiHelper is updated before returning, so the setting is published even if the section
        // fails later.
        UiHelper.setEnableSplashDismissCCB(event);
        return event;
    }

    private SSLErrorConfig parseSSLErrorConfig(String configStr) {
        // Returns null on any failure, not a default object; on success each absent flag is false.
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
            setting.setEnableAddingUserAgent(jsonObject.has("enableAddingUserAgent") ? jsonObject.getBoolean("enableAddingUserAgent") : false);
            setting.setEnableNewIdleTimeoutChange(jsonObject.has("enableNewIdleTimeoutChange") ? jsonObject.getBoolean("enableNewIdleTimeoutChange") : false);
            setting.setEnableSendingForeGroundEventCI(jsonObject.has("enableSendingForeGroundEventCI") ? jsonObject.getBoolean("enableSendingForeGroundEventCI") : false);
            if (jsonObject.has("enableSendingForeGroundEventCI")) {
                setting.setSendLocCCB(parseJsonArrayToStringArrayList(jsonObject, "sendLocCCB"));
            }
        } catch (JSONException e) {
            //do nothing
        }
        return setting;
    }

    private BrandConfig.RegionsListMode parseRegionsListMode(JSONObject jsonObject, String fieldName) throws JSONException {
        // Starts from BLACK_LIST and switches only for "white".
        BrandConfig.RegionsListMode ret = BrandConfig.RegionsListMode.BLACK_LIST;
        String listModeStr = parseStringValue(jsonObject, fieldName, "black");

        // Examples: "white" or "WHITE" gives WHITE_LIST; "black", "grey" or a blank value, which
        // falls back to "black", gives BLACK_LIST.
        if (!listModeStr.equalsIgnoreCase("black") && listModeStr.equalsIgnoreCase("white")) {
            ret = BrandConfig.RegionsListMode.WHITE_LIST;
        }

        return ret;
    }

    private void parseSWDataMigration(DynaconConfigInfo configInfo, JSONObject jsonParser)
    {
        // Both lists are fresh per call and are written into AppConfig.instance() rather than into
        // the passed info.
        ArrayList<String> appPackageList = new ArrayList<>();
        ArrayList<String> appPackageToBeMigratedList = new ArrayList<>();

        try
        {
            JSONArray jsonArray = jsonParser.getJSONArray("keys");

            for (int i=0; i<jsonArray.length(); i++)
            {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // Names match case-insensitively, and optString gives "" for an entry without a
                // name, so such entries are skipped instead of throwing.
                if (jsonObject.optString("name").equalsIgnoreCase("appPackagesTobeMigrated"))
                {
                    JSONArray values = jsonObject.getJSONArray("values");
                    JSONObject value = values.getJSONObject(0);
                    String appPackagesData = value.optString("value");
                    // The value is flattened by removing every double quote and square bracket,
                    // then split on commas: "[\"a\",\"b\"]" becomes "a,b" and then [a, b]; spaces
                    // are not trimmed, so ", b" keeps a leading space, and a blank value yields a
                    // single empty string.
                    appPackagesData = appPackagesData.replace("\"", "");
                    appPackagesData = appPackagesData.replace("[", "");
                    appPackagesData = appPackagesData.replace("]", "");
                    appPackageToBeMigratedList.addAll(Arrays.asList(appPackagesData.split(",")));
                    // AppConfig receives the list object itself; if the same key appeared again,
                    // its items would be appended to that list before it is set again.
                    AppConfig.instance().setAppPackagesTobeMigratedList(appPackageToBeMigratedList);

                }
                else if (jsonObject.optString("name").equalsIgnoreCase("appPackagesList"))
                {
                    JSONArray values = jsonObject.getJSONArray("values");
                    JSONObject value = values.getJSONObject(0);
                    String appPackagesData = value.optString("value");
                    appPackagesData = appPackagesData.replace("\"", "");
                    appPackagesData = appPackagesData.replace("[", "");
                    appPackagesData = appPackagesData.replace("]", "");

                    appPackageList.addAll(Arrays.asList(appPackagesData.split(",")));
                    AppConfig.instance().setAppPackagesList(appPackageList);
                }
            }

        }
        catch (JSONException e)
        {
          e.printStackTrace();
        }
    }

    private SensitivePageConfig parseSensitivePages(JSONObject jsonParser)
    {
        // Both lists are JSON array text with trimmed entries; all errors are swallowed and
        // earlier keys keep their values.
        SensitivePageConfig sensitivePageConfig = new SensitivePageConfig();

        try
        {
            JSONArray jsonArray = jsonParser.getJSONArray("keys");

            for (int i=0; i<jsonArray.length(); i++)
            {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                JSONArray values = jsonObject.getJSONArray("values");
                JSONObject value  = values.getJSONObject(0);

                switch (jsonObject.getString("name"))
                {
                    case "fullUrls":
                        sensitivePageConfig.setFullUrls(parseJsonArrayToStringArrayList(value, "value"));
                        break;
                    case "regex":
                        sensitivePageConfig.setRegexList(parseJsonArrayToStringArrayList(value, "value"));
                        break;
                }
            }
        }
        catch (Exception ignored)
        {

        }
        return sensitivePageConfig;
    }

    private SensitiveSliderGameConfig parseSensitiveSliderGamePages(JSONObject jsonParser)
    {
        // Same two keys and same lenient handling as parseSensitivePages, stored in a separate
        // config type.
        SensitiveSliderGameConfig sensitiveSliderGameConfig  = new SensitiveSliderGameConfig();

        try
        {
            JSONArray jsonArray = jsonParser.getJSONArray("keys");
            for (int i = 0; i < jsonArray.length(); i++)
            {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                JSONArray values = jsonObject.getJSONArray("values");
                JSONObject value = values.getJSONObject(0);

                switch (jsonObject.getString("name"))
                {
                    case "fullUrls":
                        sensitiveSliderGameConfig.setFullUrls(parseJsonArrayToStringArrayList(value, "value"));
                        break;
                    case "regex":
                        sensitiveSliderGameConfig.setRegexList(parseJsonArrayToStringArrayList(value, "value"));
                        break;
                }
            }
        }
        catch (Exception ignored)
        {

        }
        return sensitiveSliderGameConfig;
    }

    private ServicesConfig parseServicesConfig(JSONObject jsonParser) throws JSONException, MalformedURLException, URISyntaxException
    {
        // Errors propagate, so a malformed entry, feedDNS value, bettingApiUrl or betSearchUrl
        // aborts the whole load.
        ServicesConfig servicesConfig = new ServicesConfig();
        JSONArray jsonArray = jsonParser.getJSONArray("keys");


        for (int i = 0; i < jsonArray.length(); i++)
        {
            JSONObject jsonObject = jsonArray.getJSONObject(i);

            JSONArray values = jsonObject.getJSONArray("values");

            JSONObject value = values.getJSONObject(0);

            switch (jsonObject.getString("name"))
            {
                case "feedDNS":
                    // feedDNS is read with getString, so a missing value throws; its helper then
                    // swallows JSON errors inside the text and may return an empty FeedDNSConfig.
                    servicesConfig.setFeedDNS(parseFeedDNSConfig(value.getString("value")));
                    break;
                case "bettingApiUrl":
                    // bettingApiUrl must be a valid URL; a blank value throws
                    // MalformedURLException.
                    servicesConfig.setBettingApiUrl(parseURLValue(value, "value", "").toString());
                    break;
                case "posApiUrl":
                    // posApiUrl is stored as a list read from JSON array text.
                    servicesConfig.setPosApiUrl(parseJsonArrayToStringArrayList(value, "value"));
                    break;
                case "publicApiUrl":
                    servicesConfig.setPublicApiUrl(parseStringValue(value, "value", ""));
                    break;
                case "betSearchUrl":
                    servicesConfig.setBetSearchUrl(parseBetSearchUrl(value));
                    break;
            }

        }

        return servicesConfig;
    }

    private SessionSettingsConfig parseSessionSettingConfig(JSONObject jsonParser)

    {

        // The lists are created before parsing so the constructor below always receives non-null
        // lists, whatever fails.
        ArrayList<Long> sessionLoss = new ArrayList<>();
        ArrayList<Long> sessionTime = new ArrayList<>();
        ArrayList<Long> breakTime = new ArrayList<>();
        ArrayList<Long> amount = new ArrayList<>();
        try
        {


            JSONObject object = new JSONObject(parseStringValue(jsonParser, "value", ""));  // the value holds a nested JSON object as a string


            // The arrays are read in the order maxSessionLoss, maxSessionTime, breakTime, each
            // element as a long; if one is missing, the lists before it are already filled and the
            // later ones stay empty.
            for (int i = 0; i<object.getJSONArray("maxSessionLoss").length(); i++)
            {
               sessionLoss.add(object.getJSONArray("maxSessionLoss").getLong(i));
            }
            for (int j = 0; j<object.getJSONArray("maxSessionTime").length(); j++)
            {
                sessionTime.add(object.getJSONArray("maxSessionTime").getLong(j));
            }

            for (int k =0; k<object.getJSONArray("breakTime").length(); k++)
            {
                breakTime.add(object.getJSONArray("breakTime").getLong(k));
            }



        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return new SessionSettingsConfig(sessionLoss,sessionTime,breakTime,amount);
    }

    private ESRegSessionSettingsStyleGuide parseSessionSettingsStyleGuide(JSONObject jsonParser)
    {
        // All fields use opt accessors, so absent keys become "" or 0; the two nested popups are
        // separate JSON texts inside the object.
        ESRegSessionSettingsStyleGuide mEsRegSessionStyleGuideConfig = new  ESRegSessionSettingsStyleGuide();

        try
        {

            // Blank or malformed text throws here, leaving every field and both popups at their
            // defaults.
            JSONObject object = new JSONObject(parseStringValue(jsonParser, "value", ""));
            mEsRegSessionStyleGuideConfig.setHeaderBGColour(object.optString("headerBGColour"));
            mEsRegSessionStyleGuideConfig.setHeaderTextColour(object.optString("headerTextColour"));
            mEsRegSessionStyleGuideConfig.setHeaderTextSize(object.optInt("headerTextSize"));
            mEsRegSessionStyleGuideConfig.setHeaderIconColour(object.optString("headerIconColour"));

            mEsRegSessionStyleGuideConfig.setContainerBGColor(object.optString("containerBGColor"));

            mEsRegSessionStyleGuideConfig.setLimitsQuestionTextColor(object.optString("limitsQuestionTextColor"));
            mEsRegSessionStyleGuideConfig.setLimitsQuestionTextSize(object.optInt("limitsQuestionTextSize"));
            mEsRegSessionStyleGuideConfig.setLimitsQuestionIconColor(object.optString("limitsQuestionIconColor"));

            mEsRegSessionStyleGuideConfig.setSubViewBGColor(object.optString("subViewBGColor"));
            mEsRegSessionStyleGuideConfig.setSubViewCornerRadius(object.optInt("subViewCornerRadius"));
            mEsRegSessionStyleGuideConfig.setSubViewBorderWidth(object.optInt("subViewBorderWidth"));
            mEsRegSessionStyleGuideConfig.setSubViewBorderColor(object.optString("subViewBorderColor"));

            mEsRegSessionStyleGuideConfig.setErrorTextColor(object.optString("errorTextColor"));
            mEsRegSessionStyleGuideConfig.setErrorTextSize(object.optInt("errorTextSize"));

            mEsRegSessionStyleGuideConfig.setMaxSessionHeaderColor(object.optString("maxSessionHeaderColor"));
            mEsRegSessionStyleGuideConfig.setMaxSessionHeaderSize(object.optInt("maxSessionHeaderSize"));
            mEsRegSessionStyleGuideConfig.setMaxSessionIconColor(object.optString("maxSessionIconColor"));
            mEsRegSessionStyleGuideConfig.setMaxSessionCornerRadius(object.optInt("maxSessionCornerRadius"));
            mEsRegSessionStyleGuideConfig.setMaxSessionBorderWidth(object.optInt("maxSessionBorderWidth"));
            mEsRegSessionStyleGuideConfig.setMaxSessionBorderColor(object.optString("maxSessionBorderColor"));
            mEsRegSessionStyleGuideConfig.setMaxSessionBGColor(object.optString("maxSessionBGColor"));

            mEsRegSessionStyleGuideConfig.setBalanceCornerRadius(object.optInt("balanceCornerRadius"));
            mEsRegSessionStyleGuideConfig.setBalanceBorderWidth(object.optInt("balanceBorderWidth"));
            mEsRegSessionStyleGuideConfig.setBalanceBorderColor(object.optString("balanceBorderColor"));
            mEsRegSessionStyleGuideConfig.setBalanceBGColor(object.optString("balanceBGColor"));
            mEsRegSessionStyleGuideConfig.setBalanceHeaderColor(object.optString("balanceHeaderColor"));
            mEsRegSessionStyleGuideConfig.setBalanceHeaderSize(object.optInt("balanceHeaderSize"));
            mEsRegSessionStyleGuideConfig.setBalanceValueColor(object.optString("balanceValueColor"));
            mEsRegSessionStyleGuideConfig.setBalanceValueSize(object.optInt("balanceValueSize"));

            mEsRegSessionStyleGuideConfig.setBonusFreeSpinsTextColor(object.optString("bonusFreeSpinsTextColor"));
            mEsRegSessionStyleGuideConfig.setBonusFreeSpinsTextSize(object.optInt("bonusFreeSpinsTextSize"));

            mEsRegSessionStyleGuideConfig.setCellCornerRadius(object.optInt("cellCornerRadius"));
            mEsRegSessionStyleGuideConfig.setCellUnselectedColor(object.optString("cellUnselectedColor"));
            mEsRegSessionStyleGuideConfig.setCellSelectedColor(object.optString("cellSelectedColor"));
            mEsRegSessionStyleGuideConfig.setCellTextColor(object.optString("cellTextColor"));
            mEsRegSessionStyleGuideConfig.setCellSelectedTextColor(object.optString("cellSelectedTextColor"));
            mEsRegSessionStyleGuideConfig.setCellTextSize(object.optInt("cellTextSize"));
            //Session Setting

            mEsRegSessionStyleGuideConfig.setSessionBreakUnselectedColor(object.optString("sessionBreakUnselectedColor"));
            mEsRegSessionStyleGuideConfig.setSessionBreakSelectedColor(object.optString("sessionBreakSelectedColor"));
            mEsRegSessionStyleGuideConfig.setSessionBreakTextSize(object.optInt("sessionBreakTextSize"));
            mEsRegSessionStyleGuideConfig.setBreakTimeHeaderColor(object.optString("breakTimeHeaderColor"));
            mEsRegSessionStyleGuideConfig.setBreakTimeDescriptionColor(object.optString("breakTimeDescriptionColor"));
            mEsRegSessionStyleGuideConfig.setBreakTimeHeaderSize(object.optInt("breakTimeHeaderSize"));
            mEsRegSessionStyleGuideConfig.setBreakTimeDescriptionSize(object.optInt("breakTimeDescriptionSize"));

            mEsRegSessionStyleGuideConfig.setButtonCornerRadius(object.optInt("buttonCornerRadius"));
            mEsRegSessionStyleGuideConfig.setSwitchOnColor(object.optString("switchOnColor"));
            mEsRegSessionStyleGuideConfig.setSwitchOffColor(object.optString("switchOffColor"));
            mEsRegSessionStyleGuideConfig.setSwitchColor(object.optString("switchColor"));
            mEsRegSessionStyleGuideConfig.setPlayNowBtnBGColor(object.optString("playNowBtnBGColor"));
            mEsRegSessionStyleGuideConfig.setPlayNowBtnTextColor(object.optString("playNowBtnTextColor"));
            // The play-now text size is read from the generic btnTextSize key.
            mEsRegSessionStyleGuideConfig.setPlayNowBtnTextSize(object.optInt("btnTextSize"));
            mEsRegSessionStyleGuideConfig.setRgBtnBorderColor(object.optString("rgBtnBorderColor"));
            mEsRegSessionStyleGuideConfig.setRgBtnBorderWidth(object.optInt("rgBtnBorderWidth"));
            mEsRegSessionStyleGuideConfig.setRgBtnTextColor(object.optString("rgBtnTextColor"));
            mEsRegSessionStyleGuideConfig.setRgBtnIconTintColor(object.optString("rgBtnIconTintColor"));


            SessionSettingPopup sessionSettingPopup = new SessionSettingPopup();

            // SessionSettingPopup is itself JSON text inside the object; if it is absent or blank,
            // parsing fails here and neither popup is attached, though the top-level fields above
            // are kept.
            JSONObject object1 = new JSONObject(parseStringValue(object, "SessionSettingPopup", ""));
            sessionSettingPopup.setContainerBGColor(object1.optString("containerBGColor"));
            sessionSettingPopup.setCornerRadius(object1.optInt("cornerRadius"));
            sessionSettingPopup.setHeaderTextColor(object1.optString("headerTextColor"));
            sessionSettingPopup.setHeaderTextSize(object1.optInt("headerTextSize"));
            sessionSettingPopup.setDescriptionColor(object1.optString("descriptionColor"));
            sessionSettingPopup.setDescriptionSize(object1.optInt("descriptionSize"));
            sessionSettingPopup.setSubViewBGColor(object1.optString("subViewBGColor"));
            sessionSettingPopup.setSubViewHeaderColor(object1.optString("subViewHeaderColor"));
            sessionSettingPopup.setSubViewHeaderSize(object1.optInt("subViewHeaderSize"));
            sessionSettingPopup.setSubViewDescriptionColor(object1.optString("subViewDescriptionColor"));
            sessionSettingPopup.setSubViewDescriptionSize(object1.optInt("subViewDescriptionSize"));
            sessionSettingPopup.setSubViewIconColor(object1.optString("subViewIconColor"));
            sessionSettingPopup.setSubViewIconBGColor(object1.optString("subViewIconBGColor"));
            sessionSettingPopup.setButtonCornerRadius(object1.optInt("buttonCornerRadius"));
            sessionSettingPopup.setOkayBtnBGColor(object1.optString("okayBtnBGColor"));
            sessionSettingPopup.setOkayBtnTextColor(object1.optString("okayBtnTextColor"));
            sessionSettingPopup.setOkayBtnTextSize(object1.optInt("okayBtnTextSize"));
            mEsRegSessionStyleGuideConfig.setSessionSettingPopup(sessionSettingPopup);


            SessionRemainderPopup sessionRemainderPopup = new SessionRemainderPopup();

            // Likewise for SessionRemainderPopup, whose failure keeps the setting popup already
            // attached.
            JSONObject object2 = new JSONObject(parseStringValue(object, "SessionRemainderPopup", ""));

            sessionRemainderPopup.setContainerBGColor(object2.optString("containerBGColor"));
            sessionRemainderPopup.setHeaderBGColor(object2.optString("headerBGColor"));
            sessionRemainderPopup.setHeaderIconColor(object2.optString("headerIconColor"));
            sessionRemainderPopup.setTitleTextColor(object2.optString("titleTextColor"));
            sessionRemainderPopup.setTitleTextSize(object2.optInt("titleTextSize"));
            sessionRemainderPopup.setDescriptionColor(object2.optString("descriptionColor"));
            sessionRemainderPopup.setDescriptionSize(object2.optInt("descriptionSize"));
            sessionRemainderPopup.setLinkTextColor(object2.optString("linkTextColor"));
            sessionRemainderPopup.setOkayBtnBGColor(object2.optString("okayBtnBGColor"));
            sessionRemainderPopup.setOkayBtnBorderColor(object2.optString("okayBtnBorderColor"));
            sessionRemainderPopup.setOkayBtnTextColor(object2.optString("okayBtnTextColor"));
            sessionRemainderPopup.setCancelBtnTextColor(object2.optString("cancelBtnTextColor"));
            sessionRemainderPopup.setCancelBtnBorderColor(object2.optString("cancelBtnBorderColor"));
            sessionRemainderPopup.setCancelBtnBGColor(object2.optString("cancelBtnBGColor"));
            sessionRemainderPopup.setButtonTextSize(object2.optInt("buttonTextSize"));
            sessionRemainderPopup.setButtonBorderWidth(object2.optInt("buttonBorderWidth"));
            sessionRemainderPopup.setButtonCornerRadius(object2.optInt("buttonCornerRadius"));
            mEsRegSessionStyleGuideConfig.setSessionRemainderPopup(sessionRemainderPopup);


        }

        catch (Exception e){
            e.printStackTrace();
        }


        return mEsRegSessionStyleGuideConfig;
    }

    private SettingsIconConfig parseSettingsIconWithIPSecureId(String value)
    {
        // displaySettingsIcon is false when absent, and device details are optional.
        SettingsIconConfig settingsIconConfig =  new SettingsIconConfig();
        try
        {
            JSONObject jsonObject = new JSONObject(value);

            settingsIconConfig.setDisplaySettingsIcon(jsonObject.has("displaySettingsIcon") ? jsonObject.getBoolean("displaySettingsIcon") : false);

            if (jsonObject.has("deviceDetails"))
            {
                ArrayList<String> ipAddress = new ArrayList<>();
                ArrayList<String> secureID = new ArrayList<>();
                JSONArray jsonArray = jsonObject.getJSONArray("deviceDetails");

                for (int i = 0; i < jsonArray.length(); i++)
                {
                    // ipAddress and secureId are collected into two lists at the same index, so
                    // entry i of each belongs to the same device; both values are trimmed.
                    ipAddress.add(jsonArray.getJSONObject(i).getString("ipAddress").trim());
                    secureID.add(jsonArray.getJSONObject(i).getString("secureId").trim());
                }
                // The lists are set only after the loop, so a device entry missing either field
                // throws and neither list is stored.
                settingsIconConfig.setIpAddress(ipAddress);
                settingsIconConfig.setSecureId(secureID);
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return settingsIconConfig;
    }

    private SiblingsConfig parseSiblingsConfig(JSONObject jsonParser)
    {
        // Only siblingData is read; a blank value becomes "{}" and is stored as text, not parsed.
        SiblingsConfig siblingsConfig = new SiblingsConfig();

        try
        {
            JSONArray jsonArray = jsonParser.getJSONArray("keys");
            for (int i = 0; i < jsonArray.length(); i++)
            {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                JSONArray values = jsonObject.getJSONArray("values");
                JSONObject value = values.getJSONObject(0);

                switch (jsonObject.getString("name"))
                {
                    case "siblingData":
                        siblingsConfig.setSiblingData(parseStringValue(value, "value", "{}"));
                        break;
                }
            }
        }
        catch (Exception ignored)
        {
            // do nothing
        }

        return siblingsConfig;
    }



    private SiteCoreConfig parseSiteCoreConfig(JSONObject jsonParser) throws JSONException
    {
        // Two passes: the first finds endpoint wherever it sits in the array, the second prefixes
        // each path key with it, so key order in the payload does not matter.
        String endpoint = null;
        SiteCoreConfig siteCoreConfig = new SiteCoreConfig();

        JSONArray jsonArray = jsonParser.getJSONArray("keys");

        // Check endpoint
        for (int i = 0; i < jsonArray.length(); i++)
        {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            JSONArray values = jsonObject.getJSONArray("values");
            JSONObject value = values.getJSONObject(0);

            switch (jsonObject.getString("name"))
            {
                case "endpoint":
                    endpoint = parseStringValue(value, "value", "");
                    break;
            }
        }

        // A missing or blank endpoint throws JSONException, which propagates out of
        // parseDynaconConfigInfo and fails the whole load.
        if (endpoint == null || endpoint.isEmpty())
        {
            throw new JSONException("Error: SiteCore 'endpoint' value is not defined.");
        }

        // Parse
        for (int i = 0; i < jsonArray.length(); i++)
        {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            JSONArray values = jsonObject.getJSONArray("values");
            JSONObject value = values.getJSONObject(0);

            switch (jsonObject.getString("name"))
            {
                // endpoint was consumed in the first pass and is skipped here.
                case "endpoint":
                    break;
                case "homePageQuickLinks":
                    siteCoreConfig.setHomePageQuickLinks(parseSiteCorePath(endpoint, value));
                    break;
                case "UKLicense":
                    siteCoreConfig.setUKLicense(parseSiteCorePath(endpoint, value));
                    break;
                case "bottomNavigationItems":
                    siteCoreConfig.setBottomNavigationItems(parseSiteCorePath(endpoint, value));
                    break;
                case "startupTutorial":
                    siteCoreConfig.setStartupTutorial(parseSiteCorePath(endpoint, value));
                    break;
                case "touchFaceIdPopUpContent":
                    siteCoreConfig.setTouchFaceIdPopUpContent(parseSiteCorePath(endpoint, value));
                    break;
                case "usCompliancePopUpContentPath":
                    siteCoreConfig.setUsCompliancePopUpContent(parseSiteCorePath(endpoint, value));
                    break;
                case "depositCTATutorial":
                    siteCoreConfig.setDepositCTATutorial(parseSiteCorePath(endpoint, value));
                    break;
                case "rcpuPopUpContentPath":
                    siteCoreConfig.setRcpuPopUpContentPath(parseSiteCorePath(endpoint, value));
                    break;
                case "rcpuToasterPopUpContentPath":
                    siteCoreConfig.setRcpuToasterPopUpContentPath(parseSiteCorePath(endpoint, value));
                    break;
                case "osPrimersPopUpContent":
                    siteCoreConfig.setOsPrimersPopupContent(parseSiteCorePath(endpoint, value));
                    break;
                case "touchIdPopUp":
                    siteCoreConfig.setTouchIdPopUp(parseSiteCorePath(endpoint, value));
                    break;
                case "prePromptDialogContentPath":
                    siteCoreConfig.setPrePromptDialogContentPath(parseSiteCorePath(endpoint, value));
                    break;
                case "TaC":
                    siteCoreConfig.setTaC(parseSiteCorePath(endpoint, value));
                    break;
                case "contactHelp":
                    siteCoreConfig.setContactHelp(parseSiteCorePath(endpoint, value));
                    break;
                case "betProtektorHelp":
                    siteCoreConfig.setBetProtektorHelp(parseSiteCorePath(endpoint, value));
                    break;
                case "moreApps":
                    siteCoreConfig.setMoreApps(parseSiteCorePath(endpoint, value));
                    break;
                case "updateAppMessage":
                    siteCoreConfig.setUpdateAppMessage(parseSiteCorePath(endpoint, value));
                    break;
                case "specialTournament":
                    siteCoreConfig.setSpecialTournament(parseSiteCorePath(endpoint, value));
                    break;
                case "noPointInTennis":
                    siteCoreConfig.setNoPointInTennis(parseSiteCorePath(endpoint, value));
                    break;
                case "wrapperStringsContentpath":
                    siteCoreConfig.setAndroidAppStrings(parseSiteCorePath(endpoint, value));
                    break;
                case "UpdatePopUpContent":
                    siteCoreConfig.setUpdatePopUpContent(parseSiteCorePath(endpoint, value));
                    break;
                    case "UpdatePopUpContentROW":
                    siteCoreConfig.setUpdatePopUpContentROW(parseSiteCorePath(endpoint, value));
                    break;
                case "LocalizationStringsPath":
                    // One value feeds six paths: each helper reparses the same JSON text and picks
                    // its own key, returning "" for a missing key.
                    siteCoreConfig.setRateMyAppStringsPath(parseLocalizationRateMyApp(endpoint, value));
                    siteCoreConfig.setSliderAppSideMessagesPath(parseLocalizationSliderAppSideMessages(endpoint, value));
                    siteCoreConfig.setSessionSettingMessagesPath(parseLocalizationSpainSessionMessages(endpoint,value));
                    siteCoreConfig.setAlertViewPath (parseLocalizationAlertViewPath(endpoint,value));
                    siteCoreConfig.setBigwinMessages (parseLocalizationSpainBigWinMessages(endpoint,value));
                    siteCoreConfig.setSliderGamesErrorMessages(parseLocalizationSliderGamesErrorMessages(endpoint,value));
                    break;
                   
                case "playStorePopUpContent":
                    siteCoreConfig.setPlayStorePopUpContent(parseSiteCorePath(endpoint, value));
                    break;
                case "casinoCategories":
                    siteCoreConfig.setCasinoCategories(parseSiteCorePath(endpoint,value));
                    break;
                case "environment":
                    // environment is stored as plain text, without the endpoint prefix.
                    siteCoreConfig.setEnvironment(parseStringValue(value, "value", ""));
                    break;
            }
        }

        return siteCoreConfig;
    }

    private String parseSiteCorePath(String endpoint, JSONObject jsonObject) throws JSONException
    {
        // Example: endpoint "A/" with value "b" gives "A/b"; a blank value gives "" rather than
        // the bare endpoint.
        String contentPath = parseStringValue(jsonObject, "value", "");


        if (contentPath != null && !contentPath.isEmpty())
        {
            contentPath = endpoint + contentPath;
        }
        else
        {
            contentPath = "";
        }


        return contentPath;


    }

    private void parseSliderGameConfigData(JSONObject obj,SliderGameConfigData sliderGameConfigData){
        // Fills the passed-in object instead of returning one; each server field reads "" when
        // blank, and a blank or malformed value leaves all of them untouched.
        try {
            JSONObject object = new JSONObject(parseStringValue(obj, "value", ""));
            sliderGameConfigData.setSliderGameServerIP(parseStringValue(object, "game_server_ip", ""));
            sliderGameConfigData.setSliderGameServerPort(parseStringValue(object, "game_server_port", ""));
            sliderGameConfigData.setSliderGamesListBaseURL(parseStringValue(object, "game_list_req_base_url", ""));
            sliderGameConfigData.setSliderGameImageBaseURL(parseStringValue(object, "game_list_image_base_url", ""));
            sliderGameConfigData.setRTMSServerURL(parseStringValue(object, "rtms_server_url", ""));
            sliderGameConfigData.setmRTMSPlayBreakServerURL(parseStringValue(object, "rtms_playbreak_server_url", ""));
            sliderGameConfigData.setResponsibleGamingURL(parseStringValue(object, "responsibleGamingURLWithLanguage", ""));
            sliderGameConfigData.setOntarioIgamingUrl(parseStringValue(object, "iGamingUrlOntario", ""));
            sliderGameConfigData.setGameLaunchkpiURL(parseStringValue(object, "gameLaunchkpiURL", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void parseSliderGameType(SliderGameConfigData sliderGameConfigData, String name, JSONObject jNode, String mSliderList) throws JSONException {
        // Called for each key entry against each enabled game name; only an entry whose name
        // equals that game name, ignoring case, and has at least one value contributes.
        if (name.equalsIgnoreCase(mSliderList)) {
            JSONArray valArray = jNode.getJSONArray("values");
            if (valArray.length() > 0) {
                JSONObject vInfo = valArray.getJSONObject(0);
                // The first value is read as JSON array text of lowercased codes and added under
                // the game name.
                String[] parsedData = parseListOfData(vInfo, "value");
                sliderGameConfigData.add(name,parsedData);
            }
        }
    }

    private SliderGameConfigData parseSliderGames(JSONObject data){
        // First pass collects the enabled game names from the cloud front entry; a failure leaves
        // an empty list, so no per-game lists are added below.
        ArrayList<String> mSliderList = new ArrayList<String>();
        try {
            mSliderList = getSliderGameList(data.getJSONArray("keys"));
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        SliderGameConfigData sliderGameConfigData = new SliderGameConfigData();
        try {
            // Second pass over the same keys; the catch-all at the end means a failure in any case
            // ends the loop and returns what was set so far.
            JSONArray mArray = data.getJSONArray("keys");
            for (int i = 0; i < mArray.length(); i++) {

                JSONObject jNode = mArray.getJSONObject(i);
                JSONObject vInfo = jNode.getJSONArray("values").getJSONObject(0);
                String name = jNode.getString("name");

               // parsing slider game config data
                switch (name) {
                    case "default":
                        // A blank default gives 0, and a blank minAge below falls back to 18.
                        sliderGameConfigData.setDefaultGameType(parseIntValue(vInfo, "value", 0));
                        break;
                    case "minAge":
                        sliderGameConfigData.setMinimumAge(parseIntValue(vInfo, "value", 18));
                        break;
                    case "baseUrl":
                        // baseUrl must be a valid URL; a blank or invalid value throws, and the
                        // catch-all then skips every later key.
                        URI mURI = parseURLValue(vInfo, "value", null);
                        sliderGameConfigData.setBaseUrl(mURI.toString());
                        break;
                    case "gameChannel":
                        sliderGameConfigData.setGameChannel(parseStringValue(vInfo, "value", ""));
                        break;
                    case "productId":
                        sliderGameConfigData.setProductId(parseStringValue(vInfo, "value", ""));
                        break;
                    case "invokerProduct":
                            sliderGameConfigData.setInvokerProduct(parseStringValue(vInfo, "value", ""));
                            break;
                    case "launchType":
                        sliderGameConfigData.setLaunchType(parseStringValue(vInfo, "value", ""));
                            break;
                    case "sliderGameServerConfig":
                        // The nested server settings are written straight into
                        // sliderGameConfigData.
                        parseSliderGameConfigData(vInfo,sliderGameConfigData);
                        break;
                    case "frontEndId":
                        sliderGameConfigData.setFrontEndId(parseStringValue(vInfo, "value", ""));
                        break;
                    case "depositPageUIControls":
                        sliderGameConfigData.setDepositPageUIControls(parseStringValue(vInfo, "value", ""));
                        break;
                    case "enablePromotion":
                        sliderGameConfigData.setShowPrompter(parseBooleanValue(vInfo,"value",false));
                        break;
                    case "rtmsInvokerProduct":
                        sliderGameConfigData.setRtmsInvokerProduct(parseStringValue(vInfo, "value", ""));
                        break;
                    case "sessionTimeForOneHourPopup":
                        // Both one-hour popup times fall back to 18 when blank.
                        sliderGameConfigData.setSessionTimeForOneHourPopup(parseIntValue(vInfo, "value", 18));
                        break;
                    case "idleTimeForOneHourPopup":
                        sliderGameConfigData.setIdleTimeForOneHourPopup(parseIntValue(vInfo,"value",18));
                        break;
                    case "enableEzNav2":
                        sliderGameConfigData.setEnableEzNav2(parseBooleanValue(vInfo,"value",false));
                        break;
                    case "enableDepositIconOnEzNav":
                        sliderGameConfigData.setEnableDepositIconOnEzNav(parseBooleanValue(vInfo,"value",false));
                        break;
                    case "enableRGIconOnEzNav":
                        sliderGameConfigData.setEnableRGIconOnEzNav(parseBooleanValue(vInfo,"value",false));
                        break;
                    case "enableKYCVerification":
                        sliderGameConfigData.setEnableKYCVerification(parseBooleanValue(vInfo,"value",false));
                        break;
                    case "enableVelveTecCheckForSliders":
                        sliderGameConfigData.setEnableVelveTecCheckForSliders(parseBooleanValue(vInfo,"value",false));
                        break;
                    case "sliderIconPosition":
                        String sliderIconValue = vInfo.getString("value");
                        // Requires sidePosition and yValue; a missing one throws and ends the loop
                        // through the catch-all.
                        SliderIconPositionConfig sliderIconPositionConfig = parseSliderIconPositionConfig(sliderIconValue);
                        sliderGameConfigData.setSliderIconPositionConfig(sliderIconPositionConfig);
                        break;
                    case "EnableAndDisableSliderGamesFeatures":
                        sliderGameConfigData.setToggleSliderFeaturesConfig(parseToggleSliderFeaturesConfig(vInfo));
                        break;
                    case "LRU_GameBundleCount":
                        // A blank LRU_GameBundleCount becomes 2.
                        sliderGameConfigData.setLruGameBundleCount(parseIntValue(vInfo, "value", 2));
                        break;
                    case "appInfo":
                        sliderGameConfigData.setAppInfoAnalytics(parseStringValue(vInfo,"value",""));
                        break;
                    case "gamelog_dns":
                        sliderGameConfigData.setGameLogDns(parseStringValue(vInfo,"value",""));
                        break;
                    case "history_url":
                        sliderGameConfigData.setHistoryUrl(parseStringValue(vInfo,"value",""));
                        break;
                    case "launchSource":
                        sliderGameConfigData.setLaunchSource(parseStringValue(vInfo,"value",""));
                        break;
                    case "gameDisplayNames":
                        String gameDisplayNames = parseStringValue(vInfo,"value","");
                        sliderGameConfigData.setGameDisplayName(parseGameDisplayName(gameDisplayNames));
                        break;
                    case "isEnableNewGamesInBwinES":
                        sliderGameConfigData.setIsEnableNewGamesINBwinEs(parseBooleanValue(vInfo,"value", false));
                        break;
                    case "enableJackpotForSlotGames":
                        sliderGameConfigData.setEnableJackpotForSlotGames(parseBooleanValue(vInfo,"value", false));
                        break;
                    case "rgLogoImagePath":
                        sliderGameConfigData.setRgLogoImagePath(parseStringValue(vInfo,"value",""));
                        break;
                    case "ontarioIgamingLogoImagePath":
                        sliderGameConfigData.setOntarioIgamingImagePath(parseStringValue(vInfo,"value",""));
                        break;
                    case "supportedGameLang":
                        sliderGameConfigData.setSupportedGameLang(parseSupportedGameLang(vInfo));
                        break;
                    case "BetaSliderGamesCloudFrontUrl":
                        sliderGameConfigData.setBetaSliderGamesCloudFrontUrl(parseCloudFrontBaseUrl(vInfo));
                        break;
                    case "ProdSliderGamesCloudFrontUrl":
                        sliderGameConfigData.setProdSliderGamesCloudFrontUrl(parseCloudFrontBaseUrl(vInfo));
                        break;
                    case "enable":
                        // This key sets nothing; the enable flag is set only by the two cloud
                        // front cases below.
                        break;
                    case "sliderGamesCloudFrontJsonAndVersionId":
                        // The beta details are stored whatever the build.
                        sliderGameConfigData.setCloudFrontDetails(parseCloudFrontDetails(vInfo, "betaCloudFrontUrl"));
                            // The check compares the listed Flavour names with "prodMarket", the
                            // build's flavour written in, so it holds on test and beta builds only
                            // (not this prodMarket build). When it holds, the beta cloud front entry
                            // decides the slider enable flag.
                            if (("prodMarket".equalsIgnoreCase(Flavour.prodTest.name())
                                    || "prodMarket".equalsIgnoreCase(Flavour.prodMarketTest.name()))
                                    || "prodMarket".equalsIgnoreCase(Flavour.beta.name())) {
                                boolean enableSlider = parseSliderVersionSpecificEnableDetails(vInfo, "betaCloudFrontUrl");
                                sliderGameConfigData.setEnable(enableSlider);
                                UiHelper.updateEnableSlider(enableSlider);
                            }
                        break;
                    case "prodSliderGamesCloudFrontJsonAndVersionId":
                        sliderGameConfigData.setProdCloudFrontDetails(parseCloudFrontDetails(vInfo, "prodCloudFrontUrl"));
                        // The prod details are always stored; the enable flag and UiHelper are
                        // updated only when this check passes.
                        if ("prodMarket".equalsIgnoreCase(Flavour.prod.name())
                                || "prodMarket".equalsIgnoreCase(Flavour.prodMarket.name())) {
                            boolean enableSlider = parseSliderVersionSpecificEnableDetails(vInfo, "prodCloudFrontUrl");
                            sliderGameConfigData.setEnable(enableSlider);
                            UiHelper.updateEnableSlider(enableSlider);
                        }
                        break;
                    case "sessionSettingsData":
                        // The session settings come from JSON text inside the value;
                        // parseSessionSettingConfig may return partly filled lists.
                        sliderGameConfigData.setSessionSettingsConfig(parseSessionSettingConfig(vInfo));
                        break;
                    case "withdraw_url":
                        sliderGameConfigData.setWithdrawUrl(parseStringValue(vInfo,"value",""));
                        break;
                    case "lobbyType":
                        sliderGameConfigData.setLobbyType(parseStringValue(vInfo,"value",""));
                        break;
                    case "rcpuTimeFormat":
                        sliderGameConfigData.setRcpuTimeFormat(parseIntValue(vInfo,"value", 1));
                        break;
                    case "SliderStyleTheme":
                        sliderGameConfigData.setSessionSettingsStyleGuide(parseSessionSettingsStyleGuide(vInfo));
                        break;
                    case "SlotSession_MinimumValue":
                        sliderGameConfigData.setSlotSessionMinimumValue(parseIntValue(vInfo,"value", 1));
                        break;
                    case "sitecoreMappingKey":
                        sliderGameConfigData.setSitecoreMappingKey(parseStringValue(vInfo,"value",""));
                        UiHelper.setSiteCoreMappingKey(sliderGameConfigData);
                        break;
                    case "defaultErrorResponceTime":
                        sliderGameConfigData.setDefaultErrorResponceTime(parseIntValue(vInfo,"value",0));
                        break;
                        case "userCountries":
                            // Both country lists are read from the same JSON text, under "uk" and
                            // "canada"; a missing key gives an empty list.
                            sliderGameConfigData.setUserCountriesUK(parseUserCountriesUk(vInfo,"uk"));
                            sliderGameConfigData.setUserCountriesCanada(parseUserCountriesCanada(vInfo,"canada"));
                            break;

                }

                // Runs for every key, not only unmatched ones, so a key whose name equals a game
                // name is both handled by the switch, if listed there, and stored as a game list.
                for (String mSliderList1 : mSliderList) {
                    parseSliderGameType(sliderGameConfigData,name, jNode, mSliderList1);
                }
                // The same list object from the first pass is stored again on every iteration.
                sliderGameConfigData.setDynaconOderConfigGamesList(mSliderList);
            }

        } catch (Exception e) {

        }
        return sliderGameConfigData;
    }

    private SliderIconPositionConfig parseSliderIconPositionConfig(String sliderIconValue) throws JSONException {
        // forceUpdate is true only when present and equal to 1: 1 gives true, while 0, 2 or an
        // absent key give false.
        JSONObject jsonObject = new JSONObject(sliderIconValue);
        boolean forceUpdate = jsonObject.has("forceUpdate") && (jsonObject.getInt("forceUpdate") == 1);

        return new SliderIconPositionConfig(jsonObject.getString("sidePosition"), jsonObject.getInt("yValue"), forceUpdate);
    }

    private boolean parseSliderVersionSpecificEnableDetails(JSONObject vInfo, String prodCloudFrontKey) {
        // Example: common enableSliderGames true with a current-version block holding false gives
        // false; without the version block it stays true; without either key, or on any parse
        // error, the result is false.
        boolean enableSlider = false;
        try {
                JSONObject object = new JSONObject(parseStringValue(vInfo, "value", ""));
                JSONObject commonJson = object.getJSONObject(prodCloudFrontKey);

                JSONObject objCommon = commonJson.getJSONObject("common");

                if(objCommon.has("enableSliderGames")) {
                    enableSlider = objCommon.getBoolean("enableSliderGames");
                }

                // a version-specific entry overrides the common setting
                if(commonJson.has(SystemHelper.getVersionInfoForCloudFront())){
                JSONObject objVersionCode = commonJson.getJSONObject(SystemHelper.getVersionInfoForCloudFront());
                if(objVersionCode.has("enableSliderGames")) {
                    enableSlider = objVersionCode.getBoolean("enableSliderGames");
                    }
                }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return enableSlider;
    }

    private double[] parseStakesArray(JSONObject vInfo,String key) throws JSONException {
        // Returns a zero-length array when the key is absent or its text is "{}"; blank text falls
        // back to "[]", also zero length.
        double[] mStakeArrays = new double[0];
        if(vInfo.has(key)) {
            String jsonString = parseStringValue(vInfo, key, "[]");
            if (!jsonString.equalsIgnoreCase("{}")) {
                JSONArray jsonArray = new JSONArray(jsonString);
                mStakeArrays = new double[jsonArray.length()];
                for (int j = 0; j < jsonArray.length(); j++) {
                    // Each element must be numeric; a non-numeric element throws out of
                    // parseBetSlipConfig.
                    mStakeArrays[j] = jsonArray.getDouble(j);
                }
            }
        }
        return mStakeArrays;
    }

    private Map<String, String> parseStringMapvalues(String data)  {
        // Copies each key to its string value; blank or malformed text gives an empty map, and a
        // failure midway keeps the pairs copied so far.
        HashMap<String, String> mMap = new HashMap<>();
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(data);

            Iterator<String> iter = jsonObject.keys();
            while (iter.hasNext()) {
                String key = String.valueOf(iter.next());
                String value = jsonObject.getString(key);
                mMap.put(key, value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mMap;
    }

    /**
     * Example: {"value": " abc "} returns "abc", while {"value": ""} or no key returns defaultVal
     * as given, untrimmed and possibly null.
     */
    private String parseStringValue(JSONObject vInfo, String tag, String defaultVal) throws JSONException {
        if(isFieldNotEmpty(vInfo, tag)){
            return vInfo.getString(tag).trim();
        }
        return defaultVal;
    }

    private ArrayList<String> parseSupportedGameLang(JSONObject vInfo) {
        // Element strings are stored as given, without trimming or lowercasing; blank text gives
        // an empty list.
        ArrayList<String> list = new ArrayList<>();
        try {
            JSONArray gameLang = new JSONArray(parseStringValue(vInfo, "value", "[]"));
            for (int sl = 0; sl < gameLang.length(); sl++) {
                list.add(gameLang.getString(sl));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    private TimerForGATracker parseTimerForGATracker(String data){
       // Each setting is applied only when its key is present; otherwise TimerForGATracker's
       // defaults remain.
       TimerForGATracker timerForGATracker = new TimerForGATracker();
        try {
            JSONObject object = new JSONObject(data);
            if(object.has("noResponseTime")){
                timerForGATracker.setNoResponseTimerForGATracker(object.optInt("noResponseTime"));
            }
            if (object.has("enableNewBiometricGAEvents")) {
                timerForGATracker.setEnableNewBiometricGAEvents(object.optBoolean("enableNewBiometricGAEvents"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return timerForGATracker;
    }

    private EnableDisableSliderFeaturesConfig parseToggleSliderFeaturesConfig(JSONObject object) throws JSONException {
        // The per-flag defaults apply when a key is absent or blank, and many are true, so an
        // empty JSON object turns those on; a blank or malformed value fails the constructor and
        // leaves every field at the config's own initial values.
        EnableDisableSliderFeaturesConfig featuresConfig = new EnableDisableSliderFeaturesConfig();
        try {
            JSONObject togglefeatureObj = new JSONObject(parseStringValue(object, "value", ""));
            featuresConfig.setEnabledBFS(parseBooleanValue(togglefeatureObj, "isEnabledBFS", false));
            featuresConfig.setScreenNameValidation(parseBooleanValue(togglefeatureObj, "isScreenNameValidation", true));
            featuresConfig.setAccountBalanceValidation(parseBooleanValue(togglefeatureObj, "isAccountBalanceValidation", true));
            featuresConfig.setShowLocationErrorPopup(parseBooleanValue(togglefeatureObj, "showLocationErrorPopup",false));
            featuresConfig.setEnabledSessionDuration(parseBooleanValue(togglefeatureObj, "isEnabledSessionDuration", true));
            featuresConfig.setShowCurrentTime(parseBooleanValue(togglefeatureObj,"showCurrentTime", true));
            featuresConfig.setShowWinLossSession(parseBooleanValue(togglefeatureObj,"showWinLossSession", true));
            featuresConfig.setContainerViewCanDraggable(parseBooleanValue(togglefeatureObj,"isContainerViewCanDraggable", true));
            featuresConfig.setEnableKYCVerification(parseBooleanValue(togglefeatureObj,"enableKYCVerification", true));
            featuresConfig.setEnableLandscape(parseBooleanValue(togglefeatureObj,"isEnableLandscape", false));
            featuresConfig.setSliderHideAnimation(parseBooleanValue(togglefeatureObj,"sliderHideAnimation", true));
            featuresConfig.setCheckPlayMGMUserVerification(parseBooleanValue(togglefeatureObj,"checkPlayMGMUserVerification", false));
            featuresConfig.setEnableQuickGamesPopup(parseBooleanValue(togglefeatureObj,"isEnableQuickGamesPopup", false));
            featuresConfig.setForceEnableQuickGamesPopup(parseBooleanValue(togglefeatureObj,"forceEnableQuickGamesPopup", false));
            featuresConfig.setEnableQuickGamesContainerView(parseBooleanValue(togglefeatureObj,"enableQuickGamesContainerView", false));
            featuresConfig.setEnableHistoryURl(parseBooleanValue(togglefeatureObj,"enableHistoryURL", false));
            // gameNameTextStyle defaults to the name of SliderEnums.GameNameStyle.truncated.
            featuresConfig.setGameNameTextStyle(parseStringValue(togglefeatureObj, "gameNameTextStyle", SliderEnums.GameNameStyle.truncated.name()));
            // charSizeLimit defaults to 12 when blank.
            featuresConfig.setCharSizeLimit(parseIntValue(togglefeatureObj,"charSizeLimit", 12));
            featuresConfig.setGameImageEnable(parseBooleanValue(togglefeatureObj,"enableGamePillImage", true));
            // The window open animation duration defaults to
            // SliderGameConstants.SLIDER_WINDOW_ANIMATION_DURATION.
            featuresConfig.setSliderWindowOpenAnimationDuration(parseDoubleValue(togglefeatureObj,"SliderWindowOpenAnimationDuration", SliderGameConstants.SLIDER_WINDOW_ANIMATION_DURATION));
            featuresConfig.setSocketConnectAndReconnectForAllGames(parseBooleanValue(togglefeatureObj,"socketConnectAndReconnectForAllGames", false));
            featuresConfig.setShowAppLoginSessionDuration(parseBooleanValue(togglefeatureObj,"showAppLoginSessionDuration", false));
            featuresConfig.setEnableNewGameDisplayIcons(parseBooleanValue(togglefeatureObj,"enableNewGameDisplayIcons", false));
            featuresConfig.setDisplayPlayDurationTimeInSec(parseBooleanValue(togglefeatureObj,"displayPlayDurationTimeInSec", false));
            featuresConfig.setBypassingTechnicalError(parseBooleanValue(togglefeatureObj,"isBypassingTechnicalError", false));
            featuresConfig.setEnablePlayDurationText(parseBooleanValue(togglefeatureObj,"enablePlayDurationText", true));
            featuresConfig.setReloadSliderForSlotSessionErrorRequest(parseBooleanValue(togglefeatureObj,"reloadSliderForSlotSessionErrorRequest", false));
            featuresConfig.setEnableSessionSettingPage(parseBooleanValue(togglefeatureObj,"enableSessionSettingPage", false));
            featuresConfig.setHideUnfinishedPopupForRouletteOnlyGames(parseBooleanValue(togglefeatureObj,"hideUnfinishedPopupForRouletteOnlyGames", false));
            featuresConfig.setEnableSliderEntryAnimation(parseBooleanValue(togglefeatureObj,"enableSliderEntryAnimation",false));
            featuresConfig.setEnableNewSliderIconView(parseBooleanValue(togglefeatureObj,"enablenewSliderIconView", false));
            featuresConfig.setEnableOntarioGameLogo(parseBooleanValue(togglefeatureObj,"enableOntarioGameLogo", false));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return featuresConfig;
    }

    private TrackerConfig parseTrackerConfig(JSONObject setupJsonObject) throws MalformedURLException, URISyntaxException {
        // Only JSONException is caught; cases before the failure keep their values and later keys
        // are skipped.
        TrackerConfig mTrackerConfig= new TrackerConfig();
        try {
            JSONArray mArray = setupJsonObject.getJSONArray("keys");
            for (int i=0;i<mArray.length();i++){
                JSONObject jNode = mArray.getJSONObject(i);
                JSONObject vInfo = jNode.getJSONArray("values").getJSONObject(0);
                String name = jNode.getString("name");
                switch (name) {
                    case "tracker":
                        // tracker holds JSON text with two flags; blank text fails here and ends
                        // the loop, and otherwise the external flag defaults to on and the
                        // internal one to off.
                        String tracker_vale=parseStringValue(vInfo,"value","");
                        JSONObject tracker_obj=new JSONObject(tracker_vale);
                        mTrackerConfig.setTrackers(TrackerType.OTHER_LEVELS, parseBooleanValue(tracker_obj,"externalOtherLevelsEnabled",true));
                        mTrackerConfig.setTrackers(TrackerType.BWIN_OTHER_LEVELS, parseBooleanValue(tracker_obj,"internalOtherLevelsEnabled",false));
                        break;
                    case "internalOlUrl":
                        mTrackerConfig.setBwinOtherLevelsBaseUrl(parseStringValue(vInfo,"value",""));
                        break;
                    case "enableDeviceIdTrackingToGTM":
                        mTrackerConfig.setEnableDeviceIdTrackingToGtm(parseBooleanValue(vInfo, "value", false));
                        // After the flag is stored, a local "deviceIdEventAction" broadcast is
                        // sent whenever the application reports that the device id has not yet
                        // been sent to web, whatever the flag's value.
                        if (!BetdroidApplication.instance().isDeviceIdSentToWeb()) {
                            LocalBroadcastManager.getInstance(BetdroidApplication.instance()).sendBroadcast(new Intent("deviceIdEventAction"));
                        }
                        break;
                    case "indigoFrontEndKey":
                        mTrackerConfig.setIndigoFrontEndKey(parseStringValue(vInfo,"value",""));
                        break;
                    case "playMetricsFrontEndKey":
                        mTrackerConfig.setPlayMetricsFrontEndKey(parseStringValue(vInfo,"value",""));
                            break;
                    case "appLogger":
                        String kibana=parseStringValue(vInfo, "value", "");
                        mTrackerConfig.setAppLoggerConfig(parseAppLoggerconfig(kibana));
                        // The application receives the whole tracker config as soon as the logger
                        // settings are attached.
                        BetdroidApplication.instance().updateKibanaAppLogger(mTrackerConfig);
                        break;
                    case "enableKibanaEvents":
                        String kibanaEvents=parseStringValue(vInfo, "value", "");
                        mTrackerConfig.setEnableKibanaEvents(parseEnableKibanaEvents(kibanaEvents));
                        // Same pattern for the event switches; their opt-out set has already been
                        // written to Prefs by the helper.
                        BetdroidApplication.instance().updateEnableKibanaEvents(mTrackerConfig);
                        break;
                    case "gtmComponentLabelName":
                        mTrackerConfig.setGtmComponentLabelName(parseStringValue(vInfo, "value", ""));
                        break;
                    case "firebaseTrackingKeys":
                        mTrackerConfig.setFirebaseTrackingKeys(parseFirebaseTrackingKeys(parseStringValue(vInfo, "value", "")));
                        break;
                    case "indigoInitDelay":
                        mTrackerConfig.setIndigoInitDelay(parseIntValue(vInfo,"value",0));
                        break;
                    case "noResponseTimerForGATracker":
                        mTrackerConfig.setTimerForGATracker(parseTimerForGATracker(parseStringValue(vInfo, "value", "")));
                        break;
                    case "storeDortatix":
                        // storeDortatix is parsed by its own helper, which swallows JSON errors.
                        mTrackerConfig.setDortatixConfig(parseDortatixConfig(parseStringValue(vInfo, "value", "")));
                        break;
                }
            }
        } catch (JSONException e1) {
        }

        return mTrackerConfig;
    }

    /**
     * Shared strict URL reader: the value or fallback must pass URLUtil.isValidUrl, so blank text,
     * a null fallback or an unrecognised scheme throws MalformedURLException with the text in the
     * message.
     */
    private URI parseURLValue(JSONObject object, String key, String fallback) throws JSONException, MalformedURLException, URISyntaxException {
        String url = parseStringValue(object, key, fallback);
        if (!URLUtil.isValidUrl(url)) {
            throw new MalformedURLException("invalid url = " + url);
        }
        // The URI constructor adds its own syntax check and throws URISyntaxException for
        // characters it rejects.
        return new URI(url);
    }

 
    private UnifiedAppStyles parseUnifiedAppStyles(JSONObject configObject) throws JSONException {
        // Every field uses an opt accessor on an already parsed object, so missing keys never fail
        // here; absent values become "", 0 or false.
        UnifiedAppStyles unifiedAppStyles = new UnifiedAppStyles();

        unifiedAppStyles.setFeedbackFirstScreenTitleColor(configObject.optString("feedbackFirstScreenTitleColor"));

        unifiedAppStyles.setFeedbackFirstScreenTitleFont(configObject.optString("feedbackFirstScreenTitleFont"));

        unifiedAppStyles.setFeedbackFirstScreenTitleSize(configObject.optInt("feedbackFirstScreenTitleFontSize"));

        unifiedAppStyles.setFeedbackFirstScreenSubTitleColor(configObject.optString("feedbackFirstScreenSubTitleColor"));

        unifiedAppStyles.setFeedbackFirstScreenSubTitleFont(configObject.optString("feedbackFirstScreenSubTitleFont"));

        unifiedAppStyles.setFeedbackFirstScreenSubTitleSize(configObject.optInt("feedbackFirstScreenSubTitleFontSize"));

        unifiedAppStyles.setFeedbackFirstScreenSecondaryBtnTextColor(configObject.optString("feedbackFirstScreenSecondaryBtnTextColor"));

        unifiedAppStyles.setFeedbackFirstScreenSecondaryBtnFont(configObject.optString("feedbackFirstScreenSecondaryBtnFont"));

        unifiedAppStyles.setFeedbackFirstScreenSecondaryBtnFontSize(configObject.optInt("feedbackFirstScreenSecondaryBtnFontSize"));

        unifiedAppStyles.setFeedbackFirstScreenPrimaryBtnTextColor(configObject.optString("feedbackFirstScreenPrimaryBtnTextColor"));

        unifiedAppStyles.setFeedbackFirstScreenPrimaryBtnFont(configObject.optString("feedbackFirstScreenPrimaryBtnFont"));

        unifiedAppStyles.setFeedbackFirstScreenPrimaryBtnFontSize(configObject.optInt("feedbackFirstScreenPrimaryBtnFontSize"));

        unifiedAppStyles.setFeedbackSecondScreenTitleColor(configObject.optString("feedbackSecondScreenTitleColor"));

        unifiedAppStyles.setFeedbackSecondScreenTitleFont(configObject.optString("feedbackSecondScreenTitleFont"));

        unifiedAppStyles.setFeedbackSecondScreenTitleFontSize(configObject.optInt("feedbackSecondScreenTitleFontSize"));

        unifiedAppStyles.setFeedbackSecondScreenCommentTextColor(configObject.optString("feedbackSecondScreenCommentTextColor"));

        unifiedAppStyles.setFeedbackSecondScreenCommentTextFont(configObject.optString("feedbackSecondScreenCommentTextFont"));

        unifiedAppStyles.setFeedbackSecondScreenCommentTextFontSize(configObject.optInt("feedbackSecondScreenCommentTextFontSize"));

        unifiedAppStyles.setFeedbackSecondScreenCommentHintTextColor(configObject.optString("feedbackSecondScreenCommentHintTextColor"));

        unifiedAppStyles.setFeedbackSecondScreenCommentHintTextFont(configObject.optString("feedbackSecondScreenCommentHintTextFont"));

        unifiedAppStyles.setFeedbackSecondScreenCommentHintTextFontSize(configObject.optInt("feedbackSecondScreenCommentHintTextFontSize"));

        unifiedAppStyles.setFeedbackSecondScreenSubmitBtnTextColor(configObject.optString("feedbackSecondScreenSubmitBtnTextColor"));

        unifiedAppStyles.setFeedbackSecondScreenSubmitBtnTextFont(configObject.optString("feedbackSecondScreenSubmitBtnTextFont"));
        unifiedAppStyles.setFeedbackSecondScreenSubmitBtnTextFontSize(configObject.optInt("feedbackSecondScreenSubmitBtnTextFontSize"));

        unifiedAppStyles.setFeedbackThirdScreenTitleColor(configObject.optString("feedbackThirdScreenTitleColor"));

        unifiedAppStyles.setFeedbackThirdScreenTitleFont(configObject.optString("feedbackThirdScreenTitleFont"));

        unifiedAppStyles.setFeedbackThirdScreenTitleFontSize(configObject.optInt("feedbackThirdScreenTitleFontSize"));

        unifiedAppStyles.setFeedbackThirdScreenSubTitleColor(configObject.optString("feedbackThirdScreenSubTitleColor"));

        unifiedAppStyles.setFeedbackThirdScreenSubTitleFont(configObject.optString("feedbackThirdScreenSubTitleFont"));

        unifiedAppStyles.setFeedbackThirdScreenSubTitleFontSize(configObject.optInt("feedbackThirdScreenSubTitleFontSize"));

        unifiedAppStyles.setFirstScreenPositiveButtonBackgroundColor(configObject.optString("firstScreenPositivebuttonColor"));

        unifiedAppStyles.setFeedbackSecondScreenDescTextColor(configObject.optString("feedbackSecondScreenDescTextColor"));
        unifiedAppStyles.setFeedbackThirdScreenDoneBtnShow(configObject.optBoolean("feedbackThirdScreenDoneBtnShow"));
        unifiedAppStyles.setFeedbackCloseBtnFont(configObject.optString("feedbackCloseBtnFont"));
        unifiedAppStyles.setFeedbackProgessBGColor(configObject.optString("feedbackProgessBGColor"));

        return unifiedAppStyles;
    }

    private UpgradeDialogStyleGuideConfig parseUpgradeDialogStyleGuide(JSONObject configObject) {
        try {
            // Returns null for blank or malformed text; present values are read with opt
            // accessors.
            UpgradeDialogStyleGuideConfig upgradeDialogStyleGuideConfig = new UpgradeDialogStyleGuideConfig();
            JSONObject object = new JSONObject(parseStringValue(configObject, "value", ""));
            upgradeDialogStyleGuideConfig.setUpgradeContestDescTxtColor(object.optString("upgrade_contest_desc_txt_color"));
            upgradeDialogStyleGuideConfig.setUpgradeContestDescTxtStyle(object.optString("upgrade_contest_desc_txt_style"));
            upgradeDialogStyleGuideConfig.setUpgradeContestDescTxtSize(object.optInt("upgrade_contest_desc_txt_size"));
            upgradeDialogStyleGuideConfig.setUpgradeTitleColor(object.optString("upgrade_title_color"));
            upgradeDialogStyleGuideConfig.setUpgradeTitleStyle(object.optString("upgrade_title_style"));
            upgradeDialogStyleGuideConfig.setUpgradeTitleSize(object.optInt("upgrade_title_size"));
            upgradeDialogStyleGuideConfig.setUpgradeUpdateLaterTxtColor(object.optString("upgrade_update_later_txt_color"));
            upgradeDialogStyleGuideConfig.setUpgradeUpdateLaterTxtStyle(object.optString("upgrade_update_later_txt_style"));
            upgradeDialogStyleGuideConfig.setUpgradeUpdateLaterTxtSize(object.optInt("upgrade_update_later_txt_size"));
            upgradeDialogStyleGuideConfig.setUpgradeBrandLogoUrl(object.optString("upgrade_brand_logo_url"));
            upgradeDialogStyleGuideConfig.setUpgradeCloseImgUrl(object.optString("upgrade_close_img_url"));
            upgradeDialogStyleGuideConfig.setUpgradeBackgroundImgReq(object.optBoolean("upgrade_background_img_req"));
            upgradeDialogStyleGuideConfig.setUpgradeBackgroundImgUrl(object.optString("upgrade_background_img_url"));
            upgradeDialogStyleGuideConfig.setUpgradeBackgroundColor(object.optString("upgrade_background_color"));
            upgradeDialogStyleGuideConfig.setUpgradeUpdateNowBgColor(object.optString("upgrade_update_now_bg_color"));
            upgradeDialogStyleGuideConfig.setUpgradeUpdatenowTxtColor(object.optString("upgrade_updatenow_txt_color"));
            upgradeDialogStyleGuideConfig.setUpgradeUpdatenowTxtStyle(object.optString("upgrade_updatenow_txt_style"));
            upgradeDialogStyleGuideConfig.setUpgradeUpdatenowTxtSize(object.optInt("upgrade_updatenow_txt_size"));
            upgradeDialogStyleGuideConfig.setUpgradeHorizonLineBgColor(object.optString("upgrade_horizon_line_bg_color"));
            upgradeDialogStyleGuideConfig.setUpgradePlayStoreImgUrl(object.optString("upgrade_playStore_img_url"));
            upgradeDialogStyleGuideConfig.setUpgradeButtonsCornerRadius(object.optString("upgrade_buttons_corner_radius"));
            return upgradeDialogStyleGuideConfig;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    private List<String> parseUserCountriesCanada(JSONObject configObject, String key) {
        // Parses the value's JSON text and copies the strings under the given key; the UK reader
        // below has the same body.
        List<String> list = new ArrayList<>();
        try {
            JSONObject object = new JSONObject(parseStringValue(configObject, "value", ""));
            if (object.has(key)) {
                JSONArray keysArray = object.getJSONArray(key);
                for (int i = 0; i < keysArray.length(); i++) {
                    list.add(keysArray.getString(i));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    private List<String> parseUserCountriesUk(JSONObject configObject, String key) {
        // Identical to the Canada reader; the caller passes "uk".
        List<String> list = new ArrayList<>();
        try {
            JSONObject object = new JSONObject(parseStringValue(configObject, "value", ""));
            if (object.has(key)) {
                JSONArray keysArray = object.getJSONArray(key);
                for (int i = 0; i < keysArray.length(); i++) {
                    list.add(keysArray.getString(i));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    private void parseVersionSpecificFeature(DynaconConfigInfo info, JSONObject object) throws JSONException, MalformedURLException, URISyntaxException {
        // Five configs are created up front and all five are assigned to info at the end, so a
        // section without, for example, showUpdate still replaces info's value with a fresh empty
        // UpdateSpecificFeatureConfig.
        VersionSpecificFeatureConfig noGeoblockConfig = new VersionSpecificFeatureConfig();
        UpdateSpecificFeatureConfig showUpdateConfig = new UpdateSpecificFeatureConfig();
        EnableWebViewDebugFeatureConfig enableWebViewDebugFeatureConfig = new EnableWebViewDebugFeatureConfig();
        VersionSpecificUrlConfig versionSpecificUrlConfig = new VersionSpecificUrlConfig();

        VersionSpecificFeatureConfig noMobileButtonConfig = new VersionSpecificFeatureConfig();

        JSONArray keysArray = object.getJSONArray("keys");

        for (int index = 0; index < keysArray.length(); index++) {
            JSONObject nestedObject = keysArray.getJSONObject(index);
            JSONArray values = nestedObject.getJSONArray("values");
            JSONObject valueObject = values.getJSONObject(0);
            String key = nestedObject.getString("name");
            switch (key) {

                case "noGeoblock":
                    // noGeoblock, showUpdate, enableWebViewDebug and noGoToMobileSiteButton hold
                    // JSON object text; a blank value fails the constructor and, since nothing is
                    // caught, aborts the whole load.
                    valueObject = new JSONObject(parseStringValue(valueObject, "value", ""));
                    noGeoblockConfig.setAppVersions(parseJsonArrayToStringArrayList(valueObject, "appVersions"));
                    noGeoblockConfig.setApptype(parseStringValue(valueObject, "apptype", ""));
                    break;

                case "showUpdate":
                    valueObject = new JSONObject(parseStringValue(valueObject, "value", ""));
                    showUpdateConfig.setLatestVersions(parseJsonArrayToStringArrayList(valueObject, "latestVersion"));
                    showUpdateConfig.setLastSupportedVersions(parseJsonArrayToStringArrayList(valueObject, "lastSupportedVersion"));
                    showUpdateConfig.setApptype(parseStringValue(valueObject, "apptype", ""));
                    break;
                case "enableWebViewDebug":
                    valueObject = new JSONObject(parseStringValue(valueObject, "value", ""));
                    enableWebViewDebugFeatureConfig.setAppVersions(parseJsonArrayToStringArrayList(valueObject, "appVersions"));
                    break;
                case "webUrl":

                    // webUrl is a version-to-URL map parsed leniently, so malformed text gives an
                    // empty map.
                    versionSpecificUrlConfig.setVersionSpecificUrlConfig(parseStringMapvalues(parseStringValue(valueObject, "value", "")));
                    break;

                case "noGoToMobileSiteButton":
                    valueObject = new JSONObject(parseStringValue(valueObject, "value", ""));
                    noMobileButtonConfig.setAppVersions(parseJsonArrayToStringArrayList(valueObject, "appVersions"));
                    noMobileButtonConfig.setApptype(parseStringValue(valueObject, "apptype", ""));
                    break;
            }

        }

        // Assigned only after the loop, so an exception inside it leaves info's previous values
        // untouched.
        info.noGeoblockConfig = noGeoblockConfig;
        info.noMobileSiteButtonConfig = noMobileButtonConfig;
        info.updateSpecificFeatureConfig = showUpdateConfig;
        info.enableWebViewDebugFeatureConfig = enableWebViewDebugFeatureConfig;
        info.versionSpecificUrlConfig = versionSpecificUrlConfig;
    }

    private VirtualTennisConfig parseVirtualTennisConfig(JSONObject object) {
        // Region-gated like the casino sections; errors are swallowed and earlier keys stay set.
        VirtualTennisConfig config = new VirtualTennisConfig();
        try {
            JSONArray keysArray = object.getJSONArray("keys");

            for (int index = 0; index < keysArray.length(); index++) {
                JSONObject nestedObject = keysArray.getJSONObject(index);
                JSONArray values = nestedObject.getJSONArray("values");
                JSONObject valueObject = values.getJSONObject(0);
                String key = nestedObject.getString("name");
                switch (key) {
                    case "enable":
                        config.setEnabled(parseBooleanValue(valueObject, "value", false));
                        break;
                    case "listMode":
                        config.setListMode(parseRegionsListMode(valueObject, "value"));
                        break;
                    case "countries":
                        config.setCountryList(parseListOfData(valueObject, "value"));
                        break;
                }
            }
        } catch (Exception e) {

        }

        return config;
    }

    private WebViewRefreshConfig parseWebViewRefreshConfig(String jsonStr) throws JSONException {
        // Strict: refreshLevel and count must be integers, and resetUserLevelData and
        // refreshWebView must be objects; any gap throws back into parseFeaturesConfig.
        WebViewRefreshConfig webViewRefreshConfig = new WebViewRefreshConfig();
        JSONObject object = new JSONObject(jsonStr);
        webViewRefreshConfig.setRefreshLevel(object.getInt("refreshLevel"));
        webViewRefreshConfig.setCount(object.getInt("count"));
        webViewRefreshConfig.setEnableProgressDialog(object.optBoolean("enableProgressDialog"));

        JSONObject userLevel = object.getJSONObject("resetUserLevelData");
        ResetUserLevelDataConfig resetUserLevelDataConfig = new ResetUserLevelDataConfig();
        resetUserLevelDataConfig.setUserList(parseJsonArrayToStringArrayList(userLevel, "userList"));
        resetUserLevelDataConfig.setEnable(userLevel.optBoolean("enable"));

        RefreshWebViewDataConfig refreshWebViewDataConfig = new RefreshWebViewDataConfig();
        // userLevel is reused to hold the refreshWebView object.
        userLevel = object.getJSONObject("refreshWebView");
        refreshWebViewDataConfig.setOsVersions(parseJsonArrayToStringArrayList(userLevel, "osVersions"));
        refreshWebViewDataConfig.setEnable(userLevel.optBoolean("enable"));

        webViewRefreshConfig.setResetUserLevelDataConfig(resetUserLevelDataConfig);
        webViewRefreshConfig.setRefreshWebViewDataConfig(refreshWebViewDataConfig);
        return webViewRefreshConfig;
    }

    private VanillablockeddataConfig parsevanillBlockedUrlsConfig(JSONObject object) {
        // Only vanillaAppBlockedUrls is read, and errors are swallowed.
        VanillablockeddataConfig config = new VanillablockeddataConfig();
        try {
            JSONArray keysArray = object.getJSONArray("keys");

            for (int index = 0; index < keysArray.length(); index++) {
                JSONObject nestedObject = keysArray.getJSONObject(index);
                JSONArray values = nestedObject.getJSONArray("values");
                JSONObject valueObject = values.getJSONObject(0);
                String key = nestedObject.getString("name");
                switch (key) {
                    case "vanillaAppBlockedUrls":
                        config.setVanillaAppBlockedUrls(parseJsonArrayToStringArrayList(valueObject, "value"));
                        break;
                }
            }
        } catch (Exception e) {

        }

        return config;
    }


    /**
     * Throws for unparsable text, a missing "Entries" array, a missing configuration entry or
     * features array, and for any failure in the strict section parsers.
     */
    public DynaconConfigInfo parseDynaconConfigInfo(String s) throws Exception {
        DynaconConfigInfo info = new DynaconConfigInfo();
        HashMap<String, JSONObject> entryMap = new HashMap<>();
        JSONObject responseObject = new JSONObject(s);
        JSONObject geoLocationObject;

        JSONArray entries = responseObject.getJSONArray("Entries");
        for (int index = 0; index < entries.length(); index++) {
            JSONObject object = entries.getJSONObject(index);
            // Entries are indexed by id; a repeated id keeps the later entry.
            entryMap.put(object.getString("id"), object);
            if (object.has("Error")) {
            }
        }

        // PosImpl.batchEntry is asked for the configuration entry from this map; null, or an
        // object without "features", leads to the JSONException below.
        JSONObject configObject = PosImpl.batchEntry(entryMap, "DYNACON_CONFIG", "Configuration");
        if (null != configObject && configObject.has("features")) {
            JSONArray features = configObject.getJSONArray("features");
            for (int index = 0; index < features.length(); index++) {
                JSONObject object = features.getJSONObject(index);
                String alias = object.getString("name");
                // Sections are dispatched by name, with the brand prefixes mostly sharing a
                // parser; a section that appears twice overwrites the earlier result, and unknown
                // names are ignored.
                switch (alias) {
                    case "BWFeatures":
                    case "CWFeatures":
                    case "SWFeatures":
                        info.featuresConfig = parseFeaturesConfig(object);
                        break;
                    // SWFeedback uses parseFeedbackConfig, while CW and BW feedback use
                    // parseRateAppConfig; both results go to info.feedbackConfig.
                    case "SWFeedback":
                        info.feedbackConfig = parseFeedbackConfig(object);
                        break;
                    case "SWCashier":
                    case "CWCashier":
                    case "BWCashier":
                        info.cashierConfig = parseCashierConfig(object);
                        break;
                    case "BWTrackers":
                    case "CWTrackers":
                    case "SWTrackers":
                        info.trackerConfig = parseTrackerConfig(object);
                        break;
                    case "BWPortal":
                    case "CWPortal":
                    case "SWPortal":
                        info.portalConfig = parsePortalConfig(object);
                        break;
                    case "BWCasino":
                    case "CWCasino":
                    case "SWCasino":
                        info.casinoConfig = parseCasinoConfig(object);
                        break;
                    case "BWLiveCasino":
                    case "CWLiveCasino":
                    case "SWLiveCasino":
                        info.liveCasinoConfig = parseLiveCasinoConfig(object);
                        break;
                    case "BWVirtualTennis":
                    case "CWVirtualTennis":
                    case "SWVirtualTennis":
                        info.virtualTennisConfig = parseVirtualTennisConfig(object);
                        break;
                    case "BWServices":
                    case "CWServices":
                    case "SWServices":
                        info.servicesConfig = parseServicesConfig(object);
                        break;
                    case "BWSiblings":
                    case "CWSiblings":
                    case "SWSiblings":
                        info.siblingsConfig = parseSiblingsConfig(object);
                        break;
                    case "CWFeedback":
                    case "BWFeedback":
                        info.feedbackConfig = parseRateAppConfig(object);
                        break;
                    case "BWVanillaAppUrls":
                    case "CWVanillaAppUrls":
                    case "SWVanillaAppUrls":
                        info.vanillablockeddataConfig = parsevanillBlockedUrlsConfig(object);
                        break;
                    case "BWGeneral":
                    case "CWGeneral":
                    case "SWGeneral":
                        info.generalConfig = parseGeneralConfig(object);
                        break;
                    case "BWSensitivePages":
                    case "CWSensitivePages":
                    case "SWSensitivePages":
                        info.sensitivePageConfig = parseSensitivePages(object);
                        break;
                    case "BWSiteCore":
                    case "CWSiteCore":
                    case "SWSiteCore":
                        info.siteCoreConfig = parseSiteCoreConfig(object);
                        break;
                    case "BWSensitiveForSliderGames":
                    case "CWSensitiveForSliderGames":
                    case "SWSensitiveForSliderGames":
                        info.sensitiveSlideGameConfig = parseSensitiveSliderGamePages(object);
                        break;
                    case "CWCustomChromeTabs":
                    case "BWCustomChromeTabs":
                    case "SWCustomChromeTabs":
                        info.customChromeTabsConfig = parseCustomChromeTabsConfig(object);
                        break;
                    case "SWVersionSpecificFeature":
                    case "CWVersionSpecificFeature":
                    case "BWVersionSpecificFeature":
                        // This section writes its five configs into info itself.
                        parseVersionSpecificFeature(info, object);
                        break;
                    case "SWDataMigration":
                    case "CWDataMigration":
                        Logger.e(Logger.Type.configListener, "####Called here parsing");
                        // Data migration results go to AppConfig, not to info, and only SW and CW
                        // names are routed here.
                        parseSWDataMigration(info, object);
                        break;
                    case "SWPlayMarket":
                    case "CWPlayMarket":
                    case "BWPlayMarket":
                        info.playMarketConfig = parsePlayMarketConfig(object);
                        break;
                    case "SWForceHeader":
                    case "CWForceHeader":
                    case "BWForceHeader":
                        info.forceHeaderConfig = parseForceHeaderConfig(object);
                        break;
                    case "SWUnitySliderGames":
                    case "CWUnitySliderGames":
                        // Slider games are routed only for SW and CW names.
                        info.sliderGameConfig = parseSliderGames(object);
                        break;
                }
            }
        } else {
            throw new JSONException("response must contain features object");
        }

        // Geolocation is optional and read only after the features succeeded; an exception above
        // means it is never parsed or stored.
        geoLocationObject = PosImpl.batchEntry(entryMap, "GEOLOCATION_DATA", "GeoLocation");
        if (geoLocationObject != null) {
            info.geoLocationData = PosImpl.parseGeoLocationData(geoLocationObject.toString());
            // The parsed geolocation is persisted as Gson JSON, together with its resolved IP,
            // before info is returned.
            Prefs.setGeoLocationData(BetdroidApplication.instance(), new Gson().toJson(info.geoLocationData));
            Prefs.setIpAddress(BetdroidApplication.instance(), info.geoLocationData.getResolvedIP());
        }

        return info;
    }
}
