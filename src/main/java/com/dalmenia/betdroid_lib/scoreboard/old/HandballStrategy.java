/*
 * Shows a handball-style match as a single "A:B" score, taken from the "SCORE" period with index
 * 255, plus a period label. initialize builds a new static map from period numbers to label
 * resources each time it runs. parseScoreboard then stores the team names, both scores and the
 * period text in fields. makeSportResultView, miniScoreboard, getPeriod and getScores read those
 * fields back, and resetState sets each of them to an empty string.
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HandballStrategy extends AbstractSportStrategy {
	
	private String teamA;
	private String scoreA;
	
	private String teamB;
	private String scoreB;
	
	private String period;
	
	/**
	 * Static, so every instance uses the map built by the most recent initialize call.
	 * parseScoreboard needs initialize to have run first.
	 */
	private static Map<Integer, Integer> periodsMap;
	
	public HandballStrategy(Long sportId) {
		super();
		this.sportId = sportId;		
	}

	@Override
	public void initialize(Context context) {
		super.initialize(context);
		
		periodsMap = new HashMap<Integer, Integer>();
		periodsMap.put(0, R.string.scoreboard_handball_period_0);
		periodsMap.put(1, R.string.scoreboard_handball_period_1);
		periodsMap.put(2, R.string.scoreboard_handball_period_2);
		periodsMap.put(3, R.string.scoreboard_handball_period_3);
		periodsMap.put(4, R.string.scoreboard_handball_period_4);
		periodsMap.put(5, R.string.scoreboard_handball_period_5);
		periodsMap.put(6, R.string.scoreboard_handball_period_6);
		periodsMap.put(7, R.string.scoreboard_handball_period_7);
		periodsMap.put(8, R.string.scoreboard_handball_period_8);
		periodsMap.put(255, R.string.scoreboard_handball_period_255);
	}

	@Override
	protected void resetState() {
		teamA = "";
		teamB = "";
		scoreA = "";
		scoreB = "";
		period = "";
	}

	@Override
	public View makeSportResultView(ScoreboardView scoreboard) {
        TextView tv = makeSingleScoreTextView();
        tv.setText(scoreA + ":" + scoreB);
        return tv;
	}

	@Override
	public void parseScoreboard(Scoreboard scoreboard) {

		if(scoreboard!=null){
			List<Participant> participants =  scoreboard.getParticipants();
			
			// The first two participants are the teams, and the scores are looked up by their
			// names.
			teamA = participants.get(0).getName();
			teamB = participants.get(1).getName();
			
			Period score = scoreboard.getPeriod("SCORE", 255);
			
			scoreA = score.getValue(teamA);
			scoreB = score.getValue(teamB);
			
			// A supplied period string wins. Otherwise the period number is mapped, for example
			// current period 2 gives scoreboard_handball_period_2.
			if (!StringHelper.isEmptyString(scoreboard.getPeriodString())) {
				period = scoreboard.getPeriodString();
			} else if (periodsMap.get(scoreboard.getCurrentPeriod()) != null) {
	        	// The current period is looked up only when it is a map key; otherwise the
	        	// period keeps its previous value.
	        	period = getContext().getResources().getString(periodsMap.get(scoreboard.getCurrentPeriod()));
		    }
			
			
		}
		
	}

	@Override
	public String getPeriod(Scoreboard scoreboard) {
		return period;
	}

	@Override
	public String miniScoreboard(Scoreboard scoreboard) {

		String value = "";
	    // Builds a summary such as "12:10, <period>" and adds ", <time>" only when the time string
	    // is non-null.
	    if(scoreA!=null && scoreB!=null){
	    	
	    	StringBuilder sb = new StringBuilder(scoreA);
			sb.append(":");
			sb.append(scoreB);
			sb.append(", ");
			sb.append(period);
			
			String gametime = scoreboard.getTimeString();
			
			if (gametime != null) {
				sb.append(", ");
				sb.append(gametime);
			}
			
			value = sb.toString();
	    }
		return value;
	}

	@Override
	public String[] getScores() {
		// Returns the pair as last parsed, or two empty strings after resetState.
		String[] array = {scoreA, scoreB};
		return array;
	}

	

}
