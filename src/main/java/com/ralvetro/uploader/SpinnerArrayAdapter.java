/*
 * The adapter is filled once from a collection, which it copies in iteration order.
 */
package com.ralvetro.uploader;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Array adapter for the category spinner, filled from a collection (the dialog passes its sorted
 * set of labels) in iteration order.
 */
public class SpinnerArrayAdapter<T> extends ArrayAdapter<T> {

    public SpinnerArrayAdapter(Context context, int resource, Collection<T> items) {
        // The items are copied into a new ArrayList, so later changes to the source collection do
        // not reach the spinner. The adapter's own add and remove act on the copy.
        super(context, resource, new ArrayList<>(items));
    }
}
