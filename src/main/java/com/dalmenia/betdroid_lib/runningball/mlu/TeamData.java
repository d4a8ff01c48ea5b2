package com.dalmenia.betdroid_lib.runningball.mlu;

/**
 * Team part of a live match update (nothing of it is read yet).
 */
public class TeamData {
}
