package com.dalmenia.betdroid_lib.settings;

public interface Constants {
}
