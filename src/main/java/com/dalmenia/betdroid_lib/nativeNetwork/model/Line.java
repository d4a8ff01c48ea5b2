/*
 * Read-only line filled by Gson. Game.init passes play to GamePlay.valueOf, so it must match a
 * constant name exactly, case included. points is a double, so half points survive.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.model;

import com.google.gson.annotations.SerializedName;

/** One betting line of a game (a spread side, over/under, or the total-score tiebreaker). */
public class Line {
    @SerializedName("GameNumber")
    private long gameNumber;
    @SerializedName("Play")
    private String play;
    @SerializedName("Points")
    private double points;
    @SerializedName("IsGamePurchased")
    private boolean isGamePurchased;

    public long getGameNumber() {
        return gameNumber;
    }

    public String getPlay() {
        return play;
    }

    public double getPoints() {
        return points;
    }

    public boolean isIsGamePurchased() {
        return isGamePurchased;
    }
}
