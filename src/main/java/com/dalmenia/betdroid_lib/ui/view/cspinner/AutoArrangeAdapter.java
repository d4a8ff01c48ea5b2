/*
 * Reorders the drop-down so that the item last drawn by getView comes first, with the others
 * following in list order. getView records the index it drew, and getItem maps drop-down positions
 * through that index. The drop-down order therefore depends on the most recent getView call.
 */
package com.dalmenia.betdroid_lib.ui.view.cspinner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Adapter that arranges the drop-down items so that the currently selected item comes first.
 */
public abstract class AutoArrangeAdapter<T extends BaseItem> extends BaseAdapter<T> {

    /**
     * List index of the item last drawn in the closed spinner. It is set only in getView.
     */
    private int currentItemIndex;

    public AutoArrangeAdapter(Context context, List<T> items) {
        super(context, items);
    }

    @Override
    public final T getItem(int position) {
        // Example with five items and currentItemIndex 2: positions 0 to 4 map to list indices 2,
        // 0, 1, 3, 4. super.getItem stamps realIndex with the list index, so callers can recover
        // it.
        if (position == 0) {
            return super.getItem(currentItemIndex);
        } else if (position <= currentItemIndex) {
            return super.getItem(position - 1);
        } else {
            return super.getItem(position);
        }
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        T item = getItem(position);
        return makeDropDownView(position, convertView, item);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Uses super.getItem so the closed view shows the real item at this list index, not the
        // remapped one.
        currentItemIndex = position;
        T item = super.getItem(position);
        return makeView(position, convertView, item);
    }

    public abstract View makeDropDownView(int position, View convertView, T item);

    public abstract View makeView(int position, View convertView, T item);
}
