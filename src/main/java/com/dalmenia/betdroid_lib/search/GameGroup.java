/*
 * Ordered container of an event's markets, with an id, a name and a main flag set once in the
 * constructor. Its lock state is built from each market's isAllResultsLocked, so both market and
 * result flags feed into it.
 */
package com.dalmenia.betdroid_lib.search;

import java.util.ArrayList;
import java.util.List;

/**
 * A market group of an event (the main group or a tab such as "goals"), holding its markets.
 */
public class GameGroup {

    /**
     * Null when built with the no-argument constructor; Event.getGameGroupByID never matches such
     * a group.
     */
    private Long groupID;
    private String groupName;
    private boolean mainGroup;
    private final List<Game> games = new ArrayList<>();

    public GameGroup() {
    }

    public GameGroup(Long groupID, String groupName, boolean mainGroup) {
        this.groupID = groupID;
        this.groupName = groupName;
        this.mainGroup = mainGroup;
    }

    public void addGame(Game game) {
        games.add(game);
    }

    public List<Game> getListGames() {
        return games;
    }

    public Long getGroupID() {
        return groupID;
    }

    public String getGroupName() {
        return groupName;
    }

    public boolean isMainGroup() {
        return mainGroup;
    }

    /** A group is locked when every market in it is locked. */
    public boolean isLocked() {
        // An empty group has nothing to check and so counts as locked. A group holding one closed
        // market and one market with an open result returns false at the second market.
        for (Game game : games) {
            if (!game.isAllResultsLocked()) {
                return false;
            }
        }
        return true;
    }
}
