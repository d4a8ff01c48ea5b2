/*
 * Declares an empty public class with no fields or methods.
 */
package com.dalmenia.betdroid_lib.crypt;

public class CryptAES {
}
