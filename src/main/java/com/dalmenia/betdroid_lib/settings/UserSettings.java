/*
 * Can be built empty, to be filled by setters from a POS reply, or from the device preferences.
 * The favourites list starts empty in both cases and changes only through its setter. The two
 * paths encode accept-any differently: the device stores payout mode 2, while the POS setter takes
 * 1.
 */
package com.dalmenia.betdroid_lib.settings;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.favourites.UFSportsListMember;
import com.dalmenia.betdroid_lib.settings.stakes.UserStakes;

import java.util.ArrayList;
import java.util.List;

/**
 * Betting settings of the account as stored on the POS: stakes, notifications, favourites,
 * bet placement confirmation and early payout acceptance.
 */
public class UserSettings {
    private UserStakes userStakes;
    private NotificationOptions notificationOptions;
    /**
     * Starts as an empty list and becomes null only if a caller passes null to the setter.
     */
    private List<UFSportsListMember> userFavouritesList = new ArrayList<>();
    private boolean skipBetPlacementConfirmation;
    private boolean acceptAnyPayouts;

    /**
     * Empty settings, to be filled from a POS reply.
     */
    public UserSettings() {
        // skipBetPlacementConfirmation and acceptAnyPayouts stay false on this path.
        userStakes = new UserStakes();
        notificationOptions = new NotificationOptions();
    }

    /**
     * The settings saved on this device, used when the POS sends none.
     */
    public UserSettings(BetdroidApplication application) {
        userStakes = new UserStakes(application);
        notificationOptions = new NotificationOptions(application);
        skipBetPlacementConfirmation = Prefs.isSkipBetPlacementConfirmation(application);
        // Only payout mode 2 counts as accept-any; mode 1 (show confirmation) and any other value
        // give false.
        acceptAnyPayouts = Prefs.isPayoutAcceptAnyChanges(application) == BettingSettings.PAYOUT_MODE_ACCEPT_ANY;
    }

    public UserStakes getUserStakes() {
        return userStakes;
    }

    public NotificationOptions getNotificationOptions() {
        return notificationOptions;
    }

    public List<UFSportsListMember> getUserFavouritesList() {
        return userFavouritesList;
    }

    public void setUserFavouritesList(List<UFSportsListMember> userFavouritesList) {
        this.userFavouritesList = userFavouritesList;
    }

    public boolean skipBetPlacementOptions() {
        return skipBetPlacementConfirmation;
    }

    public void setSkipBetPlacementConfirmation(boolean skipBetPlacementConfirmation) {
        this.skipBetPlacementConfirmation = skipBetPlacementConfirmation;
    }

    public boolean isAcceptAnyPayouts() {
        return acceptAnyPayouts;
    }

    /**
     * The POS sends 1 when any change of the payout value is accepted.
     */
    public void setAcceptAnyPayouts(Integer value) {
        // Worked cases: 1 gives true, while null, 0 or 2 give false.
        this.acceptAnyPayouts = value != null && value == 1;
    }
}
