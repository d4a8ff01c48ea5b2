package com.dalmenia.betdroid_lib.exceptions;

public class TechnicalError extends Exception {
}
