/*
 * Keeps the two participants' shirt colours distinguishable by measuring their straight-line
 * distance in RGB space and, when they are too close, replacing the second colour with black or
 * white.
 */
package com.dalmenia.betdroid_lib.util;

import android.graphics.Color;

/**
 * Colour helpers for the scoreboard.
 */
public final class Colors {

    /** Below this distance (in RGB space) two shirt colours count as indistinguishable. */
    static final double MIN_DISTANCE = 100;

    private Colors() {
    }

    /**
     * Makes the two participants' shirt colours tell apart: when they are too alike, the second
     * one becomes black or white, whichever differs more from the first.
     */
    public static int[] normalizeParticipantsColors(int[] colors) {
        if (colors == null || colors.length < 2 || distance(colors[0], colors[1]) >= MIN_DISTANCE) {
            return colors;
        }
        int[] result = colors.clone();
        // Example: a first colour of pure red (255,0,0) is 255 from black and about 361 from
        // white, so black is not farther and the second colour becomes white.
        result[1] = distance(colors[0], Color.BLACK) > distance(colors[0], Color.WHITE) ? Color.BLACK : Color.WHITE;
        return result;
    }

    static double distance(int a, int b) {
        int dr = Color.red(a) - Color.red(b);
        int dg = Color.green(a) - Color.green(b);
        int db = Color.blue(a) - Color.blue(b);
        // Alpha is ignored; the largest possible distance, black to white, is about 441.7.
        return Math.sqrt(dr * dr + dg * dg + db * db);
    }
}
