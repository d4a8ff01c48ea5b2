package com.dalmenia.betdroid_lib.login;

/**
 * Constants of the login flow.
 */
public interface LoginConstants {
    /**
     * Marks classes that read the "AuthorizeUIType" intent extra.
     */
    interface AuthorizeIntentType {
    }
}
