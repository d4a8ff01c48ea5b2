package com.dalmenia.betdroid_lib.runningball.mlu;

public class TeamKits {
}
