package com.dalmenia.betdroid_lib.runningball.mlu;

/**
 * Historical results part of a live match update (nothing of it is read yet).
 */
public class HistoricalData {
}
