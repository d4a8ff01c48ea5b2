/*
 * Static facade that turns host calls into SliderMessage updates and control calls on
 * CocosConnector. login validates the authorize data, then updates GameType with the offered and
 * default types, and only then builds a full login message whose game type is read back from
 * GameType. changeLocale and setScreenName send partial messages that set only the changed fields.
 * Package-private methods let SliderGameActivity report open, close, padding and login state to
 * the engine.
 */
package com.dalmenia.slidergamelib;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.util.Map;
import com.ralvetro.slidergame.model.slidemenu.Side;

public final class SliderGameManager {

	/**
	 * checkContract throws before any state changes, so invalid input leaves GameType untouched.
	 * The message is marked INIT, LOGIN and CONNECTED.
	 */
	public static void login(SliderAuthorize authorize) throws IllegalStateException {
		checkContract(authorize);
		GameType.update(authorize.getGameTypes(), authorize.getDefaultGameType());
		SliderMessage sliderMessage = new SliderMessage();
		sliderMessage.getHostLogin().setAccountName(authorize.getAccountName());
		sliderMessage.getHostLogin().setScreenName(authorize.getScreenName());
		sliderMessage.getHostLogin().setCurrencyCode(authorize.getCurrencyCode());
		sliderMessage.getHostLogin().setCountryCode(authorize.getCountryCode());
		sliderMessage.getHostLogin().setIpCountryCode(authorize.getIpCountryCode());
		sliderMessage.getHostLogin().setAuthToken(authorize.getAuthToken());
		sliderMessage.getHostLogin().setNameIdentifier(authorize.getNameIdentifier());
		sliderMessage.getAppInfo().setBrand(authorize.getBrand());
		sliderMessage.getAppInfo().setGameTypes(authorize.getGameTypes());
		sliderMessage.getAppInfo().setLanguage(authorize.getLanguage());
		sliderMessage.getAppInfo().setIpAddress(authorize.getIpAddress());
		sliderMessage.getAppInfo().setBaseUrl(authorize.getBaseUrl());
		sliderMessage.getGameState().setGameType(GameType.get());
		sliderMessage.getGameState().setState(SliderMessage.GameState.State.INIT);
		sliderMessage.getHostLogin().setState(SliderMessage.HostLogin.State.LOGIN);
		sliderMessage.setNetworkStatus(SliderMessage.NetworkStatus.CONNECTED);
		CocosConnector.login(sliderMessage);
	}
	
	public static void logout() {
		CocosConnector.logout();
	}
	
	/**
	 * Sends nothing unless CocosConnector reports the locale as changed; when it does, the update
	 * also sets the game state to INIT for the current game type.
	 */
	public static void changeLocale(String locale) {
		if(CocosConnector.isLocaleChanged(locale)) {
			Log.e("Applanguage","SliderGamemanger :changeLocale ::"+locale);
			SliderMessage sliderMessage = new SliderMessage();
			sliderMessage.getAppInfo().setLanguage(locale);
			sliderMessage.getGameState().setGameType(GameType.get());
			sliderMessage.getGameState().setState(SliderMessage.GameState.State.INIT);
			CocosConnector.updateData(sliderMessage);
		}
	}
	
	/**
	 * Only the screen name is set in the message, and this method makes no check on its value.
	 */
	public static void setScreenName(String screenname) {
		SliderMessage sliderMessage = new SliderMessage();
		sliderMessage.getHostLogin().setScreenName(screenname);
		CocosConnector.updateData(sliderMessage);
	}
	
	/**
	 * When the panel is closed, the suppression call is made before the switch.
	 */
	public static void switchGame(Side side, int gameType, boolean isSliderOpened, int headerHeight) {
		if (!isSliderOpened) {
			CocosConnector.dontSendMessageWhenSliderOpened();
		}
		CocosConnector.switchGame(side, gameType, headerHeight);
	}

	public static Map<String, String> getVersions(Context context) {
		return SliderGamesConfig.getVersions(context);
	}
	
	public static int[] getGameTypes() {
		return SliderGamesConfig.getGameTypes();
	}
	
	public static void updateGameTypes(int[] gameTypes, int defaultGameType) {
		CocosConnector.updateGameTypes(gameTypes, defaultGameType);
	}
	
	public static int getCurrentGameType() {
		return GameType.get();
	}
	
	public static String getGameTrackerName(int gameType) {
		return SliderGamesConfig.getTrackerName(gameType);
	}
	
	public static boolean isRunning() {
		return CocosConnector.isRunning();
	}
	
	static void onOpened(Side side, int headerHeight) {
		CocosConnector.onOpened(side, headerHeight);
	}
	
	static void onClosed() {
		CocosConnector.onClosed();
	}
	
	/**
	 * Login data here means the connector holds an SSO; the activity uses this to decide panel
	 * visibility.
	 */
	static boolean hasLoginData() {
		return CocosConnector.hasSso();
	}
	
	static void setTopPadding(int padding) {
		CocosConnector.setPaddingTop(padding);
	}
	
	static boolean hasScreenName() {
		return CocosConnector.hasScreenName();
	}
	
	/**
	 * The checks run in a fixed order and the first failure throws, so each call reports one
	 * problem. TextUtils.isEmpty rejects both null and "". Game types are only checked for null,
	 * so an empty array passes, and account name, screen name and name identifier are not checked.
	 */
	private static void checkContract(SliderAuthorize authorize) throws IllegalStateException {
		if (authorize == null) {
			throw new IllegalStateException("SliderAuthorize cannot be null");
		}
		if (TextUtils.isEmpty(authorize.getCurrencyCode())) {
			throw new IllegalStateException("Currency code cannot be empty");
		}
		if (TextUtils.isEmpty(authorize.getCountryCode())) {
			throw new IllegalStateException("Country code cannot be empty");
		}
		if (TextUtils.isEmpty(authorize.getIpCountryCode())) {
			throw new IllegalStateException("Ip country code cannot be empty");
		}
		if (TextUtils.isEmpty(authorize.getAuthToken())) {
			throw new IllegalStateException("AuthToken cannot be empty");
		}
		if (TextUtils.isEmpty(authorize.getBrand())) {
			throw new IllegalStateException("Brand name cannot be empty");
		}
		if (TextUtils.isEmpty(authorize.getLanguage())) {
			throw new IllegalStateException("Language cannot be empty");
		}
		if (TextUtils.isEmpty(authorize.getIpAddress())) {
			throw new IllegalStateException("Ip address cannot be empty");
		}
		if (TextUtils.isEmpty(authorize.getBaseUrl())) {
			throw new IllegalStateException("Base url cannot be empty");
		}
		if (authorize.getGameTypes() == null) {
			throw new IllegalStateException("Game types cannot be empty");
		}
	}
	
}
