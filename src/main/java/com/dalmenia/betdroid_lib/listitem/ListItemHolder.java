/*
 * Keeps a row's root view in a final field for subclasses that also hold its child views.
 */
package com.dalmenia.betdroid_lib.listitem;

import android.view.View;

/**
 * Base view holder of a list row; the row view carries the holder as its tag.
 */
public class ListItemHolder {

    public final View rootView;

    public ListItemHolder(View rootView) {
        this.rootView = rootView;
    }
}
