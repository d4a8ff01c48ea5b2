/*
 * Unchecked. Build it from a message describing the bad content, or from the underlying parse
 * exception as its cause.
 */
package com.dalmenia.betdroid_lib.exceptions;

/** A backend answer could not be parsed. */
public class ParserException extends RuntimeException {

    public ParserException(String message) {
        super(message);
    }

    public ParserException(Throwable cause) {
        super(cause);
    }
}
