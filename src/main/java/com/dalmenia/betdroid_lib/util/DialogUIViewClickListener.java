/*
 * Single-method callback, so it can be passed as a lambda.
 */
package com.dalmenia.betdroid_lib.util;

/**
 * Told when the cross (close) icon of an alert dialog was tapped.
 */
public interface DialogUIViewClickListener {
    void crossButtonClick();
}
