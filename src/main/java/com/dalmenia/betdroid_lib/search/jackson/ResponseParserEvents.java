package com.dalmenia.betdroid_lib.search.jackson;

public class ResponseParserEvents {
}
