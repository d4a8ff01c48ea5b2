package com.dalmenia.betdroid_lib.util;

/**
 * Shared empty values, so callers need not allocate their own.
 */
public final class Empty {

    public static final long[] LONG_ARRAY = new long[0];

    public static final String[] STRING_ARRAY = new String[0];

    public static final Double ZERO_DOUBLE = 0.0;

    private Empty() {
    }
}
