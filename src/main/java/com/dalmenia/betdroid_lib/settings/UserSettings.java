package com.dalmenia.betdroid_lib.settings;

public class UserSettings {
}
