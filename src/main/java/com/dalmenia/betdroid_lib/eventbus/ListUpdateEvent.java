package com.dalmenia.betdroid_lib.eventbus;

/**
 * Asks the shown lists to refresh their content (sent for example after free bets changed).
 */
public class ListUpdateEvent {
}
