/*
 * Content fragment listing tournaments through a GeneralListDataAdapter, with swipe-to-refresh
 * switched on for its list.
 */
package com.dalmenia.betdroid_lib.ui.fragment;

import com.dalmenia.betdroid_lib.data.BwinDataAbstractListAdapter;
import com.dalmenia.betdroid_lib.data.GeneralListDataAdapter;

public class TournamentListFragment extends ContentFragment {

	@Override
	protected BwinDataAbstractListAdapter<?> getDataAdapter() {
		return new GeneralListDataAdapter();
	}

	@Override
	protected boolean isEnabledSwipeToRefresh() {
		return true;
	}
}
