package com.dalmenia.betdroid_lib.ui;

/**
 * Marks a class that fills a view holder from a data item; each binder has its own bind method
 * for its holder and item types.
 */
public interface ViewBinder {
}
