/*
 * Passes the user's favourites list to SearchManager so overview data is loaded for it, then
 * returns that same list as ListItemsInfo. The no-argument constructor takes a copy from
 * UserFavourites when the task is created.
 */
package com.dalmenia.betdroid_lib.data.searchtask;

import com.dalmenia.betdroid_lib.data.info.ListItemsInfo;
import com.dalmenia.betdroid_lib.favourites.UFSportsListMember;
import com.dalmenia.betdroid_lib.favourites.UserFavourites;
import com.dalmenia.betdroid_lib.search.SearchManager;

import java.util.List;

public class FavoritesOverviewSearchTask extends
		SearchTask<ListItemsInfo<UFSportsListMember>> {

	private List<UFSportsListMember> mList;

	public FavoritesOverviewSearchTask() {
		super();
		mList = UserFavourites.getListCopy();
	}
	
	public FavoritesOverviewSearchTask(List<UFSportsListMember> list) {
		super();
		mList = list;
	}

	@Override
	protected ListItemsInfo<UFSportsListMember> requestData() {
		if (!UserFavourites.isEmptyFavourites(mList)) {
			// The priority is lowered only when there is something to load, and it is not restored
			// afterwards.
			Thread.currentThread().setPriority(Thread.MIN_PRIORITY);
			SearchManager.instance().setFavouritesOverviewData(mList);
		}
		return new ListItemsInfo<UFSportsListMember>(mList);
	}

}
