/*
 * updateGameTypes takes its arguments and returns without reading or changing anything.
 */
package com.ralvetro.slidergame.utils;

public final class SliderGameManager {
    public static void updateGameTypes(int gamesDisabled[], int conigurationEnabled) {
    }
}
