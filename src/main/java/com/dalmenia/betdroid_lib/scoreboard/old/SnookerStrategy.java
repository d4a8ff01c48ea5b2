/*
 * Shows a snooker-style score under a single points header: the latest "POINTS" values form the
 * main "p1:p2" cell, followed by one cell per "GAMES" period. parseScoreboard builds two Player
 * holders from the first two participants and keeps them. makeSportResultView, miniScoreboard and
 * getScores read those holders, and resetState drops them. getPeriod works out the label from the
 * scoreboard on each call, using a small per-instance map that parseScoreboard fills.
 */
package com.dalmenia.betdroid_lib.scoreboard.old;

import android.view.View;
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

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SnookerStrategy extends AbstractSportStrategy {

    /**
     * Holds one participant's name, the game periods and the latest points as text.
     */
    class Player {
        String name;
        Period[] sets;
        String score;
    }

    private Player player1;
    private Player player2;
    /**
     * Per instance and filled only during parseScoreboard. Until a scoreboard has been parsed,
     * getPeriod finds no labels for 0 or 255 and falls back to the number.
     */
    private Map<Integer, Integer> periodMap = Collections.synchronizedMap(new HashMap<Integer, Integer>());

    public SnookerStrategy(Long sportId) {
        super();
        this.sportId = sportId;
    }

    @Override
    public void parseScoreboard(Scoreboard scoreboard) {
        if (scoreboard != null) {

            // Repeated puts keep the same two entries.
            periodMap.put(0, R.string.scoreboard_snooker_period_0);
            periodMap.put(255, R.string.scoreboard_snooker_period_255);

            player1 = new Player();
            player2 = new Player();

            List<Participant> participants = scoreboard.getParticipants();

            player1.name = participants.get(0).getName();
            player2.name = participants.get(1).getName();

            // Both players share one array, because each Period holds both participants' values
            // keyed by name.
            Period[] sets = scoreboard.getScores("GAMES");
            player1.sets = sets;
            player2.sets = sets;

            Period[] lastPoint = scoreboard.getScores("POINTS");

            // The last POINTS period gives the live score. If anything is missing (no periods, a
            // null period, name or value), that player's score becomes "".
            if (lastPoint.length > 0) {
                Period lp = lastPoint[lastPoint.length - 1];

                if (lp != null && player1.name != null && lp.getValue(player1.name) != null) {
                    player1.score = lp.getValue(player1.name).toString();
                } else {
                    player1.score = "";
                }

                if (lp != null && player2.name != null && lp.getValue(player2.name) != null) {
                    player2.score = lp.getValue(player2.name).toString();
                } else {
                    player2.score = "";
                }

            } else {
                player1.score = "";
                player2.score = "";
            }
        }
    }

    @Override
    public void resetState() {
        player1 = null;
        player2 = null;
    }

    @Override
    public View makeSportResultView(ScoreboardView scoreboard) {

        View view;

        // Before parsing, or after resetState, the view is an empty TextView.
        if (player1 == null || player2 == null) {
            view = new TextView(getContext());
            ((TextView) view).setText("");
        } else {
            LinearLayout layout = new LinearLayout(getContext());
            layout.setOrientation(LinearLayout.VERTICAL);

            TableLayout table = createTable(scoreboard);

            layout.addView(table);

            view = layout;
        }

        return view;
    }

    private TableLayout createTable(ScoreboardView scoreboard) {
        TableLayout table = makeTableLayout();

        View header = createHeaderRow(scoreboard, player1, player2);
        table.addView(header);

        TableRow row = createRow(scoreboard, player1, player2);
        table.addView(row);

        return table;
    }

    private View createHeaderRow(ScoreboardView scoreboard, Player player1, Player player2) {

        TableRow row = makeTableRow();

        // This row has one cell, the points title, so only the first column gets a header.
        row.addView(makeHeaderView(R.string.event_scoreboard_header_points), new TableRow.LayoutParams(
                TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));

        return row;
    }

    private TableRow createRow(ScoreboardView scoreboard, Player player1, Player player2) {
        TableRow row = makeTableRow();

        TextView cell;
        cell = makeMainScoreColumn();
        // The main score cell comes first, for example "45:12", followed by one column per game,
        // for example "1:0".
        cell.setText(player1.score + ":" + player2.score);
        row.addView(cell);

        TextView points1;

        for (Period set : player1.sets) {
            points1 = makeScoreColumn();
            points1.setText(set.getValue(player1.name).toString() + ":" + set.getValue(player2.name).toString());
            row.addView(points1);
        }

        return row;
    }

    @Override
    public String getPeriod(Scoreboard scoreboard) {

        String period = "";

        if (scoreboard != null) {
            // Precedence: the period string first, then the mapped label for 0 or 255, then the
            // current period number as text, and otherwise "".
            if (!StringHelper.isEmptyString(scoreboard.getPeriodString())) {
                period = scoreboard.getPeriodString();
            } else if (scoreboard.getCurrentPeriod() != null) {
                Integer mPeriod = scoreboard.getCurrentPeriod();
                if (periodMap.containsKey(mPeriod)) {
                    period = getContext().getResources().getString(periodMap.get(mPeriod));
                } else {
                    period = scoreboard.getCurrentPeriod().toString();
                }
            }
        }

        return period;
    }

    @Override
    public String miniScoreboard(Scoreboard scoreboard) {

        String value = "";

        // Returns "" until parseScoreboard has set the players. An empty period or game time is
        // left out, so the result can be just "45:12".
        if (player1 != null && player2 != null) {

            StringBuilder sb = new StringBuilder(player1.score);
            sb.append(":");
            sb.append(player2.score);

            String period = getPeriod(scoreboard);
            if (!StringHelper.isEmptyString(period)) {
                sb.append(", ");
                sb.append(period);
            }

            if (!StringHelper.isEmptyString(getGametime(scoreboard))) {
                sb.append(", ");
                sb.append(getGametime(scoreboard));
            }

            value = sb.toString();

        }

        return value;
    }

    @Override
    public String[] getScores() {
        String[] scores;

        // Returns null instead of a pair when either score is null.
        if (player1.score != null && player2.score != null) {
            scores = new String[2];
            scores[0] = player1.score;
            scores[1] = player2.score;
        } else {
            scores = null;
        }

        return scores;
    }

}
