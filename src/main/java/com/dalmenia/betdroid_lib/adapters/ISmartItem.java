/*
 * Each item reports an int view type that picks its row layout.
 */
package com.dalmenia.betdroid_lib.adapters;

/**
 * An item of a SmartItemsListAdapter; its view type indexes the adapter's layout list.
 */
public interface ISmartItem {

    int getViewType();
}
