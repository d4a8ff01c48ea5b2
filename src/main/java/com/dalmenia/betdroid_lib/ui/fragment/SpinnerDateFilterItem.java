/*
 * Date-filter entry for the custom spinner, pairing its shown text with a MyBetsDateFilter; the
 * text can be changed later through setItemText.
 */
package com.dalmenia.betdroid_lib.ui.fragment;

import com.dalmenia.betdroid_lib.pos.MyBetsDateFilter;
import com.dalmenia.betdroid_lib.ui.view.cspinner.BaseItem;

class SpinnerDateFilterItem extends BaseItem {
	private MyBetsDateFilter dateFilter;

	public MyBetsDateFilter getDateFilter() {
		return dateFilter;
	}

	public SpinnerDateFilterItem(String text, MyBetsDateFilter dateFilter) {
		this.itemText = text;
		this.dateFilter = dateFilter;
	}	
}
