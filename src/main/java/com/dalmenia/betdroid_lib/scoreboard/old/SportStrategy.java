package com.dalmenia.betdroid_lib.scoreboard.old;

import android.content.Context;
import android.view.View;

import com.dalmenia.betdroid_lib.search.Scoreboard;
import com.dalmenia.betdroid_lib.ui.view.ScoreboardView;

/**
 * This interface implements the Strategy design pattern for displaying scores.
 *
 */
public interface SportStrategy
{

    /**
     * Sets the context for this strategy.
     *
     * @param context the main application context
     */
    void initialize(Context context);

    /**
     * Sets the scoreboard data.
     *
     * @param s the scoreboard data
     */
    void setScoreboard(Scoreboard s);

    /**
     * Returns the scoreboard data.
     */
    Scoreboard getScoreboard();

    /**
     * Parses the required data (score, period etc.) from the scoreboard data.
     *
     * @param s the scoreboard data
     */
    void parseScoreboard(Scoreboard s);

    /**
     * Prepares view with score layout
     */
    View getView(ScoreboardView scoreboard);

    /**
     * Returns the context.
     */
    Context getContext();

    /**
     * Returns a mini scoreboard detailing game progress.
     *
     * @param s the scoreboard data
     * @return the string describing game progress (score, current set, server)
     */
    String miniScoreboard(Scoreboard s);

    /**
     * Returns a micro scoreboard detailing game progress. The microScoreboard
     * is similar to miniScoreboard but it is restricted in length
     *
     * @param s the scoreboard data
     * @return the string describing game progress (set, score, server)
     */
    String microScoreboard(Scoreboard s);

    /**
     * Returns scores in an array, as a pair.
     * First position is the score of participant A
     * Second position is the score of participant B
     *
     * @return the scores of both participants
     */
    String[] getScores();

    /**
     * Returns the sport id for this strategy.
     *
     * @return the sport id for this strategy
     */
    Long getSportId();
}
