/*
 * Fills the inherited title, participant, period and current-score fields for a two-team
 * hockey-style event. The period label is the scoreboard's period text, or a string resource
 * looked up by period number. Scores are read from the first key in getScoresKeysForSearch that
 * returns any periods. Periods below index 255 are gathered per team into local lists, and index
 * 255 gives the current score. A missing or empty current score shows as "0".
 */
package com.dalmenia.betdroid_lib.scoreboard.sports;

import android.content.Context;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.Sports;
import com.dalmenia.betdroid_lib.search.Period;
import com.dalmenia.betdroid_lib.search.Scoreboard;
import com.dalmenia.betdroid_lib.util.StringHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HockeyScoreboard extends PairGameScoreboard
{
	/**
	 * Period number to label resource; only 0–9 and 255 have entries, and other numbers leave
	 * mPeriod unchanged.
	 */
	private static Map<Integer, Integer> PERIODS_MAP;

	static {
		Map<Integer, Integer> hashMap = new HashMap<Integer, Integer>();
		hashMap.put(0, R.string.scoreboard_iceHockey_period_0);
		hashMap.put(1, R.string.scoreboard_iceHockey_period_1);
		hashMap.put(2, R.string.scoreboard_iceHockey_period_2);
		hashMap.put(3, R.string.scoreboard_iceHockey_period_3);
		hashMap.put(4, R.string.scoreboard_iceHockey_period_4);
		hashMap.put(5, R.string.scoreboard_iceHockey_period_5);
		hashMap.put(6, R.string.scoreboard_iceHockey_period_6);
		hashMap.put(7, R.string.scoreboard_iceHockey_period_7);
		hashMap.put(8, R.string.scoreboard_iceHockey_period_8);
		hashMap.put(9, R.string.scoreboard_iceHockey_period_9);
		hashMap.put(255, R.string.scoreboard_iceHockey_period_255);
		PERIODS_MAP = Collections.unmodifiableMap(hashMap);
	}
	
	@Override
	public void parseScoreboard(Context ctx, Scoreboard scoreboard)
	{
		mEventTitle = scoreboard.getEvent().getName();
		mParticipants = scoreboard.getParticipants();

		int size = mParticipants.size();

		if (size > 1)
		{
			final String teamA = mParticipants.get(0).getName();
			final String teamB = mParticipants.get(1).getName();
			
			List<String> valuesA = new ArrayList<String>();
			List<String> valuesB = new ArrayList<String>();

			if (!StringHelper.isEmptyString(scoreboard.getPeriodString()))
			{
				mPeriod = scoreboard.getPeriodString();
			}
			else
			{
				// Only a non-null period number found in the map produces a label; anything else
				// leaves mPeriod as it was.
				if ((scoreboard.getCurrentPeriod() != null)
						&& (PERIODS_MAP.containsKey(scoreboard.getCurrentPeriod())))
				{
					mPeriod = ctx.getString(PERIODS_MAP.get(scoreboard.getCurrentPeriod()));
				}
			}

			Period[] scoresPeriod = null;
			// Keys are tried in order, and the loop stops at the first one with a non-empty array.
			// For a non-Bandy sport with no "GOALS" data, "COUNTER" is used. If every key is
			// empty, the last empty array is kept and the loop below does nothing.
			for( int i = 0 ; i < getScoresKeysForSearch(scoreboard).length; i++ )
			{
				scoresPeriod = scoreboard.getScores(getScoresKeysForSearch(scoreboard)[i]);
				if( scoresPeriod.length > 0 )
				{
					break;
				}
			}

			/*
			 * separate current period from the rest in order to save current score and display it separately
			 * */
			final int CURRENT_PERIOD_INDEX = 255;

			// Only index 255 sets the current score here; lower indices are per-period values, and
			// indices above 255 are ignored.
			for (Period currPeriod : scoresPeriod)
			{
				if (currPeriod.getIndex() < CURRENT_PERIOD_INDEX)
				{
					valuesA.add(currPeriod.getValue(teamA));
					valuesB.add(currPeriod.getValue(teamB));
				}
				else if (currPeriod.getIndex().equals(CURRENT_PERIOD_INDEX))
				{
					mScoreA = currPeriod.getValue(teamA);
					mScoreB = currPeriod.getValue(teamB);
				}
			}
			
			// When no period at index 255 was found or its values are empty, the score shows as
			// "0" rather than blank.
			mScoreA = StringHelper.isEmptyString(mScoreA) ? "0" : mScoreA;
			mScoreB = StringHelper.isEmptyString(mScoreB) ? "0" : mScoreB;

		}
	}

	/**
	 * Bandy searches only "COUNTER"; every other sport tries "GOALS" first, then "COUNTER".
	 */
	protected String[] getScoresKeysForSearch(Scoreboard scoreboard)
	{
		long sportId = scoreboard.getEvent().getSportId();
		Sports currSport = Sports.getSportByID(sportId);
		final String[] scoresKeys = (currSport == Sports.Bandy ) ? new String[]{ "COUNTER" } : new String[]{ "GOALS", "COUNTER" } ;
  
		return scoresKeys;
	}
}
