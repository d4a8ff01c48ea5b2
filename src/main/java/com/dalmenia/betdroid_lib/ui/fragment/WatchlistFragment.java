/*
 * Shows the watchlist screen using a WatchlistDataAdapter as its data source. Each time the list
 * adapter reports a data change, the list wrapper is told that loading ended with a cached-success
 * result. On each resume it records a tracking event and then asks for a login.
 */
package com.dalmenia.betdroid_lib.ui.fragment;

import android.database.DataSetObserver;

import com.dalmenia.betdroid_lib.adapters.IListAdapter;
import com.dalmenia.betdroid_lib.data.BwinDataAbstractListAdapter;
import com.dalmenia.betdroid_lib.data.GettingDataResult;
import com.dalmenia.betdroid_lib.data.WatchlistDataAdapter;
import com.dalmenia.betdroid_lib.ui.ActivityHelper;
import com.dalmenia.betdroid_lib.util.CapptainSdkTracker;

public class WatchlistFragment extends ApplicationFragment
{
	public WatchlistFragment()
	{
		// Uses the inherited adapter and context fields. The superclass constructor runs before
		// this body, so they must already be set by then.
		IListAdapter dataAdapter = mBwinDataAdapter.getListAdapter(mContext);
		dataAdapter.registerDataSetObserver(new DataSetObserver()
		{
			@Override
			public void onChanged() {
				// Each change notification ends the loading state as SUCCESS_CACHE, whatever
				// caused the change.
				mListViewWrapper.onEndContentLoad(GettingDataResult.SUCCESS_CACHE);
			}
		});
	}

	@Override
	protected BwinDataAbstractListAdapter<?> getDataAdapter()
	{
		return new WatchlistDataAdapter();
	}

	@Override
	public void onResume() {
		super.onResume();

		// Runs on every resume, not only the first, so the tracking call and the login check
		// repeat each time the fragment comes back.
		CapptainSdkTracker.handleWatchlistActivityStart(getActivity());
		// require login if not already
		ActivityHelper.requireLogin(getActivity());
	}

	@Override
	public void onPause()
	{
		super.onPause();
	}
}
