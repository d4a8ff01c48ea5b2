/*
 * Replaces the period, time and result views of the generic sport layout for chess, and totals the
 * results of all periods. Each view is a vertical LinearLayout holding a header and one line of
 * text. The period and time views are hidden with GONE when their text is empty, and they stay
 * visible but without content when the text is 20 characters or longer. The result view lists each
 * period as "a:b" on one auto-resizing line. It takes the periods, the participant names and the
 * count from the state inherited from GenericSportStrategy.
 */
package com.dalmenia.betdroid_lib.scoreboard.old;

import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.search.Period;
import com.dalmenia.betdroid_lib.ui.view.AutoTextResizeTextView;
import com.dalmenia.betdroid_lib.ui.view.ScoreboardView;
import com.dalmenia.betdroid_lib.util.StringHelper;

public class ChessStrategy extends GenericSportStrategy
{
    /**
     * Minimum widths are passed straight to setMinimumWidth, so they are in pixels.
     */
    public static final int CHESS_PERIOD_MIN_WIDTH = 40;

    public static final int CHESS_TIME_MIN_WIDTH = 35;

    public static final int CHESS_SCORE_TEXT_SIZE = 50;

    private static final String TAG = AbstractSportStrategy.class.getName();

    public ChessStrategy(Long sportId)
    {
        super(sportId);
    }

    @Override
    protected View makePeriodView()
    {
        LinearLayout layout = new LinearLayout(getContext());
        String period = "";
        // getPeriod is tried first; when it is empty, the scoreboard's raw period string is used
        // instead. With no scoreboard the period stays empty and the view is hidden.
        if (getScoreboard() != null && StringHelper.isEmptyString(getPeriod(getScoreboard())))
        {
            period = getScoreboard().getPeriodString();
        }
        else if (getScoreboard() != null)
        {
            period = getPeriod(getScoreboard());
        }
        if (StringHelper.isEmptyString(period))
        {
            layout.setVisibility(View.GONE);
        }
        else
        {
            layout.setLayoutParams(new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT));
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setVisibility(View.VISIBLE);

            TextView textView = new TextView(getContext());
            textView.setGravity(Gravity.BOTTOM);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
            textView.setTextColor(getContext().getResources().getColor(R.color.bwin_yellow));

            // A label of 20 characters or more adds neither header nor text, so the visible layout
            // stays empty.
            if (period != null && period.length() < 20)
            {
                textView.setText(period);
                textView.setIncludeFontPadding(false);
                textView.setLayoutParams(new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT));

                layout.addView(makeHeaderView(R.string.event_scoreboard_header_period));
                layout.addView(textView);
            }
            textView.setGravity(Gravity.LEFT | Gravity.BOTTOM);

            layout.setMinimumWidth(CHESS_PERIOD_MIN_WIDTH);
            layout.setPadding(0, 0, 0, 2);
        }

        return layout;
    }

    @Override
    public View makeSportResultView(ScoreboardView scoreboardView)
    {
        LinearLayout mainLayout = new LinearLayout(getContext());
        mainLayout.setLayoutParams(new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT));
        mainLayout.setOrientation(LinearLayout.VERTICAL);

        // The count is capped at the number of periods so indexing stays inside scores; a count of
        // 5 with 3 periods shows 3.
        int scoresCount = getScoresCount();
        if (scoresCount > scores.length)
        {
            scoresCount = scores.length;
        }

        StringBuilder sb = new StringBuilder();
        // Each period adds "a:b" followed by a space, for example "1:0 0:1 ".
        for (int j = 0; j < scoresCount; ++j)
        {
            Period p = scores[j];
            String pscore = p.getValue(participantA) + ":" + p.getValue(participantB);
            sb.append(pscore);
            sb.append(" ");
        }

        AutoTextResizeTextView textview = new AutoTextResizeTextView(getContext());
        textview.setLayoutParams(new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // Up to Honeycomb the text is aligned to the top; on later versions font padding is
        // removed and the text is aligned to the bottom.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.HONEYCOMB)
        {
            textview.setGravity(Gravity.TOP);
        }
        else
        {
            textview.setIncludeFontPadding(false);
            textview.setGravity(Gravity.BOTTOM);
        }
        textview.setSingleLine();
        textview.setTypeface(scoreFont);
        textview.setTextColor(getContext().getResources().getColor(R.color.bwin_yellow));
        textview.setText(sb.toString());

        mainLayout.addView(makeHeaderView(headerNameId));
        mainLayout.addView(textview);
        mainLayout.setPadding(0, 0, 0, 2);

        return mainLayout;
    }

    @Override
    protected View makeTimeView()
    {
        LinearLayout layout = new LinearLayout(getContext());
        // Follows the same visibility rules as makePeriodView: GONE when the game time is empty,
        // and no header or text when it is 20 characters or longer.
        String gametime = getGametime(getScoreboard());

        if (StringHelper.isEmptyString(gametime))
        {
            layout.setVisibility(View.GONE);
        }
        else
        {
            layout.setLayoutParams(new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT));
            layout.setOrientation(LinearLayout.VERTICAL);
            // The right padding is three times the inherited rightPadding.
            layout.setPadding(0, 0, rightPadding * 3, 2);
            layout.setGravity(Gravity.RIGHT);

            TextView textView = new TextView(getContext());
            textView.setTextColor(getContext().getResources().getColor(R.color.bwin_yellow));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
            textView.setGravity(Gravity.RIGHT | Gravity.BOTTOM);

            if (gametime != null && gametime.length() < 20)
            {
                textView.setText(gametime);
                textView.setIncludeFontPadding(false);
                textView.setLayoutParams(new TableRow.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));

                layout.addView(makeHeaderView(R.string.event_scoreboard_header_time));
                layout.addView(textView);
            }

            layout.setMinimumWidth(CHESS_TIME_MIN_WIDTH);
        }

        return layout;
    }

    @Override
    public String[] getScores()
    {
        int scoreA = 0, scoreB = 0;
        // Adds up every period, not only the capped count shown in the result view; periods 1:0,
        // 0:1 and 1:0 give "2" and "1". Integer.parseInt throws NumberFormatException on any value
        // that is not a whole number.
        for (int i = 0; i < scores.length; i++)
        {
            scoreA += Integer.parseInt(scores[i].getValue(participantA));
            scoreB += Integer.parseInt(scores[i].getValue(participantB));
        }
        return new String[] { String.valueOf(scoreA), String.valueOf(scoreB) };

    }
}
