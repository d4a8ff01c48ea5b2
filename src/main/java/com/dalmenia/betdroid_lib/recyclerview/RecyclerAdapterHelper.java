/*
 * Compares two item lists by their getType values alone, position by position.
 */
package com.dalmenia.betdroid_lib.recyclerview;

import com.dalmenia.betdroid_lib.recycleritem.RecyclerItem;

import java.util.List;

/**
 * Helpers for BaseRecyclerAdapter.
 */
class RecyclerAdapterHelper {

    /** Whether both lists have the same item types in the same order (null lists never match). */
    static boolean isItemTypeSequenceEquals(List<RecyclerItem> oldItems, List<RecyclerItem> newItems) {
        // Unequal sizes fail at once. For example, types [1,2] against [1,2,3] give false, and
        // [1,2] against [2,1] also give false, at index 0.
        if (oldItems == null || newItems == null || oldItems.size() != newItems.size()) {
            return false;
        }
        for (int i = 0; i < oldItems.size(); i++) {
            if (oldItems.get(i).getType() != newItems.get(i).getType()) {
                return false;
            }
        }
        return true;
    }
}
