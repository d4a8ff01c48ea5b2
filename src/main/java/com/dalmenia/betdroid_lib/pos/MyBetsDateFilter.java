/*
 * Three date ranges for the bet list; adding or reordering constants changes what saved indexes
 * restore.
 */
package com.dalmenia.betdroid_lib.pos;

/**
 * Date filter of the 'My Bets' screen. The order is the spinner order and the saved index.
 */
public enum MyBetsDateFilter {
    ALL,
    TODAY,
    YESTERDAY
}
