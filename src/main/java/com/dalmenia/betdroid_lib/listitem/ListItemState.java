package com.dalmenia.betdroid_lib.listitem;

/**
 * State of a row kept by the adapter across rebinds, under the row's key.
 */
public interface ListItemState {
}
