/*
 * Keeps a basketball scoreboard as scores per period plus one final standing per team, and shows
 * only the standings as "A:B". resetState must run before parseScoreboard: parsing appends to the
 * lists that resetState creates, and it keeps the "0" standings that resetState sets when no final
 * period is present. The period label comes from the scoreboard's period string, or else from a
 * string resource chosen by period number. getPeriod, miniScoreboard and getScores read the fields
 * left by the last parse.
 */
package com.dalmenia.betdroid_lib.scoreboard.old;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.search.Participant;
import com.dalmenia.betdroid_lib.search.Period;
import com.dalmenia.betdroid_lib.search.Scoreboard;
import com.dalmenia.betdroid_lib.ui.view.ScoreboardView;
import com.dalmenia.betdroid_lib.util.StringHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BasketballStrategy extends AbstractSportStrategy
{

    /**
     * First participant's value for each period with an index below 254, as the scoreboard gives
     * it.
     */
    private List<String> scoresA;

    private List<String> scoresB;

    private String teamA;

    private String teamB;

    /**
     * Value of the period with index 255; it stays "0" from resetState when there is no such
     * period.
     */
    private String standingA;

    private String standingB;

    private String period;

    /**
     * Maps a period number to the string resource for its label; keys 0 to 11 and 255, filled in
     * initialize.
     */
    private Map<Integer, Integer> periodsMap = Collections.synchronizedMap(new HashMap<Integer, Integer>());

    public BasketballStrategy(Long sportId)
    {
        this.sportId = sportId;
    }

    @Override
    public void initialize(Context context)
    {
        super.initialize(context);
        periodsMap.put(0, R.string.scoreboard_basketball_period_0);
        periodsMap.put(1, R.string.scoreboard_basketball_period_1);
        periodsMap.put(2, R.string.scoreboard_basketball_period_2);
        periodsMap.put(3, R.string.scoreboard_basketball_period_3);
        periodsMap.put(4, R.string.scoreboard_basketball_period_4);
        periodsMap.put(5, R.string.scoreboard_basketball_period_5);
        periodsMap.put(6, R.string.scoreboard_basketball_period_6);
        periodsMap.put(7, R.string.scoreboard_basketball_period_7);
        periodsMap.put(8, R.string.scoreboard_basketball_period_8);
        periodsMap.put(9, R.string.scoreboard_basketball_period_9);
        periodsMap.put(10, R.string.scoreboard_basketball_period_10);
        periodsMap.put(11, R.string.scoreboard_basketball_period_11);
        periodsMap.put(255, R.string.scoreboard_basketball_period_255);
    }

    @Override
    public void parseScoreboard(Scoreboard scoreboard)
    {
        if (scoreboard != null)
        {
            List<Participant> participants = scoreboard.getParticipants();
            // The first two participants are taken as team A and team B; their names are also the
            // keys for the period values.
            this.teamA = participants.get(0).getName();
            this.teamB = participants.get(1).getName();
            // A period string from the scoreboard takes priority over the resource label.
            if (!StringHelper.isEmptyString(scoreboard.getPeriodString()))
            {
                this.period = scoreboard.getPeriodString();
            }
            else
            {
                // The label is only looked up for periods that have a map entry; the map has
                // no entries for periods 12 to 254.
                if (periodsMap.containsKey(scoreboard.getCurrentPeriod()))
                    this.period = getContext().getResources().getString(periodsMap.get(scoreboard.getCurrentPeriod()));
            }

            Period[] scores = scoreboard.getScores("SCORE");
            for (Period score : scores)
            {
                // Indexes below 254 are scores per period and index 255 is the final standing;
                // index 254 is skipped. equals compares 255 by value, because getIndex() returns
                // an object.
                if (score.getIndex() < 254)
                {
                    scoresA.add(score.getValue(teamA));
                    scoresB.add(score.getValue(teamB));
                }
                else if (score.getIndex().equals(255))
                {
                    this.standingA = score.getValue(teamA);
                    this.standingB = score.getValue(teamB);
                }
            }
        }
    }

    @Override
    protected void resetState()
    {
        // Standings start at "0", so getScores and miniScoreboard give "0:0" until a period 255 is
        // parsed; both lists are replaced with new synchronized lists.
        standingA = standingB = "0";
        scoresA = null;
        scoresA = Collections.synchronizedList(new ArrayList<String>());
        scoresB = null;
        scoresB = Collections.synchronizedList(new ArrayList<String>());
        teamA = teamB = "";
        period = null;
    }

    @Override
    public View makeSportResultView(ScoreboardView scoreboard)
    {
        TextView textView = makeSingleScoreTextView();
        // For example, standings "87" and "90" are shown as "87:90".
        textView.setText(standingA + ":" + standingB);
        return textView;
    }

    @Override
    public String getPeriod(Scoreboard scoreboard)
    {
        // Ignores the argument and returns the label from the last parse, which is null after
        // resetState if no label was found.
        return period;
    }

    @Override
    public String miniScoreboard(Scoreboard scoreboard)
    {
        String s = "";
        // Null standings give an empty string; otherwise the result looks like "87:90, <period>,
        // <time>", with empty parts left out.
        if (standingA != null && standingB != null)
        {
            StringBuilder sb = new StringBuilder(standingA);
            sb.append(":");
            sb.append(standingB);
            if (!StringHelper.isEmptyString(period))
            {
                sb.append(", ");
                sb.append(period);
            }
            if (!StringHelper.isEmptyString(scoreboard.getTimeString()))
            {
                sb.append(", ");
                sb.append(scoreboard.getTimeString());
            }
            s = sb.toString();
        }
        return s;
    }

    @Override
    public String[] getScores()
    {
        // Returns null when either standing is null.
        if (standingA != null && standingB != null)
        {
            return new String[] { standingA, standingB };
        }
        else
        {
            return null;
        }
    }
}
