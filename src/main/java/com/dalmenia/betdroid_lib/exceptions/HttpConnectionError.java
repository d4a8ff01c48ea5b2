package com.dalmenia.betdroid_lib.exceptions;

public class HttpConnectionError extends Exception {
}
