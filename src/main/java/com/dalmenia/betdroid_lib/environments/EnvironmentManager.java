/*
 * A static facade over one lazily created EnvCurrentConfig, from which every getter reads the
 * current EnvironmentConfigData. Most getters use the application instance's context and expose
 * geo-IP overrides, POS partner and URLs, the GCM sender id and the kind of environment. The two
 * applyEnvironmentConfigToAppConfig overloads pass dynacon data to the same config object. A
 * separate static flag records whether a dynacon API call applies.
 */
package com.dalmenia.betdroid_lib.environments;

import android.content.Context;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.environments.config.EnvCurrentConfig;
import com.dalmenia.betdroid_lib.environments.config.EnvironmentConfigData;
import com.dalmenia.betdroid_lib.initialize.loadtask.DynaconConfigInfo;
import com.dalmenia.betdroid_lib.initialize.loadtask.DynaconConfigInitInfo;

import java.util.ArrayList;

public class EnvironmentManager {
	/**
	 * The lock makes concurrent first calls share one EnvCurrentConfig; once created, the instance
	 * is never replaced here.
	 */
	private static final Object mLock = new Object();
	private static EnvCurrentConfig mCurrentConfig;
	private static boolean isDynaConApiCall;

	public static EnvCurrentConfig getCurrentConfig(Context context) {
		synchronized (mLock) {
			if (mCurrentConfig == null) {
				// Holding the application context keeps the long-lived singleton from referencing
				// an activity.
				mCurrentConfig = new EnvCurrentConfig(context.getApplicationContext());
			}
			return mCurrentConfig;
		}
	}

	public static EnvironmentConfigData getCurrentEnvironmentConfig(final Context context) {
		EnvCurrentConfig currentConfig = getCurrentConfig(context);
		return currentConfig.getEnvironmentConfig();
	}

	public static void applyEnvironmentConfigToAppConfig(DynaconConfigInfo dynaConfInfo) {
		getCurrentConfig(BetdroidApplication.instance().getApplicationContext()).applySavedEnvironmentData(dynaConfInfo);
	}

	public static void applyEnvironmentConfigToAppConfig(DynaconConfigInitInfo dynaConfInfo) {
		getCurrentConfig(BetdroidApplication.instance().getApplicationContext()).applySavedEnvironmentData(dynaConfInfo);
	}

	public static boolean isOverrideGeoIpAddress() {
		Context context = BetdroidApplication.instance().getApplicationContext();
		EnvironmentConfigData environmentConfigData = EnvironmentManager.getCurrentEnvironmentConfig(context);
		if (environmentConfigData.isValueEnabled(environmentConfigData.tags.GeoIpOverride.ipAddress)) {
			String geoIpOverrideValue = environmentConfigData.getValue(environmentConfigData.tags.GeoIpOverride.ipAddress);

			if (geoIpOverrideValue != null && !geoIpOverrideValue.trim().isEmpty() && !"0.0.0.0".equals(geoIpOverrideValue)) {
				return true;
			}
		}
		return false;
	}

	public static String getOverrideGeoIpAddress() {
		Context context = BetdroidApplication.instance().getApplicationContext();
		EnvironmentConfigData environmentConfigData = EnvironmentManager.getCurrentEnvironmentConfig(context);
		return environmentConfigData.getValue(environmentConfigData.tags.GeoIpOverride.ipAddress);
	}

	/**
	 * Checks only the enabled flag, not whether a country id value is present.
	 */
	public static boolean isOverrideGeoIpCountryId() {
		Context context = BetdroidApplication.instance().getApplicationContext();
		EnvironmentConfigData environmentConfigData = EnvironmentManager.getCurrentEnvironmentConfig(context);
		return environmentConfigData.isValueEnabled(environmentConfigData.tags.GeoIpOverride.countryId);
	}

	public static String getOverrideGeoIpCountryId() {
		Context context = BetdroidApplication.instance().getApplicationContext();
		EnvironmentConfigData environmentConfigData = EnvironmentManager.getCurrentEnvironmentConfig(context);
		return environmentConfigData.getValue(environmentConfigData.tags.GeoIpOverride.countryId);
	}

	public static boolean isProductionEnvironment() {
		EnvironmentConfigData execContext = getCurrentEnvironmentConfig(BetdroidApplication.instance());
		return execContext.isProduction();
	}

	/**
	 * True only for non-production environments whose name starts with "win2", ignoring case; for
	 * example "WIN2-qa" qualifies.
	 */
	public static boolean isWin2Env() {
		Context context = BetdroidApplication.instance().getApplicationContext();
		EnvironmentConfigData environmentConfigData = EnvironmentManager.getCurrentEnvironmentConfig(context);

		return !environmentConfigData.isProduction() && environmentConfigData.getName().toLowerCase().startsWith("win2");
	}

	public static String getPosPartnerId() {
		Context context = BetdroidApplication.instance().getApplicationContext();
		EnvironmentConfigData environmentConfigData = EnvironmentManager.getCurrentEnvironmentConfig(context);
		return environmentConfigData.getValue(environmentConfigData.tags.POS.partnerId);
	}

	public static String getGcmSenderId(final Context context) {
		EnvironmentConfigData environmentConfigData = EnvironmentManager.getCurrentEnvironmentConfig(context);
		return environmentConfigData.getValue(environmentConfigData.tags.GCM.senderId);
	}

	/**
	 * The AppsFlyer dev key of the running brand and flavour. The key is the same in every
	 * environment, so the environment flag does not change it.
	 */
	public static String getAppsFlyerId(Context context, boolean isEnvironmentSpecific) {
		return BetdroidApplication.instance().getAppsflyerKey();
	}

	/**
	 * Both branches build the same POS URL and betting API base URL. Only the partner id differs:
	 * it is the stored unified last-state access id when that preference check passes, and
	 * otherwise the environment's POS partnerId tag.
	 */
	public static PosUrls getPosUrls(Context context) {
		String posUrl;
		PosUrls posUrlObjString;
		boolean checkForUnifiedLastStateBaseUrlAndAccessID = Prefs.checkForUnifiedLastStateBaseUrlAndAccessID(context);
		if (checkForUnifiedLastStateBaseUrlAndAccessID) {
			EnvironmentConfigData environmentConfigData = EnvironmentManager.getCurrentEnvironmentConfig(context);
			posUrl = getPosApiUrl(context);
			String bettingApiBaseUrl = AppConfig.instance().getServicesConfig().getBettingApiUrl();
			String partnerId = Prefs.getUnifiedLastStateAccessId(context);
			posUrlObjString = new PosUrls(posUrl, bettingApiBaseUrl, partnerId);
		} else {
			EnvironmentConfigData environmentConfigData = EnvironmentManager.getCurrentEnvironmentConfig(context);
			posUrl = getPosApiUrl(context);
			String bettingApiBaseUrl = AppConfig.instance().getServicesConfig().getBettingApiUrl();
			String partnerId = environmentConfigData.getValue(environmentConfigData.tags.POS.partnerId);
			posUrlObjString = new PosUrls(posUrl, bettingApiBaseUrl, partnerId);
		}
		return posUrlObjString;
	}

	/**
	 * Starts from the last available config host. Non-production environments replace it with the
	 * first configured POS API URL when that list is not empty, while production always uses the
	 * stored host.
	 */
	public static String getPosApiUrl(Context context) {
		String apiPOSValue = Prefs.getLastAvailableConfigHost(context);
		EnvironmentConfigData environmentConfigData = EnvironmentManager.getCurrentEnvironmentConfig(context);
		if (!environmentConfigData.isProduction()) {
			ArrayList<String> posApiUrlList = AppConfig.instance().getServicesConfig().getPosApiUrl();
			if (!posApiUrlList.isEmpty()) {
				apiPOSValue = posApiUrlList.get(0);
			}
		}
		return apiPOSValue;
	}

	/**
	 * A plain static flag with no lock; callers set it through setDynaConApiCall.
	 */
	public static boolean isDynaConApiCall() {
		return isDynaConApiCall;
	}

	public static void setDynaConApiCall(boolean isDynaConApiCall) {
		EnvironmentManager.isDynaConApiCall = isDynaConApiCall;
	}

}
