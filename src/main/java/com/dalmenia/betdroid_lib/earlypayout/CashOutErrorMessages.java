/*
 * Turns an early-payout error code from the server into a localized message string. getMessage
 * asks getMessageResourceId for a string resource that matches the code exactly. It falls back to
 * the generic technical-error string when no resource matches or when the lookup throws.
 */
package com.dalmenia.betdroid_lib.earlypayout;

import android.content.Context;

import com.dalmenia.betdroid_lib.R;

public class CashOutErrorMessages {

    public static String getMessage(Context ctx, String errorCode) {
        // res stays null when the code is unknown or getString fails, which sends both cases to
        // the fallback below.
        String res = null;
        int resId = getMessageResourceId(errorCode);
        if (-1 != resId) {
            try {
                res = ctx.getString(resId);
            } catch (Exception e) { }
        }
        if (null == res) {
            res = ctx.getString(R.string.error_technicalError);
        }
        return res;
    }

    /**
     * Matching is case-sensitive through equals on each literal, so a null code or a differently
     * cased one such as "technicalerror" yields -1, the "no match" marker that getMessage checks.
     */
    private static int getMessageResourceId(String errorCode) {
        int res = -1;
        if ("BetNotAllowedForEarlyPayout".equals(errorCode)) {
            res = R.string.earlypayout_error_bet_not_allowed_for_early_payout;
        } else if ("ChangedBetSlipState".equals(errorCode)) {
            res = R.string.earlypayout_error_changed_bet_slip_state;
        } else if ("ChangedOptionStatus".equals(errorCode)) {
            res = R.string.earlypayout_error_changed_option_status;
        } else if ("CutOffDateReached".equals(errorCode)) {
            res = R.string.earlypayout_error_cut_off_date_reached;
        } else if ("DuplicatedEarlyPayout".equals(errorCode)) {
            res = R.string.earlypayout_error_duplicated_early_payout;
        } else if ("EarlyPayoutAmountChanged".equals(errorCode)) {
            res = R.string.earlypayout_error_early_payout_amount_changed;
        } else if ("EarlyPayoutNotAllowed".equals(errorCode)) {
            res = R.string.earlypayout_error_early_payout_not_allowed;
        } else if ("InconsistentMonetaryValue".equals(errorCode)) {
            res = R.string.earlypayout_error_inconsistent_monetary_value;
        } else if ("OverMaxEarlyPayoutAmount".equals(errorCode)) {
            res = R.string.earlypayout_error_over_max_early_payout_amount;
        } else if ("OptionInvisible".equals(errorCode)) {
            res = R.string.earlypayout_error_option_invisible;
        } else if ("TechnicalError".equals(errorCode)) {
            res = R.string.earlypayout_error_technical_error;
        } else if ("UnderMinimumEarlyPayoutAmount".equals(errorCode)) {
            res = R.string.earlypayout_error_under_minimum_early_payout_amount;
        } else if ("UnderMinOddsKey".equals(errorCode)) {
            res = R.string.earlypayout_error_under_min_odds_key;
        }
        return res;
    }
}
