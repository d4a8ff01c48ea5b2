package com.dalmenia.betdroid_lib.initialize.loadtask;

import android.content.Intent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ralvetro.gameserver.GeMessages.SliderEnums;
import com.ralvetro.slidergame.model.EnableDisableSliderFeaturesConfig;
import com.ralvetro.slidergame.model.slidemenu.SliderIconPositionConfig;
import com.ralvetro.slidergame.utils.SliderGameConstants;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.TimerForGATracker;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.TrackerConfig;
import com.dalmenia.betdroid_lib.slidergame.SliderGameConfigData;
import com.dalmenia.betdroid_lib.tracking.TrackerType;
import com.dalmenia.betdroid_lib.util.SystemHelper;
import com.dalmenia.betdroid_lib.util.UiHelper;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import environment.PageConstructorMarker;

/**
 * Turns the dynacon "keys" payloads into the slider game and tracker config objects. Each key
 * entry carries a "name" and a "values" array, and only the first element of "values" is read.
 */
class DynaconConfigParser {

    /**
     * The "value" field is itself a JSON string holding the server settings. A missing or empty
     * "value" becomes "", which fails to parse, leaves every field unset, and is only logged.
     * Missing inner fields are set to "".
     */
    private void parseSliderGameConfigData(JSONObject obj,SliderGameConfigData sliderGameConfigData){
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

    /**
     * Adds a per-game list only when name equals mSliderList, ignoring case. A missing "values"
     * array throws to the caller, but an empty one adds nothing.
     */
    private void parseSliderGameType(SliderGameConfigData sliderGameConfigData, String name, JSONObject jNode, String mSliderList) throws JSONException {
        if (name.equalsIgnoreCase(mSliderList)) {
            JSONArray valArray = jNode.getJSONArray("values");
            if (valArray.length() > 0) {
                JSONObject vInfo = valArray.getJSONObject(0);
                String[] parsedData = parseListOfData(vInfo, "value");
                sliderGameConfigData.add(name,parsedData);
            }
        }
    }

    /**
     * Builds slider game config from data.keys. Any exception inside the loop is swallowed, so the
     * result keeps whatever was set before the failing key and skips every later key. An entry
     * without a "values" array, for example, stops parsing at that entry.
     */
    private SliderGameConfigData parseSliderGames(JSONObject data){
        // This list stays empty if reading the slider game list fails. The loop then still runs,
        // but no per-game lists are added.
        ArrayList<String> mSliderList = new ArrayList<String>();
        try {
            mSliderList = getSliderGameList(data.getJSONArray("keys"));
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        SliderGameConfigData sliderGameConfigData = new SliderGameConfigData();
        try {
            JSONArray mArray = data.getJSONArray("keys");
            for (int i = 0; i < mArray.length(); i++) {

                JSONObject jNode = mArray.getJSONObject(i);
                // Only the first value object is used. An empty "values" array throws and ends
                // parsing for all remaining keys.
                JSONObject vInfo = jNode.getJSONArray("values").getJSONObject(0);
                String name = jNode.getString("name");

               // parsing slider game config data
                switch (name) {
                    case "default":
                        sliderGameConfigData.setDefaultGameType(parseIntValue(vInfo, "value", 0));
                        break;
                    case "minAge":
                        sliderGameConfigData.setMinimumAge(parseIntValue(vInfo, "value", 18));
                        break;
                    case "baseUrl":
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
                        SliderIconPositionConfig sliderIconPositionConfig = parseSliderIconPositionConfig(sliderIconValue);
                        sliderGameConfigData.setSliderIconPositionConfig(sliderIconPositionConfig);
                        break;
                    case "EnableAndDisableSliderGamesFeatures":
                        sliderGameConfigData.setToggleSliderFeaturesConfig(parseToggleSliderFeaturesConfig(vInfo));
                        break;
                    case "LRU_GameBundleCount":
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
                        break;
                    case "sliderGamesCloudFrontJsonAndVersionId":
                        sliderGameConfigData.setCloudFrontDetails(parseCloudFrontDetails(vInfo, "betaCloudFrontUrl"));
                            // The check compares the literal "prodMarket" against the names of the
                            // listed PageConstructorMarker constants, so the result depends only
                            // on those names. When it holds, the beta cloud front entry decides
                            // the slider enable flag.
                            if (("prodMarket".equalsIgnoreCase(PageConstructorMarker.prodTest.name())
                                    || "prodMarket".equalsIgnoreCase(PageConstructorMarker.prodMarketTest.name()))
                                    || "prodMarket".equalsIgnoreCase(PageConstructorMarker.beta.name())) {
                                boolean enableSlider = parseSliderVersionSpecificEnableDetails(vInfo, "betaCloudFrontUrl");
                                sliderGameConfigData.setEnable(enableSlider);
                                UiHelper.updateEnableSlider(enableSlider);
                            }
                        break;
                    // This case and the beta case both call setEnable and
                    // UiHelper.updateEnableSlider. If both conditions hold, whichever key comes
                    // later in the array wins.
                    case "prodSliderGamesCloudFrontJsonAndVersionId":
                        sliderGameConfigData.setProdCloudFrontDetails(parseCloudFrontDetails(vInfo, "prodCloudFrontUrl"));
                        if ("prodMarket".equalsIgnoreCase(PageConstructorMarker.prod.name())
                                || "prodMarket".equalsIgnoreCase(PageConstructorMarker.prodMarket.name())) {
                            boolean enableSlider = parseSliderVersionSpecificEnableDetails(vInfo, "prodCloudFrontUrl");
                            sliderGameConfigData.setEnable(enableSlider);
                            UiHelper.updateEnableSlider(enableSlider);
                        }
                        break;
                    case "sessionSettingsData":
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
                        // Must run after setSitecoreMappingKey, because UiHelper reads the key
                        // from the config object it is given.
                        UiHelper.setSiteCoreMappingKey(sliderGameConfigData);
                        break;
                    case "defaultErrorResponceTime":
                        sliderGameConfigData.setDefaultErrorResponceTime(parseIntValue(vInfo,"value",0));
                        break;
                        case "userCountries":
                            sliderGameConfigData.setUserCountriesUK(parseUserCountriesUk(vInfo,"uk"));
                            sliderGameConfigData.setUserCountriesCanada(parseUserCountriesCanada(vInfo,"canada"));
                            break;

                }

                // Every listed slider name is compared with the current key name. A key that
                // matches an entry gets its first value parsed as a list and added under that
                // name.
                for (String mSliderList1 : mSliderList) {
                    parseSliderGameType(sliderGameConfigData,name, jNode, mSliderList1);
                }
                // The same list is stored again on every iteration. The stored value is always the
                // full list read before the loop.
                sliderGameConfigData.setDynaconOderConfigGamesList(mSliderList);
            }

        } catch (Exception e) {

        }
        return sliderGameConfigData;
    }

    /**
     * "sidePosition" and "yValue" are required, and their absence throws to the caller.
     * forceUpdate is true only when the field exists and equals exactly 1, so 2 or 0 both give
     * false.
     */
    private SliderIconPositionConfig parseSliderIconPositionConfig(String sliderIconValue) throws JSONException {
        JSONObject jsonObject = new JSONObject(sliderIconValue);
        boolean forceUpdate = jsonObject.has("forceUpdate") && (jsonObject.getInt("forceUpdate") == 1);

        return new SliderIconPositionConfig(jsonObject.getString("sidePosition"), jsonObject.getInt("yValue"), forceUpdate);
    }

    /**
     * Resolves the enable flag in steps: a false default, then common.enableSliderGames, then the
     * entry for the current app version under the same cloud front key. For example, common=true
     * with a version entry of false gives false. If the value or the "common" object is missing,
     * the JSONException is logged and false is returned.
     */
    private boolean parseSliderVersionSpecificEnableDetails(JSONObject vInfo, String prodCloudFrontKey) {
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

    /**
     * Returns an empty array when the key is absent, or when its value is "{}" (ignoring case).
     * Otherwise the string must be a JSON array of numbers, and anything else throws to the
     * caller.
     */
    private double[] parseStakesArray(JSONObject vInfo,String key) throws JSONException {
        double[] mStakeArrays = new double[0];
        if(vInfo.has(key)) {
            String jsonString = parseStringValue(vInfo, key, "[]");
            if (!jsonString.equalsIgnoreCase("{}")) {
                JSONArray jsonArray = new JSONArray(jsonString);
                mStakeArrays = new double[jsonArray.length()];
                for (int j = 0; j < jsonArray.length(); j++) {
                    mStakeArrays[j] = jsonArray.getDouble(j);
                }
            }
        }
        return mStakeArrays;
    }

    /**
     * Copies every top-level key as a string. If parsing fails partway, the entries read so far
     * are returned and the error is only logged.
     */
    private Map<String, String> parseStringMapvalues(String data)  {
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
     * The tag is read and trimmed only when isFieldNotEmpty passes for it; otherwise defaultVal is
     * returned unchanged. Callers that pass "" and then parse the result as JSON will get a
     * JSONException.
     */
    private String parseStringValue(JSONObject vInfo, String tag, String defaultVal) throws JSONException {
        if(isFieldNotEmpty(vInfo, tag)){
            return vInfo.getString(tag).trim();
        }
        return defaultVal;
    }

    /**
     * A missing value defaults to "[]", which yields an empty list. Malformed JSON is logged, and
     * the languages read before the error are kept.
     */
    private ArrayList<String> parseSupportedGameLang(JSONObject vInfo) {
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

    /**
     * Each field is set only when its key is present, so absent keys keep the TimerForGATracker
     * defaults. A data string that is not JSON is logged and returns that default object.
     */
    private TimerForGATracker parseTimerForGATracker(String data){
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

    /**
     * The defaults differ per flag: many features default to on (true) and others to off (false).
     * A missing or unparsable "value" skips every setter, so the object keeps its constructor
     * defaults rather than these.
     */
    private EnableDisableSliderFeaturesConfig parseToggleSliderFeaturesConfig(JSONObject object) throws JSONException {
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
            // The default style is the name of SliderEnums.GameNameStyle.truncated, so consumers
            // must compare against enum names.
            featuresConfig.setGameNameTextStyle(parseStringValue(togglefeatureObj, "gameNameTextStyle", SliderEnums.GameNameStyle.truncated.name()));
            featuresConfig.setCharSizeLimit(parseIntValue(togglefeatureObj,"charSizeLimit", 12));
            featuresConfig.setGameImageEnable(parseBooleanValue(togglefeatureObj,"enableGamePillImage", true));
            // The default animation duration comes from
            // SliderGameConstants.SLIDER_WINDOW_ANIMATION_DURATION, not a literal.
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

    /**
     * Builds tracker config from setupJsonObject.keys. JSONExceptions are swallowed and the partly
     * filled config is returned. Some cases push their result into the application while parsing
     * is still in progress.
     */
    private TrackerConfig parseTrackerConfig(JSONObject setupJsonObject) throws MalformedURLException, URISyntaxException {
        TrackerConfig mTrackerConfig= new TrackerConfig();
        try {
            JSONArray mArray = setupJsonObject.getJSONArray("keys");
            for (int i=0;i<mArray.length();i++){
                JSONObject jNode = mArray.getJSONObject(i);
                JSONObject vInfo = jNode.getJSONArray("values").getJSONObject(0);
                String name = jNode.getString("name");
                switch (name) {
                    case "tracker":
                        String tracker_vale=parseStringValue(vInfo,"value","");
                        JSONObject tracker_obj=new JSONObject(tracker_vale);
                        // The tracker value is a nested JSON string. External OtherLevels defaults
                        // to on and internal OtherLevels defaults to off.
                        mTrackerConfig.setTrackers(TrackerType.OTHER_LEVELS, parseBooleanValue(tracker_obj,"externalOtherLevelsEnabled",true));
                        mTrackerConfig.setTrackers(TrackerType.BWIN_OTHER_LEVELS, parseBooleanValue(tracker_obj,"internalOtherLevelsEnabled",false));
                        break;
                    case "internalOlUrl":
                        mTrackerConfig.setBwinOtherLevelsBaseUrl(parseStringValue(vInfo,"value",""));
                        break;
                    case "enableDeviceIdTrackingToGTM":
                        mTrackerConfig.setEnableDeviceIdTrackingToGtm(parseBooleanValue(vInfo, "value", false));
                        // The device-id broadcast fires whenever this key is parsed and the
                        // application reports that the id was not yet sent to web. The broadcast
                        // does not depend on the flag value just parsed.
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
                        // The application is updated with the whole tracker config as it stands
                        // now. Keys that appear later in the array are not yet set at this point.
                        BetdroidApplication.instance().updateKibanaAppLogger(mTrackerConfig);
                        break;
                    case "enableKibanaEvents":
                        String kibanaEvents=parseStringValue(vInfo, "value", "");
                        mTrackerConfig.setEnableKibanaEvents(parseEnableKibanaEvents(kibanaEvents));
                        // As with appLogger, this reflects only the keys parsed so far, so key
                        // order in the payload affects what the application sees.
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
                        // An absent value passes "" to parseTimerForGATracker, which logs the
                        // parse error and returns default timers.
                        mTrackerConfig.setTimerForGATracker(parseTimerForGATracker(parseStringValue(vInfo, "value", "")));
                        break;
                    case "storeDortatix":
                        mTrackerConfig.setDortatixConfig(parseDortatixConfig(parseStringValue(vInfo, "value", "")));
                        break;
                }
            }
        } catch (JSONException e1) {
        }

        return mTrackerConfig;
    }

}
