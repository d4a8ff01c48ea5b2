/*
 * Gathers the parts of a special tournament page in four public lists. They start empty and
 * callers fill them directly. isLeaguesContainsEvent stops at the first league reporting events
 * and returns false when the league list is empty.
 */
package com.dalmenia.betdroid_lib.search;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer for a special tournament page: its special events, today's and highlight events and the
 * leagues taking part.
 */
public class TournamentsList {
    public final List<Event> special = new ArrayList<>();
    public final List<Event> today = new ArrayList<>();
    public final List<Event> highlights = new ArrayList<>();
    public final List<League> leagues = new ArrayList<>();

    /** Whether any league of the tournament has events. */
    public boolean isLeaguesContainsEvent() {
        for (League league : leagues) {
            if (league.isContainEvents()) {
                return true;
            }
        }
        return false;
    }
}
