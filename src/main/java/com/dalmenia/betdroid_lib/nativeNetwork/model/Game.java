/*
 * Holds one game as Gson builds it and, after init(), the selection pairs a slip shows. Gson fills
 * only the annotated fields; the transient ones are skipped both ways and hold client state.
 * init() must run after parsing and before getPairs, getSelectionPair1/2 or isTotalScoreMandatory,
 * which otherwise give an empty list, null or false.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.model;

import com.dalmenia.betdroid_lib.nativeNetwork.contest.GamePlay;
import com.dalmenia.betdroid_lib.nativeNetwork.contest.SportsSelection;
import com.dalmenia.betdroid_lib.nativeNetwork.contest.SportsSelectionPair;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A game on a sports play slip with its lines. init() turns the lines into the two pairs the slip
 * shows: the spread (visitor | home) and the total (over | under); a CorrectTotalScore line makes
 * the game the total-score tiebreaker.
 */
public class Game {
    @SerializedName("VTeam")
    private String vTeam;
    @SerializedName("HTeam")
    private String hTeam;
    @SerializedName("LeagueName")
    private String leagueName;
    @SerializedName("GameDt")
    private String gameDt;
    @SerializedName("Heading")
    private String heading;
    @SerializedName("PlaceTime")
    private String placeTime;
    @SerializedName("GameStat")
    private String gameStat;
    @SerializedName("IsMandatory")
    private boolean isMandatory;
    @SerializedName("Lines")
    private List<Line> lines;

    /**
     * Client-set tiebreaker score; Gson never fills it, so it is 0 until setTotalScore runs.
     */
    private transient int totalScore;
    private transient boolean totalScoreMandatory;
    private transient SportsSelectionPair selectionPair1;
    private transient SportsSelectionPair selectionPair2;

    public void init() {
        // Each side starts null, so a play with no line leaves its whole pair null.
        SportsSelection vSpread = null, hSpread = null, over = null, under = null;
        // Reset first, so calling init() again doesn't keep a flag from an earlier line list.
        totalScoreMandatory = false;
        if (lines != null) {
            for (Line line : lines) {
                // A Play string that matches no GamePlay constant makes valueOf throw
                // IllegalArgumentException, and null throws NullPointerException. init() then
                // stops before the pairs are rebuilt, so they keep their old values.
                GamePlay play = GamePlay.valueOf(line.getPlay());
                // There is no default branch, so other GamePlay constants are skipped. A repeated
                // play replaces the selection built before it, so the last line wins.
                switch (play) {
                    case VSpread:
                        vSpread = new SportsSelection(this, line);
                        break;
                    case HSpread:
                        hSpread = new SportsSelection(this, line);
                        break;
                    case Over:
                        over = new SportsSelection(this, line);
                        break;
                    case Under:
                        under = new SportsSelection(this, line);
                        break;
                    case CorrectTotalScore:
                        totalScoreMandatory = true;
                        break;
                }
            }
        }
        // A pair needs both sides and is enabled only if neither side is bet-slip disabled; the
        // game's isMandatory goes to both pairs. Example: lines VSpread, HSpread and Over give
        // pair1, but pair2 stays null because Under is missing.
        selectionPair1 = vSpread != null && hSpread != null
                ? new SportsSelectionPair(vSpread, hSpread, !vSpread.isBetSlipDisabled() && !hSpread.isBetSlipDisabled(), isMandatory) : null;
        selectionPair2 = over != null && under != null
                ? new SportsSelectionPair(over, under, !over.isBetSlipDisabled() && !under.isBetSlipDisabled(), isMandatory) : null;
    }

    /** The pairs built by init(), spread first; a game without a spread has only the total. */
    public List<SportsSelectionPair> getPairs() {
        // A new list on each call, so changing it leaves the game's pairs alone.
        List<SportsSelectionPair> pairs = new ArrayList<>();
        if (selectionPair1 != null) pairs.add(selectionPair1);
        if (selectionPair2 != null) pairs.add(selectionPair2);
        return pairs;
    }

    public SportsSelectionPair getSelectionPair1() {
        return selectionPair1;
    }

    public SportsSelectionPair getSelectionPair2() {
        return selectionPair2;
    }

    public boolean isTotalScoreMandatory() {
        return totalScoreMandatory;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public String getVTeam() {
        return vTeam;
    }

    public String getHTeam() {
        return hTeam;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getGameDt() {
        return gameDt;
    }

    public String getHeading() {
        return heading;
    }

    public String getPlaceTime() {
        return placeTime;
    }

    public String getGameStat() {
        return gameStat;
    }
}
