package com.dalmenia.betdroid_lib.pos;

public class ResponseError extends Exception {
}
