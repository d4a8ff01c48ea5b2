/*
 * Declares an empty abstract class with no fields or methods, usable only as a supertype.
 */
package com.dalmenia.betdroid_lib.ui.navigation;

public abstract class NavigationBase {
}
