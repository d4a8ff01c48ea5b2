/*
 * Fills a help preference screen from XML resources in a fixed sequence and then places selected
 * entries with setOrder. The general help section and the terms section are always added. The
 * early-payout section is added only when AppState.isAllowedEarlyPayout is true. The bet-protector
 * section is added only for a logged-in user whose user data exists with the protector enabled and
 * whose feature config enables it. The keys let this class and its subclasses find entries by
 * name.
 */
package com.dalmenia.betdroid_lib.prefs.helper;

import android.preference.PreferenceActivity;

import com.dalmenia.betdroid_lib.AppState;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.login.Authorize;
import com.dalmenia.betdroid_lib.pos.Userdata;

/**
 * <p/>
 * Helper for Help-related settings. Setup Preference screen.
 */
public class GeneralHelpHelper extends AbstractPrefsActivityHelper {

    public static final String PREFERENCE_KEY_HELP_BETTING_GENERAL_REMARKS = "preferencescreen_help_betting_general_remarks";
    public static final String PREFERENCE_KEY_HELP_SPECIAL_SPORTS_RULES = "preferencescreen_help_special_sports_rules";
    public static final String PREFERENCE_KEY_HELP_IMPRINT = "preferencescreen_help_imprint";
    public static final String PREFERENCE_KEY_HELP_CONTACT = "preferencescreen_help_contact";
    public static final String PREFERENCE_KEY_HELP_BET_PROTEKTOR = "preferencescreen_help_protektor";

    /**
     * These protected keys are visible to subclasses such as EarlyPayoutHelpHelper.
     */
    protected static final String PREFERENCE_KEY_HELP_EARLYPAYOUT = "preferencescreen_help_earlypayout";
    protected static final String PREFERENCE_KEY_HELP_GTAC = "preferencescreen_help_gtac";
    protected static final String PREFERENCE_KEY_HELP_ABOUT = "preferencescreen_help_about";

    @Override
    public void onCreate(final PreferenceActivity prefsActivity) {
        prefsActivity.addPreferencesFromResource(R.xml.settings_general_help);

        if (AppState.isAllowedEarlyPayout.get()) {
            prefsActivity.addPreferencesFromResource(R.xml.settings_help_earlypayout_section);
            // Preferences in a group sort by ascending order value, so among the values set here
            // 40 comes first, then 135, 137 and finally 1000.
            prefsActivity.findPreference(PREFERENCE_KEY_HELP_EARLYPAYOUT).setOrder(135);
        }

        if (Authorize.instance().isLoggedIn()) {
            Userdata userData = BetdroidApplication.instance().getUserData();
            // All three checks must pass, and the null check on the user data comes first so the
            // protector flag is never read from null.
            if (userData != null && userData.isBetProtectorEnabled() && AppConfig.instance().getFeaturesConfig().isEnableProtector()) {
                prefsActivity.addPreferencesFromResource(R.xml.settings_help_protektor);
                prefsActivity.findPreference(PREFERENCE_KEY_HELP_BET_PROTEKTOR).setOrder(137);
            }
        }
        prefsActivity.addPreferencesFromResource(R.xml.settings_help_tac_web_view);
        // The terms resource must define both the gtac and the about keys, because findPreference
        // returns null for a missing key and setOrder would then throw.
        prefsActivity.findPreference(PREFERENCE_KEY_HELP_GTAC).setOrder(40);
        prefsActivity.findPreference(PREFERENCE_KEY_HELP_ABOUT).setOrder(1000);
    }

}
