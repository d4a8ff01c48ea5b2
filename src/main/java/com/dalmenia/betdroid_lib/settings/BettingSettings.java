/*
 * Takes a one-time snapshot of the betting preferences on construction. Later changes to Prefs are
 * not seen, and the setters change only this object. Stakes and notification choices live in their
 * own objects built from the same context, and the stake getters and setters pass straight through
 * to UserStakes. The currency and the early payout flag are not cached but read fresh on every
 * call.
 */
package com.dalmenia.betdroid_lib.settings;

import android.content.Context;

import com.dalmenia.betdroid_lib.AppState;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.settings.SettingsEnums.OddsChangesAcceptance;
import com.dalmenia.betdroid_lib.settings.stakes.UserStakes;

/**
 * The betting settings being edited or used by a bet slip, read from this device's preferences
 * when created. Saving them is up to the caller.
 */
public class BettingSettings {
    /** Prefs payout mode: show the confirmation page. */
    static final int PAYOUT_MODE_SHOW_CONFIRMATION = 1;
    /** Prefs payout mode: accept any change of the payout value. */
    static final int PAYOUT_MODE_ACCEPT_ANY = 2;

    /**
     * Kept only for getUserCurrency, which reads Prefs again on each call.
     */
    private final Context context;
    private final UserStakes userStakes;
    private final NotificationOptions notificationOptions;
    private String oddsFormat;
    private OddsChangesAcceptance oddsChangesAcceptance;
    private boolean showAcceptAnyOddsChangingDialog;
    private boolean showAcceptHigherOddsChangingDialog;
    private boolean skipBetPlacementConfirmation;
    private boolean acceptAnyPayouts;
    private boolean showPayoutConfirmWithdrawal;

    public BettingSettings(Context context) {
        this.context = context;
        userStakes = new UserStakes(context);
        notificationOptions = new NotificationOptions(context);
        oddsFormat = Prefs.getOddsFormat(context);
        oddsChangesAcceptance = Prefs.getOddsChangesAcceptance(context);
        showAcceptAnyOddsChangingDialog = Prefs.isShowAcceptAnyOddsChangingDialog(context);
        showAcceptHigherOddsChangingDialog = Prefs.isShowAcceptHigherOddsChangingDialog(context);
        skipBetPlacementConfirmation = Prefs.isSkipBetPlacementConfirmation(context);
        // The stored payout mode is an int. Worked cases: 1 sets only showPayoutConfirmWithdrawal,
        // 2 sets only acceptAnyPayouts, and any other value leaves both false.
        int payoutMode = Prefs.isPayoutAcceptAnyChanges(context);
        acceptAnyPayouts = payoutMode == PAYOUT_MODE_ACCEPT_ANY;
        showPayoutConfirmWithdrawal = payoutMode == PAYOUT_MODE_SHOW_CONFIRMATION;
    }

    public UserStakes getUserStakes() {
        return userStakes;
    }

    public NotificationOptions getNotificationOptions() {
        return notificationOptions;
    }

    public String getDefaultStake() {
        return userStakes.getDefaultStakeAsString();
    }

    public void setDefaultStake(String stake) {
        userStakes.setDefaultStake(stake);
    }

    public String getPredefinedStake(int position) {
        return userStakes.getPredefinedStakeAsString(position);
    }

    /**
     * The position goes to UserStakes as is, with no range check here.
     */
    public void setPredefinedStake(int position, String stake) {
        userStakes.setPredefinedStake(position, stake);
    }

    /**
     * The currency of the last logged-in user.
     */
    public String getUserCurrency() {
        return Prefs.getLastUserCurrency(context);
    }

    public String getOddsFormat() {
        return oddsFormat;
    }

    public void setOddsFormat(String oddsFormat) {
        this.oddsFormat = oddsFormat;
    }

    public OddsChangesAcceptance getOddsChangesAcceptance() {
        return oddsChangesAcceptance;
    }

    public void setOddsChangesAcceptance(OddsChangesAcceptance oddsChangesAcceptance) {
        this.oddsChangesAcceptance = oddsChangesAcceptance;
    }

    public boolean isShowAcceptAnyOddsChangingDialog() {
        return showAcceptAnyOddsChangingDialog;
    }

    public void setShowAcceptAnyOddsChangingDialog(boolean show) {
        this.showAcceptAnyOddsChangingDialog = show;
    }

    public boolean isShowAcceptHigherOddsChangingDialog() {
        return showAcceptHigherOddsChangingDialog;
    }

    public void setShowAcceptHigherOddsChangingDialog(boolean show) {
        this.showAcceptHigherOddsChangingDialog = show;
    }

    public boolean isSkipBetPlacementConfirmation() {
        return skipBetPlacementConfirmation;
    }

    public void setSkipBetPlacementConfirmation(boolean skip) {
        this.skipBetPlacementConfirmation = skip;
    }

    /**
     * Returns the same value as isSkipBetPlacementConfirmation, under the name UserSettings also
     * uses.
     */
    public boolean skipBetPlacementOptions() {
        return skipBetPlacementConfirmation;
    }

    /**
     * The bet slip confirmation page is shown unless the user chose to skip it.
     */
    public boolean isShowConfirmationPage() {
        return !skipBetPlacementConfirmation;
    }

    public boolean isAcceptAnyPayouts() {
        return acceptAnyPayouts;
    }

    /**
     * Setting this does not clear showPayoutConfirmWithdrawal, so both flags can be true together,
     * which construction never produces.
     */
    public void setAcceptAnyPayouts(boolean acceptAnyPayouts) {
        this.acceptAnyPayouts = acceptAnyPayouts;
    }

    public boolean isShowPayoutConfirmWithdrawal() {
        return showPayoutConfirmWithdrawal;
    }

    public void setShowPayoutConfirmWithdrawal(boolean show) {
        this.showPayoutConfirmWithdrawal = show;
    }

    /**
     * Early payout is offered when the POS allowed it for the account at login.
     */
    public boolean isEarlyPayoutFeatureEnabled() {
        // Reads whatever AppState holds at the time of the call, not the snapshot taken in the
        // constructor.
        return AppState.isAllowedEarlyPayout.get();
    }
}
