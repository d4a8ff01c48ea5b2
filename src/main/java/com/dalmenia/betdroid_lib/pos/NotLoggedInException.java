package com.dalmenia.betdroid_lib.pos;

/**
 * Thrown when a POS call needs a login that is missing or has expired.
 */
public class NotLoggedInException extends Exception {

    public NotLoggedInException() {
        super();
    }

    public NotLoggedInException(String message) {
        super(message);
    }
}
