/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.dalmenia.betdroid_lib.rtc;

public abstract class RtcMarkerBase {
}
