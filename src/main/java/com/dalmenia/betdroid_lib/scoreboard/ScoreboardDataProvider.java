/*
 * Static helpers that read the period codes, match-type codes and score lists of a Scoreboard for
 * a given sport. They decide how many set columns to show, how to label a set, which score period
 * is current, and whether shoot-outs or extra time happened. getScoresKeyForSport picks the key
 * under which a sport's score periods are stored, and getCurrentPeriodForSport uses that key. The
 * history checks add the current period to the list from getPeriodHistory before searching it, so
 * a period still in progress counts as having happened.
 */
package com.dalmenia.betdroid_lib.scoreboard;

import android.content.Context;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.Sports;
import com.dalmenia.betdroid_lib.search.Period;
import com.dalmenia.betdroid_lib.search.Scoreboard;

import java.util.List;

public class ScoreboardDataProvider {

    /**
     * Period codes used in lookups: 254 is the final-result period for football and hockey, and 9
     * is the football-style shoot-out period.
     */
    public static final int FOOTBALL_FINAL_RESULT = 254;
    public static final int FOOTBALL_PENALTY_SHOOTOUTS = 9;
    public static final int INDOOR_HOCKEY_FINAL_RESULT_PERIOD = 254;
    /**
     * Period code whose presence in the history adds a sixth set column for best-of-five
     * volleyball.
     */
    private final static int VOLLEYBALL_GOLDEN_SET_PERIOD = 11;
    private final static int TENNIS_MATCH_TYPE_BEST3 = 1;
    private final static int TENNIS_MATCH_TYPE_BEST5 = 2;
    private final static int TENNIS_MATCH_TYPE_BEST3_CT = 3;
    private final static int TENNIS_MATCH_TYPE_BEST5_CT = 4;
    private final static int TABLE_TENNIS_MATCH_TYPE_BEST5 = 1;
    private final static int TABLE_TENNIS_MATCH_TYPE_BEST7 = 2;
    private final static int TABLE_TENNIS_MATCH_TYPE_BEST9 = 3;
    private final static int TABLE_TENNIS_MATCH_TYPE_BEST3 = 4;
    private final static int VOLLEYBALL_MATCH_TYPE_BEST3 = 1;
    private final static int VOLLEYBALL_MATCH_TYPE_BEST5 = 2;

    /**
     * String state-type codes matched in getTournamentLapsString; any other code behaves like the
     * laps code.
     */
    private final static String GENERAL_TOURNAMENT_LAPS = "2";
    private final static String GENERAL_TOURNAMENT_STAGES = "1";
    private final static String GENERAL_TOURNAMENT_KILOMENETRS = "0";

    /**
     * Sport first picks which match-type codes apply. Tennis and Padel share one set of codes, and
     * Squash uses the volleyball codes. Unrecognised match types end at the final return, which
     * gives 5. Example: Volleyball with type 2 and period 11 in the history or current period
     * returns 6. Tennis with type 3 returns 3.
     */
    public static int getSetsNumber(Sports sport, Scoreboard scoreboard) {
        int matchType = scoreboard.getMatchType();
        List<Integer> periodHistory = scoreboard.getPeriodHistory();
        // This adds to the list that getPeriodHistory returned, so a golden set in progress is
        // seen by the contains check below.
        periodHistory.add(scoreboard.getCurrentPeriod());

        switch (sport) {
            case Tennis:
            case Padel:
                switch (matchType) {
                    case TENNIS_MATCH_TYPE_BEST5:
                    case TENNIS_MATCH_TYPE_BEST5_CT:
                        return 5;

                    case TENNIS_MATCH_TYPE_BEST3_CT:
                    case TENNIS_MATCH_TYPE_BEST3:
                        return 3;
                }
                break;

            case TableTennis:
                switch (matchType) {
                    case TABLE_TENNIS_MATCH_TYPE_BEST3:
                        return 3;

                    case TABLE_TENNIS_MATCH_TYPE_BEST5:
                        return 5;

                    case TABLE_TENNIS_MATCH_TYPE_BEST7:
                        return 7;

                    case TABLE_TENNIS_MATCH_TYPE_BEST9:
                        return 9;
                }
                break;

            case Volleyball:
            case BeachVolleyball:
            case Squash:
                switch (matchType) {
                    case VOLLEYBALL_MATCH_TYPE_BEST3:
                        return 3;

                    case VOLLEYBALL_MATCH_TYPE_BEST5:
                        return periodHistory.contains(VOLLEYBALL_GOLDEN_SET_PERIOD) ? 6 : 5;
                }
                // Volleyball-like sports return 5 directly for unknown types, the same value as
                // the shared fallback.
                return 5;

            case Bowls:
                return 3;

            case Badminton:
                return 3;
        }

        return 5;
    }

    /**
     * Period is zero-based and the label is period + 1, so period 0 reads "1". With tiebreak-style
     * types, the deciding index gets "CT" instead: index 2 for best-of-three and index 4 for
     * best-of-five. Volleyball index 5 reads "GS" whatever the match type, while BeachVolleyball
     * keeps the number.
     */
    public static String getNameForSet(Sports sport, int matchType, int period) {
        if ((sport == Sports.Tennis || sport == Sports.Padel)) {
            if ((matchType == TENNIS_MATCH_TYPE_BEST3_CT) && (period == 2)) {
                return "CT";
            }
            if ((matchType == TENNIS_MATCH_TYPE_BEST5_CT) && (period == 4)) {
                return "CT";
            }
        }

        if (sport == Sports.Volleyball && period == 5) {
            return "GS";
        }

        return String.valueOf(period + 1);
    }

    public static boolean showPoints(Sports sport) {
        return ((sport == Sports.Tennis) || (sport == Sports.Padel));
    }

    /**
     * Football reads the final-result period 254, or period 9 while the current period is the
     * shoot-out. Hockey tries 254 first. Every other sport, and hockey when 254 is missing, takes
     * the last entry of the score list. The result can be null.
     */
    public static Period getCurrentPeriodForSport(Scoreboard scoreboard, Sports sport) {
        Period period;
        String scoresKey = getScoresKeyForSport(sport);

        switch (sport) {
            case Football: {
                int matchStatus = scoreboard.getCurrentPeriod();
                int footballResultPeriod = ScoreboardDataProvider.FOOTBALL_FINAL_RESULT;
                if (matchStatus == ScoreboardDataProvider.FOOTBALL_PENALTY_SHOOTOUTS) {
                    footballResultPeriod = ScoreboardDataProvider.FOOTBALL_PENALTY_SHOOTOUTS;
                }
                period = scoreboard.getPeriod(scoresKey, footballResultPeriod);
                break;
            }

            case Hockey: {
                int resultPeriod = ScoreboardDataProvider.INDOOR_HOCKEY_FINAL_RESULT_PERIOD;
                period = scoreboard.getPeriod(scoresKey, resultPeriod);
                // There is deliberately no break outside this if: a missing 254 period falls
                // through into default and uses the last score entry.
                if (period != null) {
                    break;
                }
            }

            default: {
                Period[] periods = scoreboard.getScores(scoresKey);
                // An empty score list gives null rather than an exception, so callers must handle
                // a null period.
                period = periods.length > 0 ? periods[periods.length - 1] : null;
            }
        }
        return period;
    }

    /**
     * Handball counts period 8 as its shoot-out, and the football-like group counts period 9.
     * Every other sport always returns false.
     */
    public static boolean hadPenaltyShootouts(Sports sport, Scoreboard scoreboard) {
        int shootoutsPeriod;
        List<Integer> periodHistory = scoreboard.getPeriodHistory();
        periodHistory.add(scoreboard.getCurrentPeriod());

        switch (sport) {
            case Handball:
            {
                shootoutsPeriod = 8;
                return periodHistory.contains(shootoutsPeriod);
            }

            case Football:
            case Hockey:
            case Futsal:
            case IndoorSoccer:
            case BeachSoccer:
            case IceHockey:
            case Bandy: {
                shootoutsPeriod = ScoreboardDataProvider.FOOTBALL_PENALTY_SHOOTOUTS;
                return periodHistory.contains(shootoutsPeriod);
            }
        }

        return false;
    }

    /**
     * Uses the same codes as hadPenaltyShootouts but tests one period instead of the history, so
     * the two switches need the same sport lists.
     */
    public static boolean isPenaltyShootouts(Sports sport, int period) {
        switch (sport) {
            case Handball:
                return period == 8;
            case Football:
            case Hockey:
            case Futsal:
            case IndoorSoccer:
            case BeachSoccer:
            case IceHockey:
            case Bandy:
                return period == FOOTBALL_PENALTY_SHOOTOUTS;
        }
        return false;
    }

    /**
     * Only Football is checked, with period 5 as extra time; every other sport returns false.
     */
    public static boolean hadExtraTime(Sports sport, Scoreboard scoreboard) {
        int extraTimePeriod;
        List<Integer> periodHistory = scoreboard.getPeriodHistory();
        periodHistory.add(scoreboard.getCurrentPeriod());

        switch (sport) {
            case Football: {
                extraTimePeriod = 5;
                return periodHistory.contains(extraTimePeriod);
            }
        }

        return false;
    }

    /**
     * Returns null for sports in no group, such as Golf or FormulaOne. That null then becomes the
     * key passed to the scoreboard in getCurrentPeriodForSport.
     */
    public static String getScoresKeyForSport(Sports sport) {
        switch (sport) {
            //POINTS
            case Badminton:
            case Volleyball:
            case BeachVolleyball:
            case Squash:
            case TableTennis:
            case Snooker:
                return "POINTS";

            //GOALS
            case Football:
            case Futsal:
            case IceHockey:
                return "GOALS";

            //SCORE
            case Handball:
            case Basketball:
            case Baseball:
            case AmericanFootball:
            case Fencing:
                return "SCORE";

            //GAMES
            case Padel:
            case Tennis:
                return "GAMES";

            //LEGS
            case Darts:
                return "LEGS";

            //COUNTER
            case Bowls:
            case Hockey:
            case IndoorSoccer:
            case BeachSoccer:
            case Bandy:
            case AussieRules:
            case BeachHandball:
            case Boxing:
            case Chess:
            case CombatSports:
            case Curling:
            case Cycling:
            case Fistball:
            case Floorball:
            case Lacrosse:
            case Netball:
            case Pool:
            case RinkHockey:
            case Rugby:
            case RugbyLeague:
            case RugbyUnion:
            case TableSoccer:
            case TenPinBowling:
            case WaterPolo:
            case Cricket:
            case Entertainment:
            case Specials:
            case OlympicsSpecials:
            case Politics:
            case Financial:
            case Pelota:
            case Softball:
                return "COUNTER";
        }
        return null;
    }

    /**
     * A switch on a null String throws NullPointerException. Code "1" gives stages and "0" gives
     * kilometres, while "2" and any unmatched code share the laps string through the combined case
     * and default label.
     */
    public static String getTournamentLapsString(String stateType) {
        String leftString;
        Context context;
        context = BetdroidApplication.instance();

        switch (stateType) {
            case GENERAL_TOURNAMENT_LAPS:
            default:
                leftString = context.getString(R.string.tournament_laps_to_go);
                break;
            case GENERAL_TOURNAMENT_STAGES:
                leftString = context.getString(R.string.tournament_stages_to_go);
                break;
            case GENERAL_TOURNAMENT_KILOMENETRS:
                leftString = context.getString(R.string.tournament_kilometers_to_go);
                break;
        }
        return leftString;
    }

}
