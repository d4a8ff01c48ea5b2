package com.dalmenia.betdroid_lib.initialize.loadtask;
import com.ralvetro.slidergame.model.spainSession.ESRegSessionSettingsStyleGuide;
import com.ralvetro.slidergame.model.spainSession.SessionRemainderPopup;
import com.ralvetro.slidergame.model.spainSession.SessionSettingPopup;
import com.ralvetro.slidergame.model.spainSession.SessionSettingsConfig;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.SensitivePageConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.SensitiveSliderGameConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.ServicesConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.SettingsIconConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.SiblingsConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.SiteCoreConfig;

import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns parsed config JSON into typed config objects. Every section parser reads a "keys" array
 * whose entries look like {"name": ..., "values": [{"value": ...}]}, and only the first element of
 * "values" is used.
 */
class DynaconConfigParser
{
    /**
     * Package lists arrive as one string that looks like a JSON array. Quotes and brackets are
     * stripped out and the rest is split on commas. For example, ["a","b"] becomes "a" and "b".
     * Spaces after commas are kept, so ["a", "b"] gives "a" and " b". An empty value gives a list
     * with one empty string. Any JSONException ends the loop, but lists already handed to
     * AppConfig stay set.
     */
    private void parseSWDataMigration(DynaconConfigInfo configInfo, JSONObject jsonParser)
    {
        ArrayList<String> appPackageList = new ArrayList<>();
        ArrayList<String> appPackageToBeMigratedList = new ArrayList<>();

        try
        {
            JSONArray jsonArray = jsonParser.getJSONArray("keys");

            for (int i=0; i<jsonArray.length(); i++)
            {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // Key names are compared case-insensitively here, whereas the switch-based parsers
                // below match names exactly.
                if (jsonObject.optString("name").equalsIgnoreCase("appPackagesTobeMigrated"))
                {
                    JSONArray values = jsonObject.getJSONArray("values");
                    // An empty "values" array throws and aborts processing of all remaining keys.
                    JSONObject value = values.getJSONObject(0);
                    String appPackagesData = value.optString("value");
                    appPackagesData = appPackagesData.replace("\"", "");
                    appPackagesData = appPackagesData.replace("[", "");
                    appPackagesData = appPackagesData.replace("]", "");
                    appPackageToBeMigratedList.addAll(Arrays.asList(appPackagesData.split(",")));
                    // The same list object is passed to AppConfig on each match. A duplicate
                    // "appPackagesTobeMigrated" key appends to it and sets it again.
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

    /**
     * Only "fullUrls" and "regex" are read, and other names are ignored. Any exception stops the
     * loop and returns whatever was filled in so far, so this method never throws.
     */
    private SensitivePageConfig parseSensitivePages(JSONObject jsonParser)
    {
        SensitivePageConfig sensitivePageConfig = new SensitivePageConfig();

        try
        {
            JSONArray jsonArray = jsonParser.getJSONArray("keys");

            for (int i=0; i<jsonArray.length(); i++)
            {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                JSONArray values = jsonObject.getJSONArray("values");
                JSONObject value  = values.getJSONObject(0);

                // A missing "name" throws here and ends parsing of all later keys.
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

    /**
     * Same key layout and the same partial-result-on-failure behaviour as parseSensitivePages.
     */
    private SensitiveSliderGameConfig parseSensitiveSliderGamePages(JSONObject jsonParser)
    {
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

    /**
     * Unlike the other section parsers, this one lets JSON and URL errors propagate, so one bad
     * entry fails the whole services section. Unknown names are ignored.
     */
    private ServicesConfig parseServicesConfig(JSONObject jsonParser) throws JSONException, MalformedURLException, URISyntaxException
    {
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
                    servicesConfig.setFeedDNS(parseFeedDNSConfig(value.getString("value")));
                    break;
                case "bettingApiUrl":
                    // The URL is parsed first and then stored as a string, so a malformed
                    // bettingApiUrl throws instead of being stored.
                    servicesConfig.setBettingApiUrl(parseURLValue(value, "value", "").toString());
                    break;
                case "posApiUrl":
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

    /**
     * The "value" field holds a nested JSON object encoded as a string. A missing value yields "",
     * which fails to parse, and then all lists come back empty. The arrays are read in order, so a
     * failure in a later array leaves the earlier lists filled.
     */
    private SessionSettingsConfig parseSessionSettingConfig(JSONObject jsonParser)

    {

        ArrayList<Long> sessionLoss = new ArrayList<>();
        ArrayList<Long> sessionTime = new ArrayList<>();
        ArrayList<Long> breakTime = new ArrayList<>();
        ArrayList<Long> amount = new ArrayList<>();
        try
        {


            JSONObject object = new JSONObject(parseStringValue(jsonParser, "value", ""));  // the value holds a nested JSON object as a string


            // Every element must be numeric. A non-numeric entry throws and stops this array and
            // all the arrays after it.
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

    /**
     * Missing style keys fall back to the opt* defaults, which are "" for colours and 0 for sizes,
     * so callers must tolerate empty colours and zero sizes. Any exception returns the object with
     * only the fields set before the failure.
     */
    private ESRegSessionSettingsStyleGuide parseSessionSettingsStyleGuide(JSONObject jsonParser)
    {
        ESRegSessionSettingsStyleGuide mEsRegSessionStyleGuideConfig = new  ESRegSessionSettingsStyleGuide();

        try
        {

            // Like the session settings, the style guide is a JSON object encoded inside the
            // "value" string.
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
            // The play-now button text size is read from the key "btnTextSize".
            mEsRegSessionStyleGuideConfig.setPlayNowBtnTextSize(object.optInt("btnTextSize"));
            mEsRegSessionStyleGuideConfig.setRgBtnBorderColor(object.optString("rgBtnBorderColor"));
            mEsRegSessionStyleGuideConfig.setRgBtnBorderWidth(object.optInt("rgBtnBorderWidth"));
            mEsRegSessionStyleGuideConfig.setRgBtnTextColor(object.optString("rgBtnTextColor"));
            mEsRegSessionStyleGuideConfig.setRgBtnIconTintColor(object.optString("rgBtnIconTintColor"));


            SessionSettingPopup sessionSettingPopup = new SessionSettingPopup();

            // Each popup is itself a JSON string nested inside the style guide and is parsed
            // again. If it is missing or invalid, parsing stops here and neither popup is
            // attached, while the top-level fields above stay set.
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
            // The popup is attached only after all of its fields are read.
            mEsRegSessionStyleGuideConfig.setSessionSettingPopup(sessionSettingPopup);


            SessionRemainderPopup sessionRemainderPopup = new SessionRemainderPopup();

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

    /**
     * The input is a raw JSON string. "displaySettingsIcon" defaults to false when absent.
     */
    private SettingsIconConfig parseSettingsIconWithIPSecureId(String value)
    {
        SettingsIconConfig settingsIconConfig =  new SettingsIconConfig();
        try
        {
            JSONObject jsonObject = new JSONObject(value);

            settingsIconConfig.setDisplaySettingsIcon(jsonObject.has("displaySettingsIcon") ? jsonObject.getBoolean("displaySettingsIcon") : false);

            // The ipAddress and secureId lists stay index-aligned: entry i of each comes from the
            // same device entry. Both lists are set only after the loop, so a device entry missing
            // either key throws and leaves both unset.
            if (jsonObject.has("deviceDetails"))
            {
                ArrayList<String> ipAddress = new ArrayList<>();
                ArrayList<String> secureID = new ArrayList<>();
                JSONArray jsonArray = jsonObject.getJSONArray("deviceDetails");

                for (int i = 0; i < jsonArray.length(); i++)
                {
                    // Values are trimmed, so surrounding whitespace in the config does not affect
                    // later comparisons.
                    ipAddress.add(jsonArray.getJSONObject(i).getString("ipAddress").trim());
                    secureID.add(jsonArray.getJSONObject(i).getString("secureId").trim());
                }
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

    /**
     * Only "siblingData" is read. A missing value becomes "{}" so consumers always receive a JSON
     * object string. All errors are swallowed and an unset config is returned.
     */
    private SiblingsConfig parseSiblingsConfig(JSONObject jsonParser)
    {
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



    /**
     * Endpoint lookup and path building are two separate passes. Keys can arrive in any order, so
     * the endpoint must be known before any relative path is prefixed with it. If "endpoint" is
     * missing or empty, a JSONException is thrown and no SiteCoreConfig is returned. If the key
     * appears more than once, the last value wins.
     */
    private SiteCoreConfig parseSiteCoreConfig(JSONObject jsonParser) throws JSONException
    {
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
                // "endpoint" was already handled in the first pass, so it is skipped here rather
                // than stored as a path.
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
                    // A single "LocalizationStringsPath" value feeds six different paths. All six
                    // receive the same endpoint and value object.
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
                    // The environment value is stored as given and is not prefixed with the
                    // endpoint.
                    siteCoreConfig.setEnvironment(parseStringValue(value, "value", ""));
                    break;
            }
        }

        return siteCoreConfig;
    }

    /**
     * Prefixes a relative content path with the SiteCore endpoint by plain concatenation, with no
     * separator added. For example, endpoint "base/" and value "a/b" give "base/a/b", but endpoint
     * "base" with "a/b" gives "basea/b". A missing or empty value gives "" rather than the bare
     * endpoint.
     */
    private String parseSiteCorePath(String endpoint, JSONObject jsonObject) throws JSONException
    {
        // Missing values come back as the "" default, so the null check only guards the helper's
        // contract.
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
}
