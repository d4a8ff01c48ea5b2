/*
 * Turns a darts scoreboard into tallies for two players (the race-to score shown as legs, plus
 * sets and 180s) and shows them as a one-line summary or a three-column table. parseScoreboard
 * must run before miniScoreboard, makeSportResultView or getScores, because those methods read
 * only the fields it fills. For each tally it picks the first score context the scoreboard has
 * from a candidate list, then reads that context's period 255 by participant name. getPeriod both
 * returns and caches the period text, and parseScoreboard also writes that text back into the
 * scoreboard.
 */
package com.dalmenia.betdroid_lib.scoreboard.old;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.search.Participant;
import com.dalmenia.betdroid_lib.search.Period;
import com.dalmenia.betdroid_lib.search.Scoreboard;
import com.dalmenia.betdroid_lib.ui.view.ScoreboardView;
import com.dalmenia.betdroid_lib.util.StringHelper;

import java.util.List;

public class DartsStrategy extends AbstractSportStrategy {

    public static final String SCORE_FORMATTER = "%s : %s";

    /**
     * Puts a space on each side of the colon, so ("2", "1") gives "2 : 1". A null argument is
     * printed as "null" by String.format.
     */
    public static String formatScore(String scoreA, String scoreB) {
        return String.format(SCORE_FORMATTER, scoreA, scoreB);
    }

    private String teamA;
    private String teamB;

    private String scoreA;
    private String scoreB;

    private String setsA;
    private String setsB;

    private String score180A;
    private String score180B;

    private String period;

    public DartsStrategy(Long sportId) {
        this.sportId = sportId;
    }

    @Override
    public void parseScoreboard(Scoreboard scoreboard) {
        if (scoreboard != null) {
            List<Participant> participants = scoreboard.getParticipants();
            // Requires at least two participants, since get(0) and get(1) are read
            // unconditionally.
            teamA = participants.get(0).getName();
            teamB = participants.get(1).getName();

            // Order matters: when several race-to contexts exist, the first one listed wins.
            String scoreKey = findScoreKeyThatSearchUses(scoreboard,
                    new String[]{"RACE_TO_FIFTEEN", "RACE_TO_TEN", "RACE_TO_FIVE"});
            final Period scorePeriod = scoreboard.getPeriod(scoreKey, 255);
            // Values are looked up by participant name, so two players with the same name would
            // read the same value.
            scoreA = scorePeriod.getValue(teamA);
            scoreB = scorePeriod.getValue(teamB);
            // Stores the text with the current period substituted back into the scoreboard, and
            // caches it in the period field for miniScoreboard.
            scoreboard.setPeriodString(getPeriod(scoreboard));

            String setsKey = findScoreKeyThatSearchUses(scoreboard, new String[]{"SETS"});
            final Period setsPeriod = scoreboard.getPeriod(setsKey, 255);

            setsA = setsPeriod.getValue(teamA);
            setsB = setsPeriod.getValue(teamB);

            String hundScoreKey =
                    findScoreKeyThatSearchUses(scoreboard, new String[]{"HUNDREDEIGHTIES"});
            final Period hundEighabiltyPeriod = scoreboard.getPeriod(hundScoreKey, 255);

            score180A = hundEighabiltyPeriod.getValue(teamA);
            score180B = hundEighabiltyPeriod.getValue(teamB);
        }
    }

    /**
     * Returns the first key for which the scoreboard has a score context, or null when none match
     * or the array is empty.
     */
    private String findScoreKeyThatSearchUses(Scoreboard scoreboard, String[] scoreKeys) {
        for (String key : scoreKeys) {
            if (scoreboard.hasScoreContext(key)) {
                return key;
            }
        }

        return null;
    }


    @Override
    public String miniScoreboard(Scoreboard scoreboard) {
        // Uses only the cached fields and ignores its argument. For example, "3", "2" and period
        // "Set 2" give "3:2, Set 2". There are no spaces around the colon, unlike formatScore.
        if (scoreA != null && scoreB != null) {
            StringBuilder scoreString = new StringBuilder(scoreA);
            scoreString.append(":");
            scoreString.append(scoreB);
            if (!StringHelper.isEmptyString(period)) {
                scoreString.append(", ");
                scoreString.append(period);
            }
            return scoreString.toString();
        }
        return "";
    }

    @Override
    public View makeSportResultView(final ScoreboardView scoreboard) {
        final LinearLayout result = new LinearLayout(getContext());
        result.setOrientation(LinearLayout.VERTICAL);

        result.addView(createTable(scoreboard));

        return result;
    }

    private TableLayout createTable(ScoreboardView scoreboard) {
        final TableLayout result = makeTableLayout();
        result.addView(createHeadersRow());
        result.addView(createRow());

        return result;
    }

    /**
     * Header order (sets, legs, 180s) must match the cell order in createRow, or the labels and
     * values will not line up.
     */
    private View createHeadersRow() {
        final TableRow headerRow = makeTableRow();
        final TableRow.LayoutParams params = new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);

        final TextView setsTextView = makeHeaderView(R.string.event_scoreboard_header_sets);
        setsTextView.setGravity(Gravity.CENTER_HORIZONTAL);
        final TextView legsTextView = makeHeaderView(R.string.event_scoreboard_header_legs);
        legsTextView.setGravity(Gravity.CENTER_HORIZONTAL);
        final TextView hundsTextView = makeHeaderView(R.string.event_scoreboard_header_180s);
        hundsTextView.setGravity(Gravity.CENTER_HORIZONTAL);

        headerRow.addView(setsTextView, params);
        headerRow.addView(legsTextView, params);
        headerRow.addView(hundsTextView, params);

        return headerRow;
    }

    private TableRow createRow() {
        TableRow row = makeTableRow();

        TextView setsScoreView = makeMainScoreColumn();
        setsScoreView.setGravity(Gravity.CENTER_HORIZONTAL);
        final String formatedSets = formatScore(setsA, setsB);
        setsScoreView.setText(formatedSets);

        row.addView(setsScoreView);

        TextView legsScoreView = makeMainScoreColumn();
        legsScoreView.setGravity(Gravity.CENTER_HORIZONTAL);
        // The legs column shows the race-to score read into scoreA/scoreB.
        final String formatedLegs = formatScore(scoreA, scoreB);
        legsScoreView.setText(formatedLegs);

        row.addView(legsScoreView);

        TextView hundScoreView = makeMainScoreColumn();
        hundScoreView.setGravity(Gravity.CENTER_HORIZONTAL);
        final String formatedHunds = formatScore(score180A, score180B);
        hundScoreView.setText(formatedHunds);

        row.addView(hundScoreView);

        return row;
    }

    @Override
    public String getPeriod(Scoreboard scoreboard) {
        if (scoreboard != null) {
            period = scoreboard.getPeriodString();
            period = period.replace("{0}", scoreboard.getCurrentPeriod().toString());
            return period;
        }
        return "";
    }

    @Override
    protected void resetState() {
        teamA = "";
        teamB = "";
        scoreA = "0";
        scoreB = "0";
        period = "";
    }

    @Override
    public String[] getScores() {
        return new String[]{scoreA, scoreB};
    }
}
