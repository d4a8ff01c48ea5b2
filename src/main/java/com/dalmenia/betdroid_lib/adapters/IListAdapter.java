/*
 * Adds a data-change notification method to Android's list adapter contract.
 */
package com.dalmenia.betdroid_lib.adapters;

import android.widget.ListAdapter;

public interface IListAdapter extends ListAdapter{
	
	void notifyDataSetChanged();

}
