/*
 * Draws a baseball line score: runs per inning for two participants in a three-row table with a
 * totals column, plus a short text summary. parseScoreboard fills the two inning lists and the
 * current inning through BaseballStrategyHelper, which joins each pair of consecutive half-inning
 * periods into one inning. getView clears that state, parses the scoreboard again, and then builds
 * the table cell by cell from it. miniScoreboard and getScores do not parse; they read the lists
 * left by the last parse. initialize must run before getView, because the cell paddings and the
 * highlight color are set there.
 */
package com.dalmenia.betdroid_lib.scoreboard.old;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.search.Message;
import com.dalmenia.betdroid_lib.search.Scoreboard;
import com.dalmenia.betdroid_lib.ui.view.ScoreboardView;
import com.dalmenia.betdroid_lib.util.StringHelper;
import com.dalmenia.betdroid_lib.util.UiHelper;

import java.util.ArrayList;
import java.util.List;

public class BaseballStrategy extends AbstractSportStrategy
{
    /**
     * At least nine inning columns are drawn even when fewer innings have been parsed; more parsed
     * innings make the table wider than nine.
     */
    private static final int SCORES_COLUMNS_MIN_COUNT = 9;

    /**
     * One header row plus one row for each participant; the row indexes below choose what
     * constructTableCell puts in each row.
     */
    private static final int SCORE_ROWS_COUNT = 3;

    private static final int ROW_COLUMNS_NUMBERS_INDEX = 0;

    private static final int ROW_PARTICIPANT_A_SCORE_INDEX = 1;

    private static final int ROW_PARTICIPANT_B_SCORE_INDEX = 2;

    private final int COLOR_TABLE_HEADER_TEXT = 0xFF8F8F8F;

    private final int COLOR_DEFAULT_SCORE_TEXT = 0xFFFFFFFF;

    /**
     * Loaded from the brand color resource in initialize, so it is zero until then; it marks the
     * larger score of an inning or of the totals.
     */
    private int COLOR_WIN_SCORE_TEXT;

    private final int HEADER_TEXT_SIZE = 15;

    private final int SCORE_TEXT_SIZE = 18;

    /**
     * Number of inning columns, max(9, innings parsed); getTotalColumnsCount adds the totals
     * column on top of it.
     */
    private int scoresColumnsCount;

    /**
     * One-based inning number; inning columns with an index below it show scores, and the rest
     * show "-".
     */
    private int currentInning;

    /**
     * Runs of the first participant per inning, in inning order; a value of -1 is shown as "x" and
     * is left out of the totals. parseScoreboard fills it and resetState empties it.
     */
    private List<Integer> scoresA = new ArrayList<Integer>();

    private List<Integer> scoresB = new ArrayList<Integer>();

    /**
     * Pixel paddings converted from dp in initialize and applied to every table cell.
     */
    private int tableCellPaddingRight;

    private int tableCellPaddingLeft;

    private int tableCellPaddingTop;

    private int tableCellPaddingBottom;

    public BaseballStrategy(Long sportId)
    {
        super();
        // sportId is an inherited field.
        this.sportId = sportId;
    }

    @Override
    public void initialize(Context context)
    {
        super.initialize(context);

        // 5 dp left and right and 2 dp top and bottom, converted to pixels for the current screen
        // density.
        tableCellPaddingLeft = UiHelper.getPixelForDp(getContext(), 5);
        tableCellPaddingRight = UiHelper.getPixelForDp(getContext(), 5);
        tableCellPaddingTop = UiHelper.getPixelForDp(getContext(), 2);
        tableCellPaddingBottom = UiHelper.getPixelForDp(getContext(), 2);

        COLOR_WIN_SCORE_TEXT = getContext().getResources().getColor(R.color.brand_color);
    }

    @Override
    public void parseScoreboard(Scoreboard scoreboard)
    {
        if (scoreboard != null)
        {
            // A fallback message is inserted at the front only when the scoreboard has no messages
            // at all: the period text if there is one, otherwise the event start time.
            if(scoreboard.getMessages().size() == 0) {
                String message;
                String period = getPeriod(scoreboard);
                if (!StringHelper.isEmptyString(period))
                    message = period;
                else
                    message = UiHelper.getEventStartTime(getContext(), scoreboard.getEvent());

                Message msg = new Message();
                msg.setText(message);
                scoreboard.getMessages().add(0, msg);
            }

            // The helper appends to the lists, so they must be empty at this point; getView calls
            // resetState first for that reason.
            BaseballStrategyHelper.getParticipantScores(scoreboard, scoresA, scoresB);

            assert(scoresA.size() == scoresB.size());

            // For example, 7 parsed innings give 9 columns, and 11 give 11.
            scoresColumnsCount = Math.max(SCORES_COLUMNS_MIN_COUNT, scoresA.size());

            // For a standard match with a period from 1 to 254, the helper returns ceil(period /
            // 2); period 5 gives inning 3, so only the first three columns show runs. In every
            // other case it returns -1, and then every parsed inning counts as played.
            currentInning = BaseballStrategyHelper.getCurrentInning(scoreboard);
            if (currentInning < 0) {
                currentInning = scoresA.size();
            }
        }
    }

    @Override
    public String miniScoreboard(Scoreboard scoreboard)
    {
        // Gives for example "3:2, <period>, <time>", where the period and time parts are added
        // only when they are non-empty.
        StringBuilder miniscoreboardBuilder = new StringBuilder();

        miniscoreboardBuilder.append(getSummaryScore(scoresA)).append(":").append(getSummaryScore(scoresB));

        String period = getPeriod(scoreboard);

        if (!StringHelper.isEmptyString(period))
        {
            miniscoreboardBuilder.append(", ").append(period);
        }

        if (!StringHelper.isEmptyString(scoreboard.getTimeString()))
        {
            miniscoreboardBuilder.append(", ").append(scoreboard.getTimeString());
        }

        return miniscoreboardBuilder.toString();
    }

    @Override
    public String[] getScores()
    {
        // Totals of the lists from the last parse, first participant first.
        String summaryScoreA = getSummaryScore(scoresA);
        String summaryScoreB = getSummaryScore(scoresB);

        return new String[]{
            summaryScoreA, summaryScoreB
        };
    }

    /**
     * Get summary score
     * 
     * @param scores
     *            raw scores
     * @return summary score
     */
    private String getSummaryScore(List<Integer> scores)
    {
        // Only positive entries are added, so the -1 marker and zeros add nothing; for example [1,
        // -1, 2] gives "3".
        int summaryScore = 0;

        for (int j = 0; j < scores.size(); ++j)
        {
            int currentScore = scores.get(j);

            if (currentScore > 0)
            {
                summaryScore += currentScore;
            }
        }

        return Integer.toString(summaryScore);
    }

    @Override
    public String getPeriod(Scoreboard scoreboard)
    {
        int currentPeriod = scoreboard.getCurrentPeriod();
        String periodString = scoreboard.getPeriodString();

        int setNumber = BaseballStrategyHelper.getCurrentInning(scoreboard);

        // For periods 1 to 254, a "{0}" placeholder is replaced by the current inning when that
        // inning is positive; "{0}. Inning" at period 3 gives inning ceil(1.5) = 2 and becomes "2.
        // Inning". Other periods, including result period 255, return the string unchanged. A
        // string that StringHelper counts as empty is returned as "".
        if (currentPeriod > 0 && currentPeriod < 255)
        {
            if (!StringHelper.isEmptyString(periodString))
            {
                if (periodString.contains("{0}") && setNumber > 0)
                {
                    String replacement = Integer.toString(setNumber);
                    periodString = periodString.replace("{0}", replacement);
                }
            }
            else
            {
                periodString = "";
            }
        }
        else
        { // On Result get period only from periodString
            if (StringHelper.isEmptyString(periodString))
            {
                periodString = "";
            }
        }

        return periodString;
    }

    private int getTotalColumnsCount()
    {
        // Adds one column for the "R" totals.
        return (scoresColumnsCount + 1);
    }

    @Override
    public View getView(ScoreboardView scoreboardView)
    {
        // Clearing first keeps a repeated getView from appending the same innings a second time.
        resetState();

        parseScoreboard(getScoreboard());

        final LinearLayout layout = new LinearLayout(getContext());
        layout.setPadding(0, topPadding, rightPadding, bottomPadding);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

        TableLayout scoresTable = constructScoresTable();

        // constructScoresTable returns null when the lists are empty or differ in length; then
        // only the message view, if there is one, is shown.
        if (scoresTable != null)
        {
            // With many inning columns the table can be wider than the screen, so it scrolls
            // horizontally, with the over-scroll effect turned off.
            HorizontalScrollView scrollView = new HorizontalScrollView(getContext());
            scrollView.setLayoutParams((new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT)));
            scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            scrollView.setFillViewport(true);
            layout.addView(scrollView);

            LinearLayout scrollLayout = new LinearLayout(getContext());
            scrollLayout.setOrientation(LinearLayout.VERTICAL);
            scrollLayout.setLayoutParams((new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT)));
            scrollLayout.setSoundEffectsEnabled(false);
            scrollView.addView(scrollLayout);
            scrollLayout.addView(scoresTable);
        }
        // The message view is left out in slider game mode even when messages exist.
        if (getScoreboard().getMessages().size() > 0 && !isSliderGameMode)
        {
            layout.addView(makeMessageView());
        }
        return layout;
    }

    /**
     * Construct baseball scores table
     * 
     * @return table layout container
     */
    private TableLayout constructScoresTable()
    {
        TableLayout tableLayout = null;

        // Builds three rows of getTotalColumnsCount() cells each; nine innings give 3 × 10 cells.
        if (scoresA.size() == scoresB.size() && scoresA.size() > 0)
        {
            tableLayout = new TableLayout(getContext());
            tableLayout.setLayoutParams(new TableLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

            for (int currentRow = 0; currentRow < SCORE_ROWS_COUNT; ++currentRow)
            {
                TableRow tableRow = new TableRow(getContext());
                tableRow.setLayoutParams(new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                for (int currentColumn = 0; currentColumn < getTotalColumnsCount(); ++currentColumn)
                {
                    tableRow.addView(constructTableCell(currentRow, currentColumn));
                }
                tableLayout.addView(tableRow);
            }
        }
        return tableLayout;
    }

    /**
     * Construct table cell
     * 
     * @param rowIndex
     *            current row
     * @param columnIndex
     *            current colum
     * @return text view cell
     */
    private TextView constructTableCell(int rowIndex, int columnIndex)
    {
        TextView tableCellTextView = new TextView(getContext());
        TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        tableCellTextView.setLayoutParams(layoutParams);

        tableCellTextView.setPadding(tableCellPaddingLeft, tableCellPaddingTop, tableCellPaddingRight, tableCellPaddingBottom);
        tableCellTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SCORE_TEXT_SIZE);

        // If no case sets them, the cell keeps empty text in the default score color.
        String cellText = "";
        int textColor = COLOR_DEFAULT_SCORE_TEXT;

        String summaryScoreA = getSummaryScore(scoresA);
        String summaryScoreB = getSummaryScore(scoresB);

        switch (rowIndex)
        {
        case ROW_COLUMNS_NUMBERS_INDEX:

            tableCellTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, HEADER_TEXT_SIZE);
            // Inning columns are labelled "1.", "2.", and so on, and the single column after them
            // is labelled "R".
            if (columnIndex < scoresColumnsCount)
            {
                cellText = (columnIndex + 1) + ".";
            }
            else if (columnIndex < getTotalColumnsCount())
            {
                cellText = "R";
            }
            textColor = COLOR_TABLE_HEADER_TEXT;

            break;
        case ROW_PARTICIPANT_A_SCORE_INDEX:

            tableCellTextView.setTypeface(scoreFont, Typeface.BOLD);
            // A played inning shows its run count, or "x" for -1; an inning not yet reached shows
            // "-". The cell gets the highlight color only when this participant's value is
            // strictly larger, so a tie keeps the default color.
            if (columnIndex < scoresColumnsCount)
            {
                if (columnIndex < currentInning)
                {
                    int s = scoresA.get(columnIndex);
                    if (s == -1)
                        cellText = "x";
                    else
                        cellText = String.valueOf(s);
                    
                    if (scoresA.get(columnIndex) > scoresB.get(columnIndex)) {
                        textColor = COLOR_WIN_SCORE_TEXT;
                    }
                }
                else
                {
                    cellText = "-";
                }
            }
            else if (columnIndex < getTotalColumnsCount())
            {
                cellText = summaryScoreA;
                // The two totals are compared as integers; equal totals leave both cells in the
                // default color.
                if (Integer.valueOf(summaryScoreA) > Integer.valueOf(summaryScoreB))
                {
                    textColor = COLOR_WIN_SCORE_TEXT;
                }
            }

            break;
        case ROW_PARTICIPANT_B_SCORE_INDEX:
            tableCellTextView.setTypeface(scoreFont, Typeface.BOLD);
            // Same as the first participant's row, with the comparison reversed.
            if (columnIndex < scoresColumnsCount)
            {
                if (columnIndex < currentInning)
                {
                    int s = scoresB.get(columnIndex);
                    if (s == -1)
                        cellText = "x";
                    else
                        cellText = String.valueOf(s);
                    
                    if (scoresB.get(columnIndex) > scoresA.get(columnIndex)) {
                        textColor = COLOR_WIN_SCORE_TEXT;
                    }
                }
                else
                {
                    cellText = "-";
                }
            }
            else if (columnIndex < getTotalColumnsCount())
            {
                cellText = summaryScoreB;
                if (Integer.valueOf(summaryScoreB) > Integer.valueOf(summaryScoreA))
                {
                    textColor = COLOR_WIN_SCORE_TEXT;
                }
            }

            break;
        default:
            // Only rows 0 to 2 are ever built, so this branch is not reached.
            assert (false);
        }

        tableCellTextView.setText(cellText);

        tableCellTextView.setTextColor(textColor);

        return tableCellTextView;
    }

    @Override
    protected void resetState()
    {
        // Only the inning lists are cleared; scoresColumnsCount and currentInning are overwritten
        // by the next parse.
        scoresA.clear();
        scoresB.clear();
    }
}
