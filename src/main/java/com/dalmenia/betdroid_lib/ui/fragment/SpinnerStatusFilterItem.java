/*
 * Status-filter entry for the custom spinner, pairing its shown label with a MyBetsStatusFilter
 * that a selection compares against the adapter's current filter.
 */
package com.dalmenia.betdroid_lib.ui.fragment;

import com.dalmenia.betdroid_lib.pos.MyBetsStatusFilter;
import com.dalmenia.betdroid_lib.ui.view.cspinner.BaseItem;

class SpinnerStatusFilterItem extends BaseItem {
	private MyBetsStatusFilter statusFilter;

	public MyBetsStatusFilter getStatusFilter() {
		return statusFilter;
	}

	public SpinnerStatusFilterItem(String text, MyBetsStatusFilter statusFilter) {
		this.itemText = text;
		this.statusFilter = statusFilter;
	}
}
