/*
 * Renders a baseball event as a row of inning columns plus a run-total column, with a serving
 * indicator and an optional bookie message. parseScoreboard must run before getRegularView: it
 * sets the period text, the run totals mScoreA/mScoreB and the per-inning lists mScoresA/mScoresB,
 * which updateScoresView turns into columns for live events. At least nine inning columns are
 * drawn. Above nine, the scroll view narrows to five columns and arrow buttons page through them,
 * with firstVisibleSet and setNumber carrying the page and the previous column count between
 * renders. Non-live events show only names and start time.
 */
package com.dalmenia.betdroid_lib.scoreboard.sports;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.search.Event;
import com.dalmenia.betdroid_lib.search.Period;
import com.dalmenia.betdroid_lib.search.Scoreboard;
import com.dalmenia.betdroid_lib.ui.view.LockedHorizontalScrollView;
import com.dalmenia.betdroid_lib.util.StringHelper;
import com.dalmenia.betdroid_lib.util.UiHelper;
import com.nineoldandroids.view.ViewHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BaseballScoreboard extends PairSetsScoreboard {

    /**
     * Exclusive upper bound of the period codes treated as in-game halves; getCurrentInning and
     * parseScoreboard derive an inning number only from codes 1 through 254.
     */
    private static final int PERIOD_SUMMARY_GAME_RESULT = 255;
    /**
     * Inning columns drawn even before they are played; extra innings add columns beyond this
     * count.
     */
    private static final int SCORES_COLUMNS_MIN_COUNT = 9;
    /**
     * Number of columns visible at once when there are more than nine, and also the paging step
     * for the arrows.
     */
    private static final int SCORES_COLUMNS_MIN_COLLAPSED = 5;
    /**
     * Width of one column, read once from dimension resources when the class loads; used for
     * scroll distances and for the collapsed scroll view width.
     */
    private static final float COLUMN_WIDTH = BetdroidApplication.instance().getResources().getDimension(R.dimen.scoreboard_sets_baseball);
    private static final int BASEBALL_MATCH_TYPE_STANDARD = 1;
    /**
     * Column count from the previous updateScoresView call; a change in it triggers the jump to
     * the last columns.
     */
    private int setNumber;

    /**
     * Runs per inning for the first and second participant, one entry per inning, rebuilt by
     * parseScoreboard.
     */
    private List<String> mScoresA = new ArrayList<>();
    private List<String> mScoresB = new ArrayList<>();

    /**
     * 1-based index of the leftmost visible column in collapsed mode; it drives the paging limits
     * and the arrow opacity.
     */
    private int firstVisibleSet = 1;

    @Override
    public View getRegularView(View convertView, Scoreboard scoreboard) {
        final Holder holder;
        if (convertView == null || !(convertView.getTag() instanceof Holder)) {
            convertView = LayoutInflater.from(BetdroidApplication.instance())
                    .inflate(R.layout.scoreboard_baseball, null);

            convertView.setTag(holder = new Holder(convertView));
        } else {
            holder = (Holder) convertView.getTag();
        }

        final Event event = scoreboard.getEvent();

        if (mParticipants != null && mParticipants.size() > 1) {
            holder.participant1Name.setText(getFormattedParticipantName(mParticipants.get(0), true, true, false));
            holder.participant2Name.setText(getFormattedParticipantName(mParticipants.get(1), true, true, false));

            holder.participant1NameMain.setText(getFormattedParticipantName(mParticipants.get(0), true, false));
            holder.participant2NameMain.setText(getFormattedParticipantName(mParticipants.get(1), true, false));
        }

        holder.timePeriod.setText(mPeriod);

        if (event.isLive())
            updateScoresView(holder, convertView.getContext(), scoreboard);

        updateBookieMessage(holder.bookieMessage, scoreboard.getBookiesMessage());

        holder.participantsContainer.setVisibility(View.VISIBLE);
        holder.participantsMainContainer.setVisibility(View.GONE);

        if (!event.isLive()) {
            displayNonLiveScoreboard(holder, scoreboard);
        } else if (!event.isStarted() && !event.isFinished()) {
            displayNotStartedEvent(holder, scoreboard);
        }
        holder.scrollView.setIsLocked(true);
        return holder.rootView;
    }

    @Override
    protected String getNanoScore(Scoreboard scoreboard) {
        return getMicroScore(scoreboard);
    }

    private void updateBookieMessage(TextView bookieView, String bookieMessage) {
        if (!StringHelper.isEmptyString(bookieMessage)) {
            bookieView.setText(bookieMessage);
            bookieView.setVisibility(View.VISIBLE);
        } else {
            bookieView.setVisibility(View.GONE);
        }
    }

    /**
     * Switches to the main container, shows the formatted start time there and hides the serving
     * indicator.
     */
    private void displayNonLiveScoreboard(final Holder holder, Scoreboard scoreboard) {
        holder.participantsContainer.setVisibility(View.GONE);
        holder.participantsMainContainer.setVisibility(View.VISIBLE);
        String startTime = UiHelper.formatTime(holder.rootView.getContext(), scoreboard.getEvent().getStartTime());
        holder.timePeriodMain.setText(startTime);
        holder.indicatorContainer.setVisibility(View.GONE);
    }

    private void displayNotStartedEvent(Holder holder, Scoreboard scoreboard) {
        String startTime = UiHelper.formatTime(holder.rootView.getContext(), scoreboard.getEvent().getStartTime());
        holder.timePeriod.setText(startTime);
    }

    /**
     * Before the start, the serving indicator is forced to "0" (hidden) and the run totals show
     * "-". Column i takes inning i from each list, or "-" past the list's end, and "-1" is shown
     * as "x". The winner flag is "1" or "2" for the larger numeric value and "0" on a tie; text
     * that is not a number counts as 0, e.g. 3 vs 1 gives "1" and x vs 2 gives "2".
     */
    protected void updateScoresView(final Holder holder, Context context, Scoreboard scoreboard) {

        final boolean isEventFinishedOrStarted = scoreboard.getEvent().isFinished() || scoreboard.getEvent().isStarted();

        final String servingIndicator = isEventFinishedOrStarted ? scoreboard.getServingIndicator() : "0";

        updateServingIndicator(holder, servingIndicator);

        final int scoresCount = Math.max(SCORES_COLUMNS_MIN_COUNT, mScoresA.size());

        for (int i = 0; i < scoresCount; i++) {
            String scoreA = i < mScoresA.size() ? mScoresA.get(i) : "-";
            String scoreB = i < mScoresB.size() ? mScoresB.get(i) : "-";

            if (scoreA.equals("-1"))
                scoreA = "x";
            if (scoreB.equals("-1"))
                scoreB = "x";

            final int scoreAValue = scoreA.matches("^-?\\d+$") ? Integer.valueOf(scoreA) : 0;
            final int scoreBValue = scoreB.matches("^-?\\d+$") ? Integer.valueOf(scoreB) : 0;
            String wonSet = scoreAValue > scoreBValue ?
                    "1" :
                    scoreBValue > scoreAValue ? "2" : "0";
            // While the game is not finished, the last listed inning is still being played, so
            // neither side is marked as its winner.
            if(!scoreboard.getEvent().isFinished() && i == mScoresA.size()-1)
                wonSet = "0";

            // Columns are added here as needed. Surplus columns left from a recycle are removed
            // after the loop.
            if (i >= holder.scoresContainer.getChildCount())
                holder.scoresContainer.addView(createScoresColumn(context));
            final View setContainer = holder.scoresContainer.getChildAt(i);

            updateSetScores(setContainer, COLUMN_WIDTH, String.valueOf(i + 1), scoreA, scoreB, wonSet, isEventFinishedOrStarted);
        }
        // Removes columns left from a recycled view that showed more innings, e.g. 12 children
        // with 10 scores drops the last two.
        if (holder.scoresContainer.getChildCount() > scoresCount)
            holder.scoresContainer.removeViews(scoresCount, holder.scoresContainer.getChildCount() - scoresCount);

        // The run totals follow the same numeric rule and are drawn in the summary column labelled
        // "R".
        final int resultedScoreA = mScoreA.matches("^-?\\d+$") ? Integer.valueOf(mScoreA) : 0;
        final int resultedScoreB = mScoreB.matches("^-?\\d+$") ? Integer.valueOf(mScoreB) : 0;
        String resultedWonSet = resultedScoreA > resultedScoreB ?
                "1" :
                resultedScoreB > resultedScoreA ? "2" : "0";

        String resultedA = isEventFinishedOrStarted ? mScoreA : "-";
        String resultedB = isEventFinishedOrStarted ? mScoreB : "-";

        updateSetScores(holder.summarySet, COLUMN_WIDTH, "R", resultedA, resultedB, resultedWonSet, isEventFinishedOrStarted);

        handleScoreboardView(holder);

        // When there are more than nine columns and the count differs from the last render, the
        // scroll is posted so it runs after layout; scrolling by the full width lands at the end
        // because HorizontalScrollView clamps its scroll position. firstVisibleSet then points at
        // the last five columns, e.g. 11 columns give 7, showing columns 7–11.
        int scoresChildCount = holder.scoresContainer.getChildCount();
        if (scoresChildCount > SCORES_COLUMNS_MIN_COUNT && scoresChildCount != setNumber) {
            holder.scrollView.post(new Runnable() {
                @Override
                public void run() {
                    holder.scrollView.scrollBy((int) (scoresChildCount * COLUMN_WIDTH),0);
                }
            });
            firstVisibleSet = scoresChildCount - SCORES_COLUMNS_MIN_COLLAPSED + 1;
            updateArrowsState(holder);
        }
        this.setNumber = scoresChildCount;
    }

    /**
     * Above nine columns, shows both arrows, narrows the scroll view to five column widths and
     * attaches the paging listeners; otherwise hides the arrows and lets the scroll view wrap its
     * content. Listeners are set on every call and replace the earlier ones.
     */
    private void handleScoreboardView(final Holder holder) {
        if (holder.scoresContainer.getChildCount() > SCORES_COLUMNS_MIN_COUNT) {

            holder.leftArrow.setText("\ue674");
            holder.rightArrow.setText("\ue672");

            holder.leftArrow.setVisibility(View.VISIBLE);
            holder.rightArrow.setVisibility(View.VISIBLE);
            holder.scrollView.getLayoutParams().width = (int) (SCORES_COLUMNS_MIN_COLLAPSED * COLUMN_WIDTH);
            holder.scrollView.requestLayout();

            holder.rightArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Pages right by five columns while the last visible column is before the end,
                    // capping firstVisibleSet at the column count, e.g. with 12 columns: 1 → 6 →
                    // 11, after which the condition fails.
                    if (firstVisibleSet + SCORES_COLUMNS_MIN_COLLAPSED - 1 < holder.scoresContainer.getChildCount()) {
                        final float dx = SCORES_COLUMNS_MIN_COLLAPSED * COLUMN_WIDTH;
                        holder.scrollView.smoothScrollBy((int) dx, 0);
                        firstVisibleSet = Math.min(firstVisibleSet + SCORES_COLUMNS_MIN_COLLAPSED, holder.scoresContainer.getChildCount());
                        updateArrowsState(holder);
                    }
                }
            });

            holder.leftArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Pages left by five columns while the first column is not visible.
                    if (firstVisibleSet > 1) {
                        final float dx = -SCORES_COLUMNS_MIN_COLLAPSED * COLUMN_WIDTH;
                        holder.scrollView.smoothScrollBy((int) dx, 0);
                        firstVisibleSet = Math.max(firstVisibleSet - SCORES_COLUMNS_MIN_COLLAPSED, 0);
                        updateArrowsState(holder);
                    }
                }
            });
        } else {
            holder.leftArrow.setVisibility(View.GONE);
            holder.rightArrow.setVisibility(View.GONE);
            holder.scrollView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            holder.scrollView.requestLayout();
        }
    }

    /**
     * Dims an arrow to 30% opacity when it cannot page further in its direction, using the same
     * conditions as the click handlers.
     */
    private void updateArrowsState(Holder holder) {
        ViewHelper.setAlpha(holder.leftArrow, firstVisibleSet > 1 ?
                1f : 0.3f);
        ViewHelper.setAlpha(holder.rightArrow, firstVisibleSet + SCORES_COLUMNS_MIN_COLLAPSED - 1 < holder.scoresContainer.getChildCount() ?
                1f : 0.3f);
    }

    /**
     * The two score cells in the indicator container are always hidden. A value of "1" or "2"
     * gives that side one glyph and the other side a different glyph, both at 18dip; an empty
     * value or "0" hides both indicators.
     */
    private void updateServingIndicator(final Holder holder, String servingIndicator) {
        holder.indicatorContainer.setVisibility(View.VISIBLE);
        holder.indicatorContainer.findViewById(R.id.player1_score).setVisibility(View.GONE);
        holder.indicatorContainer.findViewById(R.id.player2_score).setVisibility(View.GONE);
        TextView indicator1 = (TextView) holder.indicatorContainer.findViewById(R.id.player1_game_indicator);
        TextView indicator2 = (TextView) holder.indicatorContainer.findViewById(R.id.player2_game_indicator);

        if (!StringHelper.isEmptyString(servingIndicator) && !servingIndicator.equals("0")) {
            indicator1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            indicator2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            indicator1.setText(servingIndicator.equals("1") ? "\ue72a" : "\ue72c");
            indicator2.setText(servingIndicator.equals("2") ? "\ue72a" : "\ue72c");
            indicator1.setVisibility(View.VISIBLE);
            indicator2.setVisibility(View.VISIBLE);
        } else {
            indicator1.setVisibility(View.GONE);
            indicator2.setVisibility(View.GONE);
        }
    }

    @Override
    public void parseScoreboard(Context context, Scoreboard scoreboard) {
        mEventTitle = scoreboard.getEvent().getName();
        mParticipants = scoreboard.getParticipants();

        //display period - inning number
        int inningNumber = getCurrentInning(scoreboard);

        // Non-standard match types fall back to the inning count from the previous parse, because
        // the lists are cleared only further down.
        if (inningNumber < 0)
            inningNumber = mScoresA.size();

        int scoreboardPeriod = scoreboard.getCurrentPeriod();
        String periodString = scoreboard.getPeriodString();
        if (scoreboardPeriod > 0 && scoreboardPeriod < PERIOD_SUMMARY_GAME_RESULT) {
            if (!StringHelper.isEmptyString(periodString)) {
                if (periodString.contains("{0}") && inningNumber > 0) {
                    String periodNumber = Integer.toString(inningNumber);
                    mPeriod = periodString.replace("{0}", periodNumber);
                } else {
                    mPeriod = periodString;
                }
            } else {
                mPeriod = "";
            }
        } else {
            mPeriod = StringHelper.isEmptyString(periodString) ? "" : periodString;
        }

        //display match score, match result and current inning score
        mScoresA.clear();
        mScoresB.clear();
        // Scores are read only when there are exactly two participants; otherwise the lists stay
        // empty and the totals keep their earlier values or fall back to "0" below.
        if (mParticipants.size() == 2) {
            String participantA = mParticipants.get(0).getName();
            String participantB = mParticipants.get(1).getName();

            // The last SCORE period is taken as the game total, and the rest are read in pairs:
            // A's runs come from the even-indexed period and B's from the next one. For example,
            // [p1, p2, p3, p4, total] gives two innings, and a lone trailing period gives B "0".
            Period[] scores = scoreboard.getScores("SCORE");
            List<Period> periodScores = new ArrayList<Period>(Arrays.asList(scores));

            if (!periodScores.isEmpty()) {
                Period currentGameScore = periodScores.remove(periodScores.size() - 1);

                //match result/score
                mScoreA = currentGameScore.getValue(participantA);
                mScoreB = currentGameScore.getValue(participantB);

                int size = periodScores.size();
                for (int i = 0; i < size; i += 2) {
                    String scorePeriodA = periodScores.get(i).getValue(participantA);
                    String scorePeriodB = (i + 1) < periodScores.size() ? periodScores.get(i + 1).getValue(participantB) : "0";

                    mScoresA.add(scorePeriodA);
                    mScoresB.add(scorePeriodB);
                }
            }
        }

        // Empty totals become "0", so the numeric check and the HTML formatting always receive a
        // number string.
        mScoreA = StringHelper.isEmptyString(mScoreA) ? "0" : mScoreA;
        mScoreB = StringHelper.isEmptyString(mScoreB) ? "0" : mScoreB;
    }

    /**
     * Only standard matches with period 1–254 get an inning, at two periods per inning rounded up:
     * period 1 or 2 is inning 1 and period 5 is inning 3. Every other case returns -1.
     */
    private static int getCurrentInning(Scoreboard scoreboard){
        int inningNumber = -1;
        int scoreboardPeriod = scoreboard.getCurrentPeriod();
        if (scoreboard.getMatchType() == BASEBALL_MATCH_TYPE_STANDARD
                && scoreboardPeriod > 0 && scoreboardPeriod < PERIOD_SUMMARY_GAME_RESULT) {
            return (int) Math.ceil(scoreboardPeriod / 2.0);
        }
        return inningNumber;
    }

    @Override
    protected String getMicroScore(Scoreboard scoreboard) {
        return String.format("<font color=\"#FFFFFF\">%s - %s</font>", mScoreA, mScoreB);
    }

    @Override
    protected String getMiniScore(Scoreboard scoreboard) {
        return getMicroScore(scoreboard)
                .concat("<br>")
                .concat(scoreboard.getShortPeriodString());
    }

    /**
     * Shared by Holder and updateScoresView so that both build identical columns, each starting
     * hidden.
     */
    private static View createScoresColumn(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.scoreboard_set, null);
        view.setVisibility(View.GONE);
        return view;
    }

    /**
     * Caches the baseball layout's child views and is reused through the convertView tag. Its
     * constructor pre-fills the scores container with nine columns, so the minimum count exists
     * before the first update.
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
        View indicatorContainer;
        View summarySet;
        LockedHorizontalScrollView scrollView;
        ViewGroup scoresContainer;
        TextView leftArrow;
        TextView rightArrow;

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
            leftArrow = (TextView) rootView.findViewById(R.id.baseball_arrow_left);
            rightArrow = (TextView) rootView.findViewById(R.id.baseball_arrow_right);

            indicatorContainer = rootView.findViewById(R.id.baseball_indicators);
            summarySet = rootView.findViewById(R.id.baseball_summary_scores);
            scrollView = (LockedHorizontalScrollView) rootView.findViewById(R.id.baseball_scroll_view);
            scoresContainer = (ViewGroup) rootView.findViewById(R.id.baseball_scores);

            for (int i=0; i<SCORES_COLUMNS_MIN_COUNT; i++) {
                scoresContainer.addView(BaseballScoreboard.createScoresColumn(rootView.getContext()));
            }
        }
    }
}
