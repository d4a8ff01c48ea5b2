/*
 * A minimal holder base that remembers the row view it was built from; subclasses add the views
 * they look up in it.
 */
package com.dalmenia.betdroid_lib.adapters;

import android.view.View;

/**
 * Base of the list row holders: keeps the row view the holder's views were looked up in.
 */
public class ViewHolder {

    /** The row view; it carries the holder as its tag. */
    public final View mContainer;

    public ViewHolder(View container) {
        this.mContainer = container;
    }
}
