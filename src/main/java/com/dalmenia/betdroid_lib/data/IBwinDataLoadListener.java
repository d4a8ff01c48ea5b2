package com.dalmenia.betdroid_lib.data;

public interface IBwinDataLoadListener {
}
