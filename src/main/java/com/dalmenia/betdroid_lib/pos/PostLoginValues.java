/*
 * Thin wrapper over a HashMap: put replaces any earlier value for the same key, and getValue
 * returns null for a key that was never put.
 */
package com.dalmenia.betdroid_lib.pos;

import java.util.HashMap;
import java.util.Map;

/**
 * Post-login values of a POS login reply (e.g. DISPLAY_PROFILE_UPDATE_PAGE), keyed by name.
 */
public class PostLoginValues {

    private final Map<String, String> values = new HashMap<>();

    public void put(String key, String value) {
        values.put(key, value);
    }

    public String getValue(String key) {
        return values.get(key);
    }
}
