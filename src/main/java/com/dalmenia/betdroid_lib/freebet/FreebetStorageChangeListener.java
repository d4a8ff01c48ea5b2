package com.dalmenia.betdroid_lib.freebet;

public interface FreebetStorageChangeListener {
}
