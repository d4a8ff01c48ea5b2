package com.dalmenia.betdroid_lib.recyclerview;

public interface AdapterCallback {
}
