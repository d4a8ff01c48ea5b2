/*
 * Zero-length arrays and a zero value that a single instance can serve for every caller.
 */
package com.dalmenia.betdroid_lib.util;

/**
 * Shared empty values, so callers need not allocate their own. Classes may also implement it to
 * use the names unqualified.
 */
public interface Empty {

    long[] LONG_ARRAY = new long[0];

    String[] STRING_ARRAY = new String[0];

    Double ZERO_DOUBLE = 0.0;
}
