/*
 * Holds static text checks only; the private constructor stops the class from being instantiated.
 */
package com.pos.gvc.gvclibrary;

/**
 * Small text helpers for the POS API responses.
 */
public final class Utils {
    private Utils() {
    }

    public static boolean isNullOrEmpty(String text) {
        // Both null and "" count as empty; a string made only of spaces does not.
        return text == null || text.isEmpty();
    }
}
