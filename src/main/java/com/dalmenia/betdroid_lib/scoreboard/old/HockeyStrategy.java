/*
 * Shows a hockey-style score as "A:B" with a period label and keeps each team's per-period scores
 * in lists. parseScoreboard searches the score contexts "GOALS" and then "COUNTER", and uses the
 * first one that has periods. Periods with an index below 255 go into scoresA and scoresB, and the
 * period at 255 becomes scoreA and scoreB. resetState sets the scores to "0", the names and period
 * to "", and creates fresh lists. initialize fills the static period-label map that
 * parseScoreboard uses.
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

public class HockeyStrategy extends AbstractSportStrategy {
	
	private String teamA;
	private String scoreA;
	
	private String teamB;
	private String scoreB;
	
	private List<String> scoresA;
	private List<String> scoresB;
	
	private String period;
	
	/**
	 * Shared by all instances and written by each initialize call. Every call puts the same keys
	 * and values, so repeated calls leave its content unchanged.
	 */
	private static Map<Integer, Integer> periodsMap = Collections.synchronizedMap(new HashMap<Integer, Integer>());
	
	public HockeyStrategy(Long sportId) {
		super();
		this.sportId = sportId;		
	}
	
	/**
	 * Order matters because the first key with any periods wins. Subclasses can override this to
	 * search other contexts.
	 */
	protected String[] getScoresKeysForSearch() {
		return new String[] {"GOALS","COUNTER"};
	}

	@Override
	public void initialize(Context context) {
		super.initialize(context);
		
		periodsMap.put(0, R.string.scoreboard_iceHockey_period_0);
		periodsMap.put(1, R.string.scoreboard_iceHockey_period_1);
		periodsMap.put(2, R.string.scoreboard_iceHockey_period_2);
		periodsMap.put(3, R.string.scoreboard_iceHockey_period_3);
		periodsMap.put(4, R.string.scoreboard_iceHockey_period_4);
		periodsMap.put(5, R.string.scoreboard_iceHockey_period_5);
		periodsMap.put(6, R.string.scoreboard_iceHockey_period_6);
		periodsMap.put(7, R.string.scoreboard_iceHockey_period_7);
		periodsMap.put(8, R.string.scoreboard_iceHockey_period_8);
        periodsMap.put(9, R.string.scoreboard_iceHockey_period_9);
		periodsMap.put(255, R.string.scoreboard_iceHockey_period_255);
	}

	@Override
	protected void resetState() {
		scoreA = "0";
		scoreB = "0";
		
		scoresA = null;
		scoresA = Collections.synchronizedList(new ArrayList<String>());
		scoresB = null;
		scoresB = Collections.synchronizedList(new ArrayList<String>());
		teamA = "";
		teamB = "";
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
			
			teamA = participants.get(0).getName();
			teamB = participants.get(1).getName();
			
			
			if (!StringHelper.isEmptyString(scoreboard.getPeriodString())) {
				period = scoreboard.getPeriodString();
			} else if (scoreboard.getCurrentPeriod() != null && periodsMap.containsKey(scoreboard.getCurrentPeriod())) {		        	
	        	period = getContext().getResources().getString(periodsMap.get(scoreboard.getCurrentPeriod()));
		    }
			
			//set score
			Period[] searchResult = null;
			
			// If both searches come back empty, searchResult is the empty "COUNTER" result and no
			// score changes.
			int size = getScoresKeysForSearch().length;
			for(int t=0; t < size; t++){
			    searchResult = scoreboard.getScores(getScoresKeysForSearch()[t]);
			    if(searchResult.length > 0)
					break;
			}
			
            // earlier periods are collected, the total period holds the current score
            int current_period = 255;
			
			// Example: indices 1, 2 and 255 add two entries to each list and set scoreA and scoreB
			// from index 255. Indices above 255 are ignored. The lists are only appended to, so
			// they start fresh only after resetState.
			for (Period score : searchResult) {
				if (score.getIndex() < current_period) {
					scoresA.add(score.getValue(teamA));
					scoresB.add(score.getValue(teamB));
				} else if (score.getIndex().equals(current_period)) {
					scoreA = score.getValue(teamA);
					scoreB = score.getValue(teamB);
				}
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
	    if(scoreA!=null && scoreB!=null){
	    	
	    	// Always joins three parts with ", ": the score, the period and the scoreboard time
	    	// string.
	    	StringBuilder sb = new StringBuilder(scoreA);
			sb.append(":");
			sb.append(scoreB);
			sb.append(", ");
			sb.append(period);
			sb.append(", ");
			sb.append(scoreboard.getTimeString());
			
			value = sb.toString();
	    }
		return value;
	}

	@Override
	public String[] getScores() {
		String[] array = {scoreA, scoreB};
		return array;
	}

	

}
