/*
 * Configures the shared list-adapter base for the event watch list. Refresh timing comes from
 * integer resources. The data is tagged with the watch-list info type and wrapper type. A fresh
 * WatchlistSearchTask fetches the items and a GeneralListAdapter shows them.
 */
package com.dalmenia.betdroid_lib.data;

import android.content.Context;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.adapters.GeneralListAdapter;
import com.dalmenia.betdroid_lib.adapters.IReferencedItemsDataListAdapter;
import com.dalmenia.betdroid_lib.data.info.ListItemsInfo;
import com.dalmenia.betdroid_lib.data.searchtask.ISearchTask;
import com.dalmenia.betdroid_lib.data.searchtask.WatchlistSearchTask;
import com.dalmenia.betdroid_lib.helper.ListViewWrapperType;
import com.dalmenia.betdroid_lib.listitem.GeneralListItem;

public class WatchlistDataAdapter extends BwinDataListAdapter<ListItemsInfo<GeneralListItem>, GeneralListItem> {

	@Override
	protected long getUpdateDelay() {
		// The delay is read from resources on every call rather than cached.
		return appResources.getInteger(R.integer.watchlist_update_delay);
	}

	@Override
	protected long getUpdateInterval() {
		// The interval between later refreshes is also looked up on each call.
		return appResources.getInteger(R.integer.watchlist_update_interval);
	}

	@Override
	public InfoType getInfoType() {
		return InfoType.events_watch_list;
	}

	@Override
	public ListViewWrapperType getListViewWrapperType() {
		return ListViewWrapperType.watchlist;
	}

	@Override
	public ISearchTask getSearchTask() {
		// A new task is returned on each call, so no search state carries over between runs.
		return new WatchlistSearchTask();
	}

	@Override
	protected IReferencedItemsDataListAdapter<GeneralListItem> createListAdapter(
			Context context) {
		return new GeneralListAdapter(context);
	}

}
