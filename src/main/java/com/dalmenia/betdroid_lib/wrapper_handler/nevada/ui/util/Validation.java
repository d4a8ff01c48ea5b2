/*
 * Holds validation patterns shared by the Nevada screens, applied with String.matches.
 */
package com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.util;

public class Validation {
    /** An e-mail address: local part, "@", domain with a dot and a top-level part of two letters or more. */
    public static final String EmailAddressValidationPattern = "[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}";
}
