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
        // Versions are compared segment by segment as integers, missing segments counting as 0;
        // the installed version must be equal to or greater than the configured minimum. A
        // non-numeric segment makes parseInt throw NumberFormatException.
        return compareVersions(mainBundleVersion, minimumBundleVersion) >= 0;
    }

    public static int compareVersions(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            int va = i < pa.length ? Integer.parseInt(pa[i]) : 0;
            int vb = i < pb.length ? Integer.parseInt(pb[i]) : 0;
            if (va != vb) {
                return va < vb ? -1 : 1;
            }
        }
        return 0;
    }

    /** Determines is user has possibility to play slider game.  */
    public boolean hasPossibilityToPlay() {
        return BetdroidApplication.instance().hasPossibilityToPlaySliderGame();
    }

    @Override
    public boolean isAvailable() {
        // Both the user setting and the config must allow the slider; the config check also needs
        // a version at or above the minimum and at least one supported game type for the user's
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
