package com.dalmenia.betdroid_lib.pos;

import java.util.HashMap;
import java.util.Map;

/**
 * Claim values of a POS login reply, keyed by claim URI.
 */
public class ClaimValues {

    private final Map<String, String> values = new HashMap<>();

    public void put(String key, String value) {
        values.put(key, value);
    }

    /**
     * The value of a claim, or null when the reply had none.
     */
    public String getValue(String key) {
        return values.get(key);
    }
}
