/*
 * Despite its name, this is an unchecked RuntimeException and not an Error, so catch blocks for
 * Exception also catch it.
 */
package com.dalmenia.betdroid_lib.exceptions;

/** The backend could not be reached or answered with a transport error. */
public class HttpConnectionError extends RuntimeException {

    public HttpConnectionError(String message) {
        super(message);
    }

    public HttpConnectionError(Throwable cause) {
        super(cause);
    }
}
