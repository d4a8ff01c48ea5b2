package com.dalmenia.betdroid_lib.runningball.mlu;

/**
 * Line-up part of a live match update (nothing of it is read yet).
 */
public class LineupData {
}
