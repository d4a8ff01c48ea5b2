/*
 * Declares an empty abstract class with no fields or methods, so it serves only as a type.
 */
package com.dalmenia.betdroid_lib.carousel;

public abstract class CarouselBase {
}
