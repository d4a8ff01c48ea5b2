/*
 * Holds region and stadium settings loaded at startup and answers whether a state code is
 * supported. The string setters parse JSON objects into case-insensitive maps: setMgmConfigData
 * fills regionsMapData, setStadiumStateConfigMap(String) fills stadiumStateConfigMap, and
 * setRegionCodeMap and setVersionSpecificDefaultState fill their own maps. The validity checks
 * compare the last state code saved in Prefs, or a passed code, against regionsMapData first and
 * stadiumStateConfigMap second. A parse error is printed and stops the loop, so entries added
 * before it stay in the map. The stadium parser also writes its comma-joined list of keys back to
 * Prefs.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.ui.ActivityHelper;
import com.dalmenia.common_lib.Logger;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UnifiedDataConfig {
    public volatile Map<String, StadiumStateConfig> stadiumStateConfigMap;
    private volatile boolean enableNevada;
    private volatile String brandType;
    public volatile Map<String, String> constans;
    public volatile Map<String, String> mapRegionCode;
    /**
     * Because the TreeMap uses CASE_INSENSITIVE_ORDER, "nj" and "NJ" find the same entry; a map
     * passed to setMapRegionData or setRegionsMapData replaces it and keeps its own comparison
     * rules.
     */
    public volatile Map<String, MgmDataConfig> regionsMapData = new TreeMap<String, MgmDataConfig>(String.CASE_INSENSITIVE_ORDER);
    private volatile String stateSwitcherUrl;
    public volatile Map<String, String> versionSpecificDefaultState;
    public volatile UnifiedSupportedLang unifiedSupportedLang;
    public volatile EnableWebViewDebugFeatureConfig enableWebViewDebugFeatureConfig;

    /**
     * Returns true when the last saved state code is a key of regionsMapData, and otherwise when
     * it is a key of stadiumStateConfigMap. With the default maps a saved code of "nj" matches a
     * key "NJ".
     */
    public boolean isValidState() {
        boolean validState= false;
        if (regionsMapData != null && regionsMapData.containsKey(Prefs.getLastStateCode(BetdroidApplication.instance()))) {
            validState= true;
        }
        if (!validState && stadiumStateConfigMap != null &&
                stadiumStateConfigMap.containsKey(Prefs.getLastStateCode(BetdroidApplication.instance()))) {
            validState = true;
        }
        return validState;
    }

    /**
     * Expects a JSON object that maps each state key to an object, and adds the entries to the
     * existing map without clearing it, so the constructor's map or a non-null replacement must be
     * in place. If a value is not an object, getJSONObject throws, the loop stops and Prefs is not
     * updated.
     */
    public void setStadiumStateConfigMap(String stadiumStateConfigMap) {
        try {
            JSONObject jsonObject = new JSONObject(stadiumStateConfigMap);
            Iterator<String> keyIterator = jsonObject.keys();
            StringBuffer regionBuffer = new StringBuffer();
            while (keyIterator.hasNext()) {
                String key = keyIterator.next();
                JSONObject valueJson = jsonObject.getJSONObject(key);
                this.stadiumStateConfigMap.put(key, parseVersionSpecificData(valueJson));
                regionBuffer.append(key);
                regionBuffer.append(",");
            }
            String validStateString = "";
            // Trims the trailing separator: keys "NJ" and "PA" build "NJ,PA," and "NJ,PA" is
            // saved. An empty object leaves the buffer empty, so "" is saved.
            if (regionBuffer.toString().endsWith(",")) {
                validStateString = regionBuffer.replace(regionBuffer.length() - 1, regionBuffer.length(), "").toString();
            }
            Prefs.saveValidStadiumStates(BetdroidApplication.instance(), validStateString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * regionsMapData is checked with the passed code. The stadium fallback uses the last saved
     * state code, unless that code equals "NA" ignoring case; only then does it use regionCode.
     * Example: saved "PA" and regionCode "NJ" checks "PA".
     */
    public boolean isValidState(String regionCode) {
        boolean validState = false;
        if (regionsMapData != null && regionsMapData.containsKey(regionCode)) {
            validState = true;
        }
        if (!validState && stadiumStateConfigMap != null) {
            if (!Prefs.getLastStateCode(BetdroidApplication.instance()).equalsIgnoreCase("NA")) {
                validState = stadiumStateConfigMap.containsKey(Prefs.getLastStateCode(BetdroidApplication.instance()));
            } else {
                validState = stadiumStateConfigMap.containsKey(regionCode);
            }
        }
        return validState;
    }


    /**
     * Replaces the whole map; the new map's key comparison is used from then on and may be
     * case-sensitive.
     */
    public void setStadiumStateConfigMap(Map<String, StadiumStateConfig> stadiumStateConfigMap) {
        this.stadiumStateConfigMap = stadiumStateConfigMap;
    }

    private volatile boolean saveInitPosAPI;

    /**
     * Creates the stadium map before any parsing, because the String setter only puts into an
     * existing map.
     */
    public UnifiedDataConfig() {
        stadiumStateConfigMap = new TreeMap<String, StadiumStateConfig>(String.CASE_INSENSITIVE_ORDER);
    }


    /**
     * Reads each key only when it is present, so missing keys leave the config's defaults. An
     * exception skips the keys after it, but the partly filled config is still returned with its
     * keys map. Only the block keyed by the running app's version name is kept: with version
     * "5.2.0" and a "5.2.0" object, the map holds one entry under "5.2.0".
     */
    private StadiumStateConfig parseVersionSpecificData(JSONObject stateObject) {
        StadiumStateConfig stateConfig = new StadiumStateConfig();
        Map<String, StadiumSpecificKeys> stadiumSpecificKeysMap = new HashMap<String, StadiumSpecificKeys>();
        try {
            // Setting state config version
            if (stateObject.has("version")) {
                stateConfig.setVersion(stateObject.getString("version"));
            }

            // Setting Launch API url
            if (stateObject.has("launchApiUrl")) {
                stateConfig.setLaunchApiUrl(stateObject.getString("launchApiUrl"));
            }

            // Setting stadium base url
            if (stateObject.has("url")) {
                stateConfig.setUrl(stateObject.getString("url"));
            }

            //Setting Environment
            if (stateObject.has("env")) {
                stateConfig.setEnv(stateObject.getString("env"));
            }

            // Setting Enable public pinning for stadiums
            if (stateObject.has("enablePublicPinning")) {
                stateConfig.setEnablePublicPinning(stateObject.getBoolean("enablePublicPinning"));
            }

            // Setting android public key hash for pining
            if (stateObject.has("androidPublicKeyHash")) {
                JSONArray jsonArray = stateObject.getJSONArray("androidPublicKeyHash");
                // Gson parses into a raw ArrayList, so the element types follow the JSON: strings
                // stay strings.
                ArrayList<String> androidPublicKeyHashList = new Gson().fromJson(jsonArray.toString(), ArrayList.class);
                stateConfig.setAndroidPublicKeyHash(androidPublicKeyHashList);
            }

            String appVersion = ActivityHelper.versionName(BetdroidApplication.instance());
            if (stateObject.has(appVersion)) {
                JSONObject jsonObject = stateObject.getJSONObject(ActivityHelper.versionName(BetdroidApplication.instance()));
                StadiumSpecificKeys stadiumSpecificKeys = new Gson().fromJson(String.valueOf(jsonObject), StadiumSpecificKeys.class);
                stadiumSpecificKeysMap.put(ActivityHelper.versionName(BetdroidApplication.instance()), stadiumSpecificKeys);
            }
        } catch (JSONException e) {
            new StadiumStateConfig();
        } catch (Exception e) {

        }
        stateConfig.setStadiumSpecificKeysMap(stadiumSpecificKeysMap);

        return stateConfig;
    }

    public String getBrandType() {
        return brandType;
    }

    public Map<String, String> getConstans() {
        return constans;
    }

    public Map<String, String> getMapRegionCode() {
        return mapRegionCode;
    }

    /**
     * Returns null instead of an empty map, so callers must null-check even when the field is set.
     */
    public Map<String, MgmDataConfig> getRegionsMapData() {
        if (regionsMapData != null && regionsMapData.size() > 0)
            return regionsMapData;
        else
            return null;

    }

    public Map<String, StadiumStateConfig> getStadiumStateConfigMap() {
        return stadiumStateConfigMap;
    }

    public String getStateSwitcherUrl() {
        return stateSwitcherUrl;
    }

    /**
     * Returns the same field as getStateSwitcherUrl.
     */
    public String getStateWitchUrl() {
        return stateSwitcherUrl;
    }

    public Map<String, String> getVersionSpecificDefaultState() {
        return versionSpecificDefaultState;
    }

    public boolean isEnableNevada() {
        return enableNevada;
    }

    public boolean isSaveInitPosAPI() {
        return this.saveInitPosAPI;
    }

    /**
     * Checks only the stadium map with the passed code, with no regionsMapData or Prefs lookup.
     */
    public boolean isValidStadiumState(String regionCode) {
        if (stadiumStateConfigMap != null) {
            return stadiumStateConfigMap.containsKey(regionCode);
        }
        return false;
    }

    public void setBrandType(String brandType) {
        this.brandType = brandType;
    }

    public void setConstans(Map<String, String> constans) {
        this.constans = constans;
    }

    public void setEnableNevada(boolean enableNevada) {
        this.enableNevada = enableNevada;
    }

    public void setMapRegionCode(Map<String, String> regionMap) {
        this.mapRegionCode = regionMap;
    }

    public void setMapRegionData(Map<String, MgmDataConfig> regionsMapData) {
        this.regionsMapData = regionsMapData;
    }

    /**
     * Adds one MgmDataConfig per top-level key into the existing regionsMapData without clearing
     * it, so a repeated key overwrites its earlier entry. Partner id and account base URL come
     * from "AndroidAccessId" and "posUrl", default to "" when absent, and are set only when
     * checkCurrentStateIsStadium(key) returns false. The region code is set in every case.
     */
    public void setMgmConfigData(String data) {
        try {
            JSONObject json = new JSONObject(data);
            Iterator<String> keyIterator = json.keys();
            while (keyIterator.hasNext()) {
                String key = keyIterator.next();
                Logger.i(Logger.Type.DynaconInit, key);
                MgmDataConfig mgmObject = new MgmDataConfig();
                JSONObject valueJson = json.getJSONObject(key);
                if (!SingleInitConfig.instance().checkCurrentStateIsStadium(key)) {
                    Logger.i(Logger.Type.DynaconInit, valueJson.has("AndroidAccessId") ? valueJson.getString("AndroidAccessId") : "");
                    mgmObject.setPartnerId(valueJson.has("AndroidAccessId") ? valueJson.getString("AndroidAccessId") : "");
                    mgmObject.setBaseUrlAccount(valueJson.has("posUrl") ? valueJson.getString("posUrl") : "");
                }
                mgmObject.setRegionCode(key);
                this.regionsMapData.put(key, mgmObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike setMgmConfigData, starts a fresh case-insensitive map on each call, so earlier
     * entries are dropped even if parsing fails partway.
     */
    public void setRegionCodeMap(String data) {
        mapRegionCode = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
        try {
            JSONObject jsonObject = new JSONObject(data);
            Iterator<String> keyIterator = jsonObject.keys();
            while (keyIterator.hasNext()) {
                String key = keyIterator.next();
                String value = jsonObject.getString(key);
                mapRegionCode.put(key, value);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setRegionsMapData(Map<String, MgmDataConfig> regionsMapData) {
        this.regionsMapData = regionsMapData;
    }

    public void setSaveInitPosAPI(boolean saveInitPosAPI) {
        this.saveInitPosAPI = saveInitPosAPI;
    }

    public void setStateSwitcherUrl(String stateSwitcherUrl) {
        this.stateSwitcherUrl = stateSwitcherUrl;
    }

    /**
     * Like setRegionCodeMap, rebuilds the map on each call and keeps entries read before any parse
     * error.
     */
    public void setVersionSpecificDefaultState(String data) {
        versionSpecificDefaultState = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
        try {
            JSONObject jsonObject = new JSONObject(data);
            Iterator<String> keyIterator = jsonObject.keys();
            while (keyIterator.hasNext()) {
                String key = keyIterator.next();
                String value = jsonObject.getString(key);
                versionSpecificDefaultState.put(key, value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
