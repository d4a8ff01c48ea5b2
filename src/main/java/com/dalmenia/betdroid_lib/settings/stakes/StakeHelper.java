package com.dalmenia.betdroid_lib.settings.stakes;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.betslip.AbstractBetSlip;
import com.dalmenia.betdroid_lib.betslip.Betting;
import com.dalmenia.betdroid_lib.settings.SettingsManager;
import com.dalmenia.betdroid_lib.util.StringHelper;
import com.dalmenia.betdroid_lib.util.UiHelper;

/**
 * Validates entered stakes against configured minimums and builds the message shown when a stake
 * is rejected; read the message with getErrorMessage() after a false result.
 */
public class StakeHelper {
    private static final BetdroidApplication mApp = BetdroidApplication.instance();

    private AbstractBetSlip mBslip;
    private Double mMinSingleValue;
    private Double mMinSystemValue;
    private Double mMinTotalValue;
    private String mCurrency;
    private static String mAllowStakesMessage;
    private String mErrorMessage;

    static {
        // Loaded once per class, so it keeps the string of the locale active at first use.
        mAllowStakesMessage = mApp.getString(R.string.bslip_allowed_stake);
    }

    public StakeHelper(AbstractBetSlip bslip, String currency) {
        super();
        mCurrency = currency;
        mBslip = bslip;
        // A minimum total from settings wins; the resource value is the fallback only when
        // settings hold none.
        mMinTotalValue = SettingsManager.getCurrentMinStake();
        if (mMinTotalValue == null) {
            mMinTotalValue = StringHelper.safeConvertToDouble(mApp.getString(R.string.min_stake));
        }
        mMinSingleValue = StringHelper.safeConvertToDouble(mApp.getString(R.string.min_stake_per_single));
        mMinSystemValue = StringHelper.safeConvertToDouble(mApp.getString(R.string.min_stake_per_system));
    }

    /**
     * Check current stake value
     *
     * @param currentStake      - entered value
     * @param minimalValue      - minimal value
     * @return true - if value is more than minimum, otherwise false
     */
    public boolean isStakeMoreThanMinimum(double currentStake, double minimalValue, boolean isQuickBet) {
        Betting.BetSlipMode mode = mBslip.getBetSlipMode();
        int betNum = mBslip.getBetsNumber();
        // An empty bet slip counts as one bet, so the total check compares the stake itself with
        // the minimum total.
        if (betNum == 0) {
            betNum =1;
        }
        // Quick bets always use the single-bet minimum, whatever the slip mode.
        double minStakePerBet = mode.equals(Betting.BetSlipMode.SYSTEM) ? mMinSystemValue: mMinSingleValue;
        if (isQuickBet) {
            minStakePerBet = mMinSingleValue;
        }
        double minimum = minimalValue;
        if (betNum > 0) {
            // When the caller's minimum times the bet count falls short of the minimum total, the
            // minimum is raised to the smallest multiple of the per-bet minimum that reaches the
            // total.
            if ((betNum * minimum) < mMinTotalValue) {
                minimum = calculateRequiredMinimum(minStakePerBet, betNum);
            }
        }
        boolean result = false;
        // Both conditions must hold: the stake reaches the per-bet minimum and the stake times the
        // bet count reaches the minimum total.
        if (currentStake >= minimum && betNum * currentStake >= mMinTotalValue) {
            result = true;
        } else {
            String minimumStake = UiHelper.doubleToStringFormatter().format(minimum);
            mErrorMessage = mApp.getString(R.string.min_stake_keyboard_message, minimumStake, mCurrency);
            result = false;
        }
        return result;
    }
    
    /**
     * Works in whole cents to avoid floating drift. Example: per-bet 0.50, 3 bets, total 2.00
     * gives 50, 100, then 150 cents (4.50 >= 2.00), so the result is 1.50.
     */
    private double calculateRequiredMinimum(double minStakePerBet, int betNum) {
        int newMin = (int) Math.round(minStakePerBet * 100d);
        int inc = (int) Math.round(minStakePerBet * 100d);
        // A per-bet minimum that rounds to 0 cents makes inc 0 and this loop never ends while the
        // total is positive.
        while (((double)newMin/100d) * betNum < mMinTotalValue) {
            newMin += inc;
        }
        return (double) newMin / 100d;
    }



    /**
     * 1. Single Bet - The entered stake must be a multiple of the minimum stake per bet, if not it must be corrected
     * 2. Multiple Bet - The entered total stake must be a multiple of the minimum stake per bet, if not it must be corrected
     * 3. System Bet - The entered stake which is the stake to be placed on each sub-bet must be a multiple of the minimum stake per bet, if not it must be corrected
     */
    public boolean isStakeValueValid(double currentStake, boolean isQuickBet, boolean isMaxStake) {
        Betting.BetSlipMode mode = mBslip.getBetSlipMode();
        double minStakePerBet = mode.equals(Betting.BetSlipMode.SYSTEM) ? mMinSystemValue: mMinSingleValue;
        if (isQuickBet) {
            minStakePerBet = mMinSingleValue;
        }
        // Cents are compared after rounding, so 0.1 * 100 not being exact does not break the
        // modulo test. Example: 2.30 with minimum 0.50 gives 230 % 50 = 30, which is rejected.
        int stakeCents = (int)Math.round(currentStake * 100);
        int minStakeCents = (int)Math.round(minStakePerBet * 100);
        boolean result = false;
        // A per-bet minimum that rounds to 0 cents throws ArithmeticException here.
        if ((stakeCents % minStakeCents) == 0) {
            result = true;
        } else {
            // For a minimum-side error the message offers the nearest lower multiple and the next
            // two above it.
            if (!isMaxStake) {//min value
                double mNearestValue = findNearestValue(minStakePerBet, currentStake);
                String first = UiHelper.DOUBLE_HALF_FORMATTER.format(mNearestValue);
                String second = UiHelper.DOUBLE_HALF_FORMATTER.format(mNearestValue + minStakePerBet);
                String third = UiHelper.DOUBLE_HALF_FORMATTER.format(mNearestValue + 2 * minStakePerBet);
                // %a, %b and %c in the resource text are replaced in that order.
                mErrorMessage = mAllowStakesMessage.replace("%a", first).replace("%b", second).replace("%c", third);
                // Drops any "-," pair left where a suggestion was blanked out.
                mErrorMessage = mErrorMessage.replace("-" + ",", "");
            } else {//max value
                double mNearestValue = findNearestValue(minStakePerBet, currentStake);
                String third = UiHelper.DOUBLE_HALF_FORMATTER.format(mNearestValue);
                
                // values below the minimum stake are shown as "-" and dropped from the message
                String second = UiHelper.DOUBLE_HALF_FORMATTER.format(mNearestValue - minStakePerBet);
                // Example: nearest 1.00 with minimum 0.50 keeps 0.50 as second; first would be
                // 0.00 and becomes "-".
                second = mNearestValue - minStakePerBet >= minStakePerBet ? second : "-";
                
                String first = UiHelper.DOUBLE_HALF_FORMATTER.format(mNearestValue - 2 * minStakePerBet);
                first = mNearestValue - (2 * minStakePerBet) >= minStakePerBet ? first : "-";
                
                mErrorMessage = mAllowStakesMessage.replace("%a", first).replace("%b", second).replace("%c", third);
                mErrorMessage = mErrorMessage.replace("-" + ",", "");
            }
        }
        return result;
    }

    /**
     * Find nearest value, which is a multiple of the minimum stake per bet. If the value is not found return input values
     *
     * @return new found value
     */
    private double findNearestValue(double minStakePerBet, double hintStake) {
        // Steps down one cent at a time to the nearest lower multiple. Example: 2.30 with minimum
        // 0.50 reaches 2.00. After 1000 steps it gives up and returns the input unchanged.
        int i = 0;
        int currentDoubleValue = (int) Math.round(hintStake * 100);
        int minDoubleValue = (int) Math.round(minStakePerBet * 100);
        while( currentDoubleValue % minDoubleValue != 0) {
            currentDoubleValue--;
            i++;
            if (i >= 1000) {
                return hintStake;
            }
        }
        hintStake = ((double)currentDoubleValue)/ 100d;
        return hintStake;
    }

    /**
     * @return error message
     */
    public String getErrorMessage() {
        return mErrorMessage;
    }
}
