package com.dalmenia.betdroid_lib.slidergame;

import com.ralvetro.slidergame.model.slidemenu.SliderGameAvailability;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.ui.ActivityHelper;

public class SliderGameAvailabilityImpl implements SliderGameAvailability {

    /** Determines is slider enabled in Settings of application. */
    private boolean isEnabledInSettings() {
        return Prefs.isSliderGameEnabled(BetdroidApplication.instance().getApplicationContext());
    }

    /** Determines is version of application is supported in config.  */
    private boolean isVersionSupported() {
        String mainBundleVersion = ActivityHelper.versionName(BetdroidApplication.instance());
        String minimumBundleVersion = AppConfig.instance().getSliderGameConfig().getMinimumBundleVersion();
        // Dots are stripped and the digits read as one integer, so "5.12.1" becomes 5121; the
        // installed version must be strictly greater than the configured minimum, so equal
        // versions count as unsupported. A non-numeric segment makes parseInt throw
        // NumberFormatException.
        return Integer.parseInt(mainBundleVersion.replaceAll("\\.", ""))
                    > Integer.parseInt(minimumBundleVersion.replaceAll("\\.", ""));
    }

    /** Determines is user has possibility to play slider game.  */
    public boolean hasPossibilityToPlay() {
        return BetdroidApplication.instance().hasPossibilityToPlaySliderGame();
    }

    @Override
    public boolean isAvailable() {
        // Both the user setting and the config must allow the slider; the config check also needs
        // a version above the minimum and at least one supported game type for the user's
        // registered country.
        return isEnabledInSettings() && isEnabledInConfig();
    }

    /** Determines is slider supported in config.  */
    public boolean isEnabledInConfig() {
        BetdroidApplication application = BetdroidApplication.instance();
        SliderGameConfigData sliderGameConfigData = AppConfig.instance().getSliderGameConfig();
        int[] games = sliderGameConfigData.getSupportedGameTypes(application.getUserRegisteredcountryID());
        // An empty game-type list for the country disables the slider even when the config flag is
        // on.
        return sliderGameConfigData.isEnable() && isVersionSupported() && games.length != 0;
    }

    /** Is selected gameId enabled in config. */
    public boolean isGameEnabledInConfig(int gameId) {
        BetdroidApplication application = BetdroidApplication.instance();
        SliderGameConfigData sliderGameConfigData = AppConfig.instance().getSliderGameConfig();
        int[] games = sliderGameConfigData.getSupportedGameTypes(application.getUserRegisteredcountryID());

        // Linear scan over the country's supported game types; an empty array always yields false.
        for (int i = 0; i < games.length; i++) {
            if (games[i] == gameId) {
                return true;
            }
        }
        return false;
    }

    /** Determines should slider work for game requests; same check as isAvailable. */
    @Override
    public boolean isSliderEnabledForGameRequest() {
        // Same condition as isAvailable, so both answers change together if either check changes.
        return isEnabledInSettings() && isEnabledInConfig();
    }

}
