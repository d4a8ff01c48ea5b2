package com.dalmenia.betdroid_lib.exceptions;

public class DataRefreshException extends Exception {
}
