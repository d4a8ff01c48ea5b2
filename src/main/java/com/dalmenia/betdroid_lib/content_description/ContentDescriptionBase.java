/*
 * Declares an empty abstract type with no fields or methods.
 */
package com.dalmenia.betdroid_lib.content_description;

public abstract class ContentDescriptionBase {
}
