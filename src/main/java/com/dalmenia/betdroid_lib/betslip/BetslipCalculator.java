/*
 * Static stake, odds and winnings arithmetic for single, multi and system slips.
 * getPossibleWinnings picks a helper by mode: single and multi use plain double math, while system
 * winnings use BigDecimal. The system helpers treat betsArray index i as a count of (i+1)-bet
 * combinations. They enumerate every k-bet combination for each enabled k, round each payout
 * half-up to two decimals, and add singles when index 0 is set.
 */
package com.dalmenia.betdroid_lib.betslip;

import com.dalmenia.betdroid_lib.search.ComboRestriction;
import com.dalmenia.betdroid_lib.util.Empty;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class BetslipCalculator {

    /**
     * @return total stake for single bet
     */
    public static Double getTotalStakeSingle(final List<Bet> bets) {

        // Each stake is unboxed, so a null stake throws NullPointerException; an empty list gives
        // zero.
        Double totalStakeSingle = Empty.ZERO_DOUBLE;

        for (final Bet bet : bets) {
            totalStakeSingle += bet.getBetStake();
        }

        return totalStakeSingle;
    }

    /**
     * @return total value that would be charged from player, depending on amount of bet combinations and stake
     */
    public static Double getTotalStakeSystem(final SystemBetTypes systemBetType, final Double stake) {

        // The entries of betsArray summed give the number of combinations. For example, {3, 3, 1}
        // with a stake of 1.0 gives 7 combinations and a total of 7.0.
        int totalCombinations = 0;

        for (int i = 0; i < systemBetType.betsArray.length; i++) {
            totalCombinations += systemBetType.betsArray[i];
        }

        return stake * totalCombinations;
    }

    /**
     * @return whole product of the bets for the multi bet, the first bet's odds for the single bet and 0 for the system bet
     */
    public static Double getTotalOdds(final List<Bet> bets, final Betting.BetSlipMode mode) {

        Double totalOdds;

        switch (mode) {

            // Uses only the first bet's odds; an empty list gives zero rather than the neutral 1.
            case SINGLE: {
                totalOdds = 1D;
                if (bets.size() > 0) {
                    totalOdds *= bets.get(0).getOdds();
                } else {
                    totalOdds = Empty.ZERO_DOUBLE;
                }
                break;
            }

            // An empty list leaves the product at 1.
            case MULTI: {
                totalOdds = 1D;
                for (final Bet bet : bets) {
                    totalOdds *= bet.getOdds();
                }
                break;
            }

            case SYSTEM: {
                totalOdds = 0D;
                break;
            }

            // Any mode other than these three gives null.
            default:
                totalOdds = null;
                break;
        }

        return totalOdds;
    }

    /**
     * The free-bet flag affects single and multi only; the system calculation ignores it.
     */
    public static Double getPossibleWinnings(final List<Bet> bets, final Betting.BetSlipMode mode, final SystemBetTypes systemBetType, final double stake, final boolean isFreeBetStake) {

        Double possibleWinnings;

        switch (mode) {
            case SINGLE: {
                possibleWinnings = getPossibleWinningsSingle(bets, stake, isFreeBetStake);
                break;
            }

            case MULTI: {
                possibleWinnings = getPossibleWinningsMulti(bets, stake, isFreeBetStake);
                break;
            }

            case SYSTEM: {
                possibleWinnings = getPossibleWinningsSystem(systemBetType, bets, stake);
                break;
            }

            default:
                possibleWinnings = Empty.ZERO_DOUBLE;
                break;
        }

        return possibleWinnings;
    }

    /**
     * Example: odds of 2.0 and 3.0 with a free-bet stake of 5 give 10 + 15 = 25, minus 2 × 5, so
     * 15.
     */
    private static Double getPossibleWinningsSingle(final List<Bet> bets, final double stake, final boolean isFreeBetStake) {

        Double winningsSingle = 0D;

        for (final Bet bet : bets) {
            // A free-bet stake applies the single shared stake to every bet, and that stake is
            // taken off once per bet at the end since it is not paid back.
            final double stakeToUse = isFreeBetStake ? stake : bet.getBetStake();
            winningsSingle += bet.getOdds() * stakeToUse;
        }

        if (isFreeBetStake) {
            winningsSingle -= stake * bets.size();
        }

        return winningsSingle;
    }

    /**
     * Example: odds of 2.0 and 3.0 with a stake of 5 give 30, or 25 when the stake is a free bet.
     */
    private static Double getPossibleWinningsMulti(final List<Bet> bets, final double stake, final boolean isFreeBetStake) {

        Double winningsMulti = getTotalOdds(bets, Betting.BetSlipMode.MULTI) * stake;

        if (isFreeBetStake) {
            winningsMulti -= stake;
        }

        return winningsMulti;
    }


    /**
     * Index i enables combinations of i+1 bets, so the loop covers sizes 2 up to maxBets;
     * betsArray needs at least maxBets entries. Singles at index 0 are added separately after the
     * loop.
     */
    private static Double getPossibleWinningsSystem(final SystemBetTypes systemBetType, final List<Bet> bets, final double stake) {

        BigDecimal possibleWinnings = BigDecimal.ZERO;

        for (int index = 1; index < Betting.BetSlipMode.SYSTEM.maxBets; index++) {
            if (systemBetType.betsArray[index] > 0) {
                possibleWinnings = possibleWinnings.add(calculatePossibleWinningsForMulti(index + 1, bets, stake));
            }
        }
        possibleWinnings = possibleWinnings.add(calculatePossibleWinningsForSingle(systemBetType.betsArray, bets, stake));

        return possibleWinnings.doubleValue();
    }

    /**
     * Splits the stake evenly over all combinations, truncated to cents: 10 over 7 combinations
     * gives 1.42 each. The result has one entry per combination, by size ascending, with singles
     * last.
     */
    public static List<BigDecimal> getPossibleWinningsSystemList(final SystemBetTypes systemBetType, final List<Bet> bets, final Double stake) {
        final List<BigDecimal> winningsList = new ArrayList<BigDecimal>();

        int combination = 0;
        for (int i = 0; i < systemBetType.betsArray.length; i++) {
            combination += systemBetType.betsArray[i];
        }
        final Double roundedStake = getRoundedStake(stake / combination);


        for (int index = 1; index < Betting.BetSlipMode.SYSTEM.maxBets; index++) {
            if (systemBetType.betsArray[index] > 0) {
                winningsList.addAll(calculatePossibleWinningsListForMulti(index + 1, bets, roundedStake));
            }
        }
        winningsList.addAll(calculatePossibleWinningsListForSingle(systemBetType.betsArray, bets, roundedStake));

        return winningsList;
    }

    /**
     * Odds and stake go through toString into BigDecimal, so the decimal text is multiplied rather
     * than the binary double value. Each product is rounded to two places before it is added.
     */
    private static BigDecimal calculatePossibleWinningsForSingle(final int[] array, final List<Bet> bets, final Double betSize) {
        BigDecimal possinleWinnings = new BigDecimal(0);

        if (array[0] > 0) {
            for (final Bet bet : bets) {
                BigDecimal temp = new BigDecimal(bet.getOdds().toString());
                temp = temp.multiply(new BigDecimal(betSize.toString()));
                temp = temp.setScale(2, BigDecimal.ROUND_HALF_UP);
                possinleWinnings = possinleWinnings.add(temp);
                possinleWinnings = possinleWinnings.setScale(2, BigDecimal.ROUND_HALF_UP);

            }
        }

        return possinleWinnings.setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    private static List<BigDecimal> calculatePossibleWinningsListForSingle(final int[] array, final List<Bet> bets, final Double betSize) {
        final List<BigDecimal> winningsList = new ArrayList<BigDecimal>();

        if (array[0] > 0) {
            for (final Bet bet : bets) {
                BigDecimal possibleWinnings = new BigDecimal(bet.getOdds().toString());
                possibleWinnings = possibleWinnings.multiply(new BigDecimal(betSize.toString()));
                possibleWinnings = possibleWinnings.setScale(2, BigDecimal.ROUND_HALF_UP);
                winningsList.add(possibleWinnings);
            }
        }

        return winningsList;
    }


    /**
     * combo holds k ascending bet indices, starting at 0 to k-1, and advances in lexicographic
     * order. With 3 bets and k = 2 it visits [0,1], [0,2], [1,2]; then combo[0] becomes 2, which
     * exceeds 3 - 2, and the loop ends. When k is larger than the bet count, the list comes back
     * empty.
     */
    private static List<BigDecimal> calculatePossibleWinningsListForMulti(final int k, final List<Bet> bets, final Double stake) {
        final List<BigDecimal> winningsList = new ArrayList<BigDecimal>();
        final int[] combo = new int[k];
        for (int i = 0; i < k; i++) {
            combo[i] = i;
        }

        while (combo[0] <= (bets.size() - k)) {
            BigDecimal multiBetOdds = new BigDecimal("1");
            for (int i = 0; i < k; i++) {
                final int id = combo[i];
                final Bet bet = bets.get(id);
                multiBetOdds = multiBetOdds.multiply(new BigDecimal(bet.getOdds().toString()));
            }
            BigDecimal possibleWinnings = multiBetOdds.multiply(new BigDecimal(stake.toString()));
            possibleWinnings = possibleWinnings.setScale(2, BigDecimal.ROUND_HALF_UP);

            winningsList.add(possibleWinnings);

            int i = k - 1;
            ++combo[i];
            // Carry step: position i is exhausted once it passes n - k + i, so the next position
            // to the left is bumped.
            while ((i > 0) && (combo[i] >= (bets.size() - k + 1 + i))) {
                --i;
                ++combo[i];
            }
            // Positions after the bumped one restart as consecutive indices, so the combination
            // stays strictly ascending.
            for (int j = i + 1; j < k; ++j) {
                combo[j] = combo[j - 1] + 1;
            }
        }

        return winningsList;
    }


    /**
     * Same combination walk as the list version, but it sums the rounded payouts into one total.
     */
    private static BigDecimal calculatePossibleWinningsForMulti(final int k, final List<Bet> bets, final Double stake) {

        BigDecimal possibleWinnings = new BigDecimal("0");

        final int[] combo = new int[k];
        for (int i = 0; i < k; i++) {
            combo[i] = i;
        }

        while (combo[0] <= (bets.size() - k)) {

            BigDecimal multiBetOdds = new BigDecimal("1");
            for (int i = 0; i < k; i++) {
                final int id = combo[i];
                final Bet bet = bets.get(id);
                multiBetOdds = multiBetOdds.multiply(new BigDecimal(bet.getOdds().toString()));
            }

            BigDecimal temp = multiBetOdds.multiply(new BigDecimal(stake.toString()));
            temp = temp.setScale(2, BigDecimal.ROUND_HALF_UP);
            possibleWinnings = possibleWinnings.add(temp);
            possibleWinnings = possibleWinnings.setScale(2, BigDecimal.ROUND_HALF_UP);

            int i = k - 1;
            ++combo[i];
            while ((i > 0) && (combo[i] >= (bets.size() - k + 1 + i))) {
                --i;
                ++combo[i];
            }
            for (int j = i + 1; j < k; ++j) {
                combo[j] = combo[j - 1] + 1;
            }
        }

        return possibleWinnings.setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * True only when the bet has a restriction whose minimum exceeds the size of withBets; no
     * restriction means no error.
     */
    public static boolean hasMinimumComboError(final Bet bet, final List<Bet> withBets) {
        final ComboRestriction restriction = bet.getComboRestriction();
        if (restriction != null) {
            if (restriction.getMinBets() > withBets.size()) {
                return true;
            } else {
                return false;
            }
        }

        return false;
    }


    /**
     * Only the smallest enabled combination size decides the result. For example, a minimum of 3
     * with {0, 3, 1} stops at size 2, and since 3 > 2 it returns true.
     */
    public static boolean hasMinimumComboErrorSystem(final Bet bet, final SystemBetTypes type) {
        final ComboRestriction restriction = bet.getComboRestriction();
        if (restriction != null) {
            for (int k = 0; k < type.betsArray.length; k++) {
                if (type.betsArray[k] != 0 && (restriction.getMinBets() > (k + 1))) {
                    return true;
                } else if (type.betsArray[k] != 0) {
                    return false;
                }
            }
        }

        return false;
    }

    /**
     * Truncates toward zero to whole cents rather than rounding: 1.429 becomes 142 cents, so 1.42.
     */
    public static double getRoundedStake(final double toRound) {
        final int r = (int) (toRound * 100);
        final double rounded = (double) r / 100;
        return rounded;
    }
}
