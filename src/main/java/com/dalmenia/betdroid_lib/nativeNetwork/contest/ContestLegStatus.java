package com.dalmenia.betdroid_lib.nativeNetwork.contest;

public enum ContestLegStatus {
    New, Active, ActiveClosed, Published, Graded;
}
