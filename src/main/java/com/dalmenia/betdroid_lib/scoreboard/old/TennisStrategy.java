/*
 * Turns a tennis Scoreboard into two Player records and renders them as a small table, a compact
 * text line and per-player last-set values. parseScoreboard must run first: it fills periodMap and
 * the player1/player2 fields that makeSportResultView, miniScoreboard, getSetsData and getScores
 * read, and resetState clears the players again. Current points come from the last POINTS period
 * and set scores from every GAMES period. For a logged-out user, an entry in the application's
 * no-points configuration that matches the event, or its sport and league, replaces the points
 * cell with an icon that opens a login prompt.
 */
package com.dalmenia.betdroid_lib.scoreboard.old;

import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.login.Authorize;
import com.dalmenia.betdroid_lib.pos.NoPointsConfig;
import com.dalmenia.betdroid_lib.search.Event;
import com.dalmenia.betdroid_lib.search.Participant;
import com.dalmenia.betdroid_lib.search.Period;
import com.dalmenia.betdroid_lib.search.Scoreboard;
import com.dalmenia.betdroid_lib.ui.view.ScoreboardView;
import com.dalmenia.betdroid_lib.util.FontIconSelector;
import com.dalmenia.betdroid_lib.util.StringHelper;
import com.dalmenia.betdroid_lib.util.UiHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TennisStrategy extends AbstractSportStrategy {

    /**
     * Both stay null until parseScoreboard runs with a non-null scoreboard, and again after
     * resetState; makeSportResultView and miniScoreboard check for that before reading them.
     */
    private Player player1;
    private Player player2;

    public TennisStrategy(Long sportId) {
        super();
        this.sportId = sportId;
    }

    /**
     * Refills periodMap and replaces both players on every call. The participant list must hold at
     * least two entries, because indexes 0 and 1 are read without a size check. A null scoreboard
     * leaves the previous players in place.
     */
    public void parseScoreboard(Scoreboard scoreboard) {

        if(scoreboard != null) {

            periodMap.put(0,R.string.scoreboard_tennis_period_0);
            periodMap.put(1,R.string.scoreboard_tennis_period_1);
            periodMap.put(2,R.string.scoreboard_tennis_period_2);
            periodMap.put(3,R.string.scoreboard_tennis_period_3);
            periodMap.put(4,R.string.scoreboard_tennis_period_4);
            periodMap.put(5,R.string.scoreboard_tennis_period_5);
            periodMap.put(255,R.string.scoreboard_tennis_period_255);

            // Create player objects
            player1 = new Player();
            player2 = new Player();

            // Get players names
            List<Participant> participants = scoreboard.getParticipants();
            player1.name = participants.get(0).getName();
            player2.name = participants.get(1).getName();
            Period[] scores = scoreboard.getScores("GAMES");

            // Get games score
            player1.sets = scores;
            player2.sets = scores;

            Period[] points = scoreboard.getScores("POINTS");

            // Get points score
            if (points.length <= 0) {
                player1.score = "";
                player2.score = "";
            } else {
                Period lastScore = points[points.length - 1];
                if (lastScore != null && player1.name != null && lastScore.getValue(player1.name) != null) {
                    player1.score = lastScore.getValue(player1.name).toString();
                } else {
                    player1.score = "";
                }
                if (lastScore != null && player2.name != null && lastScore.getValue(player2.name) != null) {
                    player2.score = lastScore.getValue(player2.name).toString();
                } else {
                    player2.score = "";
                }
            }
        }
    }

    /**
     * With the players cleared, makeSportResultView returns an empty TextView and miniScoreboard
     * an empty string until the next parse; periodMap is kept.
     */
    public void resetState() {
        player1 = null;
        player2 = null;
    }

    public View makeSportResultView(ScoreboardView componentView) {
        if (player1 != null && player2 != null) {
            LinearLayout linearLayout = new LinearLayout(getContext());
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.addView(createTable(componentView));
            return linearLayout;
        } else {
            TextView noScoreView = new TextView(getContext());
            noScoreView.setText("");
            return noScoreView;
        }
    }

    /**
     * Two rows: a header with the points and sets titles, then the score row built by createRow.
     */
    private TableLayout createTable(ScoreboardView componentView) {
        TableLayout tableLayout = makeTableLayout();
        tableLayout.addView(createHeaderRow(componentView, player1, player2));
        tableLayout.addView(createRow(componentView, player1, player2));
        return tableLayout;
    }


    private View createHeaderRow(ScoreboardView componentView, Player player1, Player player2) {
        TableRow tableRow = makeTableRow();

        //Games and points title
        tableRow.addView(makeHeaderView(R.string.event_scoreboard_header_points),
                new TableRow.LayoutParams(
                        TableRow.LayoutParams.WRAP_CONTENT,
                        TableRow.LayoutParams.WRAP_CONTENT));

        tableRow.addView(makeHeaderView(R.string.event_scoreboard_header_sets),
                new TableRow.LayoutParams(
                        TableRow.LayoutParams.WRAP_CONTENT,
                        TableRow.LayoutParams.WRAP_CONTENT));
        return tableRow;
    }

    //Games and points row
    private TableRow createRow(ScoreboardView componentView, Player player1, Player player2) {
        TableRow tableRow = makeTableRow();

        // The first cell holds the current points, possibly swapped for the no-points icon; after
        // it comes one cell per GAMES period formatted as "player1:player2", e.g. "6:4".
        final TextView mainScoreCell = makeMainScoreColumn();
        fillScoreView(componentView, player1, player2, mainScoreCell);


        tableRow.addView(mainScoreCell);

        // Iterates player1.sets, the same array as player2.sets, so each cell pairs both players'
        // values from one Period.
        for (Period set : player1.sets) {
            final TextView setScore = makeScoreColumn();
            setScore.setText(set.getValue(player1.name).toString() + ":" + set.getValue(player2.name).toString());
            tableRow.addView(setScore);
        }
        return tableRow;
    }

    /**
     * Points are hidden only when the no-points list exists and the user is logged out. Configs
     * are checked in order, and the first one matching either the event id, or the sport id and
     * league id together, installs the icon and ends the loop; if none matches, the cell keeps
     * "p1:p2".
     */
    private void fillScoreView(ScoreboardView componentView, Player player1, Player player2, TextView mainScoreCell) {
        List<NoPointsConfig> list = BetdroidApplication.instance().getNoPointsConfigs();
        if (list != null && !Authorize.instance().isLoggedIn()) {
            Event event = componentView.getStrategy().getScoreboard().getEvent();
            // Set before the loop so the cell still shows points when the config list is empty.
            mainScoreCell.setText(player1.score + ":" + player2.score);
            for (int i = 0; i < list.size(); i++) {
                NoPointsConfig config = list.get(i);
                // The event-id match is tested first; a config without an event id falls through
                // to the sport and league comparison.
                if (config.getEventId() != null && config.getEventId().equals(event.getId())) {
                    noPointScore(mainScoreCell, event);
                    return;
                } else if (config.getSportId().equals(event.getSportId()) && config.getLeagueId().equals(event.getLeagueId())) {
                    noPointScore(mainScoreCell, event);
                    return;
                } else {
                    mainScoreCell.setText(player1.score + ":" + player2.score);
                    //show points
                }
            }
        } else {
            mainScoreCell.setText(player1.score + ":" + player2.score);

        }
    }

    /**
     * Replaces the cell text with a glyph from the app's icon typeface at 14dip and makes the cell
     * clickable. A click opens a dialog naming the event: its first button opens login on the
     * current activity, and the second dismisses the dialog.
     */
    private void noPointScore(final TextView mainScoreCell, final Event event) {
        mainScoreCell.setTypeface(FontIconSelector.getUsedTypeface(getContext()));
        mainScoreCell.setText(" - \ue6bc");
        mainScoreCell.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);

        mainScoreCell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                UiHelper.showDialog(AppHelper.getInstance().getCurrentActivity(),
                        String.format(getContext().getString(R.string.event_details_no_points_message), event.getEventShortName()),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                AppHelper.openLogin(AppHelper.getInstance().getCurrentActivity());
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        },
                        getContext().getString(R.string.login_cancel_button_text));
            }
        });
    }

    /**
     * A non-empty server period string takes priority. Otherwise currentPeriod is looked up in
     * periodMap (keys 0–5 and 255) and resolved to a string resource. An unknown code, a null
     * scoreboard, or a map not yet filled by parseScoreboard gives "".
     */
    public String getPeriod(Scoreboard scoreboard) {

        // No period string
        if (scoreboard != null) {

            // Get period directly
            if (!StringHelper.isEmptyString(scoreboard.getPeriodString())) {
                return scoreboard.getPeriodString();
            }

            // Get translated period
            else if (scoreboard.getCurrentPeriod() != null) {
                Integer key = periodMap.get(scoreboard.getCurrentPeriod());
                if (key != null)
                    return getContext().getResources().getString(key);
            }
        }

        return "";
    }

    /**
     * Builds e.g. "30:15, 6:4, 3:2, " followed by the period text and, when getGametime is
     * non-null, ", " plus the game time. getSetsData ends every set with ", ", so the period text
     * follows it directly.
     */
    public String miniScoreboard(Scoreboard scoreboard) {

        String miniscore = "";
        if (player1 != null && player2 != null) {

            StringBuilder scoreText = new StringBuilder(player1.score);
            scoreText.append(":");
            scoreText.append(player2.score);
            scoreText.append(", ");
            scoreText.append(getSetsData());
            scoreText.append(getPeriod(scoreboard));
            if (getGametime(scoreboard) != null) {
                scoreText.append(", ");
                scoreText.append(getGametime(scoreboard));
            }
            miniscore = scoreText.toString();
        }
        return miniscore;
    }

    /**
     * Needs parsed players, because player1.sets is dereferenced without a null check. Since both
     * players share one array, the two lengths are equal.
     */
    public String getSetsData() {
        StringBuilder setsString = new StringBuilder("");

        for (int i = 0; i < player1.sets.length || i < player2.sets.length; i++) {
            String player1Score = player1.sets[i].getValue(player1.name);
            String player2Score = player2.sets[i].getValue(player2.name);
            setsString.append(player1Score + ":" + player2Score);
            setsString.append(", ");
        }
        return setsString.toString();
    }

    /**
     * Returns each player's value from the last GAMES period, or "" when players are unset or
     * there are no sets.
     */
    public String[] getScores(){
        return new String[]{getLastSetScore(player1), getLastSetScore(player2)};
    }

    private String getLastSetScore(Player player) {
        return player == null || player.sets == null || player.sets.length == 0 ? "" : // if no sets
                player.sets[player.sets.length - 1].getValue(player.name);
    }

    /**
     * Filled by parseScoreboard: name is the key used to read each Period, and score is the
     * current points text.
     */
    class Player {
        String name;
        String score;
        Period[] sets;
    }

    /**
     * Maps currentPeriod codes to tennis period string resources; it is filled in parseScoreboard
     * and read by getPeriod.
     */
    private Map<Integer, Integer> periodMap = Collections.synchronizedMap(new HashMap<Integer, Integer>());
}
