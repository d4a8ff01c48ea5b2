/*
 * One wager pick as Gson reads it, with scores and per-pick faults; totalScoreTiebreaker builds
 * the display text for a tiebreaker pick.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.model;

import com.dalmenia.betdroid_lib.nativeNetwork.api_fault.ApiFaultException2;
import com.dalmenia.betdroid_lib.nativeNetwork.contest.GamePlay;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/** One pick of a wager, with its result once graded. */
public class Detail {
    @SerializedName("Play")
    private String play;
    @SerializedName("Description")
    private String description;
    @SerializedName("DescriptionEx")
    private String descriptionEx;
    @SerializedName("Points")
    private double points;
    @SerializedName("Result")
    private String result;
    @SerializedName("Graded")
    private boolean graded;
    @SerializedName("VScore")
    private int vScore;
    @SerializedName("HScore")
    private int hScore;
    /**
     * Faults reported against this pick, in the same ApiFaultException2 shape as the API's error
     * body; null when the key is absent.
     */
    @SerializedName("Errors")
    private List<ApiFaultException2> errors;

    public String getPlay() {
        return play;
    }

    public String getDescription() {
        return description;
    }

    public String getDescriptionEx() {
        return descriptionEx;
    }

    public double getPoints() {
        return points;
    }

    public String getResult() {
        return result;
    }

    public boolean isGraded() {
        return graded;
    }

    public int getVScore() {
        return vScore;
    }

    public int getHScore() {
        return hScore;
    }

    public List<ApiFaultException2> getErrors() {
        return errors;
    }

    /** The final score of a graded tiebreaker game ("Pending" before grading); "" for other plays. */
    public String totalScoreTiebreaker(Detail detail) {
        // Reads the Detail passed in, not this one, so callers pass the pick explicitly; the play
        // is compared with case against "CorrectTotalScore".
        if (!GamePlay.CorrectTotalScore.name().equals(detail.getPlay())) {
            return "";
        }
        if (detail.isGraded()) {
            // Example: VScore 21 and HScore 17 give "Final Score 21 - 17(38)"; the parentheses
            // hold the sum, with no space before them.
            return "Final Score " + detail.getVScore() + " - " + detail.getHScore() + "(" + (detail.getVScore() + detail.getHScore()) + ")";
        }
        return "Pending";
    }
}
