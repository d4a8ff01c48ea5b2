/*
 * Declares an empty abstract base type with no fields or methods.
 */
package com.dalmenia.betdroid_lib.runningball.mlu;

public abstract class MluBase {}
