/*
 * Downloads the remote configuration JSON from the URL held in a string resource and turns it into
 * an ExternalConfigInfo. requestData delegates to getDefaultConfigFile, which parses only an HTTP
 * 200 body and returns null on any other status or on any exception. Parsing starts from defaults
 * and overwrites each value whose key is present; region lists and slider game lists share
 * getRegionsList. A missing required version key, a wrongly typed value or an unknown list mode
 * aborts the whole config, whereas a malformed update URL only drops versionInfo.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask;

import android.util.Log;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.UTAppState;
import com.dalmenia.betdroid_lib.brandconfig.BrandConfig;
import com.dalmenia.betdroid_lib.initialize.VersionInfo;
import com.dalmenia.betdroid_lib.minigame.SliderGameConfigData;
import com.dalmenia.betdroid_lib.minigame.SliderGameHelper;
import com.dalmenia.betdroid_lib.util.Empty;
import com.dalmenia.betdroid_lib.network.http.HttpHelper;
import com.dalmenia.betdroid_lib.network.http.HttpResponse;

import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Performs load operation for ExternalConfigInfo
 * 
 */
public class ExternalConfigLoadTask extends LoadTask<ExternalConfigInfo> {
  private static final String TAG = ExternalConfigLoadTask.class.getName();

  @Override
  protected ExternalConfigInfo requestData() {
    return getDefaultConfigFile();
  }

  /**
   * Protected, so a subclass can override the source while requestData stays the entry point.
   */
  protected ExternalConfigInfo getDefaultConfigFile() {
    String versionFileUrl = mApplication.getString(R.string._versionfile_location);
    try {
      HttpResponse response = HttpHelper.instance().performGet(versionFileUrl, null, null, null);
      // Non-200 responses fall through to null. So does any exception from the request or from
      // parsing, including IllegalStateException from an unknown list mode and
      // NumberFormatException from the slider default.
      if (response.getStatus() == HttpURLConnection.HTTP_OK) {
        String jsonString = response.getBodyAsString();
        return getExternalConfigInfo(jsonString);
      }
    } catch (Exception ignore) {
    }
    return null;
  }

  private ExternalConfigInfo getExternalConfigInfo(String jsonString) throws JSONException {
    JSONObject json = new JSONObject(jsonString);

    // Each value starts at its default and is replaced only when its key exists; the portal is on
    // by default and every other switch is off.
    VersionInfo versionInfo = null;
    JSONArray messagesJson = null;
    boolean portal_enabled = true;
    String migrationDate = null;
    String portal_base_url = null;
    String legacy_base_url = null;
    boolean enable_protector = false;
    boolean isM2Migrated = false;
    boolean enable_legacy_device_support = false;
    boolean enable_self_exclusion_link = false;
    boolean enable_teasers = false;
    boolean enable_maxstake = false;
    String sliderGameBaseUrl = null;
    String[] regionsList = null;
    BrandConfig.RegionsListMode regionsListMode = null;
    String[] regionsCasinoList = null;
    BrandConfig.RegionsListMode regionsCasinoListMode = null;
    String[] regionsLiveAlertsList = null;
    BrandConfig.RegionsListMode regionsLiveAlertsListMode = null;
    boolean enable_ftd_redirect = false;
    boolean enable_more_apps_link = false;
    boolean enable_live_alerts = false;
    boolean enable_feed_back_button = false;
    // The bet slip interval falls back to an app integer resource rather than a literal.
    int betslip_update_interval = mApplication.getResources().getInteger(R.integer.betslip_update_interval);
    boolean enable_freebet = false;
    int sports_page_threshold = 10;
    int regions_page_threshold = 10;
    int leagues_page_threshold = 10;

    // Missing required version keys throw JSONException, which is not caught here and so voids the
    // whole config; only a malformed update URL is tolerated, and it leaves versionInfo null.
    try {
      versionInfo = getVersionInfo(json);
    } catch (MalformedURLException e) {
      Log.d(TAG, "ignore Malformed URL", e);
    }

    // org.json getters throw JSONException when a present key has the wrong type, so one badly
    // typed value also voids the config.
    String key = "messages";
    if (json.has(key)) {
      messagesJson = json.getJSONArray(key);
    }

    key = "enable_portal";
    if (json.has(key)) {
      portal_enabled = json.getBoolean(key);
    }
    
    key = "migration_date";
    if (json.has(key)) {
    	migrationDate = json.getString(key);
    }

    key = "portal_url";
    if (json.has(key)) {
      portal_base_url = json.getString(key);
    }

    key = "legacy_device_url";
    if (json.has(key)) {
      legacy_base_url = json.getString(key);
    }
    
    key = "enable_protector";
    if (json.has(key)) {
    	enable_protector = json.getBoolean(key);
    }   

    key = "m2_migrated";
    if (json.has(key)) {
      isM2Migrated = json.getBoolean(key);
    }

    key = "enable_legacy_device_support";
    if (json.has(key)) {
      enable_legacy_device_support = json.getBoolean(key);
    }

	key = "enable_self_exclusion_link";
	if (json.has(key)) {
	  enable_self_exclusion_link = json.getBoolean(key);
	}
	
	key = "enable_teasers";
	if (json.has(key)) {
	  enable_teasers = json.getBoolean(key);
	}
	
	key = "enable_maxstake";
	if (json.has(key)) {
		enable_maxstake = json.getBoolean(key);
	}

    key = "enable_ftd_redirect";
    if (json.has(key)) {
      enable_ftd_redirect = json.getBoolean(key);
    }
    
    key = "enable_more_apps_link";
    if (json.has(key)) {
      enable_more_apps_link = json.getBoolean(key);
    }
    
    key = "enable_live_alerts";
    if (json.has(key)) {
      enable_live_alerts = json.getBoolean(key);
    }
    
    key = "betslip_update_interval";
    if (json.has(key)) {
      betslip_update_interval = json.getInt(key);
    }

    key = "enable_freebet";
    if (json.has(key)) {
      enable_freebet = json.getBoolean(key);
    }

    key = "slider_game_base_url";
    if (json.has(key)) {
      sliderGameBaseUrl = json.getString(key);
    }

	// This key feeds the feedback button flag that is passed on as isFeedBackEnabled.
	key = "enable_rate_app_menu_item";
	if (json.has(key)) {
		enable_feed_back_button = json.getBoolean(key);
	}
    
    key = "sports_page_threshold";
    if (json.has(key)) {
      sports_page_threshold = json.getInt(key);
    }

    key = "regions_page_threshold";
    if (json.has(key)) {
      regions_page_threshold = json.getInt(key);
    }
    
    key = "leagues_page_threshold";
    if (json.has(key)) {
      leagues_page_threshold = json.getInt(key);
    }
    
    // Absent lists become empty arrays, never null.
    regionsList = getRegionsList(json, "regions_list");
    regionsCasinoList = getRegionsList(json, "regions_casino_list");
    regionsLiveAlertsList = getRegionsList(json, "live_alerts_countries");

    // Absent modes default to BLACK_LIST.
    regionsListMode = getRegionsListMode(json, "regions_list_mode");
    regionsCasinoListMode = getRegionsListMode(json, "regions_casino_list_mode");
    regionsLiveAlertsListMode = getRegionsListMode(json, "live_alerts_list_mode");

    SliderGameConfigData sliderGameData = getSliderGames(json, "slider_games");

    // Automation test mode overrides the thresholds to 10, whatever the JSON says.
    if(UTAppState.isAutomationTestsMode.get()){
      sports_page_threshold = 10;
      regions_page_threshold = 10;
      leagues_page_threshold = 10;
    }

    // Arguments are positional and must follow the constructor's order, which takes the regions
    // threshold before the leagues threshold.
    return new ExternalConfigInfo(versionInfo, messagesJson, portal_enabled, migrationDate, portal_base_url, legacy_base_url,
            regionsList, regionsCasinoList, regionsLiveAlertsList, regionsListMode, regionsCasinoListMode, regionsLiveAlertsListMode,
            enable_protector, isM2Migrated,
            enable_legacy_device_support, enable_self_exclusion_link, enable_teasers,
            enable_maxstake, enable_more_apps_link, sliderGameData, sliderGameBaseUrl, enable_ftd_redirect,
            enable_live_alerts, enable_feed_back_button, betslip_update_interval, enable_freebet,
            sports_page_threshold, regions_page_threshold, leagues_page_threshold);
  }
  
  /**
   * Always returns a fresh SliderGameConfigData, so callers get an object with its own defaults
   * even when the key is absent; inside it, each flag is set only when present.
   */
  private SliderGameConfigData getSliderGames(JSONObject json, String key) throws JSONException {
    SliderGameConfigData result = new SliderGameConfigData();
    if (json.has(key)) {
      JSONObject sliderObject = json.getJSONObject(key);
      int[] GAME_TYPE_KEYS = SliderGameHelper.getGameTypes();
      if (sliderObject.has("enable")) {
          result.setEnable(sliderObject.getBoolean("enable"));
      }
        
      if (sliderObject.has("enable_promotion")) {
    	  result.setShowPrompter(sliderObject.getBoolean("enable_promotion"));
      }

      if (sliderObject.has("base_url")) {
          result.setBaseUrl(sliderObject.getString("base_url"));
      }
      
      if (sliderObject.has("default")) {
    	  // getString coerces a numeric value to text, so both 3 and "3" parse; a non-numeric
    	  // string throws NumberFormatException.
    	  int defaultGameType  = Integer.parseInt(sliderObject.getString("default"));
          result.setDefaultGameType(defaultGameType);
      }

      // Looks for one list per game type the helper reports, keyed by the type's decimal string;
      // with types {1, 2} the keys are "1" and "2".
      for (int k : GAME_TYPE_KEYS) {
    	  fillSliderGameType(result, sliderObject, String.valueOf(k));
      }
    }
    return result;
  }
  
  /**
   * Only present keys are added, and each list goes through getRegionsList, so its entries are
   * lower-cased too.
   */
  private void fillSliderGameType(SliderGameConfigData result, JSONObject sliderObject, String key) throws JSONException {
      if (sliderObject.has(key)) {
    	  result.add(key, getRegionsList(sliderObject, key));
    }
  }
  
  /**
   * Returns the shared Empty.STRING_ARRAY when the key is absent. Otherwise each entry is
   * lower-cased with Locale.ENGLISH, so results do not depend on the device locale; for example
   * ["DE", "At"] becomes ["de", "at"].
   */
  private String[] getRegionsList(JSONObject json, String key) throws JSONException {
    String[] regionsCasinoList = Empty.STRING_ARRAY;
    if (json.has(key)) {
      JSONArray allowedRegionsJson = json.getJSONArray(key);
      regionsCasinoList = new String[allowedRegionsJson.length()];
      for (int j = 0; j < allowedRegionsJson.length(); j++) {
        regionsCasinoList[j] = allowedRegionsJson.getString(j).toLowerCase(Locale.ENGLISH);
      }
    }
    return regionsCasinoList;
  }

  private BrandConfig.RegionsListMode getRegionsListMode(JSONObject json, String key) throws JSONException {
    BrandConfig.RegionsListMode regionsListMode;
    if (json.has(key)) {
      // Matching ignores case, so "WHITE" and "white" both give WHITE_LIST; any other text throws
      // IllegalStateException, which ends in a null config.
      if (json.getString(key).equalsIgnoreCase("black")) {
        regionsListMode = BrandConfig.RegionsListMode.BLACK_LIST;
      } else if (json.getString(key).equalsIgnoreCase("white")) {
        regionsListMode = BrandConfig.RegionsListMode.WHITE_LIST;
      } else {
        throw new IllegalStateException();
      }
    } else {
      regionsListMode = BrandConfig.RegionsListMode.BLACK_LIST;
    }
    return regionsListMode;
  }

  /**
   * last_supported_version, latest_version, disabled and update_url are required and throw
   * JSONException when missing. min_apilevel is optional and stays null when absent, which
   * apiSupported reads as no limit.
   */
  private VersionInfo getVersionInfo(JSONObject json) throws JSONException, MalformedURLException {
    VersionInfo info = new VersionInfo();
    info.lastSupportedVersionCode = json.getInt("last_supported_version");
    String MIN_API_LEVEL = "min_apilevel";
    if (json.has(MIN_API_LEVEL)) {
      int minApiLevel = json.getInt(MIN_API_LEVEL);
      info.lastSupportedApiLevel = minApiLevel;
    }

    info.latestVersionCode = json.getInt("latest_version");
    info.disabled = json.getBoolean("disabled");

    // An absent market_disabled counts as disabled, while an absent application_disabled counts as
    // enabled.
    if (json.has("market_disabled")) {
      info.marketDisabled = json.getBoolean("market_disabled");
    } else {
      info.marketDisabled = true;
    }

    if (json.has("application_disabled")) {
      info.applicationDisabled = json.getBoolean("application_disabled");
    } else {
      info.applicationDisabled = false;
    }

    // A malformed URL throws MalformedURLException here, which the caller logs and turns into a
    // null versionInfo.
    info.updateUrl = new URL(json.getString("update_url"));
    return info;
  }
}
