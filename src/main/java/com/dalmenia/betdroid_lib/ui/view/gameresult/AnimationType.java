/*
 * Maps the integer attribute value to a constant by its id, so the ids must match the values the
 * attribute declares.
 */
package com.dalmenia.betdroid_lib.ui.view.gameresult;

/**
 * How a result cell shows that it was checked (attribute GameResultView_animationType): a ripple
 * that stays as a full highlight, or one that settles to a circle of the animation amplitude.
 */
enum AnimationType {
    FILL(0),
    CIRCLE(1);

    private final int id;

    AnimationType(int id) {
        this.id = id;
    }

    /** The type with this attribute value; unknown values give FILL. */
    static AnimationType withId(int id) {
        for (AnimationType type : values()) {
            if (type.id == id) {
                return type;
            }
        }
        // A linear search is enough for two constants; a duplicated id would always resolve to the
        // first constant.
        return FILL;
    }
}
