/*
 * Reads a two-sided score and a period label for football and the other sports routed here, and
 * shows them as a single "A:B" view or a one-line summary. parseScoreboard takes the first score
 * context present from a fixed list. It reads period 255 for three listed sports and 254 for the
 * rest, and caches the scores and the label. The label is the scoreboard's period string, or, when
 * that is empty, the resource that PERIODS_MAP gives for the current period number. The other
 * methods only read these cached fields and ignore their scoreboard argument, except for the time
 * string.
 */
package com.dalmenia.betdroid_lib.scoreboard.old;

import android.view.View;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.Sports;
import com.dalmenia.betdroid_lib.search.Participant;
import com.dalmenia.betdroid_lib.search.Period;
import com.dalmenia.betdroid_lib.search.Scoreboard;
import com.dalmenia.betdroid_lib.ui.view.ScoreboardView;
import com.dalmenia.betdroid_lib.util.StringHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FootballStrategy extends AbstractSportStrategy {

    /**
     * Maps current period numbers to string resource ids. A number not listed here, such as 10,
     * yields no label. The map is wrapped as unmodifiable.
     */
    public static final Map<Integer, Integer> PERIODS_MAP;

    static {
        final Map<Integer, Integer> periods = new HashMap<Integer, Integer>();

        periods.put(Integer.valueOf(0), Integer.valueOf(R.string.scoreboard_football_period_0));
        periods.put(Integer.valueOf(1), Integer.valueOf(R.string.scoreboard_football_period_1));
        periods.put(Integer.valueOf(2), Integer.valueOf(R.string.scoreboard_football_period_2));

        periods.put(Integer.valueOf(3), Integer.valueOf(R.string.scoreboard_football_period_3));
        periods.put(Integer.valueOf(4), Integer.valueOf(R.string.scoreboard_football_period_4));
        periods.put(Integer.valueOf(5), Integer.valueOf(R.string.scoreboard_football_period_5));
        periods.put(Integer.valueOf(6), Integer.valueOf(R.string.scoreboard_football_period_6));

        periods.put(Integer.valueOf(7), Integer.valueOf(R.string.scoreboard_football_period_7));
        periods.put(Integer.valueOf(8), Integer.valueOf(R.string.scoreboard_football_period_8));
        periods.put(Integer.valueOf(9), Integer.valueOf(R.string.scoreboard_football_period_9));

        periods.put(Integer.valueOf(255), Integer.valueOf(R.string.scoreboard_football_period_255));
        periods.put(Integer.valueOf(256), Integer.valueOf(R.string.scoreboard_football_period_256));

        PERIODS_MAP = Collections.unmodifiableMap(periods);
    }

    private String scoreA;
    private String scoreB;
    private String period;

    public FootballStrategy(Long sportId) {
        this.sportId = sportId;
    }

    @Override
    public void parseScoreboard(Scoreboard scoreboard) {
        if (scoreboard != null) {

            List<Participant> participants = scoreboard.getParticipants();
            String scoreKey = findScoreKeyThatSearchUses(scoreboard);
            Period scorePeriod;

            // sportId is unboxed here, so it must not be null. Futsal, RugbyUnion and RugbyLeague
            // read period 255; every other sport reads 254.
            if (sportId.intValue() == Sports.Futsal.id
                    || sportId.intValue() == Sports.RugbyUnion.id
                    || sportId.intValue() == Sports.RugbyLeague.id) {
                scorePeriod = scoreboard.getPeriod(scoreKey, 255);
            } else {
                scorePeriod = scoreboard.getPeriod(scoreKey, 254);
            }

            // With fewer than two participants the scores keep their earlier values, which are
            // empty after resetState.
            if (participants.size() >= 2) {
                scoreA = scorePeriod.getValue(participants.get(0).getName());
                scoreB = scorePeriod.getValue(participants.get(1).getName());
            }

            if (!StringHelper.isEmptyString(scoreboard.getPeriodString())) {
                period = scoreboard.getPeriodString();
            } else {
                // An unmapped period number leaves period at its earlier value, which is empty
                // after resetState.
                final Integer currentPeriod = scoreboard.getCurrentPeriod();
                final Integer valueId = PERIODS_MAP.get(currentPeriod);
                if (valueId != null) {
                    period = getContext().getString(PERIODS_MAP.get(currentPeriod));
                }

            }
        }
    }

    private String findScoreKeyThatSearchUses(Scoreboard scoreboard) {

        // Order matters: GOALS is preferred over GAMES, GAMES over POINTS, and so on. The method
        // returns null if none is present.
        for (String scoreKey : new String[]{"GOALS", "GAMES", "POINTS", "SCORE", "COUNTER"}) {
            final boolean hasScore = scoreboard.hasScoreContext(scoreKey);
            if (hasScore) {
                return scoreKey;
            }
        }
        return null;
    }

    @Override
    protected void resetState() {
        scoreA = "";
        scoreB = "";
        period = "";
    }

    @Override
    public View makeSportResultView(final ScoreboardView scoreboard) {
        final TextView scoreView = makeSingleScoreTextView();
        // Shown unconditionally, so empty scores after resetState render as ":".
        scoreView.setText(scoreA + ":" + scoreB);
        return scoreView;
    }

    @Override
    public String getPeriod(Scoreboard scoreboard) {
        return period;
    }

    @Override
    public String miniScoreboard(Scoreboard scoreboard) {
        // Returns "" when either score is empty. Otherwise, for example, "2", "1", period "2nd
        // half" and time "67'" give "2:1, 2nd half, 67'".
        if (StringHelper.isEmptyString(scoreA) || StringHelper.isEmptyString(scoreB)) {
            return "";
        }
        final StringBuilder result = new StringBuilder(scoreA);
        result.append(":");
        result.append(scoreB);

        if (!StringHelper.isEmptyString(period)) {
            result.append(", ");
            result.append(period);
        }

        if (!StringHelper.isEmptyString(scoreboard.getTimeString())) {
            result.append(", ");
            result.append(scoreboard.getTimeString());
        }

        return result.toString();
    }

    @Override
    public String[] getScores() {
        return new String[]{scoreA, scoreB};
    }
}
