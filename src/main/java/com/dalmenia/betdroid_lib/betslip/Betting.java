/*
 * Gathers the bet slip's shared enums and constants together with a lookup from server error codes
 * to message string resources. Slip types know their opposite, and slip modes carry a name, an id
 * and an inclusive range of allowed bet counts that they check counts against.
 * getResponseErrorMessage reads a map that the static initializer fills once and then wraps
 * read-only.
 */
package com.dalmenia.betdroid_lib.betslip;

import com.dalmenia.betdroid_lib.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class Betting {
    /**
     * Each constant overrides opposite, so LIVE and MAIN map to each other.
     */
    public static enum BetSlipType {
        LIVE("live") {
            @Override
            public BetSlipType opposite() {
                return MAIN;
            }
        },
        MAIN("main") {
            @Override
            public BetSlipType opposite() {
                return LIVE;
            }
        };
        public final String mName;
        private BetSlipType(String type) {
            mName = type;
        }
        public abstract BetSlipType opposite();
    }
    /**
     * Allowed bet counts are inclusive: SINGLE 1 to 20, MULTI 2 to 20, SYSTEM 3 to 8.
     */
    public static enum BetSlipMode {
        SINGLE("single", 1, 1, 20),
        MULTI("multi", 2, 2, 20),
        SYSTEM("system", 3, 3, 8);
        public final String name;
        public final int typeID;
        public final int minBets;
        public final int maxBets;
        BetSlipMode(String n, int id, int min, int max) {
            name = n;
            typeID = id;
            minBets = min;
            maxBets = max;
        }
        /**
         * Matching ignores case, so "Multi" gives MULTI. Any other string, including an empty one,
         * throws IllegalArgumentException, and a null name throws NullPointerException at the
         * first comparison.
         */
        public static BetSlipMode getMode(String name) {
            BetSlipMode result;
            if (name.equalsIgnoreCase(SINGLE.name))
                result = SINGLE;
            else if (name.equalsIgnoreCase(MULTI.name))
                result = MULTI;
            else if (name.equalsIgnoreCase(SYSTEM.name))
                result = SYSTEM;
            else
                throw new IllegalArgumentException();
            return result;
        }
        public boolean isEnoughBets(int betsNumber) {
            return minBets <= betsNumber;
        }
        public boolean isNotOverkill(int betsNumber) {
            return maxBets >= betsNumber;
        }
        /**
         * Both bounds must hold, e.g. SYSTEM with 9 bets is enough but over the maximum, so it is
         * invalid. SYSTEM with 2 bets is under the minimum.
         */
        public boolean isValidBetsCount(int betsNumber) {
            return isNotOverkill(betsNumber) && isEnoughBets(betsNumber);
        }
    }
    enum OddsTrend {
        UNCHANGED,
        UP,
        DOWN
    }
    /**
     * Each model carries a fixed index from 0 to 2 alongside its ordinal.
     */
    enum TaxationModel {
        NO(0),
        ON_WINNINGS(1),
        ON_STAKE(2);
        
        public final int index;
        
        TaxationModel(int index) {
            this.index = index;
        }
    }
    
    enum BetplacementState {
        NEXT,
        ACCEPT,
        PLACE_BET,
        UNCHECK,
        
        BASE;
    }

    enum DeleteState {
        CLOSE,
        DELETE;
    }

    /**
     * Submission status strings.
     */
    public static final String SUBMIT_SUCCEEDED = "Succeeded";
    public static final String SUBMIT_PENDING = "Pending";
    public static final String SUBMIT_FAILED = "Failed";

    /**
     * Equals the maxBets of SINGLE and MULTI.
     */
    public static final int MAX_BETSLIP_BETS = 20;
    public static final int MAX_QUICK_BETS = 1;

    public static enum BetSelectionState {
        CHECKED,
        UNCHECKED,
        LOCKED,
        UNLOCKED,
        ENABLED,
        DISABLED;
    }

    /**
     * Unknown or null codes fall back to the generic technical-error message; HashMap returns null
     * for a null key lookup. For example "foo" yields error_technicalError.
     */
    public static int getResponseErrorMessage(String type) {
        Integer result = RESPONSE_ERRORS.get(type);
        return null == result ? R.string.error_technicalError : result;
    }
    final static Map<String, Integer> RESPONSE_ERRORS;

    static {
        // Some codes share a message: insufficientFunds reuses the insufficient-money string, and
        // three stake and win limit codes all use the overall max-win string.
        final Map<String, Integer> aMap = new HashMap<String, Integer>();

        aMap.put("oddsChanged", R.string.error_oddsChanged);
        aMap.put("betTypeNotAllowed", R.string.error_betTypeNotAllowed);
        aMap.put("doubleBetPrevention", R.string.error_doubleBetPrevention);
        aMap.put("incorrectOptionCount", R.string.error_incorrectOptionCount);
        aMap.put("stakeBelowMinimumLimit", R.string.error_stakeBelowMinimumLimit);
        aMap.put("stakeAboveMaximumLimit", R.string.error_stakeAboveMaximumLimit);
        aMap.put("technicalError", R.string.error_technicalError);
        aMap.put("blockedCountry", R.string.error_blockedCountry);
        aMap.put("maximumNumberOfSingleBetsExceeded", R.string.error_maximumNumberOfSingleBetsExceeded);
        aMap.put("maximumNumberOfBetsInComboExceeded", R.string.error_maximumNumberOfBetsInComboExceeded);
        aMap.put("cutOffDateReached", R.string.error_cutOffDateReached);
        aMap.put("openDateNotReached", R.string.error_openDateNotReached);
        aMap.put("maximumWinOfBetExceeded", R.string.error_maximumWinOfBetExceeded);
        aMap.put("maximumWinOfComboBetExceeded", R.string.error_maximumWinOfComboBetExceeded);
        aMap.put("optionInvisible", R.string.error_optionInvisible);
        aMap.put("invalidOption", R.string.error_invalidOption);
        aMap.put("changedOptionStatus", R.string.error_changedOptionStatus);
        aMap.put("notAllowedInThisApplication",R.string.error_notAllowedInThisApplication);
        aMap.put("duplicatedOption", R.string.error_duplicatedOption);
        aMap.put("accountClosed", R.string.error_accountClosed);
        aMap.put("insufficientMoney", R.string.error_insufficientMoney);
        aMap.put("insufficientFunds", R.string.error_insufficientMoney);
        aMap.put("overallMaxWinPerUserExceeded", R.string.error_overallMaxWinPerUser);
        aMap.put("maximumStakeForSingleBetsExceeded", R.string.error_overallMaxWinPerUser);
        aMap.put("maximumStakeForComboBetsExceeded", R.string.error_overallMaxWinPerUser);
        aMap.put("dailyNumberOfBetLimitExceeded", R.string.error_dailyNumberOfBetLimitExceeded);
        aMap.put("maxWinPerUserExceeded", R.string.error_maxWinPerUserExceeded);
        aMap.put("notPlayable", R.string.error_notPlayable);
        aMap.put("serviceClosed", R.string.error_serviceClosed);
        aMap.put("underMinimumCompulsoryOddsMulty", R.string.error_message_min_odds_multi_bet);
        aMap.put("underMinimumCompulsoryOddsSingle", R.string.error_message_min_odds_single_bet);        
        
        // Wrapped read-only after filling, so later code can look codes up but cannot add or
        // remove entries.
        RESPONSE_ERRORS = Collections.unmodifiableMap(aMap);
    }
}
