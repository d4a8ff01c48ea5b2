package com.dalmenia.betdroid_lib.runningball.mlu;

/**
 * Recent form part of a live match update (nothing of it is read yet).
 */
public class HistoricalForm {
}
