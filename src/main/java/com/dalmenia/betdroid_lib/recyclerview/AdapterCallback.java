/*
 * Two calls an item can make on its adapter; the implementer decides what work they do.
 */
package com.dalmenia.betdroid_lib.recyclerview;

/**
 * What a recycler item may ask of its adapter when bound: expand or collapse every item.
 */
public interface AdapterCallback {

    void expandAllItems();

    void collapseAllItems();
}
