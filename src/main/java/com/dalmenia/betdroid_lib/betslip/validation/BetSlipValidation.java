/*
 * Refreshes the notifications of every bet on a slip: it first runs the combo-prevention checks
 * for the whole slip, then gives each bet an odds-changed notice and an event-finished notice as
 * needed.
 */
package com.dalmenia.betdroid_lib.betslip.validation;

import android.content.Context;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.betslip.AbstractBetSlip;
import com.dalmenia.betdroid_lib.betslip.BetNotification;
import com.dalmenia.betdroid_lib.betslip.BetWrapper;
import com.dalmenia.betdroid_lib.betslip.Betting;
import com.dalmenia.betdroid_lib.util.OddsFormatter;

import java.util.List;

public class BetSlipValidation {

    public static void setPreventionTypes(Context context, AbstractBetSlip bSlip) {
        BetslipComboPrevention.setComboPreventionTypes(context, bSlip);

        // The combo checks read getCurrentCheckedBets, while the per-bet checks below run over
        // every bet returned by getBets.
        List<BetWrapper> currentCheckedBets = bSlip.getBets();

        for (int i = 0; i < currentCheckedBets.size(); i++) {
            betValidation(context, currentCheckedBets.get(i));
        }
    }

    private static void betValidation(Context context, BetWrapper bet) {
        validateOddsChanged(context, bet);
        validateDisabled(context, bet);
    }

    // Odds Changes
    private static void validateOddsChanged(Context context, BetWrapper bet) {
        // The notice is added when isOddChanged is nonzero and the bet is not LOCKED; otherwise it
        // is removed, so it clears once the odds settle or the bet is locked. The message shows
        // the base odd first and the current odd second.
        if (bet.isOddChanged() != 0 && bet.getLockedSelectionState() != Betting.BetSelectionState.LOCKED) {
            String oddsChangedMessage = context.getResources().getString(R.string.bslip_odds_have_changed);

            String message = String.format(oddsChangedMessage, OddsFormatter.formatOdds(context, bet.getBaseOdd().doubleValue()),
                    OddsFormatter.formatOdds(context, bet.getOdds().doubleValue()));

            BetNotification newBetNotification = new BetNotification(BetNotification.NotificationType.ODDS_CHANGED,
                    message);

            bet.addNotification(newBetNotification);
        } else {
            bet.removeNotification(BetNotification.NotificationType.ODDS_CHANGED);
        }
    }

    // Disabling - Finished
    private static void validateDisabled(Context context, BetWrapper bet) {
        // There is no else branch, so an event-finished notice added earlier is not removed here
        // if the bet later becomes enabled again.
        if (!bet.isEnable()) {
            BetNotification notification = new BetNotification(BetNotification.NotificationType.EVENT_FINISHED, context.getResources()
                    .getString(R.string.bslip_event_finished));
            bet.addNotification(notification);
        }
    }
}
