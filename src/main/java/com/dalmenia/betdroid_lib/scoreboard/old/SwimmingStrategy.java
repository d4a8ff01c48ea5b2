/*
 * Handles a sport with no score: parseScoreboard and resetState do nothing and getScores returns
 * null, so only period text and time appear. miniScoreboard joins getPeriod with the scoreboard
 * time string, as "<period>, <time>". getPeriod gives "" for a null scoreboard or an empty period
 * string.
 */
package com.dalmenia.betdroid_lib.scoreboard.old;

import android.view.View;

import com.dalmenia.betdroid_lib.search.Scoreboard;
import com.dalmenia.betdroid_lib.ui.view.ScoreboardView;
import com.dalmenia.betdroid_lib.util.StringHelper;

public class SwimmingStrategy extends AbstractSportStrategy {
	
	public SwimmingStrategy(Long sportId) {
		super();
		this.sportId = sportId;
	}

	@Override
	public void parseScoreboard(Scoreboard scoreboard) {
		
	}

	@Override
	public String miniScoreboard(Scoreboard scoreboard) {
		if(scoreboard == null) return "";
		
		return getPeriod(scoreboard)+", "+scoreboard.getTimeString();
	}

	@Override
	public View makeSportResultView(ScoreboardView scoreboard) {
        // Returns the single score view without setting any text on it.
        return makeSingleScoreTextView();
	}

	@Override
	public String getPeriod(Scoreboard scoreboard) {
		
		return (scoreboard!=null? 
				(StringHelper.isEmptyString(scoreboard.getPeriodString())?
						"":
						scoreboard.getPeriodString())
				:"");
	}

	@Override
	protected void resetState() {
		
	}

	@Override
	public String[] getScores() {
		return null;
	}

}
