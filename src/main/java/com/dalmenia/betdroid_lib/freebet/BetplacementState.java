/*
 * Three states with no data attached; callers compare the constants directly.
 */
package com.dalmenia.betdroid_lib.freebet;

/**
 * Progress of placing a bet that uses a free bet.
 */
public enum BetplacementState {
    PENDING,
    STARTED,
    COMPLETED
}
