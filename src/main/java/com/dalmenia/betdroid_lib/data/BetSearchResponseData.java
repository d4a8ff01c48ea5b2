package com.dalmenia.betdroid_lib.data;

public class BetSearchResponseData {
}
