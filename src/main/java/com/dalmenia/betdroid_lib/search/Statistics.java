package com.dalmenia.betdroid_lib.search;

public interface Statistics {
}
