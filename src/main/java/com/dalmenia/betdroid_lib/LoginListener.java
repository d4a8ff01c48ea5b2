package com.dalmenia.betdroid_lib;

public interface LoginListener {
}
