package com.dalmenia.betdroid_lib.runningball.mlu;

/**
 * Basketball statistics part of a live match update; the feed parser does not fill it yet.
 */
public class BasketballStatistic {
}
