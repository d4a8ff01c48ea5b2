/*
 * Empty abstract base class with no fields or methods of its own.
 */
package com.dalmenia.betdroid_lib.recycleritem;

public abstract class RecyclerItemBase {

}
