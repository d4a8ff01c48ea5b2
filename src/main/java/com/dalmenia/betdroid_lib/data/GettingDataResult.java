/*
 * Outcome kinds of a data fetch, split by success source and by failure cause.
 */
package com.dalmenia.betdroid_lib.data;

public enum GettingDataResult {
    SUCCESS_NETWORK,
    SUCCESS_CACHE,
    SERVICE_UNAVAILABLE,
    CONNECTION_ERROR,
    TECHNICAL_ERROR,
    NONE,
}
