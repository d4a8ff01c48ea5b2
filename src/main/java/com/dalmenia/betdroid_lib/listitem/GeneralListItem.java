/*
 * Contract each list row implements: it builds its view, reports a view type, says whether it
 * divides sections and gives an id.
 */
package com.dalmenia.betdroid_lib.listitem;

import android.view.View;
import android.view.ViewGroup;

/**
 * One row of a GeneralListAdapter list.
 */
public interface GeneralListItem {

    /** Builds or rebinds the row view; convertView is a recycled view or null. */
    View getView(View convertView, ViewGroup parent, boolean showDivider);

    ListItemViewType getViewType();

    /** A divider row closes the card section before it. */
    boolean isSectionDivider();

    /** Stable id of the row, -1 when it has none. */
    int getId();
}
