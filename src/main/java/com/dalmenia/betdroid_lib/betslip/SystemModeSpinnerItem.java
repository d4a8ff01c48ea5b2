/*
 * Spinner entry tying a system bet type to its display text, with a shortened text for compact
 * display.
 */
package com.dalmenia.betdroid_lib.betslip;

import com.dalmenia.betdroid_lib.ui.view.cspinner.BaseItem;

public class SystemModeSpinnerItem extends BaseItem {

	private SystemBetTypes systemBetType;

	public SystemBetTypes getSystemBetType() {
		return systemBetType;
	}

	@Override
	public String getShortItemText() {
		// Strips a bracketed suffix, so "Yankee (11 bets)" becomes "Yankee". Null, empty, or text
		// whose first ')' precedes its first '(' is returned unchanged.
		if ((null == itemText) || itemText.isEmpty()) {
			return itemText;
		} else {
			int left_br_pos = itemText.indexOf('(');
			int right_br_pos = itemText.indexOf(')');
			boolean valid_string = (left_br_pos != -1) && (right_br_pos != -1) && (left_br_pos < right_br_pos);
			return valid_string ? itemText.substring(0, left_br_pos).trim() : itemText;
		}
	}

	public SystemModeSpinnerItem(SystemBetTypes systemBetType, String itemText) {
		this.itemText = itemText;
		this.systemBetType = systemBetType;
	}
}
