/*
 * Mutable bean for one events section: its title, an event count and a hidden flag. TournamentData
 * treats a count of 0 or below as empty, and shows the section only when it is present, not hidden
 * and not empty.
 */
package com.dalmenia.betdroid_lib.pos.tournament;

/**
 * A live or main events section of a tournament page.
 */
public class TournamentsEvents {
    private String title;
    private int count;
    private boolean hidden;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }
}
