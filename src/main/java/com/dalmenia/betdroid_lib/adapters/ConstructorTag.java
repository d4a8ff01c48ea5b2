/*
 * Declares an empty abstract class with no declared fields or methods.
 */
package com.dalmenia.betdroid_lib.adapters;

public abstract class ConstructorTag {
}
