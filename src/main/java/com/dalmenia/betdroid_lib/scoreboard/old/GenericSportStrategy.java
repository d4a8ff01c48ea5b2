/*
 * Turns a Scoreboard into a list of earlier-period results and a header for one sport, then shows
 * them as a row of "a:b" cells or as a one-line summary. The sport id given to the constructor
 * picks a shared ScoreStrategy from a static lookup that is built once when the class loads.
 * parseScoreboard runs that strategy and stores the participant names, current period, chosen
 * periods and header id in fields. makeSportResultView and getScores then read those fields, so
 * parseScoreboard has to run before them; miniScoreboard calls it itself. Bowls uses its own path,
 * where the current period decides how many periods are shown.
 */
package com.dalmenia.betdroid_lib.scoreboard.old;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.Sports;
import com.dalmenia.betdroid_lib.search.Participant;
import com.dalmenia.betdroid_lib.search.Period;
import com.dalmenia.betdroid_lib.search.Scoreboard;
import com.dalmenia.betdroid_lib.ui.view.ScoreboardView;
import com.dalmenia.betdroid_lib.util.Empty;
import com.dalmenia.betdroid_lib.util.StringHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * General strategy for parsing and displaying scores
 * 
 */
public class GenericSportStrategy extends AbstractSportStrategy
{
    private static final String TAG = GenericSportStrategy.class.getName();

    /**
     * Picks which periods of a scoreboard are displayed and which string resource titles them.
     */
    private static interface ScoreStrategy
    {
        Period[] score(Scoreboard scoreboard);

        int getHeaderNameId();
    }

    /**
     * Reads every period under one score context and trims the list for display. All sport ids
     * registered by the same addStrategyForIds call share one instance.
     */
    private static class GenericStrategy implements ScoreStrategy
    {
        private String context;
        private int headerNameId;

        public GenericStrategy(String context, int headerNameId)
        {
            this.context = context;
            this.headerNameId = headerNameId;
        }

        @Override
        public Period[] score(Scoreboard scoreboard) {
            Period[] pscores;
            // A null scoreboard gives null, not an empty array, so scores can be null after
            // parsing.
            if (scoreboard == null) {
                pscores = null;
            } else {
                List<Period> scores = Arrays.asList(scoreboard.getScores(context));
                // Keeps at most five periods and always drops the last one, which is left for the
                // current period. Example: eight periods give subList(2, 7), which is indices 2 to
                // 6. Three periods give indices 0 and 1. A single period is kept, and an empty
                // list stays empty.
                if (scores.size() > 6) {
                    // get last 5 scores and leave last one for current period
                    int endIndex = scores.size() - 6 + 6;
                    scores = scores.subList(scores.size() - 6, endIndex-1);
                } else if (scores.size() > 1) { //leave last one for current period
                    scores = scores.subList(0, scores.size() - 1);
                }
                pscores = scores.toArray(new Period[0]);
            }
            return pscores;
        }

        @Override
        public int getHeaderNameId()
        {
            return headerNameId;
        }
    }
    
    /**
     * Returns a one-element array holding the "GOALS" period with index 0xff. It calls the
     * scoreboard directly, so it expects a non-null one.
     */
    private static class GoalsStrategy implements ScoreStrategy
    {
        @Override
        public Period[] score(Scoreboard scoreboard)
        {
            return new Period[] { scoreboard.getPeriod("GOALS", 0xff) };
        }

        @Override
        public int getHeaderNameId()
        {
            return R.string.event_scoreboard_header_goals;
        }
    }

    /**
     * Maps sport ids to header string resources and is filled in the static block.
     */
    private static Map<Integer, Integer> headerDescriptionLookup;
    /**
     * Maps a sport id to its strategy. It is shared by every instance and built once in the static
     * block.
     */
    private static Map<Long, ScoreStrategy> scoreStrategyLookup;

    protected Period[] scores;
    protected String participantA;
    protected String participantB;
    private Integer currentPeriod;
    protected Integer headerNameId;

    static
    {
        headerDescriptionLookup = new HashMap<Integer, Integer>();
        headerDescriptionLookup.put(23, R.string.event_scoreboard_header_inning);
        headerDescriptionLookup.put(53, R.string.event_scoreboard_header_inning);
        headerDescriptionLookup.put(38, R.string.event_scoreboard_header_frame);
		scoreStrategyLookup = makeScoreStrategyLookup();
    }
    
    /**
     * Registers GoalsStrategy for id 4 and GenericStrategy instances for the other ids. Because
     * put replaces an existing entry, a later registration overwrites an earlier one for the same
     * id. The repeated 18 in the POINTS list just stores the same object twice.
     */
    private static Map<Long, ScoreStrategy> makeScoreStrategyLookup()
    {
        Map<Long, ScoreStrategy> lookup = new HashMap<Long, ScoreStrategy>();
        lookup.put(4L, new GoalsStrategy());
        addStrategyForIds(lookup, "COUNTER", new Long[] { 23L, 35L, 38L, 88L, 52L, 53L, 36L, 31L, 32L, 22L, 49L, 71L, 97L, 73L }, R.string.event_scoreboard_header_sets);
        addStrategyForIds(lookup, "COUNTER", new Long[] { (long) Sports.Chess.id }, R.string.event_scoreboard_header_score);
        addStrategyForIds(lookup, "POINTS", new Long[] { 63L, 18L, 44L, 50L, 56L, 18L }, R.string.event_scoreboard_header_sets);
        addStrategyForIds(lookup, "GAMES", new Long[] { 5L }, R.string.event_scoreboard_header_games);
        addStrategyForIds(lookup, "SCORE", new Long[] { 7L, 16L }, R.string.event_scoreboard_header_score);
        return lookup;
    }

    private static void addStrategyForIds(Map<Long, ScoreStrategy> lookup, String context, Long[] ids, int headerNameId)
    {
        ScoreStrategy strategy = new GenericStrategy(context, headerNameId);
        for (Long id : ids)
        {
            lookup.put(id, strategy);
        }
    }


    public GenericSportStrategy(Long sportId)
    {
        this.sportId = sportId;
    }

    @Override
    public void parseScoreboard(Scoreboard scoreboard)
    {
        // Names come from the first two participants. With fewer than two, or no scoreboard, both
        // become "?", and period values are then looked up under that key.
        if (scoreboard != null && scoreboard.getParticipants().size() >= 2)
        {
            participantA = scoreboard.getParticipants().get(0).getName();
            participantB = scoreboard.getParticipants().get(1).getName();
        }
        else
        {
            participantA = "?";
            participantB = "?";
        }
        currentPeriod = scoreboard.getCurrentPeriod();

        // The strategy is looked up by sport id on every call, so one instance always gets the
        // same trimming and header.
        Map<Long, ScoreStrategy> lookup = scoreStrategyLookup;
        ScoreStrategy scoreStrategy = lookup.get(getSportId());
        scores = scoreStrategy.score(scoreboard);
        headerNameId = scoreStrategy.getHeaderNameId();
    }

    /**
     * Clears only the names and the header. scores and currentPeriod keep their last values until
     * the next parse.
     */
    @Override
    protected void resetState()
    {
        participantA = null;
        participantB = null;
        headerNameId = null;
    }

    @Override
    public View makeSportResultView(ScoreboardView scoreboardView)
    {
        LinearLayout mainLayout = new LinearLayout(getContext());
        mainLayout.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT));
        mainLayout.setOrientation(LinearLayout.VERTICAL);

		TableLayout layout = makeTableLayout();
		
        // For bowls, getScoresCount can exceed scores.length, so it is capped here to stay inside
        // the array.
        int scoresCount = getScoresCount();
        if (scoresCount > scores.length)
        {
            scoresCount = scores.length;
        }
        // the first row is within the sub-grid
        TableRow row = makeTableRow();
        layout.addView(row);
        // fill the sub-grid with the previous results
        for (int j = 0; j < scoresCount; j++)
        {
            Period p = scores[j];
            // Each cell reads the period's value for each participant name, for example "2:1".
            String pscore = p.getValue(participantA) + ":" + p.getValue(participantB);

            TextView textView = makeScoreColumn();
            textView.setText(pscore);
            row.addView(textView);
        }
        // The header goes above the table inside the vertical layout.
        mainLayout.addView(makeHeaderView(headerNameId));
        mainLayout.addView(layout);
        return mainLayout;
    }

    /**
     * Gives scores.length for most sports, the bowls count for bowls, and 0 when there are no
     * scores.
     */
    protected int getScoresCount()
    {
        int ret = (scores == null) ? 0 : scores.length;

        if (scores != null && getSportId() == Sports.Bowls.id)
        {
            ret = getScoresCountForBowls();
        }

        return ret;
    }

    /**
     * Maps the live current period to the number of periods shown: 1 to 11 give 1, 12 to 22 give
     * 2, 23 to 25 give 3, and anything else or no scoreboard gives 0. Example: current period 15
     * shows two cells. It reads getScoreboard() instead of the parsed currentPeriod field.
     */
    private int getScoresCountForBowls()
    {
        int ret = 0;

        if (getScoreboard() != null)
        {
            int currPeriod = getScoreboard().getCurrentPeriod();
            if (currPeriod >= 1 && currPeriod <= 11)
            {
                ret = 1;
            }
            else if (currPeriod >= 12 && currPeriod <= 22)
            {
                ret = 2;
            }
            else if (currPeriod >= 23 && currPeriod <= 25)
            {
                ret = 3;
            }
        }

        return ret;
    }

    @Override
    public String getPeriod(Scoreboard scoreboard)
    {
        // Returns an empty string instead of null, so callers can concatenate the result directly.
        return (scoreboard != null && !StringHelper.isEmptyString(scoreboard.getPeriodString())) ? scoreboard.getPeriodString() : "";
    }

    @Override
    public String miniScoreboard(Scoreboard scoreboard)
    {
        String msc = "";
        if (scoreboard == null)
        {
            return msc;
        }

        // Parses first so the fields match this scoreboard. Results are joined with single spaces,
        // for example "6:4 3:6".
        parseScoreboard(scoreboard);

        StringBuilder mscBuilder = new StringBuilder();

        for (int i = 0; i < scores.length; i++)
        {
            Period p = scores[i];
            mscBuilder.append(p.getValue(participantA));
            mscBuilder.append(":");
            mscBuilder.append(p.getValue(participantB));

            if (i < scores.length - 1)
                mscBuilder.append(" ");
        }

        // A non-empty period string takes precedence. ", " is added only when text already
        // precedes it, giving the form "6:4 3:6, <period>, <time>".
        if (!StringHelper.isEmptyString(scoreboard.getPeriodString()))
        {

            if (mscBuilder.length() > 0)
            {
                mscBuilder.append(", ");
            }
            mscBuilder.append(scoreboard.getPeriodString());

        }
        else if (getPeriod(scoreboard) != null)
        {

            if (mscBuilder.length() > 0)
            {
                mscBuilder.append(", ");
            }
            mscBuilder.append(getPeriod(scoreboard));
        }

        // The game time is fetched once for the null check and again for appending.
        String gametime = getGametime(scoreboard);
        if (gametime != null)
        {

            if (mscBuilder.length() > 0)
            {
                mscBuilder.append(", ");
            }
            mscBuilder.append(getGametime(scoreboard));
        }

        msc = mscBuilder.toString();

        return msc;

    }

    @Override
    public String[] getScores()
    {
        // for bowls, we need 1<->1, 12<->2, 23<->3

        String[] ret = null;
        // Outside bowls, the fallback is the last kept period, or a placeholder with index 255
        // when none was kept.
        if (getSportId() != Sports.Bowls.id)
        {
            Period currPeriod;
            if (scores != null && scores.length > 0)
            {
                currPeriod = scores[scores.length - 1];
            }
            else
            {
                currPeriod = new Period(255);
            }

            // prefer the score of the current period, if present
            for (int i = 0; i < scores.length; i++)
            {
                // A kept period whose index equals the parsed currentPeriod replaces the fallback.
                if (scores[i].getIndex().intValue() == currentPeriod.intValue())
                {
                    currPeriod = scores[i];
                    break;
                }
            }
            // Any chosen period with index 255, placeholder or not, gives Empty.STRING_ARRAY
            // instead of a pair.
            if (currPeriod.getIndex() != 255)
            {
                ret = new String[2];
                ret[0] = currPeriod.getValue(participantA);
                ret[1] = currPeriod.getValue(participantB);
            }
            else
            {
                ret = Empty.STRING_ARRAY;
            }
        }
        else
        {
            ret = getScoresForBowls();
        }

        return ret;
    }

    private String[] getScoresForBowls()
    {

        // The bowls count minus one is the index. Example: current period 15 gives count 2, so
        // scores[1] is used. A count of 0, or an index past the kept periods, gives the empty
        // array.
        int index = getScoresCountForBowls() - 1;
        String[] ret = null;

        if (index >= 0 && index < scores.length)
        {
            Period currPeriod = scores[index];
            ret = new String[2];
            ret[0] = currPeriod.getValue(participantA);
            ret[1] = currPeriod.getValue(participantB);
        }
        else
        {
            ret = Empty.STRING_ARRAY;
        }

        return ret;
    }

}
