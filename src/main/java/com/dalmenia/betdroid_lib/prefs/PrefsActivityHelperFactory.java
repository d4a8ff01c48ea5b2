/*
 * Maps a helper name string to a new settings-screen helper, through one shared factory instance.
 * Each call builds a fresh helper, so no helper state is shared between screens.
 */
package com.dalmenia.betdroid_lib.prefs;

import com.dalmenia.betdroid_lib.prefs.helper.AbstractPrefsActivityHelper;
import com.dalmenia.betdroid_lib.prefs.helper.EarlyPayoutHelpHelper;
import com.dalmenia.betdroid_lib.prefs.helper.GeneralHelpHelper;

/**
 * Makes the helper of a settings sub screen from the name PrefsSubActivity was started with.
 */
public class PrefsActivityHelperFactory {

    /**
     * Package-visible, so code in this package can pass the very strings that getHelper matches.
     */
    static final String GENERAL_HELP = "settings_general_help_helper";
    static final String EARLY_PAYOUT_HELP = "earlypayout_settings_help_helper";

    private static final PrefsActivityHelperFactory INSTANCE = new PrefsActivityHelperFactory();

    public static PrefsActivityHelperFactory getInstance() {
        return INSTANCE;
    }

    /** A new helper for the name, or null for an unknown name. */
    public AbstractPrefsActivityHelper getHelper(String name) {
        // The constant is the receiver of equals, so a null name falls through to the null result
        // instead of throwing.
        if (GENERAL_HELP.equals(name)) {
            return new GeneralHelpHelper();
        }
        if (EARLY_PAYOUT_HELP.equals(name)) {
            return new EarlyPayoutHelpHelper();
        }
        return null;
    }
}
