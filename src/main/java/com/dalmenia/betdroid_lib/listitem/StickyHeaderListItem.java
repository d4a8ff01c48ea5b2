/*
 * A list row that can also build a separate header view inside a given parent.
 */
package com.dalmenia.betdroid_lib.listitem;

import android.view.View;
import android.view.ViewGroup;

/**
 * A row whose header view is pinned above the list while it scrolls out.
 */
public interface StickyHeaderListItem extends GeneralListItem {

    View createHeaderView(ViewGroup parent);
}
