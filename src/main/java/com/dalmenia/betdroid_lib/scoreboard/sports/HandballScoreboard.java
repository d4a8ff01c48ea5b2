/*
 * Fills the inherited title, participant, score and period fields for a two-team handball event;
 * PairGameScoreboard's views display them. Scores come from the "SCORE" period at index 255,
 * looked up by each team's name. The period label is the server's period text or, when that is
 * empty, a string resource chosen by period number. With fewer than two participants only the
 * title and participants are set, and scores and period keep their earlier values.
 */
package com.dalmenia.betdroid_lib.scoreboard.sports;

import android.content.Context;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.search.Period;
import com.dalmenia.betdroid_lib.search.Scoreboard;
import com.dalmenia.betdroid_lib.util.StringHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class HandballScoreboard extends PairGameScoreboard {

	/**
	 * Maps a period number to its label resource; only 0–8 and 255 have entries.
	 */
	private static Map<Integer, Integer> PERIODS_MAP;

	static {
		Map<Integer, Integer> hashMap = new HashMap<Integer, Integer>();
		hashMap.put(0, R.string.scoreboard_handball_period_0);
		hashMap.put(1, R.string.scoreboard_handball_period_1);
		hashMap.put(2, R.string.scoreboard_handball_period_2);
		hashMap.put(3, R.string.scoreboard_handball_period_3);
		hashMap.put(4, R.string.scoreboard_handball_period_4);
		hashMap.put(5, R.string.scoreboard_handball_period_5);
		hashMap.put(6, R.string.scoreboard_handball_period_6);
		hashMap.put(7, R.string.scoreboard_handball_period_7);
		hashMap.put(8, R.string.scoreboard_handball_period_8);
		hashMap.put(255, R.string.scoreboard_handball_period_255);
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
			String name1 = mParticipants.get(0).getName();
			String name2 = mParticipants.get(1).getName();

			// Index 255 holds the running score. Values are read by participant name, so the two
			// names decide which score lands in mScoreA and which in mScoreB.
			Period currentPeriod = scoreboard.getPeriod("SCORE", 255);
			mScoreA = currentPeriod.getValue(name1);
			mScoreB = currentPeriod.getValue(name2);

			// Period text supplied by the scoreboard takes priority over the numbered labels.
			if (!StringHelper.isEmptyString(scoreboard.getPeriodString()))
			{
				mPeriod = scoreboard.getPeriodString();
			}
			else
			{
				// Without period text the label comes from the period number; a number missing
				// from PERIODS_MAP leaves the period unchanged.
				Integer periodRes = PERIODS_MAP.get(scoreboard.getCurrentPeriod());
				if (periodRes != null)
				{
					mPeriod = ctx.getString(periodRes);
				}
			}
		}
	}
}
