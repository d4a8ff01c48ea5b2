/*
 * Holds one participant's names and kit colours as a parser sets them. The colours are packed ARGB
 * ints in the android.graphics.Color form. DEFAULT_COLORS gives red at index 0 for home and blue
 * at index 1 for away.
 */
package com.dalmenia.betdroid_lib.search.jackson;

import android.graphics.Color;

/**
 * Kit colours and names of one participant, as the scoreboard feed sends them.
 */
public class ParticipantInfo {

    /** Home and away colours used when the feed gives none. */
    public static final int[] DEFAULT_COLORS = {Color.RED, Color.BLUE};

    private String name;
    private String shortName;
    /**
     * Stays 0, which is fully transparent in ARGB, until setShirtColor is called.
     */
    private int shirtColor;
    private int shortsColor;

    public void setName(String name) { this.name = name; }

    public void setShortName(String shortName) { this.shortName = shortName; }

    public int getShirtColor() { return shirtColor; }
    public void setShirtColor(int shirtColor) { this.shirtColor = shirtColor; }

    public void setShortsColor(int shortsColor) { this.shortsColor = shortsColor; }
}
