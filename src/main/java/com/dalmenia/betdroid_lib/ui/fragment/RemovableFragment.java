/*
 * Contract for a fragment that can remove itself when asked.
 */
package com.dalmenia.betdroid_lib.ui.fragment;

public interface RemovableFragment {

	public void removeItself();
}
