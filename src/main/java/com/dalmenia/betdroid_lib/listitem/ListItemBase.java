/*
 * Declares an empty abstract base type that list item classes can extend.
 */
package com.dalmenia.betdroid_lib.listitem;

public abstract class ListItemBase {
}
