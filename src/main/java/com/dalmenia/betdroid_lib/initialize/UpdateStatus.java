package com.dalmenia.betdroid_lib.initialize;

public enum UpdateStatus {
}
