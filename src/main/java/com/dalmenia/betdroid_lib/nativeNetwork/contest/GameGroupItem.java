/*
 * One group of the play slip: it takes league and date from the game it is built with, and the
 * builder appends games to the live list.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.contest;

import com.dalmenia.betdroid_lib.nativeNetwork.model.Game;

import java.util.ArrayList;
import java.util.List;

/** Consecutive games of one league on one date, a group of the sports play slip. */
public class GameGroupItem {
    private final String leagueName;
    private final String gameDate;
    private final List<Game> gameItemList = new ArrayList<>();

    /** Starts a group with the league and date of its first game (the caller adds the game). */
    public GameGroupItem(Game game) {
        // The first game is not added here, so the caller must add it or the group stays empty.
        this.leagueName = game.getLeagueName();
        this.gameDate = game.getGameDt();
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getGameDate() {
        return gameDate;
    }

    public List<Game> getGameItemList() {
        return gameItemList;
    }
}
