/*
 * Turns a two-player snooker Scoreboard into display state and renders it as breaks, points and
 * frames columns plus a one-line frames summary. parseScoreboard fills the inherited player,
 * period and score fields and this class's breaks, frames and frame-ended fields. getMicroScore
 * and updateScoresView only read those fields, so parsing must come first. The period label comes
 * from the feed's period string, else from a small map of period numbers to string resources, else
 * the raw number as text.
 */
package com.dalmenia.betdroid_lib.scoreboard.sports;

import android.content.Context;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.search.Period;
import com.dalmenia.betdroid_lib.search.Scoreboard;
import com.dalmenia.betdroid_lib.util.StringHelper;
import com.dalmenia.betdroid_lib.util.UiHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class SnookerScoreboard extends PairSetsScoreboard {
    /**
     * Period numbers that have a localized label, mapped to their string resource; any other
     * number is shown as plain digits by parseScoreboard.
     */
    private static final Map<Integer, Integer> PERIODS_MAP;
    /**
     * 5 dp converted to pixels once at class load and used as the left padding of each of the
     * three score columns.
     */
    private static final int PADDING = UiHelper.getPixelForDp(BetdroidApplication.instance(), 5);

    /**
     * Per-player values for the breaks column; "-" until a parse finds POINTS data.
     */
    private String breaksA = "-";
    private String breaksB = "-";

    /**
     * Per-player frame counts from the last FRAMES period, shown both in the frames column and in
     * the micro score.
     */
    private String framesA = "-";
    private String framesB = "-";

    /**
     * True when no POINTS period for the current period carries values for both players; the
     * points column then shows "-".
     */
    private boolean isFrameEnded;

    static {
        Map<Integer, Integer> map = new HashMap<Integer, Integer>();
        map.put(0, R.string.scoreboard_snooker_period_0);
        map.put(255, R.string.scoreboard_snooker_period_255);
        PERIODS_MAP = Collections.unmodifiableMap(map);
    }

    @Override
    public void parseScoreboard(Context context, Scoreboard scoreboard) {
        // Players and the frame-ended flag are reset on every call, while the breaks and frames
        // fields keep their previous values unless POINTS data is present below.
        mEventTitle = scoreboard.getEvent().getName();
        mPlayer1 = new Player();
        mPlayer2 = new Player();
        isFrameEnded = false;

        // A non-empty period string wins; otherwise the numeric period is looked up, so period 0
        // gets its resource label while period 3 becomes the text "3". With neither present,
        // mPeriod keeps its earlier value.
        if (!StringHelper.isEmptyString(scoreboard.getPeriodString())) {
            mPeriod = scoreboard.getPeriodString();
        } else if (scoreboard.getCurrentPeriod() != null) {
            Integer key = scoreboard.getCurrentPeriod();
            if (PERIODS_MAP.containsKey(key)) {
                mPeriod = context.getString(PERIODS_MAP.get(key));
            } else {
                mPeriod = scoreboard.getCurrentPeriod().toString();
            }
        }

        mParticipants = scoreboard.getParticipants();

        // With fewer than two participants nothing more is parsed, so names and scores stay at the
        // new Player defaults.
        if (mParticipants.size() > 1) {
            mPlayer1.name = mParticipants.get(0).getName();
            mPlayer2.name = mParticipants.get(1).getName();

            //GAMES
            Period[] scores = scoreboard.getScores("GAMES");
            mPlayer1.scores = scores;
            mPlayer2.scores = scores;

            //POINTS & FRAMES
            Period[] pointsScores = scoreboard.getScores("POINTS");

            if (pointsScores.length > 0) {

                // Assume the frame has ended, then clear the flag if a POINTS period whose index
                // equals the current period has both names' values; for example, current period 2
                // with POINTS period 2 holding both scores means the frame is still in play.
                isFrameEnded = true;

                int currentPeriod = scoreboard.getCurrentPeriod();
                for (Period pointsScore : pointsScores) {
                    if (pointsScore.getIndex().equals(currentPeriod)) {
                        if (pointsScore.getValue(mPlayer1.name) != null && pointsScore.getValue(mPlayer2.name) != null) {
                            isFrameEnded = false;
                            break;
                        }
                    }
                }

                // The last POINTS period supplies each player's shown points; a missing period,
                // name or value becomes an empty string.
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

                // The last FRAMES period gives the frame counts, and the TURNPOINTS array is read
                // at the same position, taken from the FRAMES length.
                Period[] frames = scoreboard.getScores("FRAMES");
                framesA = frames[frames.length - 1].getValue(mPlayer1.name);
                framesB = frames[frames.length - 1].getValue(mPlayer2.name);

                Period[] turnpoints = scoreboard.getScores("TURNPOINTS");
                breaksA = turnpoints[frames.length - 1].getValue(mPlayer1.name);
                breaksB = turnpoints[frames.length - 1].getValue(mPlayer2.name);

                // Copied into the inherited score fields that updateScoresView reads for the
                // points column.
                mScoreA = mPlayer1.score;
                mScoreB = mPlayer2.score;
            } else {

                // Without POINTS data, points are blank and the frame-ended flag stays false from
                // the reset above.
                mPlayer1.score = "";
                mPlayer2.score = "";
            }
        }

    }

    @Override
    protected String getMicroScore(Scoreboard s) {
        StringBuilder microScore = new StringBuilder();

        if (mPlayer1 != null && mPlayer2 != null) {
            String frames = BetdroidApplication.instance().getString(R.string.snooker_frames);
            microScore.append(String.format("<font color=\"#FFFFFF\"> %s %s:%s</font>", frames, framesA, framesB));
        }

        return microScore.toString();
    }


    @Override
    protected void updateScoresView(Holder holder, Context context, Scoreboard scoreboard) {
        // Scores are shown only for started or finished events; otherwise the serving value passed
        // on stays "0".
        boolean showScores = scoreboard.getEvent().isFinished() || scoreboard.getEvent().isStarted();

        String P1serving = "0";

        if (showScores) {
            P1serving = scoreboard.getServingIndicator();
        }

        updateCurrentSetScores(holder, P1serving, showScores);


        // Containers 1 to 3 become the breaks, points and frames columns, each with the same
        // padding and -2F argument. Only the frames column gets a won indicator; the others pass
        // "0".
        holder.scoreContainers[1].setPadding(PADDING, 0, 0, 0);
        updateSetScores(holder.scoreContainers[1], -2F, context.getString(R.string.snooker_breaks), breaksA, breaksB, "0", showScores);

        // Points show "-" when scores are hidden or the current frame has ended.
        String pointsA = (showScores && !isFrameEnded) ? mScoreA : "-";
        String pointsB = (showScores && !isFrameEnded) ? mScoreB : "-";
        holder.scoreContainers[2].setPadding(PADDING, 0, 0, 0);
        updateSetScores(holder.scoreContainers[2], -2F, context.getString(R.string.snooker_points), pointsA, pointsB, "0", showScores);


        holder.scoreContainers[3].setPadding(PADDING, 0, 0, 0);
        updateSetScores(holder.scoreContainers[3], -2F, context.getString(R.string.snooker_frames), framesA, framesB, getWonIndicator(framesA, framesB), showScores);
    }
}
