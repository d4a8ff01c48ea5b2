/*
 * Holds one labelled figure of the confirmation summary; its type tells
 * BslipConfirmationSuccessController.setLineValues which row to fill.
 */
package com.dalmenia.betdroid_lib.betslip.confirmation;

public class LineValue {

    private String title;
    private double value;
    private Type type;

    public LineValue(Type type, String title, double value) {
        this.title = title;
        this.value = value;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public double getValue() {
        return value;
    }

    public Type getType() {
        return type;
    }

    /**
     * Each constant selects one summary row setter in setLineValues.
     */
    public static enum Type {
        NUMBER_OF_BETS,
        STAKE,
        TOTAL_ODDS,
        POSSIBLE_WINNINGS,
        GROSS_POSSIBLE_WINNINGS,
        NET_POSSIBLE_WINNINGS,
        TAX
    }


}
