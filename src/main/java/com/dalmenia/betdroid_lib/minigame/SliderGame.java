/*
 * Static facade between the host app and the Cocos slider game. It builds SliderGameMessage
 * objects from login data, app settings and brand config, and hands them to CocosConnector. The
 * supported game list is recomputed on each call from the brand config and the current country ID,
 * and getSliderGameType picks one type by preference. Updates for locale, supported games and
 * hiding are sent only while CocosConnector reports the game running; login data and game switches
 * are forwarded without that check.
 */
package com.dalmenia.betdroid_lib.minigame;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.brandconfig.BrandConfig;
import com.dalmenia.betdroid_lib.login.AuthorizeData;
import com.dalmenia.betdroid_lib.minigame.pager.SliderGameSide;
import com.dalmenia.betdroid_lib.util.BwinLanguage;
import com.dalmenia.betdroid_lib.util.StringHelper;

public class SliderGame {
    /**
     * Sends login and app info in one message. ad must carry user data with a balance and a POS
     * session, since fillHostLogin dereferences each of them.
     */
    public static void updateLoginData(AuthorizeData ad) {
        SliderGameMessage m = new SliderGameMessage();
        fillHostLogin(m.getHostLogin(), ad);
        fillAppInfo(m.getAppInfo());
        CocosConnector.updateData(m);
    }

    public static void onShowGame(SliderGameSide side) {
        CocosConnector.onOpenedGame(side);
    }

    public static void logout() {
        CocosConnector.logout();
    }

    public static void setScoreboardHeight(int height) {
        CocosConnector.setTopPadding(height);
    }

    public static int[] getSupportedSliderGames() {
        final BrandConfig  config = BetdroidApplication.instance().getBrandConfig();
        final String currentCountry= BetdroidApplication.instance().getCountryID();
        // With no country ID, callers get an empty array rather than null, so no game counts as
        // supported.
        return currentCountry == null ? new int[]{} : config.getSliderGameData().getSupportedGameTypes(currentCountry);
    }

    public static int getDefaultSliderGameType() {
        final BrandConfig  config = BetdroidApplication.instance().getBrandConfig();
        return config.getSliderGameData().getDefaultGameType();
    }

    // last played game, else the default game, else the first supported one
    public static int getSliderGameType() {
        final int gt = Prefs.getLastSliderGame();
        final int[] supportedGames = getSupportedSliderGames();

        if (isSupportedSliderGame(gt, supportedGames)) {
            return gt;
        }

        final int defaultGt = getDefaultSliderGameType();
        if (isSupportedSliderGame(defaultGt, supportedGames)) {
            return defaultGt;
        }

        // Which entry is first depends on the order returned by getSupportedGameTypes. Example:
        // the last game 20108 and the default are both unsupported, and the list is [20207], so
        // 20207 is returned.
        if (supportedGames.length > 0) {
            return supportedGames[0];
        } else {
            // With an empty supported list, the stored last game is returned even though it is not
            // in the list.
            return gt;
        }
    }

    public static void switchToGame(int gameType) {
        CocosConnector.switchToGame(gameType);
    }

    public static void updateLocale() {
        // Compares the current language prefix with the connector's. When it changed, the message
        // carries fresh app info plus an INIT state.
        final boolean isLocaleChanged = CocosConnector.isLocaleChanged(BwinLanguage.getLanguagePrefix());

        if (isLocaleChanged && CocosConnector.isRunning()) {
            final SliderGameMessage message = new SliderGameMessage();
            fillAppInfo(message.getAppInfo());
            message.getGameState().setState(SliderGameMessage.GameState.State.INIT);
            CocosConnector.messageToSliderGame(message);
        }
    }

    public static void updateSupportedGames() {
        if (CocosConnector.isRunning()) {
            final SliderGameMessage message = new SliderGameMessage();
            // Only the game list is set; the other AppInfo fields stay null in this message.
            message.getAppInfo().setSliderGameTypes(getSupportedSliderGames());
            CocosConnector.messageToSliderGame(message);
        }
    }

    /**
     * Linear scan; an empty array gives false.
     */
    public static boolean isSupportedSliderGame(int gameType, int[] supportedGames) {
        boolean found = false;

        for (int gt : supportedGames) {
            if (gameType == gt) {
                found = true;
                break;
            }
        }

        return found;
    }

    public static boolean isRunning() {
        return CocosConnector.isRunning();
    }

    public static boolean isSupportedSliderGame(int gameType) {
        return isSupportedSliderGame(gameType, getSupportedSliderGames());
    }

    public static void onHideGame() {
        if (isRunning()) {
            SliderGameMessage message = new SliderGameMessage();
            // Only the visibility field is set; state and game type stay null.
            message.getGameState().setVisible(SliderGameMessage.GameState.Visible.HIDE);
            CocosConnector.messageToSliderGame(message);
        }
    }

    private static void fillAppInfo(SliderGameMessage.AppInfo appInfo) {
        appInfo.setBrand(BetdroidApplication.instance().getString(R.string.unity_brand_name));

        // Turkish is sent to the game as English
        String lang = BwinLanguage.getLanguagePrefix();
        if (lang.equals("tr")) {
            lang = "en";
        }

        appInfo.setLanguage(lang);
        appInfo.setIpAddress(getIpAddress());
        appInfo.setGameBaseUrl(getBaseUrl());
    }

    /**
     * Every value comes from the login data except the country, which goes through
     * getCountryCode's fallbacks.
     */
    private static void fillHostLogin(SliderGameMessage.HostLogin hostLogin, AuthorizeData ad) {
        hostLogin.setAccountName(ad.getUserName());
        hostLogin.setScreenName(ad.getScreenName());
        hostLogin.setCurrencyCode(ad.getUserData().getBalance().getCurrency());
        hostLogin.setCountryCode(getCountryCode());
        hostLogin.setSso(ad.getPosSession().getSsoTokenString());
        hostLogin.setNameIdentifier(ad.getNameIdentifier());
    }

    private static String getBaseUrl() {
        return  BetdroidApplication.instance().getBrandConfig().getSliderGameData().getBaseUrl();
    }

    private static String getCountryCode() {
        String result = BetdroidApplication.instance().getCountryID();

        if (StringHelper.isEmptyString(result)) {
            // Locale.getCountry returns an upper-case code such as "DE", while the final fallback
            // "gb" is lower case.
            result = BetdroidApplication.instance().getResources().getConfiguration().locale.getCountry();
            if (StringHelper.isEmptyString(result)) {
                result = "gb";
            }
        }

        return result;
    }

    private static String getIpAddress() {
        String result = BetdroidApplication.instance().getIpAddressFromPos();
        if (result == null) {
            result = "0.0.0.0";
        }
        return result;
    }
}
