package com.dalmenia.betdroid_lib.search.jackson;

public interface ResponseParser {
}
