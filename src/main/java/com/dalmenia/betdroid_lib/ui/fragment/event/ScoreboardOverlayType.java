package com.dalmenia.betdroid_lib.ui.fragment.event;

/**
 * Defines scoreboard overlay intensity variants
 */
public enum ScoreboardOverlayType {

    //no overlay
    LIGHT(0.0f),
    //half-intensity overlay, used for non-live events
    SEMI_LIGHT(0.5F),
    //full-intensity overlay
    DARK(1.0f);

    /**
     * Multiplier used as overlay intensity, 0 meaning no overlay and 1 full overlay.
     */
    public final float alpha;

    ScoreboardOverlayType(float alpha) {
        this.alpha = alpha;
    }
}
