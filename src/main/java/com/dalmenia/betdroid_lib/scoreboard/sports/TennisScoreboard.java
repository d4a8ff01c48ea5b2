/*
 * Turns a two-player tennis Scoreboard into set counts, current-set games and point scores for the
 * inherited set-based layout. parseScoreboard must run first. It also decides a "no points" mode,
 * in which a logged-out user whose event matches a configured sport, event or league sees zeros,
 * and tapping the scores opens a dialog offering login. The mini score adds the short period and
 * the current games to the micro score, and the nano score is the micro score itself.
 */
package com.dalmenia.betdroid_lib.scoreboard.sports;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.login.Authorize;
import com.dalmenia.betdroid_lib.pos.NoPointsConfig;
import com.dalmenia.betdroid_lib.search.Event;
import com.dalmenia.betdroid_lib.search.Period;
import com.dalmenia.betdroid_lib.search.Scoreboard;
import com.dalmenia.betdroid_lib.util.StringHelper;
import com.dalmenia.betdroid_lib.util.UiHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TennisScoreboard extends PairSetsScoreboard {
    /**
     * Period numbers with a localized label, mapped to their string resource.
     */
    private static final Map<Integer, Integer> PERIODS_MAP;

    /**
     * Set during parsing when POINTS data exists; it decides whether getScoresClickListener
     * returns the dialog listener.
     */
    private boolean isNoPoints;
    /**
     * Event short name inserted into the no-points dialog message.
     */
    private String mCurrentEventShortName = "";

    /**
     * Shows a dialog on the current activity with the no-points message: the first button opens
     * login and the cancel button dismisses. The name is read at click time, so the dialog uses
     * the value from the latest parse.
     */
    private final View.OnClickListener noPointsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final Context context = BetdroidApplication.instance();
            UiHelper.showDialog(
                    AppHelper.getInstance().getCurrentActivity(),
                    String.format(context.getString(R.string.event_details_no_points_message), mCurrentEventShortName),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            AppHelper.openLogin(AppHelper.getInstance().getCurrentActivity());
                        }
                    },
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    },
                    context.getString(R.string.login_cancel_button_text));
        }
    };

    static {
        Map<Integer, Integer> map = new HashMap<Integer, Integer>();
        map.put(0, R.string.scoreboard_tennis_period_0);
        map.put(1, R.string.scoreboard_tennis_period_1);
        map.put(2, R.string.scoreboard_tennis_period_2);
        map.put(3, R.string.scoreboard_tennis_period_3);
        map.put(4, R.string.scoreboard_tennis_period_4);
        map.put(5, R.string.scoreboard_tennis_period_5);
        map.put(255, R.string.scoreboard_tennis_period_255);
        PERIODS_MAP = Collections.unmodifiableMap(map);
    }

    @Override
    protected View.OnClickListener getScoresClickListener() {
        // A null listener leaves the scores without click handling when real points are shown.
        return isNoPoints ? noPointsClickListener : null;
    }


    @Override
    public void parseScoreboard(Context context, Scoreboard scoreboard) {
        mEventTitle = scoreboard.getEvent().getName();

        mPlayer1 = new Player();
        mPlayer2 = new Player();

        // Unlike snooker, an unmapped period number leaves mPeriod unchanged rather than showing
        // the digits.
        if (!StringHelper.isEmptyString(scoreboard.getPeriodString())) {
            mPeriod = scoreboard.getPeriodString();
        } else if (scoreboard.getCurrentPeriod() != null) {
            Integer periodId = PERIODS_MAP.get(scoreboard.getCurrentPeriod());
            if (periodId != null) {
                mPeriod = context.getString(periodId);
            }
        }

        mParticipants = scoreboard.getParticipants();

        if (mParticipants.size() > 1) {
            mPlayer1.name = mParticipants.get(0).getName();
            mPlayer2.name = mParticipants.get(1).getName();

            //GAMES
            Period[] scores = scoreboard.getScores("GAMES");
            mPlayer1.scores = scores;
            mPlayer2.scores = scores;

            // Each GAMES period is a set. Every set except the last adds one set win to whoever
            // had more games, with ties going to player 2, and after the loop games holds the last
            // set's values; sets 6-4, 3-6, 2-1 give sets 1:1 and games 2:1.
            for (int i = 0; i < scores.length; i++) {
                mPlayer1.games = Integer.valueOf(scores[i].getValue(mPlayer1.name));
                mPlayer2.games = Integer.valueOf(scores[i].getValue(mPlayer2.name));
                if (i + 1 < scores.length) {
                    if (mPlayer1.games > mPlayer2.games) {
                        mPlayer1.sets++;
                    } else {
                        mPlayer2.sets++;
                    }
                }
            }

            //POINTS
            Period[] pointsScores = scoreboard.getScores("POINTS");
            if (pointsScores.length <= 0) {
                mPlayer1.score = "";
                mPlayer2.score = "";
            } else {
                // The last POINTS period supplies the current point score; a missing period, name
                // or value becomes an empty string.
                Period lastScore = pointsScores[pointsScores.length - 1];
                if (lastScore != null && mPlayer1.name != null && lastScore.getValue(mPlayer1.name) != null) {
                    mPlayer1.score = lastScore.getValue(mPlayer1.name);
                } else {
                    mPlayer1.score = "";
                }
                if (lastScore != null && mPlayer2.name != null && lastScore.getValue(mPlayer2.name) != null) {
                    mPlayer2.score = lastScore.getValue(mPlayer2.name);
                } else {
                    mPlayer2.score = "";
                }

                // In no-points mode, the point scores and each player's value in every GAMES
                // period are set to "0". Both loops run over the one shared GAMES array, each
                // writing under its own player's name.
                isNoPoints = isNoPoints(scoreboard);

                if (isNoPoints) {
                    mPlayer1.score = "0";
                    mPlayer2.score = "0";
                    for (int i = 0; i < mPlayer1.scores.length; i++) {
                        mPlayer1.scores[i].setValue(mPlayer1.name, "0");
                    }

                    for (int i = 0; i < mPlayer2.scores.length; i++) {
                        mPlayer2.scores[i].setValue(mPlayer2.name, "0");
                    }

                    mCurrentEventShortName = scoreboard.getEvent().getEventShortName();
                }

                // Copied into the inherited score fields only when POINTS data exists; otherwise
                // they keep their earlier values.
                mScoreA = mPlayer1.score;
                mScoreB = mPlayer2.score;
            }
        }
    }

    /**
     * Logged-in users never get no-points mode, and a null config list also disables it. Otherwise
     * each config entry is checked against the event's sport id, event id and league id in turn,
     * and the first match enables the mode.
     */
    private boolean isNoPoints(Scoreboard scoreboard) {
        if (Authorize.instance().isLoggedIn()) {
            return false;
        } else {
            List<NoPointsConfig> noPointsConfigList = BetdroidApplication.instance().getNoPointsConfigs();
            if (noPointsConfigList == null) {
                return false;
            }

            Event event = scoreboard.getEvent();
            for (int i = 0; i < noPointsConfigList.size(); i++) {
                NoPointsConfig noPointsConfig = noPointsConfigList.get(i);
                Long eventId = noPointsConfig.getEventId();
                Long leagueId = noPointsConfig.getLeagueId();
                Long sportId = noPointsConfig.getSportId();
                if (sportId != null && sportId.equals(event.getSportId())) {
                    return true;
                }
                if (eventId != null && eventId.equals(event.getId())) {
                    return true;
                }
                if (leagueId != null && leagueId.equals(event.getLeagueId())) {
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    protected String getNanoScore(Scoreboard s) {
        return getMicroScore(s);
    }

    /**
     * Micro score, a line break, the short period string, then the current set's games; a micro
     * score "M", short period "P" and games 2 and 1 give "M<br>P 2:1". Empty if parseScoreboard
     * has not created the players.
     */
    @Override
    protected String getMiniScore(Scoreboard s) {
        StringBuilder miniScore = new StringBuilder();

        if (mPlayer1 != null && mPlayer2 != null) {
            miniScore.append(getMicroScore(s));
            miniScore.append("<br>");
            miniScore.append(s.getShortPeriodString());
            miniScore.append(" ");
            miniScore.append(mPlayer1.games);
            miniScore.append(":");
            miniScore.append(mPlayer2.games);
        }

        return miniScore.toString();
    }

}
