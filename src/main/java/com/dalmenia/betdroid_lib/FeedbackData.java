package com.dalmenia.betdroid_lib;

/** Progress of the rate-the-app prompt, kept in Prefs as JSON: last prompt time, bets since then, prompts shown. */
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
