/*
 * Kinds of pick on a game; Detail tests CorrectTotalScore by name for tiebreaker text.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.contest;

public enum GamePlay {
    CorrectTotalScore, VSpread, HSpread, Over, Under;
}
