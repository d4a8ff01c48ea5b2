/*
 * Turns a Scoreboard model for set-based two-player sports into Android views at three sizes: a
 * full regular board, a mini board and a micro board. parseScoreboard must run first, because it
 * fills the shared state that every view method reads: mPlayer1, mPlayer2, mParticipants, mPeriod,
 * mScoreA and mScoreB. From the model's periods it derives sets won and the current score.
 * getRegularView then fills a grid of set columns through updateScoresView. getMiniView and
 * getMicroView format compact HTML summaries from the same parsed totals.
 */
package com.dalmenia.betdroid_lib.scoreboard.sports;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.Sports;
import com.dalmenia.betdroid_lib.scoreboard.ScoreboardDataProvider;
import com.dalmenia.betdroid_lib.search.Event;
import com.dalmenia.betdroid_lib.search.Participant;
import com.dalmenia.betdroid_lib.search.Period;
import com.dalmenia.betdroid_lib.search.Scoreboard;
import com.dalmenia.betdroid_lib.ui.view.FontIconTextView;
import com.dalmenia.betdroid_lib.util.StringHelper;
import com.dalmenia.betdroid_lib.util.UiHelper;
import com.nineoldandroids.view.ViewHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PairSetsScoreboard extends SportScoreboardStrategy {

    /**
     * Each of these colors is resolved once per instance from the application resources.
     * WON_SET_COLOR marks the side that won a set, SET_COLOR marks every other set score, and
     * INDICATOR_COLOR tints the serving icon.
     */
    protected final int WON_SET_COLOR = BetdroidApplication.instance().getResources().getColor(R.color.bwin_yellow_dark);
    protected final int SET_COLOR = BetdroidApplication.instance().getResources().getColor(R.color.white);
    protected final int INDICATOR_COLOR = BetdroidApplication.instance().getResources().getColor(R.color.serving_indicator);

    /**
     * Stands in for a set that has no data and for scores shown before the event starts; the alpha
     * checks compare against it.
     */
    protected static final String SCORE_EMPTY = "-";

    /**
     * Caches the view lookups of the regular layout so that a recycled view skips findViewById. In
     * scoreContainers, index 0 is the current-set column and indexes 1 and up are the per-set
     * columns.
     */
    static class Holder {
        View rootView;
        View participantsContainer;
        View participantsMainContainer;
        TextView participant1Name;
        TextView participant2Name;
        TextView timePeriod;

        TextView participant1NameMain;
        TextView participant2NameMain;
        TextView timePeriodMain;

        TextView bookieMessage;

        ViewGroup scoresContainer;
        ViewGroup[] scoreContainers;

        Holder(View rootView) {
            this.rootView = rootView;
            participantsContainer = rootView.findViewById(R.id.participants_container);
            participantsMainContainer = rootView.findViewById(R.id.participants_main_container);
            participant1Name = (TextView) rootView.findViewById(R.id.participant1_name);
            participant2Name = (TextView) rootView.findViewById(R.id.participant2_name);
            timePeriod = (TextView) rootView.findViewById(R.id.period_time);
            participant1NameMain = (TextView) rootView.findViewById(R.id.participant1_name_main);
            participant2NameMain = (TextView) rootView.findViewById(R.id.participant2_name_main);
            timePeriodMain = (TextView) rootView.findViewById(R.id.period_time_main);
            bookieMessage = (TextView) rootView.findViewById(R.id.bookie_message);
            scoresContainer = (ViewGroup) rootView.findViewById(R.id.scores_container);
            // The array is sized from the layout's child count at construction time, so the layout
            // fixes how many set columns can ever be filled.
            scoreContainers = new ViewGroup[scoresContainer.getChildCount()];
            for (int i = 0; i < scoresContainer.getChildCount(); i++) {
                scoreContainers[i] = (ViewGroup) scoresContainer.getChildAt(i);
            }
        }
    }

    /**
     * Parsed totals for one side: sets won, games in the last kept period, and the current score
     * string; scores holds the kept periods.
     */
    class Player {
        String name;
        Period[] scores = new Period[0];
        int sets = 0;
        int games = 0;
        String score = "";
    }

    protected Player mPlayer1;
    protected Player mPlayer2;

    @Override
    public void parseScoreboard(Context context, Scoreboard model) {
        this.mEventTitle = model.getEvent().getName();
        mPlayer1 = new Player();
        mPlayer2 = new Player();
        long sportId = model.getEvent().getSportId();
        Sports sport = Sports.getSportByID(sportId);
        String scoreContext = getScoreContext(sport);
        // getScoreContext returns null for sports outside its switch, and that null is passed
        // straight to getScores.
        List<Period> periods = new ArrayList<Period>(Arrays.asList(model.getScores(scoreContext)));
        // When there is more than one period the last one is dropped, and the analysis works only
        // on the rest. For example, four periods become the first three.
        if (periods.size() > 1) {
            periods = periods.subList(0, periods.size() - 1);
        }
        mPeriod = model.getPeriodString();
        mParticipants = model.getParticipants();
        mPlayer1.name = mParticipants.get(0).getName();
        mPlayer2.name = mParticipants.get(1).getName();

        // Each period's values are looked up by participant name, and Integer.valueOf throws on a
        // non-numeric or null value. The sets counter skips the final kept period, so that period
        // only sets games. Equal games count as a set for the second player. Example: kept periods
        // 6-4, 3-6 and 2-1 give sets 1:1 and games 2:1.
        for (int i = 0; i < periods.size(); i++) {
            mPlayer1.games = Integer.valueOf(periods.get(i).getValue(mPlayer1.name));
            mPlayer2.games = Integer.valueOf(periods.get(i).getValue(mPlayer2.name));
            if (i + 1 < periods.size()) {
                if (mPlayer1.games > mPlayer2.games) {
                    ++mPlayer1.sets;
                } else {
                    ++mPlayer2.sets;
                }
            }
        }
        if (!periods.isEmpty()) {
            Period currentScores = periods.get(periods.size() - 1);
            // Both players share one array, because each Period holds both sides' values keyed by
            // name.
            Period[] scores = periods.toArray(new Period[periods.size()]);
            mPlayer1.scores = scores;
            mPlayer2.scores = scores;
            if (currentScores != null &&
                    mPlayer1.name != null &&
                    currentScores.getValue(mPlayer1.name) != null) {
                mPlayer1.score = currentScores.getValue(mPlayer1.name);
            } else {
                mPlayer2.score = "";
            }
            if (currentScores != null &&
                    mPlayer2.name != null &&
                    currentScores.getValue(mPlayer2.name) != null) {
                mPlayer2.score = currentScores.getValue(mPlayer2.name);
            } else {
                mPlayer2.score = "";
            }
            // mScoreA and mScoreB keep the current score for the points column and for
            // getMiniScore; they are left untouched when no periods remain.
            mScoreA = mPlayer1.score;
            mScoreB = mPlayer2.score;
        }
    }

    @Override
    public View getRegularView(View layout, Scoreboard model) {
        View v = layout;
        // A passed-in view is reused only if its tag is a Holder; anything else, including null,
        // causes a fresh inflate.
        if (v == null || !(v.getTag() instanceof Holder)) {
            v = LayoutInflater.from(BetdroidApplication.instance()).inflate(R.layout.scoreboard_set_strategy, null);
            Holder holder = new Holder(v);
            v.setTag(holder);
        }

        Holder holder = (Holder) v.getTag();
        // hide all set containers, to show only valid
        for (ViewGroup container : holder.scoreContainers) {
            container.setVisibility(View.GONE);
        }
        fillParticipantsName(holder, model);

        Event event = model.getEvent();
        holder.timePeriod.setText(getPeriod(model, " / "));

        // Score columns are filled only for live events; non-live events keep them hidden.
        if (event.isLive()) {
            updateScoresView(holder, v.getContext(), model);
        }
        String msg = model.getBookiesMessage();
        if (!StringHelper.isEmptyString(msg)) {
            holder.bookieMessage.setText(msg);
            holder.bookieMessage.setVisibility(View.VISIBLE);
        } else {
            holder.bookieMessage.setVisibility(View.GONE);
        }
        // A non-live event switches to the main participants block with the start time. A live
        // event that has neither started nor finished has its period text replaced by mPeriod.
        if (!event.isLive()) {
            displayNonLiveScoreboard(holder, model);
        } else {
            if (!event.isStarted() && !event.isFinished()) {
                displayLiveScoreboard(holder, model);
            }
        }
        return holder.rootView;
    }

    /**
     * Writes nothing unless exactly two participants are known, so the name views keep their
     * previous text otherwise.
     */
    protected void fillParticipantsName(Holder holder, Scoreboard model) {
        if (mParticipants != null && mParticipants.size() == 2) {
            holder.participant1Name.setText(getFormattedParticipantName(mParticipants.get(0), true, true, false));
            holder.participant2Name.setText(getFormattedParticipantName(mParticipants.get(1), true, true, false));
            holder.participant1NameMain.setText(getFormattedParticipantName(mParticipants.get(0), true, false));
            holder.participant2NameMain.setText(getFormattedParticipantName(mParticipants.get(1), true, false));
        }
    }

    @Override
    public View getMiniView(View layout, Scoreboard model) {
        View v = layout;
        // A non-live event gets the micro layout instead, so the returned view may differ in type
        // from the one passed in.
        if (!model.getEvent().isLive()) {
            v = getMicroView(layout, model);
        } else {
            if (v == null || !(v.getTag() instanceof MiniScoreboardHolder)) {
                v = LayoutInflater.from(BetdroidApplication.instance()).inflate(R.layout.scoreboard_pair_sets_mini, null);
                v.setTag(new MiniScoreboardHolder(v));
            }
            MiniScoreboardHolder holder = (MiniScoreboardHolder) v.getTag();

            // Before the event starts, the indicator is forced to "0" so that neither serving icon
            // appears.
            String indicator = model.getEvent().isStarted() ? model.getServingIndicator() : "0";

            // serving indicator
            holder.participant1ServingIndicator.setText("1".equals(indicator) ? "\uE6BE" : "");
            holder.participant2ServingIndicator.setText("2".equals(indicator) ? "\uE6BE" : "");

            // participant names
            if (mParticipants != null && mParticipants.size() == 2) {
                UiHelper.updateTextAndVisibility(holder.participant1Name, View.INVISIBLE, getFormattedParticipantName(mParticipants.get(0), true, false, false));
                UiHelper.updateTextAndVisibility(holder.participant2Name, View.INVISIBLE, getFormattedParticipantName(mParticipants.get(1), true, false, false));
            } else {
                holder.participant1Name.setVisibility(View.INVISIBLE);
                holder.participant2Name.setVisibility(View.INVISIBLE);
            }

            // score
            String score = model.getEvent().isStarted() ? getMiniScore(model) : model.getShortPeriodString();
            holder.scoreboardScore.setText(Html.fromHtml(score));
        }
        return v;
    }


    @Override
    public View getMicroView(View layout, Scoreboard model) {
        View v = layout;
        if (v == null || !(v.getTag() instanceof MicroScoreboardHolder)) {
            v = LayoutInflater.from(BetdroidApplication.instance()).inflate(R.layout.scoreboard_micro, null);
            MicroScoreboardHolder holder = new MicroScoreboardHolder(v);
            v.setTag(holder);
        }
        MicroScoreboardHolder holder = (MicroScoreboardHolder) v.getTag();

        Event event = model.getEvent();
        boolean isStarted = event.isStarted();
        // Same serving rule as the mini view: "1" or "2" picks which side gets the icon, and
        // anything else shows neither.
        String indicator = isStarted ? model.getServingIndicator() : "0";

        // serving indicator
        holder.participant1ServingIndicator.setText("1".equals(indicator) ? "\uE6BE" : "");
        holder.participant2ServingIndicator.setText("2".equals(indicator) ? "\uE6BE" : "");

        if (mParticipants != null && mParticipants.size() == 2) {
            Participant participant1 = mParticipants.get(0);
            Participant participant2 = mParticipants.get(1);

            // The jersey color views are hidden, and the padding on the outer side of each name is
            // zeroed so the names sit flush where the color swatch would be.
            holder.participant1JerseyColor.setVisibility(View.GONE);
            holder.participant1.setPadding(0, holder.participant1.getPaddingTop(),
                    holder.participant1.getPaddingRight(), holder.participant1.getPaddingBottom());
            holder.participant2JerseyColor.setVisibility(View.GONE);
            holder.participant2.setPadding(holder.participant2.getPaddingLeft(), holder.participant2.getPaddingTop(), 0,
                    holder.participant2.getPaddingBottom());
            holder.participant1.setText(getFormattedParticipantName(participant1, true, false, false));
            holder.participant2.setText(getFormattedParticipantName(participant2, true, false, false));

            if (isStarted) {
                holder.scores.setText(Html.fromHtml(getMicroScore(model)));
                holder.period.setVisibility(View.GONE);
                holder.scores.setVisibility(View.VISIBLE);
            } else {
                holder.period.setText(model.getShortPeriodString());
                holder.period.setVisibility(View.VISIBLE);
                holder.scores.setVisibility(View.GONE);
            }
        } else {
            holder.eventTitle.setVisibility(isStarted ? View.GONE : View.VISIBLE);
            holder.eventTitle.setText(mEventTitle);

            holder.period.setVisibility(isStarted ? View.VISIBLE : View.GONE);
        }
        return v;
    }

    @Override
    protected String getNanoScore(Scoreboard model) {
        return getMicroScore(model);
    }

    protected void updateScoresView(Holder holder, Context context, Scoreboard model) {
        // Called only for live events. It expects holder.scoreContainers to have at least maxSets
        // + 1 entries, because index 0 is the current set and indexes 1 to maxSets are the sets.
        Long sportId = model.getEvent().getSportId();
        Sports sport = Sports.getSportByID(sportId);
        // A finished event also counts as started here, so its set scores stay at full alpha and
        // show real values.
        boolean isStarted = model.getEvent().isFinished() || model.getEvent().isStarted();
        int matchType = model.getMatchType();
        int maxSets = ScoreboardDataProvider.getSetsNumber(sport, model);
        boolean showPoints = ScoreboardDataProvider.showPoints(sport);

        // When the sport shows points, the point views are made visible before the five-argument
        // overload fills them, because only the three-argument overload hides them.
        if (showPoints) {
            ViewGroup currentContainer = holder.scoreContainers[0];
            currentContainer.findViewById(R.id.player1_score).setVisibility(View.VISIBLE);
            currentContainer.findViewById(R.id.player2_score).setVisibility(View.VISIBLE);
            updateCurrentSetScores(holder, mScoreA, mScoreB, model.getServingIndicator(), isStarted);
        } else {
            updateCurrentSetScores(holder, model.getServingIndicator(), isStarted);
        }
        float width = getSetColumnWidth(context, maxSets);
        // skip first container, it use for current set
        for (int i = 0; i < maxSets; i++) {
            // Columns beyond the parsed periods show "-" with no winner. The set whose index
            // equals the current period also gets indicator "0", so a set still in play is never
            // highlighted.
            Period set = i < mPlayer1.scores.length ? mPlayer1.scores[i] : null;
            String scoreLeft = set == null ? SCORE_EMPTY : set.getValue(mPlayer1.name);
            String scoreRight = set == null ? SCORE_EMPTY : set.getValue(mPlayer2.name);
            String indicator = set == null || set.getIndex() == getCurrentScorePeriod(model) ? "0"
                    : getWonIndicator(scoreLeft, scoreRight);
            String setName = ScoreboardDataProvider.getNameForSet(sport, matchType, i);
            updateSetScores(holder.scoreContainers[i + 1], width, setName,
                    scoreLeft, scoreRight, indicator, isStarted);
        }
        View.OnClickListener clickListener = getScoresClickListener();
        if (clickListener != null) {
            holder.scoresContainer.setOnClickListener(clickListener);
        }
        // The container's clickability always matches whether a listener exists; the base
        // getScoresClickListener returns null, which makes it non-clickable.
        holder.scoresContainer.setClickable(clickListener != null);
    }

    /**
     * Non-integer text such as "-" counts as 0. Example: "6" and "4" give "1", "3" and "6" give
     * "2", and "-" and "-" give "0".
     */
    protected String getWonIndicator(String scoreLeft, String scoreRight) {
        int scoreL = scoreLeft.matches("^-?\\d+$") ? Integer.valueOf(scoreLeft) : 0;
        int scoreR = scoreRight.matches("^-?\\d+$") ? Integer.valueOf(scoreRight) : 0;
        return scoreL > scoreR ? "1" : scoreR > scoreL ? "2" : "0";
    }

    /**
     * Returns the period whose scores are currently changing.
     */
    protected int getCurrentScorePeriod(Scoreboard model) {
        // The base version uses the model's current period.
        return model.getCurrentPeriod();
    }

    /**
     * Returns null here, so nothing is clickable unless this method is overridden.
     */
    protected View.OnClickListener getScoresClickListener() {
        return null;
    }

    protected void updateSetScores(View container, float width, String setName,
                                   String score1, String score2, String indicator, boolean isStarted) {
        // The column width comes from getSetColumnWidth, so more sets give narrower columns.
        // requestLayout makes the changed layout params take effect.
        container.getLayoutParams().width = (int) width;
        container.requestLayout();
        updateSetScores(container, setName, score1, score2, indicator, isStarted);
    }

    protected void updateSetScores(View container, String setName,
                                   String score1, String score2, String indicator, boolean isStarted) {
        container.setVisibility(View.VISIBLE);
        TextView setText = (TextView) container.findViewById(R.id.set_number);
        TextView score1Text = (TextView) container.findViewById(R.id.player1_score);
        TextView score2Text = (TextView) container.findViewById(R.id.player2_score);

        // Before the start, the winner highlight is dropped and both scores show "-" at half
        // alpha, whatever values were passed.
        indicator = isStarted ? indicator : "0";

        score1Text.setTextColor(indicator.equals("1") ? WON_SET_COLOR : SET_COLOR);
        score2Text.setTextColor(indicator.equals("2") ? WON_SET_COLOR : SET_COLOR);

        ViewHelper.setAlpha(setText, isStarted ? 1f : .5f);
        // Score text is dimmed to half alpha when the event has not started or when the score is
        // the empty marker.
        ViewHelper.setAlpha(score1Text, isStarted && !score1.equals(SCORE_EMPTY) ? 1f : .5f);
        ViewHelper.setAlpha(score2Text, isStarted && !score1.equals(SCORE_EMPTY) ? 1f : .5f);

        setText.setText(setName);
        score1Text.setText(isStarted ? score1 : SCORE_EMPTY);
        score2Text.setText(isStarted ? score2 : SCORE_EMPTY);
    }

    /**
     * Updates the current set container without points;
     * only the serving indicator is shown.
     */
    protected void updateCurrentSetScores(Holder holder, String indicator, boolean isStarted) {
        // The points views are hidden only here; the overload below never makes them visible
        // again, so the points branch of updateScoresView shows them before calling it.
        ViewGroup container = holder.scoreContainers[0];
        TextView score1 = (TextView) container.findViewById(R.id.player1_score);
        TextView score2 = (TextView) container.findViewById(R.id.player2_score);
        score1.setVisibility(View.GONE);
        score2.setVisibility(View.GONE);
        updateCurrentSetScores(holder, null, null, indicator, isStarted);
    }

    protected void updateCurrentSetScores(Holder holder, String scoreLeft, String scoreRight,
                                          String indicator, boolean isStarted) {
        // The points are written as given; the null passed by the three-argument overload lands in
        // views that were already hidden.
        ViewGroup container = holder.scoreContainers[0];
        container.setVisibility(View.VISIBLE);
        TextView player1Score = (TextView) container.findViewById(R.id.player1_score);
        TextView player2Score = (TextView) container.findViewById(R.id.player2_score);
        TextView player1GameIndicator = (TextView) container.findViewById(R.id.player1_game_indicator);
        TextView player2GameIndicator = (TextView) container.findViewById(R.id.player2_game_indicator);

        player1Score.setText(scoreLeft);
        player2Score.setText(scoreRight);

        ViewHelper.setAlpha(player1Score, isStarted ? 1f : .5f);
        ViewHelper.setAlpha(player2Score, isStarted ? 1f : .5f);

        indicator = isStarted ? indicator : "0";

        // Both indicators always carry the icon and its color, and only their visibility picks the
        // server. INVISIBLE keeps the column width stable.
        player1GameIndicator.setText("\uE6BE");
        player2GameIndicator.setText("\uE6BE");

        player1GameIndicator.setTextColor(INDICATOR_COLOR);
        player2GameIndicator.setTextColor(INDICATOR_COLOR);

        // When StringHelper.isEmptyString reports the indicator empty, neither side is marked.
        // Before the start the indicator is already "0", so both are hidden.
        if (!StringHelper.isEmptyString(indicator)) {
            player1GameIndicator.setVisibility(indicator.equals("1") ? View.VISIBLE : View.INVISIBLE);
            player2GameIndicator.setVisibility(indicator.equals("2") ? View.VISIBLE : View.INVISIBLE);
        } else {
            player1GameIndicator.setVisibility(View.INVISIBLE);
            player2GameIndicator.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Returns an empty string until parseScoreboard has run. With sets 2 and 1 it produces a white
     * font tag around the localized sets header followed by 2:1.
     */
    protected String getMicroScore(Scoreboard model) {
        if (mPlayer1 == null || mPlayer2 == null) {
            return "";
        }
        String set = BetdroidApplication.instance().getString(R.string.event_scoreboard_header_sets);
        return String.format("<font color=\"#FFFFFF\"> %s %s:%s</font>", set, mPlayer1.sets, mPlayer2.sets);
    }

    /**
     * Adds a line break, then the short period and the current score to the micro summary.
     * Example: the sets line, then the period and 30:15.
     */
    protected String getMiniScore(Scoreboard model) {
        StringBuilder builder = new StringBuilder();
        if (mPlayer1 == null || mPlayer2 == null) {
            return builder.toString();
        }
        builder.append(getMicroScore(model));
        builder.append("<br>");
        builder.append(model.getShortPeriodString());
        builder.append(" ");
        builder.append(mScoreA);
        builder.append(":");
        builder.append(mScoreB);
        return builder.toString();
    }

    /**
     * Shows the main participants block with the formatted start time and hides the current-set
     * column.
     */
    private void displayNonLiveScoreboard(Holder holder, Scoreboard model) {
        holder.participantsContainer.setVisibility(View.GONE);
        holder.participantsMainContainer.setVisibility(View.VISIBLE);
        String time = UiHelper.formatTime(holder.rootView.getContext(), model.getEvent().getStartTime());
        holder.timePeriodMain.setText(time);
        ViewGroup container = holder.scoreContainers[0];
        container.setVisibility(View.GONE);
    }

    private void displayLiveScoreboard(Holder holder, Scoreboard model) {
        holder.timePeriod.setText(mPeriod);
    }

    /**
     * Picks which score series getScores reads for each sport. Any sport not listed here gets
     * null.
     */
    private String getScoreContext(Sports sport) {
        String scoreContext = null;
        switch (sport) {
            case BeachVolleyball:
            case Volleyball:
            case Badminton:
            case Squash:
            case TableTennis:
                scoreContext = "POINTS";
                break;
            case Bowls:
            case Pool:
            case Softball:
                scoreContext = "COUNTER";
                break;
        }
        return scoreContext;
    }

    /**
     * Thresholds: fewer than 5 sets uses scoreboard_sets, 5 or 6 uses scoreboard_sets_5, and 7 or
     * more uses scoreboard_sets_7. Three sets, for example, gets the widest dimension resource.
     */
    private float getSetColumnWidth(Context context, int maxSets) {
        return maxSets < 5 ? context.getResources().getDimension(R.dimen.scoreboard_sets)
                : maxSets < 7 ? context.getResources().getDimension(R.dimen.scoreboard_sets_5)
                : context.getResources().getDimension(R.dimen.scoreboard_sets_7);
    }


    /**
     * Caches the mini layout's views; getMiniView reuses a view only when its tag is one of these.
     */
    static class MiniScoreboardHolder {

        public FontIconTextView participant1ServingIndicator;
        public TextView participant1Name;
        public FontIconTextView participant2ServingIndicator;
        public TextView participant2Name;
        public TextView scoreboardScore;

        public MiniScoreboardHolder(View view) {
            this.participant1ServingIndicator = (FontIconTextView) view.findViewById(R.id.mini_scoreboard_participant1_serving_indicator);
            this.participant1Name = (TextView) view.findViewById(R.id.mini_scoreboard_participant1_name);
            this.participant2ServingIndicator = (FontIconTextView) view.findViewById(R.id.mini_scoreboard_participant2_serving_indicator);
            this.participant2Name = (TextView) view.findViewById(R.id.mini_scoreboard_participant2_name);
            this.scoreboardScore = (TextView) view.findViewById(R.id.mini_scoreboard_score);
        }

    }

}
