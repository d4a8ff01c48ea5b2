package com.dalmenia.betdroid_lib.prefs.helper;

public class AbstractPrefsActivityHelper {
}
