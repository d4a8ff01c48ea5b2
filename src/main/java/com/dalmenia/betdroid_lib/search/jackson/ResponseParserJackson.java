package com.dalmenia.betdroid_lib.search.jackson;

public abstract class ResponseParserJackson {
}
