/*
 * The two login kinds, AcctNumber and Email.
 */
package com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.util;

public enum LoginType {
    AcctNumber, Email;
}
