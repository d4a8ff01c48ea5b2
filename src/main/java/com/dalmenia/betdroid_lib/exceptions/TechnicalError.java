/*
 * Also a RuntimeException rather than an Error. The cause constructor keeps the original exception
 * as the cause.
 */
package com.dalmenia.betdroid_lib.exceptions;

/** An unexpected technical failure (for example an encoding error), unchecked. */
public class TechnicalError extends RuntimeException {

    public TechnicalError(String message) {
        super(message);
    }

    public TechnicalError(Throwable cause) {
        super(cause);
    }
}
