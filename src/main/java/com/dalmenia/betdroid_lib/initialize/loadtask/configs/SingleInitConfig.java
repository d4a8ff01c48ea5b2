/*
 * Holds the app-wide configuration and session state that startup builds: the auth and init
 * responses, the player login, geolocation data and a UnifiedDataConfig that maps state codes to
 * per-state MgmDataConfig and StadiumStateConfig values. Most lookups pair the unifiedDataConfig
 * with the last state code stored in Prefs, so their results change when that saved state changes.
 * updateConfigs replaces the unified config and geolocation from a DynaconConfigInitInfo and saves
 * the current state's base URL, partner id and state-switch URL to Prefs. getFinalDataTobeLoaded
 * reads those saved values back when no region map is loaded. One static instance is shared
 * through getInstance and instance, and setInstance can swap it.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

import android.content.Context;
import android.text.TextUtils;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.initialize.loadtask.DynaconConfigInitInfo;
import com.dalmenia.betdroid_lib.nativeNetwork.model.ConfigSettings;
import com.dalmenia.betdroid_lib.nativeNetwork.model.GetDepositWithDrawInfo;
import com.dalmenia.betdroid_lib.nativeNetwork.response.AppAuthResponse;
import com.dalmenia.betdroid_lib.nativeNetwork.response.AppInitResponse;
import com.dalmenia.betdroid_lib.nativeNetwork.response.LocatorApiResponse;
import com.dalmenia.betdroid_lib.nativeNetwork.response.PlayerLoginBaseResponse;
import com.dalmenia.betdroid_lib.pos.GeoLocationData;
import com.dalmenia.common_lib.Logger;

public class SingleInitConfig {

	/**
	 * These fields, like appInitResponse, playerLoginResponse and sessionIDNV, are volatile, so a
	 * response stored on one thread is seen by later reads on another; the other fields give no
	 * such guarantee.
	 */
	private volatile AppAuthResponse appAuthResponse;
	private volatile AppInitResponse appInitResponse;
	/**
	 * These start as empty objects, so null checks elsewhere pass before any config arrives;
	 * updateConfigs can later replace them with whatever the init info holds, null included.
	 */
	private GeoLocationData geoLocationData = new GeoLocationData();
	private UnifiedDataConfig unifiedDataConfig = new UnifiedDataConfig();
	/**
	 * Static, so it is shared by every instance and is not reset when setInstance swaps the
	 * singleton.
	 */
	public static String LANDING_URL = "";
	/**
	 * Only its own getter and setter use it; getFinalDataTobeLoaded builds its result from the
	 * region map or from Prefs and never reads this field.
	 */
	private MgmDataConfig mgmDataConfig = new MgmDataConfig();
	private volatile PlayerLoginBaseResponse playerLoginResponse;
	private LocatorApiResponse locatorApiResponse;
	private GetDepositWithDrawInfo depositInfo;
	private volatile String sessionIDNV;
	private String stateSwitchDomain;

	/**
	 * Returns false for any non-sports product. Otherwise it returns true when Prefs already flags
	 * a valid stadium state, and if not, whether the last saved state code is a key of the stadium
	 * map. Example: last state "NJ" with an "NJ" key gives true; an empty saved code gives false.
	 */
	public boolean checkCurrentStateIsStadium(Context context) {
		// stadium states only apply to sports products
		if (!BetdroidApplication.instance().isSportsProduct()) return false;

		if (Prefs.isValidStadiumState(context)) return true;
		else {
			// This map check runs only when Prefs does not already report a stadium state; a
			// missing map or an empty saved state code falls through to false.
			if (unifiedDataConfig != null && unifiedDataConfig.getStadiumStateConfigMap() != null) {
				String currentState = Prefs.getLastStateCode(context);
				if (!TextUtils.isEmpty(currentState)) {
					return unifiedDataConfig.getStadiumStateConfigMap().containsKey(currentState);
				}
			}
		}
		return false;
	}

	/**
	 * Gives false when unifiedDataConfig is null, which can happen after updateConfigs stores a
	 * null config.
	 */
	public boolean isValidState() {
		return unifiedDataConfig != null && unifiedDataConfig.isValidState();
	}

	public boolean isValidState(String defaultState) {
		return unifiedDataConfig != null && unifiedDataConfig.isValidState(defaultState);
	}

	/**
	 * Same rule as the Context overload, but it checks the caller's code directly and ignores the
	 * Prefs stadium flag and the saved state.
	 */
	public boolean checkCurrentStateIsStadium(String stateCode) {
		// stadium states only apply to sports products
		if (!BetdroidApplication.instance().isSportsProduct())
			return false;

		if (unifiedDataConfig != null && unifiedDataConfig.getStadiumStateConfigMap() != null) {
			return unifiedDataConfig.getStadiumStateConfigMap().containsKey(stateCode);
		}

		return false;
	}

	/**
	 * Created eagerly when the class loads; getInstance and instance both return this same
	 * reference.
	 */
	private static SingleInitConfig instance = new SingleInitConfig();

	public static SingleInitConfig getInstance() {
		return instance;
	}

	public static SingleInitConfig instance() {
		return instance;
	}

	/**
	 * Replaces the shared object; code still holding the old reference keeps seeing the old state.
	 */
	public static void setInstance(SingleInitConfig instance) {
		SingleInitConfig.instance = instance;
	}

	public AppAuthResponse getAppAuthResponse() {
		return appAuthResponse;
	}

	public AppInitResponse getAppInitResponse() {
		return appInitResponse;
	}

	/**
	 * Null until an auth response has been stored.
	 */
	public ConfigSettings getConfigSettings() {
		if (appAuthResponse != null){
			return appAuthResponse.getConfigSettings();
		}
		return null;
	}

	/**
	 * Call this only once a config for the last saved state can be found, because a null from
	 * getFinalDataTobeLoaded is dereferenced here.
	 */
	public String getCurrentPosApi() {
		return getFinalDataTobeLoaded().getBaseUrlAccount();
	}

	public GetDepositWithDrawInfo getDepositInfo() {
		return depositInfo;
	}

	/**
	 * When a region map is loaded, it returns the entry for the last saved state code, or null if
	 * that state is absent, without trying Prefs. Only when there is no config or map does it
	 * build a new MgmDataConfig from the base URL and access id saved by updateConfigs. Example:
	 * with map {"NJ": cfg} and last state "PA", the result is null.
	 */
	public MgmDataConfig getFinalDataTobeLoaded() {
		BetdroidApplication application = BetdroidApplication.instance();

		if (unifiedDataConfig != null && unifiedDataConfig.getRegionsMapData() != null) {
			return unifiedDataConfig.getRegionsMapData().get(Prefs.getLastStateCode(application));
		} else {
			// fall back to the values saved for the last state
			if (Prefs.checkForUnifiedLastStateBaseUrlAndAccessID(application)) {
				// This local shadows the field and is a new object on each call, so changes to the
				// returned value are not kept.
				MgmDataConfig mgmDataConfig = new MgmDataConfig();
				mgmDataConfig.setBaseUrlAccount(Prefs.getUnifiedLastStateBaseUrl(application));
				mgmDataConfig.setPartnerId(Prefs.getUnifiedLastStateAccessId(application));

				return mgmDataConfig;
			}
		}

		return null;
	}

	/**
	 * Unlike the methods above, it does not check unifiedDataConfig for null, so a config must be
	 * present. It returns null when the last saved state has no stadium entry.
	 */
	public StadiumStateConfig getFinalStadiumStateConfig() {
		if (unifiedDataConfig.getStadiumStateConfigMap() != null) {
			String lastState = Prefs.getLastStateCode(BetdroidApplication.instance());
			return unifiedDataConfig.getStadiumStateConfigMap().get(lastState);
		}
		return null;
	}

	public GeoLocationData getGeoLocationData() {
		return geoLocationData;
	}

	public LocatorApiResponse getLocatorApiResponse() {
		return locatorApiResponse;
	}

	public MgmDataConfig getMgmDataConfig() {
		return mgmDataConfig;
	}

	public PlayerLoginBaseResponse getPlayerLoginResponse() {
		return playerLoginResponse;
	}

	public String getSessionIDNV() {
		return sessionIDNV;
	}

	/**
	 * Extracts the domain from the unified config's state-switch URL. Any exception, including one
	 * from a null unifiedDataConfig, is caught and yields an empty string. The stateSwitchDomain
	 * field is not read.
	 */
	public String getStateSwitchDomain() {
		try {
			return AppHelper.getDomainName(unifiedDataConfig.getStateWitchUrl());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	public UnifiedDataConfig getUnifiedDataConfig() {
		return unifiedDataConfig;
	}

	/**
	 * Requires an auth response that carries config settings. parseBoolean gives true only for
	 * "true" in any letter case, and false for null or any other text.
	 */
	public boolean isAppDisableLocation() {
		return Boolean.parseBoolean(getConfigSettings().getMobileServiceAppDisableLocation());
	}

	/**
	 * Logged in means a stored login response whose user name is non-null and non-empty.
	 */
	public boolean isLoggedIn() {
		return playerLoginResponse != null && playerLoginResponse.getUserName() != null && !playerLoginResponse.getUserName().isEmpty();
	}

	public void setAppAuthResponse(AppAuthResponse appAuthResponse) {
		this.appAuthResponse = appAuthResponse;
	}

	public void setAppInitResponse(AppInitResponse appInitResponse) {
		this.appInitResponse = appInitResponse;
	}

	public void setDepositInfo(GetDepositWithDrawInfo depositInfo) {
		this.depositInfo = depositInfo;
	}

	public void setGeoLocationData(GeoLocationData geolocation) {
		this.geoLocationData = geolocation;
	}

	public void setLocatorApiResponse(LocatorApiResponse locatorApiResponse) {
		this.locatorApiResponse = locatorApiResponse;
	}

	public void setMgmDataConfig(MgmDataConfig mgmDataConfig) {
		this.mgmDataConfig = mgmDataConfig;
	}

	public void setPlayerLoginResponse(PlayerLoginBaseResponse playerLoginResponse) {
		this.playerLoginResponse = playerLoginResponse;
	}


  public void setSessionIDNV(String sessionIDNV) {

		this.sessionIDNV = sessionIDNV;
	}

	public void setUnifiedDataConfig(UnifiedDataConfig unifiedDataConfig) {
		this.unifiedDataConfig = unifiedDataConfig;
	}

	/**
	 * A null argument leaves everything unchanged. Otherwise it replaces the unified config and
	 * geolocation first, then saves the current state's values to Prefs, and returns this for
	 * chaining.
	 */
	public SingleInitConfig updateConfigs(DynaconConfigInitInfo dynaconConfigInitInfo) {
		Logger.e("unifiedSupportedLang", "updateConfigs");
		Logger.e("unifiedSupportedLang","dynaconConfigInitInfo-"+dynaconConfigInitInfo);
		if (dynaconConfigInitInfo == null) {
			return this;
		}
		setUnifiedDataConfig(dynaconConfigInitInfo.unifiedDataConfig);
		setGeoLocationData(dynaconConfigInitInfo.geoLocationData);

		// Any exception here, such as a null unified config or region map, is swallowed. The
		// fields set above stay replaced while Prefs keeps its earlier values.
		try {
			// Looks up the region for the last saved state; when that state has no entry, the
			// saved base URL and access id stay as they were.
			MgmDataConfig mgmDataConfig = dynaconConfigInitInfo.unifiedDataConfig.getRegionsMapData().get(Prefs.getLastStateCode(BetdroidApplication.instance()));
			if (mgmDataConfig != null) {
				Logger.e("unifiedSupportedLang", "mgmDataConfig");
				Logger.e(Logger.Type.Update, "mgmDataConfig-------------");
				Logger.i(Logger.Type.Performancre, mgmDataConfig.getPartnerId() + "-&&" + mgmDataConfig.getBaseUrlAccount());
				// Saving these lets getFinalDataTobeLoaded rebuild a config on a later run when no
				// region map is loaded.
				Prefs.setUnifiedLastStateAccessId(BetdroidApplication.instance(), mgmDataConfig.getPartnerId());
				Prefs.setUnifiedLastStateBaseUrl(BetdroidApplication.instance(), mgmDataConfig.getBaseUrlAccount());
				// This runs after both Prefs writes, so an exception thrown here leaves those
				// writes in place.
				Logger.e(Logger.Type.Update,"unifiedSupportedLang--"+dynaconConfigInitInfo.unifiedDataConfig.unifiedSupportedLang.toString());
			}
			// This runs even when no region matched. It reads through the shared singleton, not
			// this, so if this object is not the current instance, the URL saved comes from the
			// singleton's config.
			Prefs.setStateSwitchUrl(BetdroidApplication.instance(), SingleInitConfig.getInstance().getUnifiedDataConfig().getStateWitchUrl());
		} catch (Exception ignore) {
		}
		return this;
	}


}
