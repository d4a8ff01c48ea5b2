package com.dalmenia.betdroid_lib.nativeNetwork.contest;

public enum ContestPoolStatus {
    Active, Official, Published;
}
