/*
 * A checked exception with the fixed message "Network error", taking no cause or detail.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.api_fault;

/** A call that could not be made or whose error body could not be read. */
public class CustomException extends Exception {
    public CustomException() {
        super("Network error");
    }
}
