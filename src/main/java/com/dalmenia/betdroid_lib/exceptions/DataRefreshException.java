/*
 * Unchecked, so refresh code can throw it without declaring it. One constructor takes a message
 * and the other a cause.
 */
package com.dalmenia.betdroid_lib.exceptions;

/** A data refresh from the backend failed; wraps the cause. */
public class DataRefreshException extends RuntimeException {

    public DataRefreshException(String message) {
        super(message);
    }

    public DataRefreshException(Throwable cause) {
        super(cause);
    }
}
