/*
 * Fills a two-sided scoreboard for football and similar sports: event title, the two totals, a
 * period label, and extra-time and penalty data when ScoreboardDataProvider reports them. The
 * score is read from the first score context found among GOALS, GAMES, POINTS, SCORE and COUNTER.
 * The period it is read from depends on the sport. The period label comes from the feed's text or
 * from PERIODS_MAP by period number, and a null or blank result becomes "".
 */
package com.dalmenia.betdroid_lib.scoreboard.sports;

import android.content.Context;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.Sports;
import com.dalmenia.betdroid_lib.scoreboard.ScoreboardDataProvider;
import com.dalmenia.betdroid_lib.search.Period;
import com.dalmenia.betdroid_lib.search.Scoreboard;
import com.dalmenia.betdroid_lib.util.StringHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FootballScoreboard extends PairGameScoreboard {

    /**
     * Maps period numbers 0 to 9, 255 and 256 to localized labels. Other numbers give no label
     * from the map.
     */
    private static final Map<Integer, Integer> PERIODS_MAP;
    static {
        Map<Integer, Integer> map = new HashMap<>();
        map.put(0, R.string.scoreboard_football_period_0);
        map.put(1, R.string.scoreboard_football_period_1);
        map.put(2, R.string.scoreboard_football_period_2);
        map.put(3, R.string.scoreboard_football_period_3);
        map.put(4, R.string.scoreboard_football_period_4);
        map.put(5, R.string.scoreboard_football_period_5);
        map.put(6, R.string.scoreboard_football_period_6);
        map.put(7, R.string.scoreboard_football_period_7);
        map.put(8, R.string.scoreboard_football_period_8);
        map.put(9, R.string.scoreboard_football_period_9);
        map.put(255, R.string.scoreboard_football_period_255);
        map.put(256, R.string.scoreboard_football_period_256);
        PERIODS_MAP = Collections.unmodifiableMap(map);
    }

    @Override
    public void parseScoreboard(Context context, Scoreboard scoreboard) {

        mEventTitle = scoreboard.getEvent().getName();

        long sportOfEvent = scoreboard.getEvent().getSportId();
        mParticipants = scoreboard.getParticipants();

        // Uses the first listed context present, so GOALS wins over POINTS when both exist. The
        // result is null when none is present.
        String scoreKey = findScoreKeyThatSearchUses(scoreboard, "GOALS", "GAMES", "POINTS", "SCORE", "COUNTER");
        Period score;
        // Futsal and both rugby codes take their totals from period 255; every other sport reads
        // period 254.
        if (sportOfEvent == Sports.Futsal.id ||
                sportOfEvent == Sports.RugbyUnion.id || sportOfEvent == Sports.RugbyLeague.id) {
            score = scoreboard.getPeriod(scoreKey, 255);
        } else {
            score = scoreboard.getPeriod(scoreKey, 254);
        }


        // Totals are read by participant name and only when there are exactly two participants.
        // Otherwise mScoreA/mScoreB keep their earlier values.
        if (mParticipants.size() == 2) {
            mScoreA = score.getValue(mParticipants.get(0).getName());
            mScoreB = score.getValue(mParticipants.get(1).getName());
        }

        if (!StringHelper.isEmptyString(scoreboard.getPeriodString())) {
            mPeriod = scoreboard.getPeriodString();
        } else {
            Integer currentPeriod = scoreboard.getCurrentPeriod();
            Integer stringID = PERIODS_MAP.get(currentPeriod);
            if (stringID != null) {
             mPeriod = context.getString(PERIODS_MAP.get(currentPeriod));
            }
        }

        // Makes sure mPeriod is non-null, for example when the period number has no map entry.
        if (StringHelper.isEmptyString(mPeriod)) {
            mPeriod = "";
        }

        Sports sport = Sports.getSportByID(scoreboard.getEvent().getSportId());
        if (mParticipants.size() == 2) {
            // Main-time scores are parsed only when the provider says the match went to extra
            // time. Penalty data below follows the same rule for shootouts.
            boolean hadExtraTime = ScoreboardDataProvider.hadExtraTime(sport, scoreboard);
            if (hadExtraTime) {
                parseMainTimeScores(scoreboard);
            }
        }

        if (mParticipants.size() == 2) {
            boolean hadPenaltyShootouts = ScoreboardDataProvider.hadPenaltyShootouts(sport, scoreboard);
            if (hadPenaltyShootouts) {
                parsePenaltyData(scoreboard);
            }
        }

    }


    /**
     * Returns the first key that has a score context, or null if none matches.
     */
    private String findScoreKeyThatSearchUses(Scoreboard scoreboard, String... keys) {
        for (String key : keys) {
            if (scoreboard.hasScoreContext(key)) {
                return key;
            }
        }
        return null;
    }
}
