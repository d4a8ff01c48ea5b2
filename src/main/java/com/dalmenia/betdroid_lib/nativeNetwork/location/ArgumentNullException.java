/*
 * Unchecked exception for a missing argument, carrying only a message.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.location;

public class ArgumentNullException extends RuntimeException {
    public ArgumentNullException(String message) {
        super(message);
    }
}
