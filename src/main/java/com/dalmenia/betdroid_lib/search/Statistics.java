package com.dalmenia.betdroid_lib.search;

/**
 * Statistics element of an event or a league, as the statistics parsers return them.
 */
public interface Statistics {
}
