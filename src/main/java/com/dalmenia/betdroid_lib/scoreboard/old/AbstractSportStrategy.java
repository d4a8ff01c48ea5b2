/*
 * Base class for sport-specific scoreboard strategies, turning a Scoreboard into a tree of Android
 * views and a short text summary. A caller runs initialize first, which sets the context and pixel
 * paddings and clears the scoreboard, then setScoreboard, then getView or microScoreboard. getView
 * resets subclass state, calls parseScoreboard, and asks the subclass for a result view through
 * makeSportResultView. With a result it lays out a three-column row of result, period and time
 * above the message; without one it shows a start time or the message. The protected factory
 * methods give subclasses text views styled the same way, sharing the paddings and the digital
 * score font.
 */
package com.dalmenia.betdroid_lib.scoreboard.old;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.search.Message;
import com.dalmenia.betdroid_lib.search.Scoreboard;
import com.dalmenia.betdroid_lib.ui.view.ScoreboardView;
import com.dalmenia.betdroid_lib.util.StringHelper;
import com.dalmenia.betdroid_lib.util.UiHelper;

import java.util.List;

public abstract class AbstractSportStrategy implements SportStrategy {

    private static final String TAG = AbstractSportStrategy.class.getName();

    static final private String FONT_PATH = "fonts/digital7.ttf";

    /**
     * Loaded once when the class is loaded, from the application's assets, so the
     * BetdroidApplication instance must already exist by then; every instance and subclass shares
     * this Typeface.
     */
    protected static Typeface scoreFont = Typeface.createFromAsset(BetdroidApplication.instance().getAssets(), FONT_PATH);

    /**
     * Text sizes are in dip, because each is passed with TypedValue.COMPLEX_UNIT_DIP.
     */
    private static final int SIZE_TEXT_HEADER = 11;
    private static final int SIZE_TEXT_MESSAGE = 13;
    private static final int SIZE_TEXT_SCORE = 18;
    private static final int SIZE_TEXT_MAINSCORE = 18;
    private static final int SIZE_TEXT_SINGLESCORE = 46;
    protected static final int SIZE_TEXT_PERIOD = 17;
    protected static final int SIZE_TEXT_TIME = 17;

    /**
     * Period and time strings are drawn only when shorter than this, so at most 19 characters; a
     * longer string leaves its container visible but without header or text.
     */
    protected static final int MAX_GAMETIME_LENGTH = 20;

    /**
     * Padding fields hold pixel values computed in initialize and stay 0 until it runs.
     */
    protected int rightPadding;
    protected int messageViewRightPadding;
    protected int topPadding;
    protected int bottomPadding;
    private int topPaddingHeader;
    private int bottomPaddingValues;
    protected Long sportId;
    /**
     * Only setSliderGameMode sets this, and only to true; initialize does not clear it. When true,
     * getView leaves out the message view and the bookies message is hidden.
     */
    protected boolean isSliderGameMode = false;
    private Scoreboard scoreboard;
    private Context context;

    /**
     * Called at the start of initialize and of each getView, before parseScoreboard, so values
     * parsed for an earlier render do not carry over into the next.
     */
    protected abstract void resetState();

    @Override
    public void setScoreboard(Scoreboard scoreboard) {
        this.scoreboard = scoreboard;
    }

    @Override
    public Scoreboard getScoreboard() {
        return scoreboard;
    }

    @Override
    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public Long getSportId() {
        return sportId;
    }

    public void setSliderGameMode() {
        this.isSliderGameMode = true;
    }


    @Override
    public void initialize(final Context context) {
        // resetState runs before the scoreboard is cleared, and the context is set before the dp
        // values are converted, because UiHelper needs it. The scoreboard is set to null here, so
        // setScoreboard must come after initialize, not before.
        this.resetState();
        this.scoreboard = null;
        this.setContext(context);
        messageViewRightPadding = UiHelper.getPixelForDp(getContext(), 7);
        rightPadding = UiHelper.getPixelForDp(getContext(), 5);
        topPadding = UiHelper.getPixelForDp(getContext(), 2);
        bottomPadding = UiHelper.getPixelForDp(getContext(), 5);
        topPaddingHeader = UiHelper.getPixelForDp(getContext(), 2);
        bottomPaddingValues = UiHelper.getPixelForDp(getContext(), 1);
    }

    /**
     * @param parentTableLayout the scoreboard view the result view is shown in
     * @return created view or null if no match results to be shown
     */
    public View makeSportResultView(final ScoreboardView parentTableLayout) {
        // Returning null makes getView take the no-result branch, which shows either the start
        // time or the message.
        return null;
    }

    //if sport strategy has custom view for period and time block this method should be overriden
    @Override
    public View getView(final ScoreboardView scoreboardView) {
        // State is reset and the current scoreboard parsed before any view is built, because the
        // factory methods below read what parsing produced.
        this.resetState();
        this.parseScoreboard(scoreboard);

        LinearLayout mainLinearLayout = new LinearLayout(getContext());
        mainLinearLayout.setPadding(0, topPadding, 0, 0);
        mainLinearLayout.setOrientation(LinearLayout.VERTICAL);
        mainLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        View sportResultView = makeSportResultView(scoreboardView);

        // With no result view, a live event that has not started shows its start time. Slider mode
        // leaves the layout empty apart from the bookies message; any other case shows the message
        // view.
        if (sportResultView == null) {
            mainLinearLayout.removeAllViews();
            // makeStartTimeView reads the scoreboard's messages, so a scoreboard must be set when
            // this branch is taken.
            if(scoreboardView.isLiveEvent() && !scoreboardView.isStartedEvent()) {
                mainLinearLayout.addView(makeStartTimeView());
            } else {
                if (this.isSliderGameMode) {
                    //return empty Layout
                } else {
                    mainLinearLayout.addView(makeMessageView());
                }
            }
        } else {

            // The table holds result, period and time as columns 0, 1 and 2 of one row. All
            // columns stretch to fill the width, but only 0 and 2 may shrink, so when space is
            // short the period column keeps its width.
            sportResultView.setLayoutParams(new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            TableLayout tableLayout = new TableLayout(getContext());
            tableLayout.setLayoutParams(new TableLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            tableLayout.setPadding(0, 0, 0, 0);
            tableLayout.setStretchAllColumns(true);
            tableLayout.setColumnShrinkable(1, false);
            tableLayout.setColumnShrinkable(0, true);
            tableLayout.setColumnShrinkable(2, true);
            TableRow descriptionRow = new TableRow(getContext());
            descriptionRow.setLayoutParams(new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

            // the result row is not built for DefaultSportStrategy
            if (!(this instanceof DefaultSportStrategy)) {
                tableLayout.addView(descriptionRow);
                descriptionRow.addView(sportResultView);
                descriptionRow.addView(makePeriodView());
                descriptionRow.addView(makeTimeView());
            }

            // This gravity is replaced at the later setGravity call, which sets CENTER_HORIZONTAL
            // on the same layout.
            mainLinearLayout.setGravity(Gravity.CENTER_VERTICAL);
            mainLinearLayout.addView(tableLayout);
            if (!this.isSliderGameMode) {
                mainLinearLayout.addView(makeMessageView());
            }
        }
        mainLinearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        // The bookies message view is always added, even when hidden as GONE.
        mainLinearLayout.addView(makeBookiesMessageView());
        // Replaces the MATCH_PARENT height set when the layout was created, so the finished
        // scoreboard wraps its content vertically.
        mainLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return mainLinearLayout;
    }

    //bookies message, hidden in slider game mode
    protected TextView makeBookiesMessageView() {

        TextView bookiesMessageTV = new TextView(this.getContext());
        // Hidden as GONE when there is no scoreboard, the message is empty, or slider mode is on;
        // the view is still returned so callers can add it either way.
        if (this.getScoreboard() == null ||
                StringHelper.isEmptyString(this.getScoreboard().getBookiesMessage()) || this.isSliderGameMode) {
            bookiesMessageTV.setVisibility(View.GONE);
        } else {
            String bookiesMessage = this.getScoreboard().getBookiesMessage();
            bookiesMessageTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SIZE_TEXT_MESSAGE);
            bookiesMessageTV.setTextAppearance(getContext(), R.style.textViewBase);
            bookiesMessageTV.setText(bookiesMessage);
            bookiesMessageTV.setPadding(0, topPadding, messageViewRightPadding, 0);
            // The color is set after setTextAppearance so it wins over any color that style sets.
            bookiesMessageTV.setTextColor(this.getContext().getResources().getColor(R.color.light_grey_on_black));
            bookiesMessageTV.setGravity(Gravity.CENTER_HORIZONTAL);
        }
        return bookiesMessageTV;
    }

    /**
     * Builds a small grey label from a string resource id; makePeriodView and makeTimeView use it
     * as the caption above their value.
     */
    protected TextView makeHeaderView(final int id) {

        Resources res = this.getContext().getResources();
        String text = res.getString(id);

        final TextView textView = new TextView(getContext());

        textView.setPadding(0, topPaddingHeader, rightPadding, 0);
        textView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SIZE_TEXT_HEADER);
        textView.setText(text);
        textView.setTextColor(getContext().getResources().getColor(R.color.light_grey_on_black));
        return textView;
    }

    /**
     * Factory methods for subclasses building their result tables, so all sports share colors,
     * padding and the score font.
     */
    protected TextView makeParticipantColumn() {
        final TextView textView = new TextView(getContext());
        textView.setTextColor(getContext().getResources().getColor(R.color.white));
        return textView;
    }

    protected TableRow makeTableRow() {
        return new TableRow(getContext());
    }

    protected TableLayout makeTableLayout() {
        final TableLayout tableLayout = new TableLayout(getContext());
        tableLayout.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return tableLayout;
    }

    protected TextView makeScoreColumn() {
        TextView textView = new TextView(getContext());
        textView.setTextColor(getContext().getResources().getColor(R.color.bwin_yellow));
        textView.setPadding(0, topPadding, rightPadding, bottomPadding);
        textView.setTypeface(scoreFont);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SIZE_TEXT_SCORE);
        return textView;
    }

    /**
     * Large single-score text, 46 dip, left aligned and centered vertically, for sports that show
     * one big score.
     */
    protected TextView makeSingleScoreTextView() {
        TextView singleScoreColumn = new TextView(getContext());
        singleScoreColumn.setTextColor(getContext().getResources().getColor(R.color.bwin_yellow));
        singleScoreColumn.setPadding(0, 0, rightPadding, 0);
        singleScoreColumn.setTypeface(scoreFont);
        singleScoreColumn.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        singleScoreColumn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SIZE_TEXT_SINGLESCORE);
        return singleScoreColumn;
    }

    protected TextView makeMainScoreColumn() {
        TextView mainScoreTextView = new TextView(getContext());
        mainScoreTextView.setTypeface(scoreFont);
        mainScoreTextView.setTextColor(getContext().getResources().getColor(R.color.bwin_yellow));
        // Right padding is three times rightPadding; the bottom value repeats the 5 dp that
        // initialize stores in bottomPadding.
        mainScoreTextView.setPadding(0, 0, rightPadding * 3, UiHelper.getPixelForDp(getContext(), 5));
        mainScoreTextView.setGravity(Gravity.LEFT);
        mainScoreTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SIZE_TEXT_MAINSCORE);
        return mainScoreTextView;
    }

    //can be overriden in concrete sport strategy
    @Override
    public String microScoreboard(final Scoreboard scoreboard) {

        // getPeriod receives the scoreboard even when it is null, so implementations must handle
        // null.
        String period = getPeriod(scoreboard);
        boolean bPeriod = !StringHelper.isEmptyString(period);

        boolean bTimeString = false;
        boolean bTimer = false;
        if (scoreboard != null) {
            // The timer counts only once the event has started and the scoreboard marks it
            // visible; getEvent is assumed non-null here.
            bTimer = scoreboard.getEvent().isStarted() && scoreboard.isTimerVisible();
            bTimeString = !StringHelper.isEmptyString(scoreboard.getTimeString());
        }
        final StringBuilder builder = new StringBuilder();
        // Example: period "2nd Half", time "45:00", started with a visible timer gives "2nd Half,
        // 45:00"; with the timer hidden it gives "2nd Half"; with no period it gives "45:00"; with
        // neither it gives "".
        if (bPeriod && bTimeString && bTimer) {
            builder.append(period).append(", ").append(scoreboard.getTimeString());
        } else {
            if (bPeriod) {
                builder.append(period);
            }
            if (bTimeString && bTimer) {
                builder.append(scoreboard.getTimeString());
            }
        }
        return builder.toString();
    }

    public String getGametime(final Scoreboard scoreboard) {
        // Returns "" when there is no scoreboard, so callers get an empty string rather than null
        // in that case.
        return scoreboard != null ? scoreboard.getTimeString() : "";
    }

    //creates game time view, can be overriden in concrete sport strategy
    protected View makeTimeView() {
        String gametime = getGametime(this.getScoreboard());
        TextView timerTV = new TextView(getContext());
        LinearLayout linearLayout = new LinearLayout(getContext());
        // An empty time hides the whole container, so the time column of getView's table takes no
        // space.
        if (StringHelper.isEmptyString(gametime)) {
            linearLayout.setVisibility(View.GONE);
        } else {
            linearLayout.setLayoutParams(new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setGravity(Gravity.RIGHT);
            linearLayout.setPadding(0, 0, rightPadding * 3, bottomPaddingValues);

            timerTV.setTextColor(getContext().getResources().getColor(R.color.bwin_yellow));
            timerTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SIZE_TEXT_TIME);
            timerTV.setGravity(Gravity.BOTTOM | Gravity.RIGHT);

            // Example: "45:00" has 5 characters and is shown under the time header; a 25-character
            // string fails the check and leaves an empty, visible container.
            if (gametime != null && gametime.length() < MAX_GAMETIME_LENGTH) {
                timerTV.setText(gametime);
                timerTV.setLayoutParams(new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
                linearLayout.addView(makeHeaderView(R.string.event_scoreboard_header_time));
                linearLayout.addView(timerTV);
            }
        }
        return linearLayout;
    }


    //implemented by concrete sport strategies
    public abstract String getPeriod(final Scoreboard scoreboard);

    //creates game period view, can be overriden in concrete sport strategy
    protected View makePeriodView() {
        String period = "";
        // The subclass period wins; when it is empty, the scoreboard's own period string is used
        // instead, and with no scoreboard the period stays "" and the view is hidden.
        if (this.getScoreboard() != null && StringHelper.isEmptyString(getPeriod(this.getScoreboard()))) {
            period = getScoreboard().getPeriodString();
        } else if (this.getScoreboard() != null) {
            period = getPeriod(this.getScoreboard());
        }
        TextView periodTV = new TextView(getContext());
        LinearLayout linearLayout = new LinearLayout(getContext());
        if (StringHelper.isEmptyString(period)) {
            linearLayout.setVisibility(View.GONE);
        } else {
            linearLayout.setLayoutParams(new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setPadding(0, 0, 0, bottomPaddingValues);
            linearLayout.setVisibility(View.VISIBLE);
            periodTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SIZE_TEXT_PERIOD);
            periodTV.setTextColor(getContext().getResources().getColor(R.color.bwin_yellow));
            // Same length limit as the time view: a period of 20 or more characters leaves the
            // container visible but empty.
            if (period.length() < MAX_GAMETIME_LENGTH) {
                periodTV.setText(period);
                periodTV.setLayoutParams(new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
                linearLayout.addView(makeHeaderView(R.string.event_scoreboard_header_period));
                linearLayout.addView(periodTV);
            }
            periodTV.setGravity(Gravity.BOTTOM | Gravity.LEFT);
        }
        return linearLayout;
    }


    //creates scoreboard message, can be overriden in concrete sport strategy
    protected TextView makeMessageView() {
        TextView textView = new TextView(this.getContext());
        textView.setTextColor(this.getContext().getResources().getColor(R.color.white));
        // Long messages are cut to two lines, ending with an ellipsis.
        textView.setMaxLines(2);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        // With no scoreboard or no messages the text stays empty, but size and padding are still
        // applied and the view is returned.
        if (this.getScoreboard() != null && !this.getScoreboard().getMessages().isEmpty()) {
            List<Message> messages = this.getScoreboard().getMessages();
            // here we check if the scoreboard view is open/shown
            final int visible = Prefs.getScoreboardCollapsed(this.context) ? View.GONE : View.VISIBLE;

            // Only the first message is shown; get(0) cannot fail here because the list was
            // checked to be non-empty above.
            if (visible == View.VISIBLE) {
                // scoreboard is open so we display the first scoreboard message
                textView.setText(messages.get(0).toString());
            } else {
                // in case scoreboard is closed we might fallback to the event name
                if (this.scoreboard != null &&
                    this.scoreboard.getEvent() != null &&
                    !this.scoreboard.getEvent().isLive() &&
                    this.scoreboard.getEvent().getName() != null) {
                    // just display the name of the event in case it is available
                    textView.setText(this.scoreboard.getEvent().getName());
                } else {
                    // otherwise give the traditional scoreboard message
                    textView.setText(messages.get(0).toString());
                }
            }

        }
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SIZE_TEXT_MESSAGE);

        textView.setPadding(0, 0, messageViewRightPadding, 0);
        return textView;
    }

    /**
     * Requires a non-null scoreboard. The first message becomes the start time text, with each ",
     * " turned into a line break, so "Today, 20:45" shows as "Today" over "20:45". With no
     * messages the layout is returned empty.
     */
    private View makeStartTimeView() {
        LinearLayout linearLayout = new LinearLayout(getContext());

        List<Message> messages = this.getScoreboard().getMessages();
        linearLayout.setLayoutParams(new TableRow.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
        linearLayout.setPadding(0, 0, rightPadding * 4, 0);

        TextView timeTV = new TextView(getContext());
        timeTV.setTextColor(getContext().getResources().getColor(R.color.white));
        timeTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SIZE_TEXT_TIME);
        timeTV.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
        String messageString = messages.isEmpty() ? null : messages.get(0).toString();
        if (messageString != null) {
            messageString = messageString.replace(", ", "\n").trim();
            timeTV.setText(messageString);
            timeTV.setLayoutParams(new TableRow.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            linearLayout.addView(timeTV);
        }
        return linearLayout;
    }

    //creates a single line with the time title and the time value
    protected View makeTimeLineView() {
        TextView timeTitle = new TextView(getContext());
        timeTitle.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        timeTitle.setTextColor(getContext().getResources().getColor(R.color.light_grey_on_black));
        timeTitle.setSingleLine();
        timeTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SIZE_TEXT_TIME);
        timeTitle.setPadding(0, topPadding, 0, 0);
        timeTitle.setText(this.getContext().getString(R.string.event_scoreboard_header_time) + ": ");

        // Separates the time value from its title by 5 dp.
        int leftPadding = UiHelper.getPixelForDp(getContext(), 5);
        TextView timeValue = new TextView(getContext());
        timeValue.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        timeValue.setTextColor(this.getContext().getResources().getColor(R.color.bwin_yellow));
        timeValue.setSingleLine();
        timeValue.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SIZE_TEXT_TIME);
        timeValue.setPadding(leftPadding, topPadding, 0, 0);
        timeValue.setText(this.getScoreboard().getTimeString());

        LinearLayout timeLineLayout = new LinearLayout(getContext());
        timeLineLayout.setOrientation(LinearLayout.HORIZONTAL);
        timeLineLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        timeLineLayout.addView(timeTitle);
        timeLineLayout.addView(timeValue);
        return timeLineLayout;
    }
}
