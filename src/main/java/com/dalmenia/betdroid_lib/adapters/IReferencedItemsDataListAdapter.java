/*
 * An adapter contract that takes the caller's list directly, either silently or followed by a
 * data-set notification.
 */
package com.dalmenia.betdroid_lib.adapters;

import java.util.List;

/**
 * A list adapter that shows the caller's item list itself (no copy).
 */
public interface IReferencedItemsDataListAdapter<E> extends IListAdapter {

    void updateData(List<E> data);

    void updateDataAndNotifyDataSetChanged(List<E> data);
}
