/*
 * Fetches game results for a list of IDs and wraps each one in a BetWrapper. requestData stores
 * the raw results and returns an empty list. preparingData then fills that list, so it depends on
 * requestData having run first.
 */
package com.dalmenia.betdroid_lib.data.searchtask;

import com.dalmenia.betdroid_lib.betslip.BetWrapper;
import com.dalmenia.betdroid_lib.data.info.ListItemsInfo;
import com.dalmenia.betdroid_lib.search.GameResult;
import com.dalmenia.betdroid_lib.search.Result;
import com.dalmenia.betdroid_lib.search.SearchManager;

import java.util.ArrayList;
import java.util.List;

public class BetSlipSearchTask extends SearchTask<ListItemsInfo<BetWrapper>> {

	private List<Long> mIDs;
	private List<Result> mResults;

	public BetSlipSearchTask(List<Long> ids) {
		super();
		mIDs = ids;
	}

	@Override
	protected ListItemsInfo<BetWrapper> requestData() {
		mResults = SearchManager.instance().getGameResults(mIDs);
		return new ListItemsInfo<BetWrapper>(new ArrayList<BetWrapper>());
	}

	@Override
	protected void preparingData(ListItemsInfo<BetWrapper> data) {
		super.preparingData(data);
		List<BetWrapper> items = data.getItems();
		// Adds one BetWrapper per result, in the order SearchManager returned them.
		for (GameResult gr : mResults) {
			items.add(new BetWrapper(gr));
		}
	}



}
