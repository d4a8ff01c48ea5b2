/*
 * Empty abstract class with no members, giving subclasses nothing beyond Object.
 */
package com.dalmenia.betdroid_lib.ui.view;

public abstract class BaseViewStub {
}
