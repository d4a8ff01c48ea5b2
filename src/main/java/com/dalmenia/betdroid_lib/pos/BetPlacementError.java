/*
 * Mutable holder for one failed bet placement: an error type string, a map of details, a minimum
 * odds value and a translated message, plus an optional option id and suggested new stake.
 */
package com.dalmenia.betdroid_lib.pos;

import java.util.HashMap;
import java.util.Map;

public class BetPlacementError {
    /**
     * Starts as an empty map, so getDetails returns a map unless setDetails was given null.
     */
    private Map<String, String> details = new HashMap<String, String>();
    private String type;
    /**
     * Stays 0 when it is never set.
     */
    private double minimumOdds = 0;
    private String translatedErrorMessage;
    /**
     * The boxed types let optionId and newStakeHint stay null when the error carries no such
     * value.
     */
    private Long optionId;
    private Double newStakeHint;

    public Map<String, String> getDetails() {
        return details;
    }

    public void setDetails(Map<String, String> details) {
        this.details = details;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public double getMinimumOdds() {
        return minimumOdds;
    }

    public void setMinimumOdds(double minimumOdds) {
        this.minimumOdds = minimumOdds;
    }

    public String getTranslatedErrorMessage() {
        return translatedErrorMessage;
    }

    public void setTranslatedErrorMessage(String translatedErrorMessage) {
        this.translatedErrorMessage = translatedErrorMessage;
    }

    public Long getOptionId() {
        return optionId;
    }

    public void setOptionId(Long optionId) {
        this.optionId = optionId;
    }

    public Double getNewStakeHint() {
        return newStakeHint;
    }

    public void setNewStakeHint(Double newStakeHint) {
        this.newStakeHint = newStakeHint;
    }
}
