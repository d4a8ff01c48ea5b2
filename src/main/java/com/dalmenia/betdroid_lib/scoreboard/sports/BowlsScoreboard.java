/*
 * Parses a bowls scoreboard into two Player records, counting sets won and keeping the ends score
 * of the set being shown. getDisplayingSetNumber turns the current period number into set 1, 2 or
 * 3. parseScoreboard uses that set number to take the first periods of the "COUNTER" scores, and
 * getCurrentScorePeriod maps it to period 252, 253 or 254. getMiniScore reads the players and
 * mScoreA/mScoreB, so it relies on parseScoreboard having run first.
 */
package com.dalmenia.betdroid_lib.scoreboard.sports;

import android.content.Context;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.search.Period;
import com.dalmenia.betdroid_lib.search.Scoreboard;

public class BowlsScoreboard extends PairSetsScoreboard  {
    @Override
    public void parseScoreboard(Context context, Scoreboard scoreboard) {

        mEventTitle = scoreboard.getEvent().getName();

        // New players are created on each parse, so the sets counts start at zero instead of
        // adding to an earlier parse.
        mPlayer1 = new Player();
        mPlayer2 = new Player();
        mPlayer1.score = "";
        mPlayer2.score = "";

        mPeriod = scoreboard.getPeriodString();

        mParticipants = scoreboard.getParticipants();
        if (mParticipants.size() == 2) {
            mPlayer1.name = mParticipants.get(0).getName();
            mPlayer2.name = mParticipants.get(1).getName();

            Period[] res = scoreboard.getScores("COUNTER");
            // The number of periods to use, capped by how many exist. Example: current period 15
            // gives set 2. With three COUNTER periods the number is 2; with one period it is 1.
            int number = Math.min(getDisplayingSetNumber(scoreboard), res.length);
            Period[] setScores = new Period[number];

            // With no COUNTER periods the method returns here, leaving both player scores at ""
            // and mScoreA/mScoreB as they were.
            if (res.length == 0) return;

            // Takes the first "number" periods, so set 2 on display copies the first two; number
            // is capped at the periods available.
            System.arraycopy(res, 0, setScores, 0, number);

            for (int i = 0; i < setScores.length; i++) {
                // Integer.valueOf throws NumberFormatException if a value is not a decimal number.
                // After the loop, games holds the values of the last period used.
                mPlayer1.games = Integer.valueOf(setScores[i].getValue(mPlayer1.name));
                mPlayer2.games = Integer.valueOf(setScores[i].getValue(mPlayer2.name));

                // Each period before the last one used counts as a finished set and awards one
                // set. Equal games go to player 2 through the else branch. Example: periods 7:4
                // then 3:5 give player 1 one set, and 3:5 is treated as the set in play.
                if (i + 1 < setScores.length) {
                    if (mPlayer1.games > mPlayer2.games) {
                        mPlayer1.sets++;
                    } else {
                        mPlayer2.sets++;
                    }
                }
            }

            // Both players point at the same array of periods.
            mPlayer1.scores = setScores;
            mPlayer2.scores = setScores;

            // The last period used supplies the ends score shown by getMiniScore.
            Period countPeriod = setScores[setScores.length - 1];
            mScoreA = countPeriod != null ? countPeriod.getValue(mPlayer1.name) : "0";
            mScoreB = countPeriod != null ? countPeriod.getValue(mPlayer2.name) : "0";

        }

    }

    @Override
    protected int getCurrentScorePeriod(Scoreboard scoreboard) {
        // Period 255 is returned as is. Otherwise sets 1, 2 and 3 map to periods 252, 253 and 254.
        if (scoreboard.getCurrentPeriod() == 255) {
            return 255;
        }

        int setNumber = getDisplayingSetNumber(scoreboard);
        switch (setNumber) {
            case 1:
                return 252;
            case 2:
                return 253;
            case 3:
                return 254;
            default:
                return super.getCurrentScorePeriod(scoreboard);
        }
    }

    private int getDisplayingSetNumber(Scoreboard scoreboard) {
        // Current periods outside 1 to 25, including 0, fall back to set 3.
        int displayingSetNumber = 3;

        int currentPeriod = scoreboard.getCurrentPeriod();

        if (currentPeriod >= 1 && currentPeriod <= 11) {
            displayingSetNumber = 1;
        }
        else if (currentPeriod >= 12 && currentPeriod <= 22) {
            displayingSetNumber = 2;
        }
        else if (currentPeriod >= 23 && currentPeriod <= 25) {
            displayingSetNumber = 3;
        }
        return displayingSetNumber;
    }

    @Override
    protected String getMiniScore(Scoreboard scoreboard) {
        StringBuilder result = new StringBuilder();
        // Returns an empty string until parseScoreboard has created both players.
        if (mPlayer1 != null && mPlayer2 != null) {
            result.append(getMicroScore(scoreboard)).append("<br>")
                    .append(BetdroidApplication.instance().getString(R.string.bowls_ends)).append(" ").append(mScoreA).append(":").append(mScoreB);
        }

        return result.toString();
    }
}
