/*
 * Shows a darts match as three columns (sets, legs and 180s), each read from the period-255 totals
 * of its score context. parseScoreboard stores the totals in fields. updateScoresView writes them
 * into scoreContainers 1 to 3, and the mini, micro and nano text builders format them. Which
 * columns and texts appear depends on getMatchType: sets matches show sets and legs, other matches
 * show legs only. Participant names are fitted to the measured root width, so they may be filled
 * later from a layout listener.
 */
package com.dalmenia.betdroid_lib.scoreboard.sports;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.search.Period;
import com.dalmenia.betdroid_lib.search.Scoreboard;
import com.dalmenia.betdroid_lib.util.UiHelper;

public class DartsScoreboard extends PairSetsScoreboard {

    /**
     * Match type codes compared with scoreboard.getMatchType(). Only the sets value changes
     * behaviour here; every other value is handled like a legs match.
     */
    private static final int DARTS_MATCH_TYPE_LEGS = 1;
    private static final int DARTS_MATCH_TYPE_SETS = 2;

    /**
     * Five dp converted to pixels once at class load through the application instance. It is used
     * as left padding for the score columns.
     */
    private static final int PADDING = UiHelper.getPixelForDp(BetdroidApplication.instance(), 5f);
    /**
     * "-" is shown until parseScoreboard replaces these with the feed's values.
     */
    private String setsA = "-";
    private String setsB = "-";
    private String score180A = "-";
    private String score180B = "-";


    @Override
    public void parseScoreboard(Context context, Scoreboard scoreboard) {

        mEventTitle = scoreboard.getEvent().getName();

        mParticipants = scoreboard.getParticipants();

        // Puts the current period number into the "{0}" placeholder. For example, "Leg {0}" with
        // period 3 becomes "Leg 3".
        mPeriod = scoreboard.getPeriodString().replace("{0}", scoreboard.getCurrentPeriod().toString());

        if (mParticipants.size() > 1) {
            String pa1 = mParticipants.get(0).getName();
            String pa2 = mParticipants.get(1).getName();

            // Legs, sets and 180s are each read from period 255 and split by participant name. The
            // legs totals go into mScoreA/mScoreB, which the legs column and getScore reuse.
            String key = findScoreKeyThatSearchUses(scoreboard, "LEGS");
            Period score = scoreboard.getPeriod(key, 255);
            mScoreA = score.getValue(pa1);
            mScoreB = score.getValue(pa2);

            key = findScoreKeyThatSearchUses(scoreboard, "SETS");
            score = scoreboard.getPeriod(key, 255);
            setsA = score.getValue(pa1);
            setsB = score.getValue(pa2);

            key = findScoreKeyThatSearchUses(scoreboard, "HUNDREDEIGHTIES");
            score = scoreboard.getPeriod(key, 255);
            score180A = score.getValue(pa1);
            score180B = score.getValue(pa2);

        }
    }

    @Override
    protected void fillParticipantsName(final Holder holder, final Scoreboard scoreboard) {
        if (mParticipants != null && mParticipants.size() == 2) {
            final TextView participant1Captured;
            final TextView participant2Captured;
            // Live events write to the participant1Name views; other events write to the Main
            // views.
            if(scoreboard.getEvent().isLive()) {
                participant1Captured = holder.participant1Name;
                participant2Captured = holder.participant2Name;
            } else {
                participant1Captured = holder.participant1NameMain;
                participant2Captured = holder.participant2NameMain;
            }

            // Below Honeycomb, full formatted names go straight into the live name views, because
            // layout-change listeners need API 11.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                holder.participant1Name.setText(getFormattedParticipantName(mParticipants.get(0), true, true, true));
                holder.participant2Name.setText(getFormattedParticipantName(mParticipants.get(1), true, true, true));
            }
            else {
                // A zero measured width means layout has not run yet, and fillNames needs the
                // width. The listener removes itself before filling, so names are filled once per
                // call.
                if (holder.rootView.getMeasuredWidth() != 0) {
                    fillNames(holder, participant1Captured, participant2Captured);
                } else {
                    holder.rootView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                        @TargetApi(Build.VERSION_CODES.HONEYCOMB)
                        @Override
                        public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                                   int oldLeft, int oldTop, int oldRight, int oldBottom) {
                            holder.rootView.removeOnLayoutChangeListener(this);
                            fillNames(holder, participant1Captured, participant2Captured);
                        }
                    });

                }
            }
        }
    }


    private void fillNames(Holder holder, TextView participant1Captured, TextView participant2Captured) {
        Spanned mParticipant1NamePS = getFormattedParticipantName(mParticipants.get(0), false, false);
        Spanned mParticipant2NamePS = getFormattedParticipantName(mParticipants.get(1), false, false);
        // Names may use up to 70% of the root width. For example, a 1000 px root allows 700 px.
        int maxViewWIdth = (int) (holder.rootView.getMeasuredWidth() * 0.7);
        Typeface typeface = participant1Captured.getTypeface();
        float textSize = participant1Captured.getTextSize();

        float mTextWidth1 = UiHelper.getTextWidth(mParticipant1NamePS.toString(), textSize, typeface);
        float mTextWidth2 = UiHelper.getTextWidth(mParticipant2NamePS.toString(), textSize, typeface);
        // If either full name is too wide, both switch to the shortened format so the two rows
        // stay consistent.
        if (mTextWidth1 > maxViewWIdth || mTextWidth2 > maxViewWIdth) {
            mParticipant1NamePS = getFormattedParticipantName(mParticipants.get(0), true, false, false);
            mParticipant2NamePS = getFormattedParticipantName(mParticipants.get(1), true, false, false);
        }
        participant1Captured.setText(mParticipant1NamePS);
        participant2Captured.setText(mParticipant2NamePS);
    }


    /**
     * Returns the first key the scoreboard has a score context for, or null if it has none of
     * them.
     */
    private String findScoreKeyThatSearchUses(Scoreboard scoreboard, String... keys) {
        for (String key : keys) {
            if (scoreboard.hasScoreContext(key)) {
                return key;
            }
        }
        return null;
    }


    @Override
    protected void updateScoresView(Holder holder, Context context, Scoreboard scoreboard) {
        boolean hasNotZeroScores;
        // Scores are shown only once the event has started or finished. Before that, the serving
        // indicator is "0" and the legs column shows "-".
        if (scoreboard.getEvent().isFinished() || scoreboard.getEvent().isStarted()) {
            hasNotZeroScores = true;
        } else {
            hasNotZeroScores = false;
        }

        String gameServingIndicator;
        if (hasNotZeroScores) {
            gameServingIndicator = scoreboard.getServingIndicator();
        } else {
            gameServingIndicator = "0";
        }

        updateCurrentSetScores(holder, gameServingIndicator, hasNotZeroScores);

        int matchType = scoreboard.getMatchType();
        // Column 1 holds sets and appears only for sets matches; other matches hide it. Column 2
        // shows legs and column 3 shows 180s in every case.
        if (matchType == DARTS_MATCH_TYPE_SETS) {
            holder.scoreContainers[1].setPadding(PADDING, 0, 0, 0);
            updateSetScores(holder.scoreContainers[1], -2,
                    context.getString(R.string.event_scoreboard_header_sets), setsA, setsB, getWonIndicator(setsA, setsB), hasNotZeroScores);
        } else {
            holder.scoreContainers[1].setVisibility(View.GONE);
        }

        String legA;
        String legB;
        if (hasNotZeroScores) {
            legA = mScoreA;
            legB = mScoreB;
        } else {
            legA = "-";
            legB = "-";
        }

        holder.scoreContainers[2].setPadding(PADDING, 0, 0, 0);
        updateSetScores(holder.scoreContainers[2], -2,
                context.getString(R.string.event_scoreboard_header_legs), legA, legB, getWonIndicator(legA, legB), hasNotZeroScores);

        holder.scoreContainers[3].setPadding(PADDING, 0, 0, 0);
        updateSetScores(holder.scoreContainers[3], -2,
                context.getString(R.string.event_scoreboard_header_180s), score180A, score180B, getWonIndicator(score180A, score180B), hasNotZeroScores);
    }

    @Override
    protected String getMiniScore(Scoreboard scoreboard) {
        // A sets match gives the white sets line, a "<br>", then a plain legs line. Other matches
        // give only the micro score.
        return scoreboard.getMatchType() == DARTS_MATCH_TYPE_SETS ? getMicroScore(scoreboard) + "<br>" + getScore(R.string.event_scoreboard_header_legs, false) : getMicroScore(scoreboard);
    }

    @Override
    protected String getMicroScore(Scoreboard scoreboard) {
        return scoreboard.getMatchType() == DARTS_MATCH_TYPE_SETS ?
                    getScore(R.string.event_scoreboard_header_sets, true) : getScore(R.string.event_scoreboard_header_legs, true);
    }

    private String getScore(int resId, boolean white) {
        String setsString = BetdroidApplication.instance().getString(resId);
        // The sets label uses the sets totals and the legs label uses the legs totals in the text.
        boolean sets = resId == R.string.event_scoreboard_header_sets;
        return String.format(white ? "<font color=\"#FFFFFF\">%s %s:%s</font>" : "%s %s:%s", setsString,
                sets ? setsA : mScoreA, sets ? setsB : mScoreB);
    }

    @Override
    protected String getNanoScore(Scoreboard scoreboard) {
        return getMicroScore(scoreboard);
    }


}
