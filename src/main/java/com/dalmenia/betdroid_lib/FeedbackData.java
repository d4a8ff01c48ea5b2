package com.dalmenia.betdroid_lib;

/** Holds the values the dynacon parsers read into it. */
public class FeedbackData {

    private long lastShowDate;
    private int placedBets;
    private int shownTimes;

    public long getLastShowDate() {
        return lastShowDate;
    }

    public void setLastShowDate(long lastShowDate) {
        this.lastShowDate = lastShowDate;
    }

    public int getPlacedBets() {
        return placedBets;
    }

    public void setPlacedBets(int placedBets) {
        this.placedBets = placedBets;
    }

    public int getShownTimes() {
        return shownTimes;
    }

    public void setShownTimes(int shownTimes) {
        this.shownTimes = shownTimes;
    }
}
