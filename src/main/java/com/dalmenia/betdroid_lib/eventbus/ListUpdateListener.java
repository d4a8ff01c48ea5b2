package com.dalmenia.betdroid_lib.eventbus;

public interface ListUpdateListener {
}
