package com.dalmenia.betdroid_lib.prefs;

public class PrefsActivityHelperFactory {
}
