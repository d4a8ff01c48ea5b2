package com.dalmenia.betdroid_lib;

public class HockeyAppProxy {
}
