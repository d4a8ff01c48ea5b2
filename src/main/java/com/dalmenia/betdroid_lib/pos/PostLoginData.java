/*
 * Immutable bundle: every field is public final and set once by the constructor, so changing a
 * value needs a new instance. The lists are stored as passed, so their contents can still change
 * through other references to them.
 */
package com.dalmenia.betdroid_lib.pos;

import com.dalmenia.betdroid_lib.freebet.FreeBet;
import com.dalmenia.betdroid_lib.settings.UserSettings;
import java.util.ArrayList;
import java.util.List;

/**
 * Data fetched right after login: user and config settings, free bets, bet protector flags, terms.
 */
public class PostLoginData {

    public final UserSettings userSettings;
    public final ConfigSettingsData configSettings;
    public final boolean isAllowedEarlyPayout;
    public final List<FreeBet> freeBetList;
    public final boolean isBetProtectorEnabled;
    public final boolean isBetProtectorEnabledForFreeBet;
    /**
     * Typed as ArrayList, unlike freeBetList, so callers must pass that concrete type.
     */
    public final ArrayList<TermsAndConditionData> termsAndConditions;

    public PostLoginData(UserSettings userSettings, ConfigSettingsData configSettings, boolean isAllowedEarlyPayout,
                         List<FreeBet> freeBetList, boolean isBetProtectorEnabled, boolean isBetProtectorEnabledForFreeBet,
                         ArrayList<TermsAndConditionData> termsAndConditions) {
        this.userSettings = userSettings;
        this.configSettings = configSettings;
        this.isAllowedEarlyPayout = isAllowedEarlyPayout;
        this.freeBetList = freeBetList;
        this.isBetProtectorEnabled = isBetProtectorEnabled;
        this.isBetProtectorEnabledForFreeBet = isBetProtectorEnabledForFreeBet;
        this.termsAndConditions = termsAndConditions;
    }
}
