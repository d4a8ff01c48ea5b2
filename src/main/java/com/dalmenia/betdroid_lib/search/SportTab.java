package com.dalmenia.betdroid_lib.search;

public class SportTab {
}
