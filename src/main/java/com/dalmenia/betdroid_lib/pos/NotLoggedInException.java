/*
 * Unchecked, so POS calls can throw it without declaring it; both constructors only pass through
 * to RuntimeException.
 */
package com.dalmenia.betdroid_lib.pos;

/**
 * Thrown when a POS call needs a login that is missing or has expired.
 */
public class NotLoggedInException extends RuntimeException {

    public NotLoggedInException() {
        super();
    }

    public NotLoggedInException(String message) {
        super(message);
    }
}
