package com.dalmenia.betdroid_lib.exceptions;

public class ParserException extends Exception {
}
