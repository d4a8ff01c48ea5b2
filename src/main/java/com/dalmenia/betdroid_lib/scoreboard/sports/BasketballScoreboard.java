/*
 * Builds basketball scoreboard text from a Scoreboard: the event name, a period label and the two
 * team totals. parseScoreboard uses the feed's period text when there is any, and otherwise looks
 * up a localized label by period number in PERIODS_MAP. It then reads the "SCORE" periods by team
 * name and takes the totals from the period with index 255. The fields it fills come from
 * PairGameScoreboard.
 */
package com.dalmenia.betdroid_lib.scoreboard.sports;

import android.content.Context;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.search.Period;
import com.dalmenia.betdroid_lib.search.Scoreboard;
import com.dalmenia.betdroid_lib.util.StringHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BasketballScoreboard extends PairGameScoreboard {
    /**
     * Maps period numbers 0 to 11 and 255 to string resource IDs. Any other number gives null on
     * lookup, so no label is set from the map. The map is unmodifiable, so this shared static
     * state cannot be changed after class load.
     */
    private static final Map<Integer, Integer> PERIODS_MAP;
    static {
        Map<Integer, Integer> map = new HashMap<>();
        map.put(0, R.string.scoreboard_basketball_period_0);
        map.put(1, R.string.scoreboard_basketball_period_1);
        map.put(2, R.string.scoreboard_basketball_period_2);
        map.put(3, R.string.scoreboard_basketball_period_3);
        map.put(4, R.string.scoreboard_basketball_period_4);
        map.put(5, R.string.scoreboard_basketball_period_5);
        map.put(6, R.string.scoreboard_basketball_period_6);
        map.put(7, R.string.scoreboard_basketball_period_7);
        map.put(8, R.string.scoreboard_basketball_period_8);
        map.put(9, R.string.scoreboard_basketball_period_9);
        map.put(10, R.string.scoreboard_basketball_period_10);
        map.put(11, R.string.scoreboard_basketball_period_11);
        map.put(255, R.string.scoreboard_basketball_period_255);
        PERIODS_MAP = Collections.unmodifiableMap(map);
    }

    @Override
    public void parseScoreboard(Context context, Scoreboard scoreboard) {
        mEventTitle = scoreboard.getEvent().getName();
        if (!StringHelper.isEmptyString(scoreboard.getPeriodString())) {
            mPeriod = scoreboard.getPeriodString();
        } else {
            // Without period text the label comes from the period number.
            Integer stringID = PERIODS_MAP.get(scoreboard.getCurrentPeriod());
            if (stringID != null) {
                mPeriod = context.getString(stringID);
            }
        }
        // Replaces a null or blank label with "" so display code gets a non-null string. For
        // example, period number 12 has no map entry and leaves mPeriod unset.
        if (StringHelper.isEmptyString(mPeriod)) mPeriod = "";

        mParticipants = scoreboard.getParticipants();
        if (mParticipants.size() > 1) {
            String teamA = mParticipants.get(0).getName();
            String teamB = mParticipants.get(1).getName();
            List<String> scoresListA = new ArrayList<>();
            List<String> scoresListB = new ArrayList<>();
            Period[] scores = scoreboard.getScores("SCORE");
            for (Period score : scores) {
                // Periods below 254 are per-quarter scores and are collected into the lists. Index
                // 255 holds the match totals, and 254 falls into neither branch. Example: indices
                // 1, 2 and 255 add two entries to each list and take the totals from 255.
                if (score.getIndex() < 254) {
                    scoresListA.add(score.getValue(teamA));
                    scoresListB.add(score.getValue(teamB));
                } else if (score.getIndex().equals(255)) {
                    mScoreA = score.getValue(teamA);
                    mScoreB = score.getValue(teamB);
                }
            }

            // If no period 255 exists, or its values are empty, each total becomes "0". With fewer
            // than two participants this whole block is skipped.
            mScoreA = StringHelper.isEmptyString(mScoreA) ? "0" : mScoreA;
            mScoreB = StringHelper.isEmptyString(mScoreB) ? "0" : mScoreB;
        }
    }
}
