package com.dalmenia.betdroid_lib.adapters;

public interface IReferencedItemsDataListAdapter<T> {
}
