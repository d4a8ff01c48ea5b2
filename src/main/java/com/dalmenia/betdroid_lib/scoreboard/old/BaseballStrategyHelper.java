package com.dalmenia.betdroid_lib.scoreboard.old;

import com.dalmenia.betdroid_lib.search.Participant;
import com.dalmenia.betdroid_lib.search.Period;
import com.dalmenia.betdroid_lib.search.Scoreboard;

import java.util.List;

/**
 * Turns raw baseball periods into per-inning scores and an inning number. Only the standard match
 * type yields data; the other type produces no scores and an inning of -1.
 */
public class BaseballStrategyHelper {

    /**
     * Baseball index of the summary result period
     */
    private static final int PERIOD_SUMMARY_GAME_RESULT = 255;
    /**
     * The raw data has two periods per inning (top and bottom half).
     */
    private static final int BASEBALL_MATCH_TYPE_STANDARD = 1;
    private static final int BASEBALL_MATCH_TYPE_FINNISH = 2;

    /**
     * Get points scored by the participants per inning
     * 
     * @param scoreboard
     *            the scoreboard data
     * @param scoresA
     *            the vector with scores for first participant
     * @param scoresB
     *            the vector with scores for second participant
     */
    public static void getParticipantScores(Scoreboard scoreboard, List<Integer> scoresA, List<Integer> scoresB) {
        if (scoreboard.getMatchType() == BASEBALL_MATCH_TYPE_STANDARD) {
            String ParticipantA = scoreboard.getParticipants().get(0).getName();
            String ParticipantB = scoreboard.getParticipants().get(1).getName();

            // Periods are read in pairs, j and j+1, summed into one inning; a trailing unpaired
            // period is ignored.
            Period[] periods = scoreboard.getScores("SCORE");
            for (int j = 0; j <= periods.length - 2; j += 2) {
                // The summary period (255) is skipped so that it does not count as an inning.
                if (periods[j].getIndex() < PERIOD_SUMMARY_GAME_RESULT) {
                    int scoreA_first_half = Integer.valueOf(periods[j].getValue(ParticipantA));
                    int scoreA_second_half = periods[j + 1].getIndex() < PERIOD_SUMMARY_GAME_RESULT
                            ? Integer.valueOf(periods[j + 1].getValue(ParticipantA)) : 0;
                    scoresA.add(Integer.valueOf(scoreA_first_half + scoreA_second_half));

                    int scoreB_first_half = Integer.valueOf(periods[j].getValue(ParticipantB));
                    int scoreB_second_half = periods[j + 1].getIndex() < PERIOD_SUMMARY_GAME_RESULT
                            ? Integer.valueOf(periods[j + 1].getValue(ParticipantB)) : 0;
                    scoresB.add(Integer.valueOf(scoreB_first_half + scoreB_second_half));
                }
            }

        } else if (scoreboard.getMatchType() == BASEBALL_MATCH_TYPE_FINNISH) {

        }
    }

    /**
     * Get current inning
     * 
     * @param scoreboard
     *            the scoreboard data
     * @return the number of current inning for standard and Finnish baseball
     *         -1 for mistaken situation and accept to make all as live
     */
    public static int getCurrentInning(Scoreboard scoreboard) {
        // Example: raw period 1 or 2 gives inning 1, and 7 gives inning 4.
        int rawPeriod = scoreboard.getCurrentPeriod();
        if (scoreboard.getMatchType() == BASEBALL_MATCH_TYPE_STANDARD) {
            if (rawPeriod > 0 && rawPeriod < PERIOD_SUMMARY_GAME_RESULT)
                return (int) Math.ceil(rawPeriod / 2.0);

        } else if (scoreboard.getMatchType() == BASEBALL_MATCH_TYPE_FINNISH) {

        }

        // Returned for period 0, for 255 and above, and for the non-standard match type.
        return -1;
    };

}
