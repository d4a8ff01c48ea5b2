/*
 * Four display modes for a scoreboard entry: market with result, market only, result only, or
 * nothing.
 */
package com.dalmenia.betdroid_lib.scoreboard;

public enum ScoreboardDisplayType {
    MARKET_RESULT,
    MARKET,
    RESULT,
    NOTHING
}
